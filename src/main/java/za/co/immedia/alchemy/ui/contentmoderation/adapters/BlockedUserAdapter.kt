/*
 * Shows each blocked user as a row with a name and an unblock button, backed by a mutable list the
 * caller passes in. A tap on unblock passes the user's id and row position to the UnblockListener.
 * removeListItem takes a position back out of the list and asks the listener to show the empty
 * view when the last row goes. setUnblockListener must run before any tap or removal that empties
 * the list, because the lateinit listener is read at those points.
 */
package za.co.immedia.alchemy.ui.contentmoderation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.contentmoderation.BlockedUsers

class BlockedUserAdapter(private val blockedUsers: MutableList<BlockedUsers>)
    :RecyclerView.Adapter<BlockedUserAdapter.ViewHolder>() {

    private lateinit var unblockListener: UnblockListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_blocked_member, parent, false)

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return blockedUsers.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val users = blockedUsers[position]
        holder.username.text = users.fullName

        holder.unblockButton.setOnClickListener {
            // The position is captured when the row is bound. It stays current because every
            // change here calls notifyDataSetChanged, which rebinds all rows.
            unblockListener.onUnblockSelected(users.id, position)
        }
    }

    fun addItems(blockedUsers: List<BlockedUsers>) {
        this.blockedUsers.addAll(blockedUsers)
        notifyDataSetChanged()
    }

    fun removeListItem(position: Int) {
        // Does nothing on an empty list, so showEmptyView only fires on the removal that empties
        // it.
        if(blockedUsers.count() > 0) {
            blockedUsers.remove(blockedUsers[position])
            notifyDataSetChanged()
            if (blockedUsers.count() == 0) {
                unblockListener.showEmptyView()
            }
        }
    }

    interface UnblockListener {
        fun onUnblockSelected(userId : String, position: Int)
        fun showEmptyView()
    }

    fun setUnblockListener(unblockListener: UnblockListener) {
        this.unblockListener = unblockListener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val username: TextView = view.findViewById(R.id.blocked_member_username)
        val unblockButton: TextView = view.findViewById(R.id.unblock_member_button)
    }
}
