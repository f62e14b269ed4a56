package za.co.immedia.alchemy.models.contentmoderation

import java.io.Serializable

/**
 * One page of blocked members, paged like ReportedUsersResponse.
 */
data class BlockedUserResponse(
    val nextPage: String?,
    val previousPage: String?,
    val result: List<BlockedUsers> = mutableListOf(),
    val totalCount: Int = 0
) : Serializable
