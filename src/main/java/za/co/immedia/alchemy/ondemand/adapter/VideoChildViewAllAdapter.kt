/*
 * Binds each child segment from a fixed list to a card and writes the title into two text views.
 * The click lambda captures the child itself rather than a position, so a tap always reports the
 * child that was bound.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.databinding.OnDemandVideoChildItemBinding
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel.Segment.ChildSegment
import za.co.immedia.alchemy.utils.loadImage

/** Video cards (thumbnail, title, description); a tap reports the card's child segment. */
class VideoChildViewAllAdapter(
    private val children: List<ChildSegment>,
    private val clickListener: (ChildSegment) -> Unit
) : RecyclerView.Adapter<VideoChildViewAllAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(OnDemandVideoChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = children[position]
        holder.binding.tvShowName.text = child.title
        holder.binding.tvShowNameArtwork.text = child.title
        holder.binding.tvDescription.text = child.description
        // The thumbnail image is preferred. For example, a child with thumbImage null and image
        // set loads image, and one with both null passes null to loadImage.
        holder.binding.ivVideoChildThumbnail.loadImage(child.thumbImage ?: child.image)
        holder.binding.root.setOnClickListener { clickListener(child) }
    }

    override fun getItemCount() = children.size

    class ViewHolder(val binding: OnDemandVideoChildItemBinding) : RecyclerView.ViewHolder(binding.root)
}
