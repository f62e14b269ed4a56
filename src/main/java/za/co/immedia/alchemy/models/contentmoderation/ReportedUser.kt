package za.co.immedia.alchemy.models.contentmoderation

import java.io.Serializable

/**
 * The server's record of a member report.
 */
data class ReportedUser(
    /**
     * Server time text in the form yyyy-MM-dd'T'HH:mm:ss.SSS.
     */
    val reportedAt: String
) : Serializable
