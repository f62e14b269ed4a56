package za.co.immedia.alchemy.ui.chat.information

import android.provider.ContactsContract.CommonDataKinds
import ezvcard.parameter.AddressType
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Address
import ezvcard.property.Email
import ezvcard.property.Telephone

/**
 * Maps between the types of a vCard's properties and the type codes of the device's contacts
 * (ContactsContract.CommonDataKinds), both ways as the contact card screens need them.
 */
object DataMappings {

    /** A device postal type (StructuredPostal.TYPE_*) as a vCard address type. */
    @JvmStatic
    fun getContactAddressType(type: Int): AddressType = when (type) {
        CommonDataKinds.StructuredPostal.TYPE_HOME -> AddressType.HOME
        CommonDataKinds.StructuredPostal.TYPE_WORK -> AddressType.WORK
        else -> AddressType.get("other")
    }

    /** A vCard address's first type as a device postal type; none or another is TYPE_OTHER. */
    @JvmStatic
    fun getAddressType(address: Address): Int {
        val types = address.types
        return when {
            types.contains(AddressType.HOME) -> CommonDataKinds.StructuredPostal.TYPE_HOME
            types.contains(AddressType.WORK) -> CommonDataKinds.StructuredPostal.TYPE_WORK
            else -> CommonDataKinds.StructuredPostal.TYPE_OTHER
        }
    }

    /** A vCard phone's types as a device phone type: a fax is a home or work fax, no type is mobile. */
    @JvmStatic
    fun getPhoneType(phone: Telephone): Int {
        val types = phone.types
        return when {
            types.contains(TelephoneType.FAX) && types.contains(TelephoneType.HOME) -> CommonDataKinds.Phone.TYPE_FAX_HOME
            types.contains(TelephoneType.FAX) -> CommonDataKinds.Phone.TYPE_FAX_WORK
            types.contains(TelephoneType.CELL) -> CommonDataKinds.Phone.TYPE_MOBILE
            types.contains(TelephoneType.PAGER) -> CommonDataKinds.Phone.TYPE_PAGER
            types.contains(TelephoneType.HOME) -> CommonDataKinds.Phone.TYPE_HOME
            types.contains(TelephoneType.WORK) -> CommonDataKinds.Phone.TYPE_WORK
            types.contains(TelephoneType.CAR) -> CommonDataKinds.Phone.TYPE_CAR
            types.isEmpty() -> CommonDataKinds.Phone.TYPE_MOBILE
            else -> CommonDataKinds.Phone.TYPE_OTHER
        }
    }

    /** A vCard e-mail's types as a device e-mail type; another type is TYPE_OTHER. */
    @JvmStatic
    fun getEmailType(email: Email): Int {
        val types = email.types
        return when {
            types.contains(EmailType.HOME) -> CommonDataKinds.Email.TYPE_HOME
            types.contains(EmailType.WORK) -> CommonDataKinds.Email.TYPE_WORK
            else -> CommonDataKinds.Email.TYPE_OTHER
        }
    }

    /** A vCard URL's TYPE value as a device website type; none or another is TYPE_OTHER. */
    @JvmStatic
    fun getWebSiteType(type: String?): Int = when (type?.lowercase()) {
        "homepage" -> CommonDataKinds.Website.TYPE_HOMEPAGE
        "blog" -> CommonDataKinds.Website.TYPE_BLOG
        "profile" -> CommonDataKinds.Website.TYPE_PROFILE
        "home" -> CommonDataKinds.Website.TYPE_HOME
        "work" -> CommonDataKinds.Website.TYPE_WORK
        "ftp" -> CommonDataKinds.Website.TYPE_FTP
        else -> CommonDataKinds.Website.TYPE_OTHER
    }
}
