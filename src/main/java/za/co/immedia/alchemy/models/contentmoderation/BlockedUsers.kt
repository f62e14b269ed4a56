package za.co.immedia.alchemy.models.contentmoderation

import java.io.Serializable

/**
 * A member the user has blocked.
 */
data class BlockedUsers(
    val id: String,
    val fullName: String? = null
) : Serializable
