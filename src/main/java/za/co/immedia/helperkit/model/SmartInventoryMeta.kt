package za.co.immedia.helperkit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One media or data entry of a billboard. metaType tells what url holds (2 audio, 3 chat channels
 * JSON, 4 video, 5 inline image, as the billboard screens read it).
 */
data class SmartInventoryMeta(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("metaType")
    var metaType: Int? = null
) : Serializable
