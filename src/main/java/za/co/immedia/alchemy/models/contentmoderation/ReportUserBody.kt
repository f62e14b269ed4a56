package za.co.immedia.alchemy.models.contentmoderation

import java.io.Serializable

/**
 * Body of a member report. A property left null is left out of the JSON.
 */
data class ReportUserBody(
    var reportedMemberUserId: String? = null,
    var reason: String? = null,
    /**
     * Member reports send only the category ids.
     */
    var reportCategories: List<String>? = null
) : Serializable
