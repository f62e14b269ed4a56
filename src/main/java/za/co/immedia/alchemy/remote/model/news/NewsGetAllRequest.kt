package za.co.immedia.alchemy.remote.model.news

/**
 * One page of a publication's articles (apiv1/pub/articles/get-all), filtered by search text,
 * section or subsection.
 */
data class NewsGetAllRequest(
    val compute_related: Boolean,
    val include: List<String>,
    val publication: String,
    val page: Int,
    val query: String?,
    val section: String?,
    val subsection: String?,
    val access_token: String?
)
