package za.co.immedia.alchemy.models.contentmoderation

import java.io.Serializable

/**
 * One page of the user's content reports, paged like ReportedUsersResponse.
 */
data class ReportContentResponse(
    val nextPage: String?,
    val previousPage: String?,
    val result: List<ReportedContent> = mutableListOf(),
    val totalCount: Int = 0
) : Serializable
