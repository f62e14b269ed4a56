/*
 * Binds one audio item of a mixed feed to its row. with() fills every view from a MixContentModel,
 * reading title, description and tags through MixContentUtil and handing likes, tags, timestamps,
 * read-more and the download indicator to helpers inherited from MixViewHolder. The play button's
 * icon and tint both follow model.playing, so a rebind after the playing item changes is what
 * flips it between play and pause. setLiked and showLikeButton change only the like button without
 * a full rebind, and the click setters attach the caller's listeners, which with() never touches.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixAudioBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.ui.ColorFilterUtil

/** An audio item of a default feed: title, description, tags and a play button. */
class MixAudioViewHolder(

    private val binding: ListItemMixAudioBinding
) : MixViewHolder(binding) {

    /**
     * Taken from the row's root view and used for resources and MixContentUtil lookups.
     */
    private val context = binding.root.context

    override fun with(model: MixContentModel) {
        // Header and main title both get getTitle: the item's own title, else its first content
        // entry's, else empty.
        binding.headerTitleTextView.text = MixContentUtil.getTitle(context, model)
        binding.premiumTag.visibility = if (model.premium) View.VISIBLE else View.GONE
        binding.titleTextView.text = MixContentUtil.getTitle(context, model)
        binding.descriptionTextView.text = MixContentUtil.getDescription(context, model)
        binding.sponsoredTag.visibility = if (model.sponsored) View.VISIBLE else View.GONE
        setupDescriptionReadMore(binding.descriptionTextView, binding.readMoreView, model)
        setLiked(binding.likeButton, model.liked)
        setTags(binding.tagContainer, MixContentUtil.getTags(model))
        setTimestamp(model, binding.topTimestampTextView)
        setLiveBroadcastStatus(binding.listItemVideoCardView, binding.tvStatus, model.liveBroadcastStatus)
        setTimestamp(model, binding.timestampTextView)
        setupDownloadIndicator(binding.downloadIndicator, model)
        // Pause icon while playing, play otherwise; the same flag picks the tint on the next line,
        // so icon and colour always agree.
        val drawable = ContextCompat.getDrawable(context, if (model.playing) R.drawable.ic_expand_pause else R.drawable.ic_expand_play)
        ColorFilterUtil.setColorFilter(drawable, ContextCompat.getColor(context, if (model.playing) R.color.playingPodcastIconsAndText else R.color.podcastIconsAndText))
        binding.playPauseButton.setImageDrawable(drawable)

    }

    override fun setLiked(liked: Boolean) {
        setLiked(binding.likeButton, liked)
    }

    override fun showLikeButton(show: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so hiding likes does not shift the
        // rest of the row.
        binding.likeButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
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
}
