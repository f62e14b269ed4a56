package za.co.immedia.alchemy.remote.model.news

/**
 * One page of a publication's videos (apiv1/pub/articles/get-all with a category).
 */
data class VideosGetAllRequest(
    val compute_related: Boolean,
    val exclude: List<String>,
    val publication: String,
    val pageNumber: Int,
    val categoryName: String,
    val query: String?
)
