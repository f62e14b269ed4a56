/*
 * One page of reported users, with paging strings and a total count.
 */
package za.co.immedia.alchemy.models.contentmoderation

import java.io.Serializable

data class ReportedUsersResponse(
    val nextPage: String,
    val previousPage: String,
    val result: List<ReportedUser> = mutableListOf(),
    val totalCount: Int = 0
): Serializable
