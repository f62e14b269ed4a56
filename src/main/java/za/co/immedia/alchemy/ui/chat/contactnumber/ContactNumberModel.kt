/*
 * Holds one contact as a mutable record: its name parts, photo reference, phone and email lists,
 * websites, postal addresses, job title and organization. Gson maps it to and from JSON under the
 * key in each annotation, and Java serialization can carry it as well. Every property is nullable
 * and defaults to null, so a record can be built empty and filled in step by step.
 */
package za.co.immedia.alchemy.ui.chat.contactnumber

import com.google.gson.annotations.SerializedName
import ezvcard.property.Address
import ezvcard.property.Organization
import java.io.Serializable
import java.util.ArrayList

/**
 * The email list reuses the ContactNumbers type, so each email entry carries the same number,
 * type, selection and contact-type fields as a phone entry.
 */
data class ContactNumberModel(
    @SerializedName("contactUri")
    var contactUri: String? = null,

    @SerializedName("prefixName")
    var prefixName: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("middleName")
    var middleName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("suffixName")
    var suffixName: String? = null,

    @SerializedName("givenName")
    var givenName: String? = null,

    @SerializedName("displayName")
    var displayName: String? = null,

    @SerializedName("familyName")
    var familyName: String? = null,

    @SerializedName("nickName")
    var nickName: String? = null,

    @SerializedName("photoUri")
    var photoUri: String? = null,

    @SerializedName("contactNumbers")
    var contactNumbers: ArrayList<ContactNumbers>? = null,

    @SerializedName("contactEmail")
    var contactEmail: ArrayList<ContactNumbers>? = null,

    @SerializedName("webSite")
    var webSite : ArrayList<String>? = null,

    @SerializedName("address")
    var address : ArrayList<Address>? = null,

    @SerializedName("jobTitle")
    var jobTitle  : String? = null,

    @SerializedName("organization")
    var organization  : Organization? = null

) :Serializable
