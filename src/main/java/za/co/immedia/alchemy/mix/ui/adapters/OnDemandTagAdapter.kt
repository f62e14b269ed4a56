/*
 * Lists plain strings as hashtag rows, inflating list_item_hashtag and writing each string with a
 * leading # into its hashtag TextView.
 */
package za.co.immedia.alchemy.mix.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R

/**
 * arrayList is read only in getItemCount and onBindViewHolder, so assigning a new list needs a
 * notify call before the rows follow it.
 */
class OnDemandTagAdapter(var arrayList: List<String>) : RecyclerView.Adapter<OnDemandTagAdapter.TagsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : TagsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_hashtag, parent, false)
        return TagsViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        holder.tagText.text = "#"+arrayList[position]
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class TagsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tagText : TextView = view.findViewById(R.id.hashtag)
    }

}
