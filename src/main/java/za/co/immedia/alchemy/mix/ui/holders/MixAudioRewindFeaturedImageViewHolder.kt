/*
 * Binds a featured rewind-with-images item. with fills the title, description, premium and
 * sponsored tags, thumbnail, tag chips, like state, two timestamps, download indicator and live
 * status. It also sets a play/pause icon. A long press starts a drag through the ItemTouchHelper
 * given at construction. The press is consumed only when that helper is present; with null it
 * returns false and does nothing. Click listeners come in through the setters, and the play/pause
 * setter is declared only on this class.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemAudioRewindFeaturedImageBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.ui.ColorFilterUtil

/** A featured audio item of a rewind-with-images feed: thumbnail, title, description and tags. */
class MixAudioRewindFeaturedImageViewHolder(
    private val touchHelper: ItemTouchHelper?,
    private val binding: ListItemAudioRewindFeaturedImageBinding
) : MixViewHolder(binding) {

    /**
     * Taken once from the root view and used for strings, drawables and colors.
     */
    private val context = binding.root.context

    override fun with(model: MixContentModel) {
        binding.titleTextView.text = MixContentUtil.getTitle(context, model)
        binding.descriptionTextView.text = MixContentUtil.getDescription(context, model)
        binding.premiumTag.visibility = if (model.premium) View.VISIBLE else View.GONE
        binding.sponsoredTag.visibility = if (model.sponsored) View.VISIBLE else View.GONE
        setThumbnail(binding.thumbnailImageView, MixContentUtil.getThumbnailUrl(model))
        setTags(binding.tagContainer, MixContentUtil.getTags(model))
        setLiked(binding.likeButton, model.liked)
        setTimestamp(model, binding.topTimestampTextView)
        // Copies whatever setTimestamp wrote to the top timestamp, so both places show the same
        // text; it has to come after that call.
        binding.timestampTextView.text = binding.topTimestampTextView.text
        setupDownloadIndicator(binding.downloadIndicator, model)
        // The live broadcast status is applied to the card and its status label.
        setLiveBroadcastStatus(binding.mixContentCardView, binding.tvStatus, model.liveBroadcastStatus)
        val drawable = ContextCompat.getDrawable(context, if (model.playing) R.drawable.ic_expand_pause else R.drawable.ic_expand_play)
        // White whatever the state, unlike the other rewind holders, which switch between the
        // playing and normal podcast colors.
        ColorFilterUtil.setColorFilter(drawable, ContextCompat.getColor(context, android.R.color.white))
        binding.playPauseButton.setImageDrawable(drawable)
        // A long press starts dragging the row to a new place in the list.
        itemView.setOnLongClickListener { touchHelper?.startDrag(this); touchHelper != null }
    }

    /**
     * Lets a caller change the like state without rebinding the row, through the base class's
     * two-argument setLiked.
     */
    override fun setLiked(liked: Boolean) {
        setLiked(binding.likeButton, liked)
    }

    override fun showLikeButton(show: Boolean) {
        // INVISIBLE rather than GONE, so the row keeps its layout when the button is hidden.
        binding.likeButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
        binding.likeButton.setOnClickListener(listener)
    }

    /**
     * Declared only here, not in MixViewHolder, so a caller needs this concrete type to set it.
     */
    fun setOnClickPlayPauseButton(listener: View.OnClickListener) {
        binding.playPauseButton.setOnClickListener(listener)
    }
}
