package za.co.immedia.alchemy.models.contentmoderation

import java.io.Serializable

/**
 * The server's record of a member report.
 */
data class ReportedUser(
    /**
     * Server time text in the form yyyy-MM-dd'T'HH:mm:ss.SSS.
     */
    val reportedAt: String,
    val reportedMemberFullName: String? = null,
    /**
     * Where the moderators are with the report, e.g. "Open", and what they decided once closed.
     */
    val status: String? = null,
    val resolution: String? = null
) : Serializable
