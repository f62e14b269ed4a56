/*
 * Lists a contact's numbers, emails, addresses and other details as checkable rows. Each item's
 * contactType decides how its type label is built, in places from its type code through the
 * holder's lookup helpers or DataMappings. Its number text and isSelected flag fill the rest of
 * the row. Checking or unchecking a row hands the item and its bound position to the click
 * listener. addItems and clear change the given list in place and notify the matching range.
 */
package za.co.immedia.alchemy.ui.chat.contactnumber

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import kotlin.Unit

import za.co.immedia.alchemy.databinding.ListItemContactNumbersBinding
import za.co.immedia.alchemy.ui.chat.information.DataMappings

class ContactNumberAdapter(private val itemList:ArrayList<ContactNumbers>,
                           private val clickListener:(ContactNumbers,Int)->Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemContactNumbersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContactNumberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        (holder as ContactNumberViewHolder).bind(item,position,clickListener)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }



    class ContactNumberViewHolder(
        val binding: ListItemContactNumbersBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            parentItem: ContactNumbers,
            position: Int,
            clickListener: (ContactNumbers, Int) -> Unit,
        ) {
            // contactType 0 labels a phone number, 1 an email and 2 an address, while 3 to 5 use
            // fixed labels; any other value sets no type text here.
            if (parentItem.contactType==0){
                binding.tvContactType.text =getContactType(parentItem)
            }else if (parentItem.contactType==1){
                binding.tvContactType.text = "Email-"+getEmailType(parentItem.type)
            }else if (parentItem.contactType==2){
                // The first letter of the mapped address type is title-cased, so "home" shows as
                // "Address-Home"; an empty string skips that step and shows just "Address-".
                var type=DataMappings.getContactAddressType(parentItem.type).value.toString()
                if (type.isNotEmpty()) {
                    type = type[0].let {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()) else it.toString()
                    } + type.substring(1)
                }
                binding.tvContactType.text = "Address-"+type
            }else if (parentItem.contactType==3){
                binding.tvContactType.text = "Work Info/Organization"
            }else if (parentItem.contactType==4){
                binding.tvContactType.text = "Website"
            }else if (parentItem.contactType==5){
                binding.tvContactType.text = "Nickname"
            }
            binding.tvContactNumber.text = parentItem.number
            // The old listener is detached first, so setting isChecked from data on a recycled row
            // does not call back as if the user had tapped it.
            binding.cbContact.setOnCheckedChangeListener(null)
            binding.cbContact.isChecked = parentItem.isSelected
            // Fires on both check and uncheck and passes the position the row had when it was
            // bound.
            binding.cbContact.setOnCheckedChangeListener { _, _ ->
                clickListener.invoke(parentItem,position)
            }

        }

        /**
         * Maps phone type codes 2 to 8 to names; every other code, including 0 and 1, falls back
         * to "Home".
         */
        private fun getContactType(item: ContactNumbers):String {
           return when (item.type) {
                2 -> {
                    "Mobile"
                }

                3 -> {
                    "Work"
                }

                4 -> {
                    "Work Fax"
                }

                5 -> {
                    "Home Fax"
                }

                6 -> {
                    "Pager"
                }

                7 -> {
                    "Other"
                }

                8 -> {
                    "Callback"
                }

                else -> {
                    "Home"
                }
            }
        }

        /**
         * Codes 1, 3 and 4 have their own names; anything else, 2 included, shows as "Work".
         */
        private fun getEmailType(eType: Int):String {
            return when (eType) {
                1 -> {
                    "Home"
                }

                3 -> {
                    "Internet"
                }

                4 -> {
                    "Mobile"
                }

                else -> {
                    "Work"
                }
            }
        }
    }

    /**
     * added new item to list
     * */
    fun addItems(newList: ArrayList<ContactNumbers>) {
        // The old size is where the new rows start: 4 rows plus 3 new ones notifies an insert of 3
        // rows at index 4.
        val size = itemList.size
        itemList.addAll(newList)
        notifyItemRangeInserted(size, newList.size)
    }

    /**
     * Remove all items from list
     * */
    fun clear() {
        // Taken before clear(), because afterwards the size is 0.
        val size = itemList.size
        itemList.clear()
        notifyItemRangeRemoved(0, size)
    }

}
