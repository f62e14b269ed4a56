/*
 * Turns the attach menu's choices into uploads. showOptions starts a content picker or calls one
 * of the host's callbacks. Answers come back through onActivityResult and onPermissionsResult, and
 * the host's send methods receive the content along with a caption. Picked content is first copied
 * into a cache folder. Images and videos then go through the preview screen under REQUEST_PREVIEW
 * before the host sends them, while other files go straight to sendFile. A location becomes JSON
 * and a contact becomes vCard text, and both are sent through sendText. Results are matched by
 * request code alone, since the handler keeps no state of its own between calls.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.OpenableColumns
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import ezvcard.Ezvcard
import ezvcard.VCardVersion
import ezvcard.property.Address
import ezvcard.property.Organization
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.LocationItem
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog
import za.co.immedia.alchemy.ui.chat.ChatMediaPreviewActivity
import za.co.immedia.alchemy.ui.chat.contactnumber.ContactNumberModel
import za.co.immedia.alchemy.ui.chat.contactnumber.ContactNumbers
import za.co.immedia.alchemy.ui.chat.contactnumber.SelectContactDialog
import za.co.immedia.alchemy.utils.permissions.PermissionUtils
import za.co.immedia.alchemy.utils.showToast
import java.io.File

/**
 * What the attach button of a group's messages or of a thread offers, and what comes back from
 * each choice: a photo or video goes through ChatMediaPreviewActivity for a caption, an audio
 * file or any other file is sent as it is, the device's last known location is sent as a place,
 * and a contact picked from the device's contacts is shared as a vCard of the rows chosen in
 * SelectContactDialog. The host starts the pickers and the permission prompts, and sends.
 */
class ChatAttachmentHandler(
    private val activity: AppCompatActivity,
    private val startForResult: (Intent, Int) -> Unit,
    private val host: Host
) {

    /** The screen's own way of sending what was picked. */
    interface Host {
        /** The text typed in the message box, sent as the attachment's caption. */
        fun caption(): String

        /** Uploads a file (with an optional thumbnail) of this MIME type and sends it. */
        fun sendFile(path: String, thumbnail: String?, mimeType: String, caption: String)

        /** Sends a picture or video that the preview returned, with the caption typed there. */
        fun sendPreviewed(uri: String, contentType: String, caption: String)

        /** Uploads a card or a place given as text of this MIME type and sends it. */
        fun sendText(text: String, mimeType: String, caption: String)
    }

    /**
     * onActivityResult claims every result carrying one of these codes. The host must not start
     * anything else with the same numbers, or this handler would take that result.
     */
    companion object {
        const val REQUEST_FILE = 6
        const val REQUEST_PREVIEW = 2
        const val REQUEST_PHOTO = 7
        const val REQUEST_VIDEO = 8
        const val REQUEST_AUDIO = 9
        const val REQUEST_CONTACT = 10
        const val VCARD_MIME_TYPE = "text/vcard"
        const val LOCATION_MIME_TYPE = "application/json"
        /**
         * Media kinds passed to the preview screen in extra_media_type.
         */
        private const val PICTURE = 1
        private const val VIDEO = 4
    }

    /** The attach button's choices; file, location and contact are the screen's own actions. */
    fun showOptions(file: () -> Unit, location: () -> Unit, contact: () -> Unit) {
        // Photo, video and audio are picked here directly. File, location and contact run the
        // callbacks the host passed in.
        ActionsBottomSheetDialog.Builder(activity)
            .add(R.string.chat_attach_photo, R.drawable.chat_attach_option) { pick("image/*", REQUEST_PHOTO) }
            .add(R.string.chat_attach_video, R.drawable.chat_attach_option) { pick("video/*", REQUEST_VIDEO) }
            .add(R.string.chat_attach_audio, R.drawable.chat_attach_option) { pick("audio/*", REQUEST_AUDIO) }
            .add(R.string.chat_attach_file, R.drawable.chat_attach_option, file)
            .add(R.string.chat_attach_location, R.drawable.chat_attach_option, location)
            .add(R.string.chat_attach_contact, R.drawable.chat_attach_option, contact)
            .show()
    }

    private fun pick(mimeType: String, requestCode: Int) {
        // CATEGORY_OPENABLE limits the picker to content that openInputStream can read, which
        // copyToCache depends on.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE)
        startForResult(Intent.createChooser(intent, activity.getString(R.string.file_selection_text)), requestCode)
    }

    /** True when the result was one of the attach flow's. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Any other request code belongs to the host, which gets false and handles the result
        // itself.
        if (requestCode !in listOf(REQUEST_FILE, REQUEST_PREVIEW, REQUEST_PHOTO, REQUEST_VIDEO, REQUEST_AUDIO, REQUEST_CONTACT)) {
            return false
        }
        // A cancelled picker or a result with no data is still claimed, so the host does nothing
        // further with it.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return true
        }
        // The preview returns the edited media as a URI string and a content type. The caption
        // typed in the preview is used, not the message box, and it defaults to empty. A result
        // missing the URI or the type is dropped without a message.
        if (requestCode == REQUEST_PREVIEW) {
            val uri = data.getStringExtra("extra_media_uri")
            val type = data.getStringExtra("extra_media_content_type")
            if (uri != null && type != null) {
                host.sendPreviewed(uri, type, data.getStringExtra("extra_caption_text") ?: "")
            }
            return true
        }
        // A contact pick skips the file copy, because the contact is read through the contacts
        // provider instead.
        val uri = data.data ?: return true
        if (requestCode == REQUEST_CONTACT) {
            selectContact(uri)
            return true
        }
        // Photo and video picks are labelled image/jpeg and video/mp4 whatever their real format.
        // Other picks take the resolver's type first, then a guess from the file name's extension,
        // then application/octet-stream.
        val mimeType = when (requestCode) {
            REQUEST_PHOTO -> "image/jpeg"
            REQUEST_VIDEO -> "video/mp4"
            else -> activity.contentResolver.getType(uri) ?: mimeTypeOf(uri) ?: "application/octet-stream"
        }
        // The copy is made before the type is acted on. If the stream can't be opened, the user
        // gets a toast, and neither the preview nor the host is reached.
        val file = copyToCache(uri)
        if (file == null) {
            showToast(activity, activity.getString(R.string.toast_unable_to_open_content))
            return true
        }
        when {
            // The MIME prefix picks the route, not the request code, so any pick whose type starts
            // with image/ or video/ goes through the preview. Other files take the message box's
            // text as the caption right away.
            mimeType.startsWith("image/") -> preview(file, PICTURE)
            mimeType.startsWith("video/") -> preview(file, VIDEO)
            else -> host.sendFile(file.absolutePath, null, mimeType, host.caption())
        }
        return true
    }

    /**
     * The preview receives a file URI pointing at the cached copy, and answers under
     * REQUEST_PREVIEW, which onActivityResult handles.
     */
    private fun preview(file: File, mediaType: Int) {
        val extras = Bundle()
        extras.putString("extra_media_uri", Uri.fromFile(file).toString())
        extras.putInt("extra_media_type", mediaType)
        startForResult(Intent(activity, ChatMediaPreviewActivity::class.java).putExtras(extras), REQUEST_PREVIEW)
    }

    /** The answer to the contacts or location prompt. */
    fun onPermissionsResult(result: Map<String, Boolean>) {
        // A result that names READ_CONTACTS is treated as the contacts prompt, any other non-empty
        // result as the location prompt, and an empty result is ignored. A contacts grant opens
        // the device's contact picker, whose answer returns under REQUEST_CONTACT.
        if (result.containsKey(Manifest.permission.READ_CONTACTS)) {
            if (result[Manifest.permission.READ_CONTACTS] == true) {
                startForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CONTACT)
            } else {
                PermissionUtils.showDialog(activity)
            }
        } else if (result.isNotEmpty()) {
            // Either the fine or the coarse location grant is enough to try.
            if (result.values.any { it }) {
                sendLocation()
            } else {
                PermissionUtils.showDialog(activity)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun sendLocation() {
        val manager = activity.getSystemService(LocationManager::class.java)
        // Each provider's last fix is requested, and a provider whose lookup throws is skipped.
        // The fix with the latest time wins. If there is no fix at all, the user is told and
        // nothing is sent.
        val location: Location? = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
        if (location == null) {
            showToast(activity, activity.getString(R.string.chat_attach_no_location))
            return
        }
        val item = LocationItem()
        item.lat = location.latitude
        item.lng = location.longitude
        // Without a geocoded address the coordinates are written instead, always with a dot
        // separator because of Locale.ROOT. For example, latitude -33.924868 and longitude
        // 18.424051 become "-33.92487, 18.42405".
        item.address = addressOf(location) ?: String.format(java.util.Locale.ROOT, "%.5f, %.5f", location.latitude, location.longitude)
        host.sendText(Gson().toJson(item), LOCATION_MIME_TYPE, host.caption())
    }

    /**
     * A geocoder failure, no match or a blank result gives null. The first match's address lines
     * are joined with commas, so "1 Main Rd" and "Cape Town" become "1 Main Rd, Cape Town". A
     * match with no lines has a maxAddressLineIndex of -1, joins to an empty string, and is
     * dropped as well.
     */
    private fun addressOf(location: Location): String? = runCatching {
        @Suppress("DEPRECATION")
        Geocoder(activity).getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.let { a -> (0..a.maxAddressLineIndex).joinToString(", ") { a.getAddressLine(it) } }
    }.getOrNull()?.takeIf { it.isNotBlank() }

    /** Reads the picked contact's rows and lets the user choose which of them to share. */
    private fun selectContact(contactUri: Uri) {
        // A contact that can't be read ends the flow without any message to the user.
        val model = readContact(contactUri) ?: return
        // The dialog hands back a vCard built from the rows the user kept. It is written as vCard
        // 3.0 text and sent with whatever the message box holds at that moment.
        val dialog = SelectContactDialog { vCard ->
            host.sendText(Ezvcard.write(vCard).version(VCardVersion.V3_0).go(), VCARD_MIME_TYPE, host.caption())
        }
        // The model goes in as a Serializable argument under "contact_card", so it lives in the
        // dialog's arguments and not only in this call.
        dialog.arguments = Bundle().apply { putSerializable("contact_card", model) }
        dialog.show(activity.supportFragmentManager, "select_contact")
    }

    private fun readContact(contactUri: Uri): ContactNumberModel? {
        val resolver = activity.contentResolver
        // Every list starts empty and non-null, which the !! calls below rely on.
        val model = ContactNumberModel(contactUri = contactUri.toString(), contactNumbers = arrayListOf(),
            contactEmail = arrayListOf(), webSite = arrayListOf(), address = arrayListOf())
        // The first query reads the contact's id, name and photo by their position in the
        // projection (0, 1, 2). An empty cursor or a failed query returns null for the whole
        // contact.
        val contactId = resolver.query(contactUri, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI), null, null, null)?.use { c ->
            if (!c.moveToFirst()) return@use null
            model.displayName = c.getString(1)
            model.photoUri = c.getString(2)
            c.getString(0)
        } ?: return null
        // Every data row of the contact is read with all its columns, and each row's MIMETYPE
        // decides which model field it fills.
        resolver.query(ContactsContract.Data.CONTENT_URI, null, "${ContactsContract.Data.CONTACT_ID} = ?",
            arrayOf(contactId), null)?.use { c ->
            fun text(column: String) = c.getColumnIndex(column).takeIf { it >= 0 }?.let { c.getString(it) }
            // The phone TYPE key names the same data column as the email and postal TYPE keys, so
            // one reader serves all three. It gives 0 when the value is absent or not a number.
            fun type() = text(CommonDataKinds.Phone.TYPE)?.toIntOrNull() ?: 0
            while (c.moveToNext()) {
                // Rows of any other kind are ignored. Name, nickname and organisation rows
                // overwrite their fields, so when there are several the last one read wins. Phone,
                // email, address and website rows add up.
                when (text(ContactsContract.Data.MIMETYPE)) {
                    CommonDataKinds.Phone.CONTENT_ITEM_TYPE ->
                        model.contactNumbers!!.add(ContactNumbers(text(CommonDataKinds.Phone.NUMBER), type(), true, 0))
                    CommonDataKinds.Email.CONTENT_ITEM_TYPE ->
                        model.contactEmail!!.add(ContactNumbers(text(CommonDataKinds.Email.ADDRESS), type(), true, 1))
                    CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> model.address!!.add(Address().apply {
                        streetAddress = text(CommonDataKinds.StructuredPostal.STREET)
                        poBox = text(CommonDataKinds.StructuredPostal.POBOX)
                        locality = text(CommonDataKinds.StructuredPostal.CITY)
                        region = text(CommonDataKinds.StructuredPostal.REGION)
                        postalCode = text(CommonDataKinds.StructuredPostal.POSTCODE)
                        country = text(CommonDataKinds.StructuredPostal.COUNTRY)
                        types.add(DataMappings.getContactAddressType(type()))
                    })
                    CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                        model.givenName = text(CommonDataKinds.StructuredName.GIVEN_NAME)
                        model.familyName = text(CommonDataKinds.StructuredName.FAMILY_NAME)
                        model.middleName = text(CommonDataKinds.StructuredName.MIDDLE_NAME)
                        model.prefixName = text(CommonDataKinds.StructuredName.PREFIX)
                        model.suffixName = text(CommonDataKinds.StructuredName.SUFFIX)
                    }
                    CommonDataKinds.Nickname.CONTENT_ITEM_TYPE -> model.nickName = text(CommonDataKinds.Nickname.NAME)
                    CommonDataKinds.Website.CONTENT_ITEM_TYPE -> text(CommonDataKinds.Website.URL)?.let { model.webSite!!.add(it) }
                    CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> {
                        model.jobTitle = text(CommonDataKinds.Organization.TITLE)
                        // Adds the company, then the department, leaving out whichever is absent.
                        // A row with neither still replaces the organisation with an empty one.
                        model.organization = Organization().apply {
                            listOfNotNull(text(CommonDataKinds.Organization.COMPANY), text(CommonDataKinds.Organization.DEPARTMENT))
                                .forEach { values.add(it) }
                        }
                    }
                }
            }
        }
        return model
    }

    /** Copies picked content into the app's cache, where the upload reads it. */
    private fun copyToCache(uri: Uri): File? = runCatching {
        val dir = File(activity.cacheDir, "chat_attachments").apply { mkdirs() }
        // The millisecond prefix keeps two picks with the same display name from overwriting each
        // other. Without a name, the file is called "attachment".
        val file = File(dir, System.currentTimeMillis().toString() + "_" + (displayName(uri) ?: "attachment"))
        // A null stream fails the !! inside runCatching, so the method returns null, the same as
        // for any I/O error.
        activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }.getOrNull()

    /**
     * Falls back to the URI's last path segment when the query fails, finds no row, or returns a
     * null name. The segment is decoded, so a document id like "primary:Download/a.pdf" is cut to
     * "a.pdf" after the last slash.
     */
    private fun displayName(uri: Uri): String? = runCatching {
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }.getOrNull() ?: uri.lastPathSegment?.substringAfterLast('/')

    private fun mimeTypeOf(uri: Uri): String? {
        val name = displayName(uri) ?: return null
        // The text after the last dot, lowercased, picks the type. A name without a dot gives an
        // empty extension, which goes on to MimeTypeMap.
        return when (name.substringAfterLast('.', "").lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "mp4" -> "video/mp4"
            "3gp" -> "video/3gpp"
            "mp3" -> "audio/mpeg"
            "m4a", "aac" -> "audio/aac"
            "ogg" -> "audio/ogg"
            "wav" -> "audio/wav"
            "pdf" -> "application/pdf"
            else -> android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', ""))
        }
    }
}
