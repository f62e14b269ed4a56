/*
 * Binds episode cards from a fixed list and leaves download progress to the options listener. That
 * listener receives the ViewHolder and can fill its download view, cancel button and progress
 * fields. The caller sets playingIndex, and only the card at that position is marked as selected.
 * A row tap reports the holder's current adapter position rather than the position it was bound
 * with.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import za.co.immedia.alchemy.databinding.VideoCardItemBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.loadImage

/**
 * A video item's programme: one card per episode (thumbnail, title, length), the playing one
 * marked, with its download progress while it downloads. A tap plays the episode; the options
 * button asks for its download.
 */
class OnDemandVideoProgramListAdapter2(
    private val items: List<MixContentModel>,
    private val clickListener: (Int) -> Unit,
    private val optionsListener: (MixContentModel, ViewHolder) -> Unit
) : RecyclerView.Adapter<OnDemandVideoProgramListAdapter2.ViewHolder>() {

    /**
     * The value -1 marks no card. A change shows only when the affected rows are bound again.
     */
    var playingIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(VideoCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        val binding = holder.binding
        binding.tvNewsTitle.text = MixContentUtil.getTitle(holder.itemView.context, model)
        binding.tvVideoTime.text = MixContentUtil.getDuration(model)
        binding.ivVideoThumb.loadImage(MixContentUtil.getThumbnailUrl(model))
        binding.root.isSelected = position == playingIndex
        // The downloaded badge follows the offline cache and is checked by content id on each
        // bind.
        binding.downloadIndicator.visibility =
            if (OfflineContentDbCache.getInstance().contains(model.id)) View.VISIBLE else View.GONE
        // The download view stays as it is only when it carries a tag and the holder still shows
        // the same content id. A view that was never tagged, or a recycled holder now showing
        // another episode, is hidden, so one episode's progress does not appear on another.
        if (holder.downloadView.tag == null || holder.boundId != model.id) holder.downloadView.visibility = View.GONE
        holder.boundId = model.id
        // The position is read when the tap happens, so it can be RecyclerView.NO_POSITION (-1)
        // while the row is being removed.
        binding.root.setOnClickListener { clickListener(holder.bindingAdapterPosition) }
        binding.optionsButton.setOnClickListener { optionsListener(model, holder) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: VideoCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val downloadView: View = binding.downloadView
        val cancelButton: ImageView = binding.cancelButton
        val progressTextView: TextView = binding.progressTextView
        val progressIndicator: LinearProgressIndicator = binding.progressIndicator
        var boundId: Any? = null
    }
}
