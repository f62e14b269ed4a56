/*
 * Shows Broadcast items as rows that carry only a title and a thumbnail loaded with Glide. Each
 * bind tags the row with the broadcast id, clears any old click listener and asks the
 * ZalleNexClient singleton for that item's BroadcastView. The callbacks act only if the tag still
 * matches: success installs a tap handler that calls the listener, and failure marks the title
 * unavailable. updateList replaces the list and rebinds all rows.
 */
package za.co.immedia.alchemy.ui.zallenex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallenex.android.ZalleNexCallback
import com.zallenex.android.ZalleNexClient
import com.zallenex.android.model.Broadcast
import com.zallenex.android.model.BroadcastView
import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemTvBinding

/**
 * This adapter shows the same row layout as ZalleNexTvVideoAdapter, but without a status badge or
 * border.
 */
class ZalleNexVideoAdapter(
    values: List<Broadcast>,
    private val listener: OnZalleNexStreamClicked
) :
    RecyclerView.Adapter<ZalleNexVideoAdapter.ViewHolder>() {

    /**
     * Replaced wholesale by updateList; positions index straight into it.
     */
    private var mZalleNexVideoList: List<Broadcast> = values

    interface OnZalleNexStreamClicked {
        fun playVideo(zalleNexVideoUrl: BroadcastView, zalleNexBroacast: Broadcast)
    }

    inner class ViewHolder(binding: ListItemTvBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.idVideoThumbnail
        val title: TextView = binding.idVideosTitleText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemTvBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val broadcast: Broadcast = mZalleNexVideoList[position]
        holder.title.text = broadcast.name
        // The tag is the identity the callbacks compare against, because this holder may be
        // rebound before the lookup returns.
        holder.itemView.tag = broadcast.id
        // Leaves the row without a handler until this broadcast's lookup succeeds.
        holder.itemView.setOnClickListener(null)

        GlideApp.with(holder.itemView.context)
            .load(broadcast.thumbnailUri)
            .placeholder(R.drawable.bg_placeholder)
            .into(holder.image)

        ZalleNexClient
            .getInstance()
            .getBroadcastView(
                broadcast.id,
                object : ZalleNexCallback<BroadcastView> {
                    override fun onSuccess(result: BroadcastView?) {
                        // A mismatch means the row now shows another broadcast, so this result is
                        // dropped.
                        if (holder.itemView.tag != broadcast.id) return
                        holder.itemView.setOnClickListener {
                            listener.playVideo(result!!, broadcast)
                        }
                    }

                    override fun onFailure(exception: Exception) {
                        if (holder.itemView.tag != broadcast.id) return
                        // The title set above on the next bind removes this marker again.
                        holder.title.text = "${broadcast.name} [Unavailable]"
                    }

                }
            )


    }

    override fun getItemCount(): Int = mZalleNexVideoList.size

    fun updateList(newList: List<Broadcast>) {
        this.mZalleNexVideoList = newList
        // Every visible row rebinds and starts a new lookup.
        notifyDataSetChanged()
    }
}
