/*
 * Email fields read from JSON by Gson; the body comes from the capitalised key PrefillBody, unlike
 * the other keys.
 */
package za.co.immedia.helperkit.model

import com.google.gson.annotations.SerializedName

data class EmailData(
    @SerializedName("mailTo")
    var mailTo:String? = null,
    @SerializedName("subject")
    var subject:String? = null,
    @SerializedName("PrefillBody")
    var prefillBody:String? = null
)
