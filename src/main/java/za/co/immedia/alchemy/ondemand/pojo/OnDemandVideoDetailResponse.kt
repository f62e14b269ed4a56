package za.co.immedia.alchemy.ondemand.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/** One page of a category's items. */
data class OnDemandVideoDetailResponse(
    @SerializedName("data") var data: List<MixContentModel> = emptyList(),
    @SerializedName("totalCount") var totalCount: Int = 0
) : Serializable
