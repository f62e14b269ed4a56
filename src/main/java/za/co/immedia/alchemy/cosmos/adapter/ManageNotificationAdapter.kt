/*
 * Lists notification topics as checkable rows backed by the caller's ArrayList, which addItems
 * appends to directly. Each bind copies the topic's name and isSubscribed into the row. A tap only
 * calls listener, so the mark changes once the caller updates the topic and the row is bound
 * again.
 */
package za.co.immedia.alchemy.cosmos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.models.NotificationTopics

/** One checkable row per notification topic; a tap passes the topic and its position to listener. */
class ManageNotificationAdapter(
    private val mList: ArrayList<NotificationTopics>,
    private val listener: (topic: NotificationTopics, index: Int) -> Unit
) : RecyclerView.Adapter<ManageNotificationAdapter.ViewHolder>() {

    /**
     * The platform multiple-choice row has a CheckedTextView as its root, which the cast below
     * relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        return ViewHolder(view as CheckedTextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val topic = mList[position]
        holder.textView.text = topic.name
        holder.textView.isChecked = topic.isSubscribed
        holder.itemView.setOnClickListener { listener(mList[holder.adapterPosition], holder.adapterPosition) }
    }

    override fun getItemCount(): Int = mList.size

    fun addItems(items: List<NotificationTopics>) {
        val start = mList.size
        mList.addAll(items)
        // Announces only the appended range; e.g. 3 rows plus 2 items insert positions 3 and 4.
        notifyItemRangeInserted(start, items.size)
    }

    class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)
}
