package za.co.immedia.alchemy.models.contentmoderation

import java.io.Serializable

/**
 * Body of a content report. A property left null is left out of the JSON.
 */
data class ReportContentBody(
    var messageId: String? = null,
    var reason: String? = null,
    /**
     * Content reports send the whole category objects.
     */
    var reportCategories: List<ReportCategories>? = null
) : Serializable
