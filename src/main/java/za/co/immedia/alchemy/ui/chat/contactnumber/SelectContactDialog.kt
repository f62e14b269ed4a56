/*
 * Builds a contact-sharing dialog from the serialized model in the "contact_card" argument. It
 * flattens numbers, emails, addresses, websites, nickname and organization into one list of rows
 * tagged with a contactType code (2 address, 3 organization, 4 website, 5 nickname), shows them in
 * a RecyclerView under the name and photo, and lets the user toggle rows. contactNumberList is the
 * one state shared by the adapter's toggle callback and the share handler. On share, selected rows
 * are grouped by code and written into a vCard, with number and email rows read as codes 0 and 1.
 */
package za.co.immedia.alchemy.ui.chat.contactnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import ezvcard.VCard
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.StructuredName
import ezvcard.property.Title
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.DialogContactNumberBinding
import za.co.immedia.alchemy.ui.chat.information.DataMappings
import za.co.immedia.alchemy.utils.showToast

/**
 * Lists a contact's details as selectable rows, builds a vCard from only the selected rows, and
 * hands it to callBack. The callback has a default, so the system can rebuild the dialog through a
 * no-argument constructor; a rebuilt dialog has lost its callback and closes.
 */
class SelectContactDialog(val callBack: (vCard: VCard) -> Unit = {}) : DialogFragment() {

    private var binding: DialogContactNumberBinding? = null
    private lateinit var rvContactNumberAdapter: ContactNumberAdapter
    private var contactModel: ContactNumberModel? = null
    // Backs both the adapter and the share handler; the index the adapter reports is a position in
    // this list.
    private val contactNumberList = arrayListOf<ContactNumbers>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogContactNumberBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be present, because the non-null cast throws if it is missing.
        contactModel = arguments?.getSerializable("contact_card") as ContactNumberModel

        // Cleared because onViewCreated can run again on the same instance, which would otherwise
        // add every row twice.
        if (contactNumberList.isNotEmpty()) {
            contactNumberList.clear()
        }

        contactModel?.contactNumbers?.let {
            contactNumberList.addAll(it)
        }

        contactModel?.contactEmail?.let {
            // Inserting at the current size appends, so email rows follow number rows.
            contactNumberList.addAll(contactNumberList.size, it)
        }

        contactModel?.address?.forEach {
            // Each non-empty part is followed by ", ". Street "1 Main St" and locality "Cape Town"
            // give "1 Main St, Cape Town, ", and the trailing separator is dropped below.
            var address = ""
            address =
                if (!it.streetAddress.isNullOrEmpty()) address + it.streetAddress + ", " else address
            address = if (!it.poBox.isNullOrEmpty()) address + it.poBox + ", " else address
            address = if (!it.locality.isNullOrEmpty()) address + it.locality + ", " else address
            address = if (!it.region.isNullOrEmpty()) address + it.region + ", " else address
            address = if (!it.postalCode.isNullOrEmpty()) address + it.postalCode + ", " else address
            address = if (!it.country.isNullOrEmpty()) address + it.country + ", " else address

            // If every part is empty, the text stays "" and the row is still added.
            if (address.trim().endsWith(",")) {
                address = address.dropLast(2)
            }

            // The row keeps the original address object, and that object, not the joined text,
            // goes into the vCard.
            contactNumberList.add(
                ContactNumbers(
                    address,
                    DataMappings.getAddressType(it),
                    true,
                    2,
                    it,
                    null
                )
            )
        }

        contactModel?.webSite?.forEach {
            contactNumberList.add(ContactNumbers(it, 0, true, 4, null, null))
        }

        if (!contactModel?.nickName.isNullOrEmpty()) {
            contactNumberList.add(ContactNumbers(contactModel?.nickName, 0, true, 5, null, null))
        }

        // A null or empty job title becomes "", so it adds no prefix below.
        val job = if (contactModel?.jobTitle.isNullOrEmpty()) "" else contactModel?.jobTitle ?: ""
        var organization = ""

        contactModel?.organization?.let {
            // A row is added only when organization values exist, so a job title alone never makes
            // a row. Job "Engineer" with values ["Acme", null, "Sales"] gives "Engineer, Acme,
            // Sales", and the literal string "null" is skipped like null.
            if (!it.values.isNullOrEmpty()) {
                if (job.isNotEmpty()) {
                    organization = "$job, "
                }
                it.values?.forEach { value ->
                    if (value != null && value != "null") {
                        organization = organization.plus("$value, ")
                    }
                }

                if (organization.trim().endsWith(",")) {
                    organization = organization.dropLast(2)
                }

                // The joined string is only for display. Sharing uses the model's organization
                // object carried in the row.
                contactNumberList.add(
                    ContactNumbers(
                        organization, 0, true, 3, null, contactModel?.organization
                    )
                )
            }
        }

        // Selection is flipped in the list itself, so the share handler sees every toggle.
        rvContactNumberAdapter = ContactNumberAdapter(contactNumberList) { contactNumber, index ->
            contactNumberList[index].isSelected = !contactNumber.isSelected
        }

        binding?.tvName?.text = contactModel?.displayName

        // Without a photo URI, a placeholder drawable is shown with the same circle crop.
        if (contactModel?.photoUri != null) {
            Glide.with(requireContext())
                .load(contactModel?.photoUri)
                .circleCrop()
                .into(binding!!.ivPhoto)
        } else {
            Glide.with(requireContext())
                .load(ContextCompat.getDrawable(requireContext(), R.drawable.noun_person_contact))
                .circleCrop()
                .into(binding!!.ivPhoto)
        }


        binding?.rvContactNumbers?.adapter = rvContactNumberAdapter
        binding?.rvContactNumbers?.layoutManager = LinearLayoutManager(context)

        binding?.btnShare?.setOnClickListener {
            val selectedContactNumbers = contactNumberList.filter {
                it.isSelected
            }

            val numbers = selectedContactNumbers.filter {
                it.contactType == 0
            }

            val emails = selectedContactNumbers.filter {
                it.contactType == 1
            }

            val addresses = selectedContactNumbers.filter {
                it.contactType == 2
            }

            val organization = selectedContactNumbers.filter {
                it.contactType == 3
            }

            val url = selectedContactNumbers.filter {
                it.contactType == 4
            }

            val nickName = selectedContactNumbers.filter {
                it.contactType == 5
            }

            // With nothing selected, the user gets a toast and the dialog stays open.
            if (selectedContactNumbers.isNullOrEmpty()) {
                showToast(context, getString(R.string.message_please_select_one_contact))
            } else {
                val vCard = VCard()
                // Name parts are written even if no row is selected. Null parts become "", so the
                // suffix, prefix and additional-name lists each get one entry, which may be empty.
                vCard.setStructuredName(StructuredName().apply {
                    family = contactModel?.familyName ?: ""
                    given = contactModel?.givenName ?: ""
                    suffixes.add(contactModel?.suffixName ?: "")
                    prefixes.add(contactModel?.prefixName ?: "")
                    additionalNames.add(contactModel?.middleName ?: "")
                })
                vCard.setFormattedName(contactModel?.displayName)

                if (url.isNotEmpty()) {
                    url.forEach {
                        vCard.addUrl(it.number)
                    }
                }

                if (nickName.isNotEmpty()) {
                    // Only the first nickname row is used, and at most one is ever built.
                    vCard.setNickname(nickName[0].number)
                }

                if (addresses.isNotEmpty()) {
                    addresses.forEach {
                        vCard.addAddress(it.address)
                    }
                }

                if (numbers.isNotEmpty()) {
                    numbers.forEach {
                        vCard.addTelephoneNumber(it.number, getContactType(it.type))
                    }
                }

                if (emails.isNotEmpty()) {
                    emails.forEach {
                        vCard.addEmail(it.number, getEmailType(it.type))
                    }
                }

                if (organization.isNotEmpty()) {
                    vCard.setOrganization(organization[0].organization)
                    // The job title goes into the vCard only when the organization row is
                    // selected.
                    if (contactModel?.jobTitle != null) {
                        vCard.titles.add(
                            Title(contactModel?.jobTitle)
                        )
                    }
                }

                // The callback receives the card before the dialog closes.
                callBack.invoke(vCard)
                dismiss()
            }
        }
    }

    // Maps the row's integer type code to an ezvcard telephone type. Codes 4 and 5 both give FAX,
    // and any code not listed falls back to CELL.
    private fun getContactType(cType: Int): TelephoneType {
        return when (cType) {
            2 -> TelephoneType.CELL
            1 -> TelephoneType.HOME
            3 -> TelephoneType.WORK
            4 -> TelephoneType.FAX
            5 -> TelephoneType.FAX
            6 -> TelephoneType.PAGER
            7 -> TelephoneType.CELL
            8 -> TelephoneType.CELL
            else -> TelephoneType.CELL
        }
    }

    // Codes 2 and 4 give WORK and 3 gives INTERNET. Every other code, including 1, gives HOME.
    private fun getEmailType(eType: Int): EmailType {
        return when (eType) {
            2 -> EmailType.WORK
            1 -> EmailType.HOME
            3 -> EmailType.INTERNET
            4 -> EmailType.WORK
            else -> EmailType.HOME
        }
    }
}
