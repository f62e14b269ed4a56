package za.co.immedia.alchemy.ondemand.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A mixed feed: its id, name and categories. */
data class OnDemandVideoHomeList(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("categories") var categories: List<MixFeedMenuModel.Segment> = emptyList()
) : Serializable
