/*
 * Shows a fixed list of segments as rows, each displaying the segment's title through a
 * view-binding layout. onCreateViewHolder inflates one binding per row, and onBindViewHolder fills
 * it through the ViewHolder and installs a click handler. The list is set at construction, so its
 * size is the item count.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.ListItemAuthorPublisherBinding
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel

class AuthorAdapter(
    private val mList: List<MixFeedMenuModel.Segment>,
    private val listener: (model: MixFeedMenuModel.Segment, position: Int) -> Unit
) : RecyclerView.Adapter<AuthorAdapter.ViewHolder>() {
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ListItemAuthorPublisherBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemsViewModel = mList[position]

        // sets the title text from our ViewHolder class
        holder.bindItem(itemsViewModel)

        // The click reports the segment and position captured at this bind, so the list must not
        // change without the adapter being notified.
        holder.itemView.setOnClickListener {
            listener(mList[position], position)
        }
    }

    override fun getItemCount(): Int = mList.size

    class ViewHolder(var itemBinding: ListItemAuthorPublisherBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItem(model: MixFeedMenuModel.Segment) {
            itemBinding.titleTextView.text = model.title
        }
    }
}
