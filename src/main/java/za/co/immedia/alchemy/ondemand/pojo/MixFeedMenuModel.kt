package za.co.immedia.alchemy.ondemand.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/**
 * One page of a mixed feed menu: rows (segments) of child items, the feed's categories and the
 * total item count that bounds paging.
 */
data class MixFeedMenuModel(
    @SerializedName("segments") var segments: List<Segment> = ArrayList(),
    @SerializedName("categories") var categories: List<CategoriesDataModel> = ArrayList(),
    @SerializedName("totalCount") var totalCount: Int = 0
) : Serializable {

    /**
     * A row. displayType picks its layout; inlineTextField1 and 2 name the child fields shown on
     * its two text lines ("Title", "Description", "Summary", ...).
     */
    data class Segment(
        @SerializedName("id") var id: String = "",
        @SerializedName("title") var title: String? = null,
        @SerializedName("summary") var summary: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("thumbImage") var thumbImage: String? = null,
        @SerializedName("displayType") var displayType: Int? = null,
        @SerializedName("showHeader") var showHeader: Boolean = false,
        @SerializedName("categoryAction") var categoryAction: Int = 0,
        @SerializedName("inlineTextField1") var inlineTextField1: String? = null,
        @SerializedName("inlineTextField2") var inlineTextField2: String? = null,
        @SerializedName("itemExternalURL") var externalURL: String? = null,
        @SerializedName("itemExternalEmailAddress") var externalEmailAddress: String? = null,
        @SerializedName("childSegments") var childSegments: List<ChildSegment> = ArrayList()
    ) : Serializable {

        /**
         * An item of a row; item is the content it opens, when it has one.
         */
        data class ChildSegment(
            @SerializedName("id") var id: String = "",
            @SerializedName("title") var title: String? = null,
            @SerializedName("description") var description: String? = null,
            @SerializedName("image") var image: String? = null,
            @SerializedName("thumbImage") var thumbImage: String? = null,
            @SerializedName("segmentType") var segmentType: Int = 0,
            @SerializedName("childSegmentCategoryId") var childSegmentCategoryId: String = "",
            @SerializedName("liveBroadcastStatus") var liveBroadcastStatus: Int = 0,
            @SerializedName("item") var item: MixContentModel? = null
        ) : Serializable
    }
}
