/*
 * Holds one advert as Gson decodes it from JSON, each property bound to its JSON key by its
 * SerializedName annotation; timestamps stay as unparsed strings.
 */
package za.co.immedia.helperkit.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and Gson
 * sets only the keys that are present. Missing keys keep null, 0 or false, while an explicit JSON
 * null still gives null. Property Id reads key id and advertiserAttachmentId reads
 * advertAttachmentId.
 */
data class AdvertModel(
    @SerializedName("id")
    var Id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("advertiserName")
    var advertiserName: String? = null,
    @SerializedName("advertiserId")
    var advertiserId: String? = null,
    @SerializedName("advertAttachmentId")
    var advertiserAttachmentId: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("hlsUrl")
    var hlsUrl: String? = null,
    @SerializedName("association")
    var association: Int? = 0,
    @SerializedName("active")
    var active: Boolean? = false,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("startedAt")
    var startedAt: String? = null,
    @SerializedName("endedAt")
    var endedAt: String? = null,
    @SerializedName("advertPosition")
    var advertPosition: Int? = 0,
    @SerializedName("advertMediaType")
    var advertMediaType: Int? = 0,

    ) : Serializable
