/*
 * Gson model of an item's image: a thumbnail and an original, both optional.
 */
package za.co.immedia.alchemy.remote.model.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Image(
    @SerializedName("thumbnail") var thumbnail: String? = null,
    @SerializedName("original") var original: String? = null
) : Serializable
