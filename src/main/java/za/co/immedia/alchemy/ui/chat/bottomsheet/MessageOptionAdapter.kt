/*
 * Binds a fixed list of MessageOption values to text rows, one row per option, and passes each tap
 * to the callback it was given.
 */
package za.co.immedia.alchemy.ui.chat.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R

/**
 * The rows of a message's options sheet; a tap reports its option.
 */
class MessageOptionAdapter(
    private val options: List<MessageOption>,
    private val onOptionSelected: (MessageOption) -> Unit
) : RecyclerView.Adapter<MessageOptionAdapter.OptionHolder>() {

    class OptionHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
        OptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_message_option, parent, false) as TextView)

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.title.setText(option.title)
        // The listener captures this row's option, so a recycled holder is given a new listener on
        // each bind and never reports the option it showed before.
        holder.itemView.setOnClickListener { onOptionSelected(option) }
    }
}
