/*
 * Request body holding a page number, a key and an access token.
 */
package za.co.immedia.alchemy.remote.model.news

data class NewsDetailRequest(
    val page: Int,
    val key: Long,
    val access_token: String
)
