/*
 * Describes one entry in a contact's lists: a text value, two integer type codes, a selection flag
 * and an optional vCard address and organization, serializable and mapped by Gson under the
 * annotated keys.
 */
package za.co.immedia.alchemy.ui.chat.contactnumber

import com.google.gson.annotations.SerializedName
import ezvcard.property.Address
import ezvcard.property.Organization
import java.io.Serializable

/**
 * An entry built without arguments starts selected, with type 1 and contactType 0.
 */
data class ContactNumbers(
    @SerializedName("number")
    var number: String? = null,

    @SerializedName("type")
    var type: Int = 1,

    @SerializedName("isSelected")
    var isSelected: Boolean = true,

    @SerializedName("contactType")
    var contactType: Int = 0,


    @SerializedName("address")
    var address : Address? = null,

    @SerializedName("organization")
    var organization  : Organization? = null

) :Serializable
