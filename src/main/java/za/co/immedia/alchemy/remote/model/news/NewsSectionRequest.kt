/*
 * Request body that names one publication by a single string.
 */
package za.co.immedia.alchemy.remote.model.news

data class NewsSectionRequest(
    val publication: String
)
