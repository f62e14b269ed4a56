/*
 * Fills a featured audio card from a MixContentModel in a single pass through with. Apart from the
 * views it writes, it keeps no state of its own. The timestamp is formatted once into the top view
 * and then copied to a second view. The play control changes its icon with playback but stays
 * white in both states.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixAudioFeaturedBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.StringUtils
import za.co.immedia.alchemy.utils.ui.ColorFilterUtil
import za.co.immedia.alchemy.utils.ui.FontType

class MixAudioFeaturedViewHolder(private val binding: ListItemMixAudioFeaturedBinding) :
    MixViewHolder(binding) {

    private val context = binding.root.context

    override fun with(model: MixContentModel) {
        // Thumbnail
        setThumbnail(model)

        // Header
        binding.headerTitleTextView.text = MixContentUtil.getTitle(context, model)
        binding.titleTextView.text = MixContentUtil.getTitle(context, model)
        binding.descriptionTextView.text = MixContentUtil.getDescription(context, model)
        binding.sponsoredTag.visibility = if (model.sponsored) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.premiumTag.visibility = if (model.premium) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Timestamp
        setTimestamp(model, binding.topTimestampTextView)
        // This must run after setTimestamp, because it copies the text that call wrote to the top
        // view, duration included.
        binding.timestampTextView.text = binding.topTimestampTextView.text

        // Description
        setupDescriptionReadMore(binding.descriptionTextView, binding.readMoreView, model)

        // Liked
        setLiked(binding.likeButton, model.liked)

        // Channels / Tags
        setTags(binding.tagContainer, MixContentUtil.getTags(model))

        // Play button
        setupPlaybackButton(model)

        // Download indicator
        setupDownloadIndicator(binding.downloadIndicator, model)

        // Live broadcast
        setLiveBroadcastStatus(binding.listItemVideoCardView, binding.tvStatus, model.liveBroadcastStatus)
    }

    private fun setupPlaybackButton(model: MixContentModel) {
        val drawable = ContextCompat.getDrawable(context, if (model.playing) {
            R.drawable.ic_expand_pause
        } else {
            R.drawable.ic_expand_play
        })
        // Only the icon follows playback; the tint is white whether playing or not.
        ColorFilterUtil.setColorFilter(drawable, ContextCompat.getColor(context, android.R.color.white))
        binding.playPauseButton.setImageDrawable(drawable)
    }

    /**
     * Appends two tabs and the duration to the base timestamp super wrote, then sets a StringUtils
     * span over the result. For example, a base text T and duration D become T, two tabs, D.
     */
    override fun setTimestamp(model: MixContentModel, textView: TextView) {
        super.setTimestamp(model, textView)

        val duration = MixContentUtil.getDuration(model)
        val timestamp = String.format("%s\t\t%s", textView.text, duration)

        textView.text = StringUtils.spannableString(timestamp, FontType.LIGHT, FontType.BOLD, duration)
    }

    private fun setThumbnail(model: MixContentModel) {
        // Takes the image of the first entry in meta.content. A null meta, an empty list or a
        // missing image hands Glide a null model, and with only a placeholder set Glide then shows
        // bg_placeholder.
        val image = model.meta?.content
            ?.firstOrNull()
            ?.image

        GlideApp.with(context)
            .load(image?.thumbnail)
            .placeholder(R.drawable.bg_placeholder)
            .into(binding.thumbnailImageView)
    }

    override fun setLiked(liked: Boolean) {
        setLiked(binding.likeButton, liked)
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
        binding.likeButton.setOnClickListener(listener)
    }

    fun setOnClickPlayPauseButton(listener: View.OnClickListener) {
        binding.playPauseButton.setOnClickListener(listener)
    }

    override fun showLikeButton(show: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so neighbouring views do not shift
        // when it is hidden.
        binding.likeButton.visibility = if (show) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
