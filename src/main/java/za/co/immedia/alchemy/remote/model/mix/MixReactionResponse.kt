package za.co.immedia.alchemy.remote.model.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The item's reaction state after a reaction was stored. */
data class MixReactionResponse(
    @SerializedName("itemId") var itemId: String? = null,
    @SerializedName("reaction") var reaction: String? = null,
    @SerializedName("likeCount") var likeCount: Int = 0
) : Serializable
