/*
 * Holds one content item read from JSON by Gson, each property bound to the key named in its
 * @SerializedName, so a property can be renamed without changing the JSON key. Every property is
 * nullable and defaults to null, so a key missing from the payload leaves that property null and
 * callers must null-check it.
 */
package za.co.immedia.alchemy.remote.model.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of a Content with a non-null image only succeeds if Image is Serializable
 * too.
 */
data class Content(

    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("dashStreamUrl") var dashStreamUrl: String? = null,
    @SerializedName("streamType") var streamType: String? = null,
    @SerializedName("author") var author: String? = null,
    @SerializedName("length") var length: Int? = null,
    @SerializedName("size") var size: Long? = null,
    @SerializedName("image") var image: Image? = null,
    @SerializedName("downloadEligible") var downloadEligible: String? = null,
    @SerializedName("mimeType") var mimeType: String? = null,
    @SerializedName("eligibleForSharing") var eligibleForSharing: Boolean? = null,
    @SerializedName("hlsUrl") var hlsUrl: String? = null,
    @SerializedName("shareUrl") var shareUrl: String? = null,
    @SerializedName("contentType") var contentType: String? = null,
    @SerializedName("releaseDate") var releaseDate: String? = null

) : Serializable
