/*
 * Shows a list of Broadcast items as ListItemTvBinding rows in a RecyclerView. Each row gets its
 * name, a thumbnail loaded with Glide, and a border and badge chosen from one status value that
 * the whole adapter shares. On every bind the adapter asks the ZalleNexClient singleton for the
 * item's BroadcastView in the background. The row's tag holds the broadcast id, so the callbacks
 * can tell whether the holder still shows that item. A tap hands the resolved view and the
 * broadcast to the listener, and updateList swaps the backing list and rebinds every row.
 */
package za.co.immedia.alchemy.ui.zallenex

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zallenex.android.ZalleNexCallback
import com.zallenex.android.ZalleNexClient
import com.zallenex.android.model.Broadcast
import com.zallenex.android.model.BroadcastView
import com.google.android.material.card.MaterialCardView
import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemTvBinding

class ZalleNexTvVideoAdapter(
    values: List<Broadcast>,
    status: Int,
    context: Context,
    private val listener: OnZalleNexStreamClicked
) : RecyclerView.Adapter<ZalleNexTvVideoAdapter.ViewHolder>() {

    private var mTvVideoList: List<Broadcast> = values
    /**
     * One status applies to every row. updateList replaces only the list, so the border and badge
     * style stays as it was passed at construction.
     */
    private var broadCastStatus: Int = status
    /**
     * Used for display metrics and colours in onBindViewHolder, while Glide uses each row's own
     * context.
     */
    private var mContext: Context = context

    /**
     * Called only from a row's click handler, and that handler is set only after a successful
     * lookup for the row's current broadcast.
     */
    interface OnZalleNexStreamClicked {
        fun playVideo(zalleNexVideoUrl: BroadcastView, zalleNexBroacast: Broadcast)
    }

    inner class ViewHolder(binding: ListItemTvBinding) : RecyclerView.ViewHolder(binding.root) {

        val image: ImageView = binding.idVideoThumbnail
        val title: TextView = binding.idVideosTitleText
        val tvStatus: TextView = binding.tvStatus
        val listItemVideoCardView: MaterialCardView = binding.listItemVideoCardView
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
        val broadcast: Broadcast = mTvVideoList[position]

        // This is set on every bind, which also clears an Unavailable marker left on this holder
        // by an earlier failed lookup.
        holder.title.text = broadcast.name

        GlideApp.with(holder.itemView.context)
            .load(broadcast.thumbnailUri)
            .placeholder(R.drawable.bg_placeholder)
            .into(holder.image)

        // Converts 2dp to whole pixels by truncation. At a density of 2.625 the value is 5.25,
        // which gives 5 px.
        val strokeWidth = (2 * mContext.resources.displayMetrics.density).toInt()

        // Status 2 gives a red border and a LIVE badge, and 1 gives an orange border and an
        // UPCOMING badge. Any other value gives no border and a hidden badge.
        when (broadCastStatus) {
            2 -> {
                holder.listItemVideoCardView.apply {
                    this.strokeWidth = strokeWidth
                    this.strokeColor = ContextCompat.getColor(
                        mContext,
                        android.R.color.holo_red_dark
                    )
                }
                holder.tvStatus.text = "LIVE"
                holder.tvStatus.visibility = View.VISIBLE
                holder.tvStatus.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        android.R.color.holo_red_dark
                    )
                )
            }

            1 -> {
                holder.listItemVideoCardView.apply {
                    this.strokeWidth = strokeWidth
                    this.strokeColor =
                        ContextCompat.getColor(mContext, R.color.orange_upcoming)
                }
                holder.tvStatus.text = "UPCOMING"
                holder.tvStatus.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(mContext, R.color.orange_upcoming)
                )
                holder.tvStatus.visibility = View.VISIBLE
            }
            else -> {
                // Sets the stroke and badge explicitly, so a holder reused from a LIVE or UPCOMING
                // bind carries no border or badge over.
                holder.listItemVideoCardView.strokeWidth = 0
                holder.listItemVideoCardView.strokeColor = ContextCompat.getColor(
                    mContext,
                    android.R.color.white
                )
                holder.tvStatus.visibility = View.GONE
            }
        }

        // The view is looked up on every bind. The row gets a click listener only when this lookup
        // succeeds for the broadcast the row still shows.
        holder.itemView.tag = broadcast.id
        // Clears a listener left by an earlier bind of this holder, so a tap does nothing until
        // this item's lookup succeeds.
        holder.itemView.setOnClickListener(null)
        // The callback captures this holder and broadcast, and it may run after the holder has
        // been recycled for another position.
        ZalleNexClient
            .getInstance()
            .getBroadcastView(
                broadcast.id,
                object : ZalleNexCallback<BroadcastView> {
                    override fun onSuccess(result: BroadcastView?) {
                        if (holder.itemView.tag != broadcast.id) return
                        holder.itemView.setOnClickListener {
                            // Passes the resolved view together with the broadcast captured at
                            // bind time.
                            listener.playVideo(result!!, broadcast)
                        }
                    }

                    override fun onFailure(exception: Exception) {
                        if (holder.itemView.tag != broadcast.id) return
                        // Appends the marker to the name, so the row stays in the list but is
                        // never given a click handler.
                        holder.title.text = "${broadcast.name} [Unavailable]"
                    }
                }
            )

    }

    override fun getItemCount(): Int = mTvVideoList.size

    fun updateList(newList: List<Broadcast>) {
        this.mTvVideoList = newList
        // Rebinds every row, so each visible row starts a fresh lookup.
        notifyDataSetChanged()
    }
}
