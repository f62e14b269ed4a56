package za.co.immedia.alchemy.remote.model.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user's reaction to a mixed feed item, e.g. "Like". */
data class MixContentReaction(
    @SerializedName("reaction") var reaction: String? = null
) : Serializable
