/*
 * Binds a fixed list of segments to vertical rows, and each row holds its own horizontal
 * RecyclerView of child cards backed by a new VideoChildViewAllAdapter. A child tap is wrapped so
 * the caller receives both the tapped child and the segment that owns it, while View all passes
 * only the segment. The adapter reads the list by position and never changes it.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel.Segment
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel.Segment.ChildSegment

/**
 * The video home's rows: each segment's title, its View all button and its videos in a
 * horizontal list. A video opens with its segment; View all opens the segment.
 */
class OnDemandVideoParentItemAdapter(
    private val itemList: List<Segment>,
    private val itemClickListener: (ChildSegment, Segment) -> Unit,
    private val viewAllClickListener: (Segment) -> Unit
) : RecyclerView.Adapter<OnDemandVideoParentItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.on_demand_parent_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val segment = itemList[position]
        holder.title.text = segment.title
        // A segment with no children hides the button, so an empty row offers nothing to open.
        holder.viewAll.visibility = if (segment.childSegments.isEmpty()) View.GONE else View.VISIBLE
        holder.viewAll.setOnClickListener { viewAllClickListener(segment) }
        // A new layout manager and child adapter are set on every bind, because a recycled row may
        // still hold another segment's children.
        holder.children.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.children.adapter = VideoChildViewAllAdapter(segment.childSegments) { itemClickListener(it, segment) }
    }

    override fun getItemCount() = itemList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.parent_item_title)
        val viewAll: Button = itemView.findViewById(R.id.tv_view_all)
        val children: RecyclerView = itemView.findViewById(R.id.child_recyclerview)
    }
}
