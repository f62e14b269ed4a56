package za.co.immedia.alchemy.models.contentmoderation

import java.io.Serializable

/**
 * The server's record of a content report.
 */
data class ReportedContent(
    /**
     * Filled in on the device with the names of the categories the user picked, for display.
     */
    var reportedCategoriesString: String? = null
) : Serializable
