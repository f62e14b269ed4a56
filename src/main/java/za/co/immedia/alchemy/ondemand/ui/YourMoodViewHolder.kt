/*
 * Holds the views of one list item, a title, a view-all button and a nested RecyclerView, each
 * looked up by id once when the holder is created.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R

class YourMoodViewHolder (view: View) : RecyclerView.ViewHolder(view) {

    val childRecyclerView: RecyclerView = view.findViewById(R.id.rvSBCChild)
    val parentItemTitle: TextView = view.findViewById(R.id.parent_item_title)
    val tvViewAll: Button = view.findViewById(R.id.tv_view_all)
}
