/*
 * Models one news article's detail as nested mutable data classes, reusing the Author, Image,
 * Section and Subsection types nested in NewsGetAllResponse. The article body is a list of Widget
 * entries. Each widget pairs an id and a type string with one Data object that holds every field
 * any widget might use. Every property has a default, so each class can be built with no
 * arguments.
 */
package za.co.immedia.alchemy.remote.model.news

data class NewsDetailResponse(
    var author: NewsGetAllResponse.NewsGetAllResponseItem.Author? = null,
    var authors: List<String>? = null,
    var images: List<NewsGetAllResponse.NewsGetAllResponseItem.Image>? = null,
    var modified: Long? = null,
    var section: NewsGetAllResponse.NewsGetAllResponseItem.Section? = null,
    var sections: List<NewsGetAllResponse.NewsGetAllResponseItem.Section>? = null,
    var subsection: NewsGetAllResponse.NewsGetAllResponseItem.Subsection? = null,
    var title: String = "",
    var title2: String? = null,
    var title3: String? = null,
    var widgets: List<Widget>? = null
) {

    /**
     * The type string does not decide which Data fields are filled, so readers should check each
     * field for null or empty values.
     */
    data class Widget(
        var data: Data = Data(),
        var id: String = "",
        var type: String = ""
    ) {

        /**
         * image, articles and links default to an empty Image and empty lists rather than null, so
         * callers can read them without null checks, while images and meta stay nullable.
         */
        data class Data(
            var html: String? = null,
            var url: String? = null,
            var quote: String? = null,
            var cite: String? = null,
            var float: String? = null,
            var description: String? = null,
            var title: String? = null,
            var image: NewsGetAllResponse.NewsGetAllResponseItem.Image = NewsGetAllResponse.NewsGetAllResponseItem.Image(),
            var articles: List<Article> = emptyList(),
            var links: List<Link> = emptyList(),
            var images: List<NewsGetAllResponse.NewsGetAllResponseItem.Image>? = null,
            var meta: Meta? = null
        ) {

            data class Meta(
                var html: String? = null,
                var thumbnail: String? = null
            )

            data class Link(
                var link: String = "",
                var text: String = ""
            )

            /**
             * key defaults to 0L, and image defaults to an empty Image instead of null.
             */
            data class Article(
                var image: NewsGetAllResponse.NewsGetAllResponseItem.Image = NewsGetAllResponse.NewsGetAllResponseItem.Image(),
                var key: Long = 0L,
                var section: NewsGetAllResponse.NewsGetAllResponseItem.Section? = null,
                var subsection: NewsGetAllResponse.NewsGetAllResponseItem.Subsection? = null,
                var title: String = ""
            )
        }
    }
}
