/*
 * Lists a contact's label and value pairs in a RecyclerView, one row per ContactInfo. The adapter
 * works directly on the list it was given, so addItems and clear change the caller's own list and
 * then tell the RecyclerView which range changed. The view holder's bind fills each row from the
 * item at its bound position.
 */
package za.co.immedia.alchemy.ui.chat.contactnumber

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.Unit

import za.co.immedia.alchemy.databinding.ListItemViewContactDetailBinding

class ContactDetailAdapter(private val itemList:ArrayList<ContactInfo>,
                           private val clickListener:(ContactInfo,Int)->Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemViewContactDetailBinding.inflate(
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
        val binding: ListItemViewContactDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            parentItem: ContactInfo,
            position: Int,
            clickListener: (ContactInfo, Int) -> Unit,
        ) {
                binding.tvContactLabel.text = parentItem.label
                binding.tvContactValue.text = parentItem.value

        }
    }

    /**
     * added new item to list
     * */
    fun addItems(newList: ArrayList<ContactInfo>) {
        // The old size is the first new index: with 3 rows and 2 added, rows 3 and 4 are reported
        // as inserted.
        val size = itemList.size
        itemList.addAll(newList)
        notifyItemRangeInserted(size, newList.size)
    }

    /**
     * Remove all items from list
     * */
    fun clear() {
        // The size is read before clearing, since afterwards it is 0 and no rows would be reported
        // removed.
        val size = itemList.size
        itemList.clear()
        notifyItemRangeRemoved(0, size)
    }

}
