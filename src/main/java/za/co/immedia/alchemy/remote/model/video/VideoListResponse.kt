package za.co.immedia.alchemy.remote.model.video

/**
 * A page of news videos: YouTube links or Oovvuu widgets, each with the article it belongs to.
 */
data class VideoListResponse(
    var videos: List<Video>? = null
) {
    data class Video(
        var type: String? = null,
        var url: String? = null,
        var article_key: String? = null,
        var widget_data: WidgetData = WidgetData()
    )

    data class WidgetData(
        var id: String? = null
    )
}
