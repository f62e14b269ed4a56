/*
 * Models a news feed as a list of items, each nesting small records for images, publication,
 * section, subsection and sponsor. Every property has a default, so each class has a no-argument
 * constructor, and all classes are Serializable so a whole item can be written out with Java
 * serialization.
 */
package za.co.immedia.alchemy.remote.model.news

import java.io.Serializable

/**
 * Extends ArrayList directly, so the response is itself the list of items and has every list
 * operation.
 */
class NewsGetAllResponse : ArrayList<NewsGetAllResponse.NewsGetAllResponseItem>(){
    /**
     * Non-null fields default to 0, false, empty strings or default nested objects; nullable
     * fields default to null.
     */
    data class NewsGetAllResponseItem(
        var adLayout: Int = 0,
        var adLoaded: Boolean = false,
        var isAdvert: Boolean = false,
        var access: Boolean = false,
        var active: Boolean = false,
        var ad_tag_custom: String = "",
        var content_type: String? = null,
        var count_video: Int? = null,
        var image: Image = Image(),
        var images: List<Image>? = null,
        var key: Long = 0,
        var pub_url: String = "",
        var publication: Publication = Publication(),
        var section: Section? = null,
        var sections: List<Section>? = null,
        var sponsor: NewsGetAllResponseItem.Sponsor? = null,
        var subsection: Subsection? = null,
        var title: String = ""
    ) : Serializable {

        data class Author(
            var active: Boolean = false,
            var image: Image? = null,
            var name: String = ""
        ) : Serializable {

            /**
             * Distinct from the item-level Image: it carries only a file path.
             */
            data class Image(
                var filepath: String? = null
            ) : Serializable
        }

        data class Image(
            var author: String? = null,
            var description: String? = null,
            var filepath: String? = null,
            var link: String? = null,
            var title: String? = null
        ) : Serializable

        data class Publication(
            var name: String = ""
        ) : Serializable

        data class Section(
            var name: String? = null
        ) : Serializable

        data class Sponsor(
            var name: String = ""
        ) : Serializable

        data class Subsection(
            var name: String? = null
        ) : Serializable
    }
}
