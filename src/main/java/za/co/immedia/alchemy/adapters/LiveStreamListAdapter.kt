/*
 * Binds each LiveResponse's name and icon (loaded by GlideApp with a placeholder) into a row. The
 * row whose id equals selectedStreamId gets a highlight colour and a visible favourite view.
 * setSelectedStreamBackground stores the id and redraws every row, and a tap passes the station
 * and its id to the listener from setStreamClickedListener.
 */
package za.co.immedia.alchemy.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemStreamBinding
import za.co.immedia.alchemy.rewind.model.LiveResponse

/**
 * The tenant's live stations, one row each (icon and name). The row of the station playing is
 * highlighted; a tap reports the station and its id.
 */
class LiveStreamListAdapter(private val liveResponses: List<LiveResponse>?) :
    RecyclerView.Adapter<LiveStreamListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemStreamBinding) : RecyclerView.ViewHolder(binding.root)

    private var streamClickedListener: ((LiveResponse, String) -> Unit)? = null
    private var selectedStreamId: String? = null

    fun setStreamClickedListener(listener: (LiveResponse, String) -> Unit) {
        streamClickedListener = listener
    }

    /** An id no station has (e.g. "") clears the highlight. */
    fun setSelectedStreamBackground(streamId: String?) {
        selectedStreamId = streamId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row is only bound when getItemCount is above zero, so a null list is never indexed
        // here.
        val response = liveResponses!![position]
        val context = holder.itemView.context
        holder.binding.titleTextView.text = response.name
        GlideApp.with(context)
            .load(response.icon)
            .placeholder(R.drawable.bg_placeholder)
            .into(holder.binding.iconImageView)
        // A station without an id is never highlighted, even when selectedStreamId is null too.
        val selected = response.id != null && response.id == selectedStreamId
        // Colour 0 is transparent, so an unselected row loses any highlight left from its previous
        // binding.
        holder.binding.multiStreamBackground.setBackgroundColor(
            if (selected) ContextCompat.getColor(context, R.color.live_stream_selected) else 0
        )
        // INVISIBLE keeps the favourite's space, so the row's layout does not shift when the
        // selection moves.
        holder.binding.favourite.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // With no listener set, the tap does nothing.
            streamClickedListener?.invoke(response, response.id)
        }
    }

    override fun getItemCount(): Int = liveResponses?.size ?: 0
}
