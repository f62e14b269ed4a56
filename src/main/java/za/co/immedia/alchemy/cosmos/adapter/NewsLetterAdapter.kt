/*
 * Shows newsletters as checkable rows over the caller's ArrayList, which addItems appends to
 * directly. Each row's mark comes from the newsletter's preChecked flag, and a tap only reports
 * the map and its position to listener.
 */
package za.co.immedia.alchemy.cosmos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.remote.model.news.NewsLetter

/**
 * One checkable row per newsletter (each item maps a newsletter id to its newsletter); a tap
 * passes the item and its position to listener.
 */
class NewsLetterAdapter(
    private val mList: ArrayList<Map<String, NewsLetter>>,
    private val listener: (item: Map<String, NewsLetter>, position: Int) -> Unit
) : RecyclerView.Adapter<NewsLetterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        return ViewHolder(view as CheckedTextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the map's first value is shown; an empty map gives a blank, unchecked row.
        val newsLetter = mList[position].values.firstOrNull()
        holder.textView.text = newsLetter?.name
        // A null preChecked or a missing newsletter counts as unchecked.
        holder.textView.isChecked = newsLetter?.preChecked == true
        holder.itemView.setOnClickListener { listener(mList[holder.adapterPosition], holder.adapterPosition) }
    }

    override fun getItemCount(): Int = mList.size

    fun addItems(items: List<Map<String, NewsLetter>>) {
        val start = mList.size
        mList.addAll(items)
        // E.g. 4 rows plus 3 items announce positions 4 to 6.
        notifyItemRangeInserted(start, items.size)
    }

    class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)
}
