/*
 * Holds the postal parts of a contact's address as nullable strings, and a missing part stays
 * null. Gson maps each part by its serialized key, and Java serialization can carry the whole
 * object as one value.
 */
package za.co.immedia.alchemy.ui.chat.contactnumber

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContactAddress(
    @SerializedName("street")
    var street: String?=null,
    @SerializedName("poBox")
    var poBox: String?=null,
    @SerializedName("neighbourhood")
    var neighbourhood: String?=null,
    @SerializedName("city")
    var city: String?=null,
    @SerializedName("state")
    var state: String?=null,
    @SerializedName("postCode")
    var postCode: String?=null,
    @SerializedName("country")
    var country: String?=null
) : Serializable
