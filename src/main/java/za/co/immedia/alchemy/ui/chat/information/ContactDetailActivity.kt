/*
 * Shows a contact that arrives as vCard text in the launching intent and lets the user save it to
 * the device address book. onCreate parses the text with ez-vcard, and initViews turns the card's
 * phones, emails, addresses, websites, nickname and organization into ContactInfo rows for a
 * RecyclerView. The add button offers two paths, both gated on WRITE_CONTACTS through
 * permissionLauncher. Creating a new contact passes the received card straight to insertContact.
 * Adding to an existing contact first picks a contact, reads its stored vCard in onActivityResult
 * and merges it with the received card before calling insertContact, which builds ContentValues
 * rows through the convert helpers and NonEmptyContentValues and opens the system contacts editor
 * with them.
 */
package za.co.immedia.alchemy.ui.chat.information

import android.Manifest
import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Intent
import android.content.OperationApplicationException
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Address
import ezvcard.property.Email
import ezvcard.property.Note
import ezvcard.property.Telephone
import ezvcard.property.Url
import ezvcard.property.VCardProperty
import java.io.IOException
import java.util.Locale
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ActivityViewContactDetailBinding
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog
import za.co.immedia.alchemy.ui.chat.contactnumber.ContactDetailAdapter
import za.co.immedia.alchemy.ui.chat.contactnumber.ContactInfo
import za.co.immedia.alchemy.utils.permissions.PermissionUtils
import za.co.immedia.alchemy.utils.showToast

class ContactDetailActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view is touched, so every later method can use it directly.
     */
    lateinit var binding: ActivityViewContactDetailBinding
    /**
     * Raw vCard text from the "VCard" intent extra; it is null when the extra is missing.
     */
    private var mVCardValue: String? = null
    /**
     * Used as the back-reference index for every Data insert in insertContact. It stays 0 in the
     * code here, and index 0 is the RawContacts insert that insertContact always adds first to
     * ops.
     */
    private var rawContactID: Int = 0
    private lateinit var rvContactDetailAdapter: ContactDetailAdapter

    /**
     * The received card. It is shown on screen and is the source for both save paths.
     */
    internal var vCard: VCard? = null
    /**
     * The merged card built in onActivityResult from the picked device contact plus the received
     * card.
     */
    private var vCardFinal: VCard? = null

    /**
     * Filled once by initViews and handed to the adapter; rows appear in the order they are added.
     */
    private val contactDetailList = ArrayList<ContactInfo>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewContactDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        mVCardValue = intent.getStringExtra("VCard")
        // Only the first card in the text is used; any later cards are ignored.
        vCard = Ezvcard.parse(mVCardValue).first()


        // Must run after the parse above, because it reads vCard to build the rows.
        initViews()
    }

    private fun setupToolbar() {
        // The navigation icon and the home menu item (see onOptionsItemSelected) both lead to
        // onBackPressed.
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        supportActionBar?.apply {
            setTitle(R.string.title_contact_detail)
            setDisplayHomeAsUpEnabled(true)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After going back, the call still falls through to super, so the base class also sees
            // the item.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Rows are built in a fixed order: phones, emails, addresses, websites, nickname, then
     * organization. They are built only when vCard is non-null. The add-button listener is wired
     * in either case.
     */
    private fun initViews() {
        vCard?.run{
            var strFullName: String? = ""
            // The formatted name (FN) is preferred. Otherwise the given part of the structured
            // name is shown, and that may be null.
            if (formattedName?.value?.isNotEmpty() == true) {
                strFullName = formattedName?.value
                binding.tvDisplayName.text = strFullName
            } else {
                binding.tvDisplayName.text = structuredName?.given
            }

            // A phone is labelled by the first of its TYPE parameters, or "Mobile" when it has
            // none. For example, TYPE=work,voice gives "Work".
            telephoneNumbers?.forEach {
                val cType = if (it?.types?.isNotEmpty() == true) getContactNumberType(
                    it?.types!![0]
                ) else "Mobile"
                contactDetailList.add(ContactInfo(cType, it.text))
            }


            emails?.forEach {
                // An email row is labelled "Email-<type>". With no type it becomes
                // "Email-Internet".
                val cType = if (it?.types?.isNotEmpty() == true) getContactEmailType(
                    it?.types!![0]
                ) else "Internet"
                contactDetailList.add(ContactInfo("Email-${cType}", it.value))
            }

            // Address parts are joined as street, PO box, locality, region, postal code, country,
            // each followed by ", ". Empty or null parts are skipped.
            addresses?.forEach {
                var strAddress = ""
                if (it.streetAddress?.isNotEmpty() == true) {
                    strAddress += it.streetAddress + ", "
                }
                if (it.poBox?.isNotEmpty() == true) {
                    strAddress += it.poBox + ", "
                }
                if (it.locality?.isNotEmpty() == true) {
                    strAddress += it.locality + ", "
                }
                if (it.region?.isNotEmpty() == true) {
                    strAddress += it.region + ", "
                }
                if (it.postalCode?.isNotEmpty() == true) {
                    strAddress += it.postalCode + ", "
                }
                if (it.country?.isNotEmpty() == true) {
                    strAddress += it.country + ", "
                }
                // Strips the trailing ", ", so "1 Main St, Cape Town, " becomes "1 Main St, Cape
                // Town". If every part was empty, the row is still added with an empty value.
                if (strAddress.trim().endsWith(",")) {
                    strAddress = strAddress.dropLast(2)
                }

                // Capitalises the first letter of the first ADR type. A type of "home" gives the
                // label "Address-Home"; with no type the label is just "Address".
                val strAddressType = if (it.types?.isNotEmpty() == true) {
                    var type = it.types[0]?.value.toString()
                    type =
                        type.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    "-${type}"
                } else ""
                contactDetailList.add(ContactInfo("Address${strAddressType}", strAddress))
            }

            urls?.forEach {
                // The URL type is capitalised the same way, giving "Website-Work", or "Website"
                // when the URL has no type.
                val cType = it.type?.toString()
                val strAddressType = if (cType != null) {
                    var type: String = cType
                    type =
                        type.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    "-${type}"
                } else ""
                contactDetailList.add(ContactInfo("Website${strAddressType}", it.value))
            }

            nickname?.run {
                // Only the first value of the nickname is shown.
                if (values?.isNotEmpty() == true) {
                    contactDetailList.add(ContactInfo("Nickname", "${values[0]}"))
                }
            }

            // The title only appears as a prefix to the organization text. A card with a title but
            // no ORG values adds no row.
            val title = if (titles?.isNotEmpty() == true) titles[0]?.value else ""
            val organizationValues = organization?.values
            var strOrganization = ""
            if (organizationValues?.isNotEmpty() == true) {
                strOrganization = if (title?.isNotEmpty() == true) {
                    "$title, "
                } else {
                    ""
                }
                // Each ORG value is appended with ", ", and literal "null" strings are skipped.
                // For example, title "CEO" with ORG values ["Acme","Sales"] gives "CEO, Acme,
                // Sales" once the trailing separator is dropped.
                for (i in 0 until organizationValues.size) {
                    val org = organizationValues[i]?.let {
                        if (it != "null") {
                            "$it, "
                        } else {
                            ""
                        }
                    } ?: ""
                    strOrganization += org
                }
                if (strOrganization.trim().endsWith(",")) {
                    strOrganization = strOrganization.dropLast(2)
                }
                contactDetailList.add(ContactInfo("Work Info/Organization", strOrganization))
            }

            // Created only after the list is complete; the list is not changed afterwards.
            initRecyclerView()

        }

        binding.btnAddContact.setOnClickListener {
            ActionsBottomSheetDialog.Builder(this)
                .add(
                    title = getString(R.string.create_new_contact),
                    icon = R.drawable.noun_create_new_contact,
                    enabled = true,
                ) {
                    // Without WRITE_CONTACTS, both READ and WRITE are requested and nothing else
                    // happens. After granting, the user must tap the action again.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        permissionLauncher.launch(FILE_PERMISSIONS_ARRAY)
                    } else {
                        try {
                            // New-contact path: the edit flag is false, so insertContact ignores
                            // the empty uri argument and opens the insert editor.
                            vCard?.let { vCard ->
                                insertContact(vCard, false, "")
                            }
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        } catch (e: OperationApplicationException) {
                            e.printStackTrace()
                        }
                    }
                }
                .add(
                    title = getString(R.string.add_to_existing_contact),
                    icon = R.drawable.noun_add_to_existing_contact,
                    enabled = true,
                ) {
                    // The picked contact comes back to onActivityResult under
                    // REQUEST_EDIT_CONTACT.
                    val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        permissionLauncher.launch(FILE_PERMISSIONS_ARRAY)
                    } else {
                        startActivityForResult(pickContactIntent, REQUEST_EDIT_CONTACT)
                    }
                }
                .show()
        }
    }

    /**
     * Maps a telephone type to a display label by equality checks in order. Any type not listed,
     * such as a custom one, falls back to "Mobile".
     */
    private fun getContactNumberType(cType: TelephoneType): String {
        val type = if (cType == TelephoneType.HOME) {
            "Home"
        } else if (cType == TelephoneType.CELL) {
            "Mobile"
        } else if (cType == TelephoneType.WORK) {
            "Work"
        } else if (cType == TelephoneType.FAX) {
            "Fax"
        } else if (cType == TelephoneType.PAGER) {
            "Pager"
        } else if (cType == TelephoneType.TEXTPHONE) {
            "TextPhone"
        } else if (cType == TelephoneType.TEXT) {
            "Text"
        } else if (cType == TelephoneType.MODEM) {
            "Modem"
        } else if (cType == TelephoneType.MSG) {
            "MSG"
        } else if (cType == TelephoneType.CAR) {
            "Car"
        } else if (cType == TelephoneType.VIDEO) {
            "Video"
        } else if (cType == TelephoneType.VOICE) {
            "Voice"
        } else {
            "Mobile"
        }
        return type
    }

    /**
     * Maps an email type to a display label the same way. Any unlisted type falls back to
     * "Internet".
     */
    private fun getContactEmailType(cType: EmailType): String {
        val type = if (cType == EmailType.HOME) {
            "Home"
        } else if (cType == EmailType.WORK) {
            "Work"
        } else if (cType == EmailType.INTERNET) {
            "Internet"
        } else if (cType == EmailType.APPLELINK) {
            "AppleLink"
        } else if (cType == EmailType.ATTMAIL) {
            "AT&T"
        } else if (cType == EmailType.POWERSHARE) {
            "PowerShare"
        } else if (cType == EmailType.IBMMAIL) {
            "IBM Mail"
        } else if (cType == EmailType.MCIMAIL) {
            "MCI Mail"
        } else {
            "Internet"
        }
        return type
    }

    private fun initRecyclerView() {
        // The row click callback does nothing, so the rows are display only.
        rvContactDetailAdapter = ContactDetailAdapter(contactDetailList) { _, _ -> }
        binding.rvContactDetail.adapter = rvContactDetailAdapter
        binding.rvContactDetail.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvContactDetail.layoutManager = linearLayoutManager
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes are handled only on RESULT_OK. A cancelled pick or a cancelled editor
        // does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT_CONTACT) {
                var cursor: Cursor? = null
                val uri = data?.data
                // Asks the picked contact's uri for its lookup key, which is needed to address the
                // contact's vCard export.
                val projection = arrayOf(ContactsContract.PhoneLookup.LOOKUP_KEY)
                uri?.run {
                    cursor = contentResolver.query(this, projection, null, null, null)
                }
                // Only the first row is read. With no uri or no row, nothing is merged and the
                // cursor (if any) is closed below.
                if (cursor?.moveToNext() == true) {
                    val foundContactLookupKey: String = cursor!!.getString(0)
                    // Contacts.CONTENT_VCARD_URI plus the lookup key returns the stored contact
                    // serialized as vCard text.
                    val foundContactUri: Uri =
                        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, foundContactLookupKey)
                    var fd: AssetFileDescriptor? = null
                    try {
                        fd = contentResolver.openAssetFileDescriptor(foundContactUri, "r")
                        val fis = fd!!.createInputStream()
                        val bytes = fis.readBytes()
                        // Here vcard (lower case) is the existing device contact, while vCard (the
                        // field) is the received card. The merge below relies on telling the two
                        // apart.
                        val vcard: VCard = Ezvcard.parse(String(bytes)).first()
                        // Name and formatted name come only from the received card. Each list
                        // holds the existing entries first, then the received ones, with no
                        // de-duplication. A number present in both cards ends up twice.
                        vCardFinal = VCard()
                        vCardFinal!!.structuredName = vCard!!.structuredName
                        vCardFinal?.formattedName = vCard!!.formattedName

                        val newTelephones = ArrayList<Telephone>(mutableListOf<Telephone>(*vcard.telephoneNumbers.toTypedArray()))
                        val newEmails = ArrayList<Email>(mutableListOf<Email>(*vcard.emails.toTypedArray()))
                        val newAddresses = ArrayList<Address>(mutableListOf<Address>(*vcard.addresses.toTypedArray()))
                        val newNotes = ArrayList<Note>(mutableListOf<Note>(*vcard.notes.toTypedArray()))
                        val newUrls = ArrayList<Url>(mutableListOf<Url>(*vcard.urls.toTypedArray()))

                        newTelephones.addAll(vCard?.telephoneNumbers!!)
                        newEmails.addAll(vCard?.emails!!)
                        newAddresses.addAll(vCard?.addresses!!)
                        newNotes.addAll(vCard?.notes!!)
                        newUrls.addAll(vCard?.urls!!)

                        vCardFinal?.telephoneNumbers?.addAll(newTelephones)
                        vCardFinal?.emails?.addAll(newEmails)
                        vCardFinal?.addresses?.addAll(newAddresses)
                        vCardFinal?.notes?.addAll(newNotes)
                        vCardFinal?.urls?.addAll(newUrls)

                        // Nickname is taken from the received card only when the device contact
                        // has none. Organization always comes from the received card, even when
                        // that is null. Titles are not copied into the merged card.
                        if (vcard.nicknames.isEmpty()) {
                            vCardFinal?.nickname = vCard!!.nickname
                        }
                        vCardFinal?.organization = vCard!!.organization
                        if (uri != null && vCardFinal != null) {
                            // Edit mode: the picked contact's uri becomes the target of the edit
                            // intent.
                            insertContact(vCardFinal!!, true, uri.toString())
                        }
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    } catch (e2: RemoteException) {
                        e2.printStackTrace()
                    } catch (e2: OperationApplicationException) {
                        e2.printStackTrace()
                    } finally {
                        // The descriptor is closed whether reading or parsing succeeded or threw.
                        // The cursor is closed separately below.
                        try {
                            fd?.close()
                        } catch (e3: IOException) {
                            e3.printStackTrace()
                        }
                    }
                }
                cursor?.close()
            }
            // Both the insert and the edit editor are started with REQUEST_ADD_CONTACT, so this
            // toast follows either one returning OK.
            if (requestCode == REQUEST_ADD_CONTACT) {
                showToast(this, getString(R.string.contact_added_successfully))
            }
        }
    }

    /**
     * Converts the card into one NonEmptyContentValues per contacts Data row, in this order: name,
     * nickname, phones, emails, addresses, websites, notes, organization. It then opens the system
     * editor preloaded with those rows; the user confirms the actual save. The result returns to
     * onActivityResult as REQUEST_ADD_CONTACT.
     */
    @Throws(RemoteException::class, OperationApplicationException::class)
    fun insertContact(vcard: VCard, isEditContactCard: Boolean, contactUri: String) {
        val map = ArrayList<NonEmptyContentValues>()
        convertName(map, vcard)
        convertNickname(map, vcard)
        convertPhones(map, vcard)
        convertEmails(map, vcard)
        convertAddresses(map, vcard)
        convertWebsites(map, vcard)
        convertNotes(map, vcard)
        convertOrganization(map, vcard)

        val vCardContentValuesList = ArrayList<ContentValues>()
        val ops = ArrayList<ContentProviderOperation>(map.size)
        // The first entry is a RawContacts insert with empty values. As a result,
        // vCardContentValuesList always starts with an empty ContentValues.
        run {
            val contentValues = ContentValues()
            val insertOp =
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).withValues(contentValues).build()
            ops.add(insertOp)
            vCardContentValuesList.add(contentValues)
        }
        // one data row per non-empty set of values
        for (values in map) {
            // getContentValues adds MIMETYPE only when something was stored. Rows that collected
            // nothing, such as an organization with no ORG values and no title, are dropped here.
            val contentValues = values.getContentValues()
            if (contentValues.size() == 0) {
                continue
            }
            // Each Data insert refers back to the operation at index rawContactID in ops for its
            // RAW_CONTACT_ID.
            val insertOp =
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactID)
                    .withValues(contentValues).build()
            ops.add(insertOp)
            vCardContentValuesList.add(contentValues)
        }
        // A new contact uses ACTION_INSERT with the RawContacts content type. An existing contact
        // uses ACTION_EDIT on the picked uri. Both pass the same rows under Insert.DATA.
        if (!isEditContactCard) {
            val intent = Intent(Intent.ACTION_INSERT)
            intent.type = ContactsContract.RawContacts.CONTENT_TYPE
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, vCardContentValuesList)
            startActivityForResult(intent, REQUEST_ADD_CONTACT)
        } else {
            val intent = Intent(Intent.ACTION_EDIT)
            intent.setDataAndType(Uri.parse(contactUri), ContactsContract.Contacts.CONTENT_ITEM_TYPE)
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, vCardContentValuesList)
            startActivityForResult(intent, REQUEST_ADD_CONTACT)
        }
    }

    /**
     * ORG values map by position: the first to COMPANY, the second to DEPARTMENT, the third to
     * TITLE. minOf drops any values past the third. The entry is always added and is dropped later
     * only if it stayed empty.
     */
    private fun convertOrganization(
        contentValues: MutableList<NonEmptyContentValues>,
        vcard: VCard,
    ) {
        val organizationContentValues = NonEmptyContentValues(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)

        val organization = vcard.organization
        organization?.run {
            val organizationValues = organization.values
            val colomnModified = arrayOf(
                ContactsContract.CommonDataKinds.Organization.COMPANY,
                ContactsContract.CommonDataKinds.Organization.DEPARTMENT,
                ContactsContract.CommonDataKinds.Organization.TITLE
            )

            for (i in 0 until minOf(organizationValues.size, colomnModified.size)) {
                val key = colomnModified[i]
                val value = organizationValues[i]
                // Literal "null" strings in ORG are skipped rather than stored as text.
                if (value != "null") {
                    organizationContentValues.put(key, value)
                }
            }
        }

        val titles = vcard.titles
        // A TITLE property overwrites any third ORG value, because ContentValues keeps one value
        // per key. For example, ORG:Acme;Sales;Lead with TITLE:CEO stores Acme, Sales and CEO.
        if (!titles.isEmpty()) {
            organizationContentValues.put(
                ContactsContract.CommonDataKinds.Organization.TITLE,
                titles[0].value,
            )
        }

        contentValues.add(organizationContentValues)
    }

    private fun convertAddresses(contentValues: MutableList<NonEmptyContentValues>, vcard: VCard) {
        // Adds one row per ADR, with empty string parts left out.
        for (address in vcard.addresses) {
            val addressContentValues = NonEmptyContentValues(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
            addressContentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.streetAddress)
            addressContentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.POBOX, address.poBox)
            addressContentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.locality)
            addressContentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.region)
            addressContentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.postalCode)
            addressContentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, address.country)
            addressContentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, address.label)
            // The Int overload of put always stores its value. Every address row is therefore
            // non-empty and kept, even when all its text parts are empty.
            addressContentValues.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, DataMappings.getAddressType(address))
            contentValues.add(addressContentValues)
        }
    }

    private fun convertWebsites(contentValues: MutableList<NonEmptyContentValues>, vcard: VCard) {
        // URLs with an empty value are skipped. Their type comes from DataMappings.getWebSiteType.
        for (url in vcard.urls) {
            val urlValue: String? = url.value
            if (TextUtils.isEmpty(urlValue)) continue
            val type: Int = DataMappings.getWebSiteType(url.type)
            val webSiteContentValues: NonEmptyContentValues =
                NonEmptyContentValues(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
            webSiteContentValues.put(ContactsContract.CommonDataKinds.Website.URL, urlValue)
            webSiteContentValues.put(ContactsContract.CommonDataKinds.Website.TYPE, type)
            contentValues.add(webSiteContentValues)
        }
    }

    private fun convertNotes(contentValues: MutableList<NonEmptyContentValues>, vcard: VCard) {
        // Adds one row per NOTE. An empty note leaves its row empty, and insertContact drops it.
        for (note in vcard.notes) {
            val noteValue = note.value
            val noteContentValues =
                NonEmptyContentValues(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
            noteContentValues.put(ContactsContract.CommonDataKinds.Note.NOTE, noteValue)
            contentValues.add(noteContentValues)
        }
    }

    private fun convertNickname(contentValues: MutableList<NonEmptyContentValues>, vcard: VCard) {
        // Each value of each NICKNAME property becomes its own row. NICKNAME:Bob,Rob gives two
        // rows, and properties with no values are skipped.
        for (nickname in vcard.nicknames) {
            val nicknameValues = nickname.values
            if (nicknameValues.isEmpty()) {
                continue
            }
            for (value in nicknameValues) {
                val nicknameContentValues =
                    NonEmptyContentValues(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                nicknameContentValues.put(ContactsContract.CommonDataKinds.Nickname.NAME, value)
                contentValues.add(nicknameContentValues)
            }
        }
    }

    private fun convertPhones(contentValues: MutableList<NonEmptyContentValues>, vcard: VCard) {
        // Uses the phone's text if it has one, otherwise its URI string. Phones with neither are
        // skipped.
        for (phone in vcard.telephoneNumbers) {
            var number = phone.text
            val uri = phone.uri
            if (TextUtils.isEmpty(number)) {
                if (uri == null) {
                    continue
                } else {
                    number = uri.toString()
                }
            }
            val type = DataMappings.getPhoneType(phone)
            val phoneContentValues =
                NonEmptyContentValues(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            phoneContentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
            phoneContentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, type)
            contentValues.add(phoneContentValues)
        }
    }

    /**
     * Builds the single StructuredName row. From the N property it keeps given, family, and only
     * the first prefix, suffix and additional (middle) name. The row is always added and is
     * dropped in insertContact only if every field ended up empty.
     */
    private fun convertName(contentValues: MutableList<NonEmptyContentValues>, vcard: VCard) {
        val nameContentValues =
            NonEmptyContentValues(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
        val n = vcard.structuredName
        val family: String?
        val given: String?
        val prefix: String?
        val suffix: String?
        if (n != null) {
            given = n.given
            nameContentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, given)
            family = n.family
            nameContentValues.put(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, family)
            val prefixes = n.prefixes
            if (!prefixes.isEmpty()) {
                prefix = prefixes[0]
                nameContentValues.put(ContactsContract.CommonDataKinds.StructuredName.PREFIX, prefix)
            } else {
                prefix = null
            }
            val suffixes = n.suffixes
            if (!suffixes.isEmpty()) {
                suffix = suffixes[0]
                nameContentValues.put(ContactsContract.CommonDataKinds.StructuredName.SUFFIX, suffix)
            } else {
                suffix = null
            }
            val additionalNames = n.additionalNames
            if (!additionalNames.isEmpty()) {
                nameContentValues.put(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, additionalNames[0])
            }
        } else {
            given = null
            family = null
            prefix = null
            suffix = null
        }
        val formattedName = vcard.formattedName
        var displayName = formattedName?.value
        // Without FN, a display name is assembled from the N parts instead.
        if (TextUtils.isEmpty(displayName)) {
            // Each present part is followed by a space, and the suffix goes after a comma. The
            // trailing space is swapped for ", ", so "Dr", "Jane", "Doe", "PhD" gives "Dr Jane
            // Doe, PhD".
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(prefix)) {
                sb.append(prefix)
                sb.append(' ')
            }
            if (!TextUtils.isEmpty(given)) {
                sb.append(given)
                sb.append(' ')
            }
            if (!TextUtils.isEmpty(family)) {
                sb.append(family)
                sb.append(' ')
            }
            if (!TextUtils.isEmpty(suffix)) {
                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                    sb.append(", ")
                }
                sb.append(suffix)
            }
            val displayNameTmp = sb.toString()
            var start = 0
            var end = displayNameTmp.length - 1
            var set = false
            // Trims characters at or below ' ' from both ends, as String.trim does. The scan moves
            // start forward until a visible character is found, then moves end back. For example,
            // "Jane " becomes "Jane". An empty or all-blank string leaves start past end, giving
            // "".
            while (start <= end) {
                val c = displayNameTmp[if (set) end else start]
                val whitespace = c <= ' '
                if (!set) {
                    if (!whitespace) {
                        set = true
                    } else {
                        start++
                    }
                } else {
                    if (!whitespace) {
                        break
                    }
                    end--
                }
            }
            displayName = displayNameTmp.subSequence(start, end + 1).toString()
        }
        nameContentValues.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
        // Phonetic names come from X- extended properties. When a property is absent, the null
        // value is simply not stored.
        val firstName =
            vcard.getExtendedProperty("X-PHONETIC-FIRST-NAME")
        nameContentValues.put(
            ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME,
            firstName?.value,
        )
        val lastName =
            vcard.getExtendedProperty("X-PHONETIC-LAST-NAME")
        nameContentValues.put(
            ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME,
            lastName?.value,
        )
        contentValues.add(nameContentValues)
    }

    private fun convertEmails(contentValues: MutableList<NonEmptyContentValues>, vcard: VCard) {
        // Emails with an empty value are skipped. Their type comes from DataMappings.getEmailType.
        for (email in vcard.emails) {
            val emailValue: String? = email.value
            if (TextUtils.isEmpty(emailValue)) continue
            val type: Int = DataMappings.getEmailType(email)
            val emailContentValues: NonEmptyContentValues =
                NonEmptyContentValues(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
            emailContentValues.put(ContactsContract.CommonDataKinds.Email.ADDRESS, emailValue)
            emailContentValues.put(ContactsContract.CommonDataKinds.Email.TYPE, type)
            contentValues.add(emailContentValues)
        }
    }


    /**
     * Groups properties by their vCard group label, keeping each group's input order. Properties
     * without a group are left out of the map.
     */
    private fun <T : VCardProperty> orderPropertiesByGroup(properties: List<T>): Map<String, List<T>> {
        val groupedProperties = HashMap<String, MutableList<T>>()
        for (property in properties) {
            val group = property.group
            if (TextUtils.isEmpty(group)) {
                continue
            }
            var groupList = groupedProperties[group]
            if (groupList == null) {
                groupList = ArrayList()
                groupedProperties[group] = groupList
            }
            groupList.add(property)
        }
        return groupedProperties
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Only a WRITE_CONTACTS denial shows the dialog. A grant
     * does not re-run the action that asked for it.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it[Manifest.permission.WRITE_CONTACTS] == false) {
                PermissionUtils.showDialog(this)
            }
        }

    companion object {
        private const val FILE_PERMISSIONS_ALL = 20
        /**
         * These request codes tell the results apart in onActivityResult. The edit code marks a
         * returning contact pick; the add code marks either editor.
         */
        private const val REQUEST_ADD_CONTACT = 11
        private const val REQUEST_EDIT_CONTACT = 12
        /**
         * Both READ_CONTACTS and WRITE_CONTACTS are requested together. Only WRITE_CONTACTS is
         * checked before each action.
         */
        private val FILE_PERMISSIONS_ARRAY = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
    }

    /**
     * Wraps ContentValues so that null or empty strings and null byte arrays are never stored; Int
     * values are always stored. This lets insertContact drop rows that collected nothing.
     */
    private class NonEmptyContentValues @JvmOverloads constructor(private val contentItemType: String? = null) {
        private val contentValues = ContentValues()

        fun put(key: String, value: String?) {
            // do not add empty values
            if (TextUtils.isEmpty(value)) {
                return
            }
            contentValues.put(key, value)
        }

        fun put(key: String, value: Int) {
            contentValues.put(key, value)
        }

        fun put(key: String, value: ByteArray?) {
            if (value == null) {
                return
            }
            contentValues.put(key, value)
        }

        fun getContentValues(): ContentValues {
            // MIMETYPE is added only once at least one real value is present, so an empty row
            // stays at size 0. Calling this again just overwrites the same MIMETYPE.
            if (contentValues.size() > 0 && contentItemType != null) {
                put(ContactsContract.Data.MIMETYPE, contentItemType)
            }
            return contentValues
        }
    }
}
