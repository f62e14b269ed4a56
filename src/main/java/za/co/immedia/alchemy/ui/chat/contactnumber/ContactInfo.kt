/*
 * Pairs a nullable label with its value, and Gson maps both from keys of the same names.
 */
package za.co.immedia.alchemy.ui.chat.contactnumber

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContactInfo(
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("value")
    var value: String? = null
) : Serializable
