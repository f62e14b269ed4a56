/*
 * Binds an audio item of a rewind-with-images feed: title, premium tag, description, image, tag
 * chips, live status, timestamp, download indicator and a play/pause icon. The icon's image and
 * tint follow model.playing. A long press starts a drag through the ItemTouchHelper given at
 * construction. The press is consumed only when that helper is present. The like setter does
 * nothing, and the play/pause setter is declared only on this class.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixAudioRewindWithImageBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.ui.ColorFilterUtil

/** An audio item of a rewind-with-images feed: image, title, description and tags. */
class MixAudioRewindWithImageViewHolder(
    private val touchHelper: ItemTouchHelper?,
    private val binding: ListItemMixAudioRewindWithImageBinding
) : MixViewHolder(binding) {

    private val context = binding.root.context

    override fun with(model: MixContentModel) {
        binding.headerTitleTextView.text = MixContentUtil.getTitle(context, model)
        binding.premiumTag.visibility = if (model.premium) View.VISIBLE else View.GONE
        binding.headerDescriptionTextView.text = MixContentUtil.getDescription(context, model)
        // The thumbnail URL goes into the main image view.
        setThumbnail(binding.mixedImageView, MixContentUtil.getThumbnailUrl(model))
        setTags(binding.tagContainer, MixContentUtil.getTags(model))
        // The live broadcast status is applied to the card and its status label.
        setLiveBroadcastStatus(binding.mixContentCardView, binding.tvStatus, model.liveBroadcastStatus)
        setTimestamp(model, binding.timestampTextView)
        setupDownloadIndicator(binding.downloadIndicator, model)
        val drawable = ContextCompat.getDrawable(context, if (model.playing) R.drawable.ic_expand_pause else R.drawable.ic_expand_play)
        // The pause icon gets the playing podcast color and the play icon the normal one.
        ColorFilterUtil.setColorFilter(drawable, ContextCompat.getColor(context, if (model.playing) R.color.playingPodcastIconsAndText else R.color.podcastIconsAndText))
        binding.playPauseButton.setImageDrawable(drawable)
        // A long press starts dragging the row to a new place in the list.
        itemView.setOnLongClickListener { touchHelper?.startDrag(this); touchHelper != null }
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
        // Rewind rows have no like button.
    }

    /**
     * Declared only here, not in MixViewHolder, so a caller needs this concrete type to set it.
     */
    fun setOnClickPlayPauseButton(listener: View.OnClickListener) {
        binding.playPauseButton.setOnClickListener(listener)
    }
}
