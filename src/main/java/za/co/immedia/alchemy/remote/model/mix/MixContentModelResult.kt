package za.co.immedia.alchemy.remote.model.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page of a mixed feed: its items and how many there are in all. */
data class MixContentModelResult(
    @SerializedName("data") var data: List<MixContentModel>? = null,
    @SerializedName("totalCount") var totalCount: Int = 0
) : Serializable
