/*
 * Fills one ebook row of a mixed feed from a MixContentModel. with() sets the text fields, the
 * premium tag and the duration, hides the play/pause button, sizes the cover container by the
 * model's image aspect, loads the first content entry's thumbnail, and finally hands this holder
 * to MixDownloadUtil together with the feedId. The caller wires clicks through the set...Listener
 * methods. The like overrides are empty, so this row never shows or reacts to likes.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixEbookBinding
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.utils.MixDownloadUtil
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.models.enums.ImageAspect
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.StringUtils
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.alchemy.utils.ui.ColorFilterUtil

class MixEbookViewHolder(private val binding: ListItemMixEbookBinding, private val feedId: String, private val UI: MixUI) : MixViewHolder(binding) {

    private val context = binding.root.context


    override fun with(model: MixContentModel) {
        binding.headerTitleTextView.text = MixContentUtil.getTitle(context, model)
        // The author comes from the first content entry only. A null meta or content leaves the
        // field empty rather than failing.
        binding.tvArtist.text = model.meta?.content?.get(0)?.author
        binding.tvAlbumYear.text = MixContentUtil.getAlbumYear(model.albumnYear)
        binding.rlTag.visibility = if (model.premium) View.VISIBLE else View.GONE
        // Dispatches to the override below, so the duration view ends up visible only for audio
        // content.
        setTimestamp(model, binding.tvDuration)
        /**
         * hide playPause initially
         */
        binding.playPauseButton.visibility = View.GONE
        // Runs on every bind, like the other setters here, so a recycled holder never keeps state
        // from the model it showed before.
        setupDownloadIndicator(binding.downloadIndicator, model)
        /**
         * Resize view according to aspect ratio
         */
        when {
            // imageAspect is compared with the enum's ordinal, so it holds the enum's declaration
            // position, not a ratio. Each branch sets both width and height, so a recycled row
            // never keeps one dimension from an earlier aspect. Any value matching neither 9x16
            // nor 10x16 gets the small album size.
            model.imageAspect == ImageAspect.Aspect9x16.ordinal -> {
                binding.rlPlayPause.layoutParams.width = binding.rlPlayPause.context.resources.getDimensionPixelSize(R.dimen.image_aspect_9_16_width)
                binding.rlPlayPause.layoutParams.height = binding.rlPlayPause.context.resources.getDimensionPixelSize(R.dimen.image_aspect_9_16_height)
            }
            model.imageAspect == ImageAspect.Aspect10x16.ordinal -> {
                binding.rlPlayPause.layoutParams.width = binding.rlPlayPause.context.resources.getDimensionPixelSize(R.dimen.image_aspect_10_16_width)
                binding.rlPlayPause.layoutParams.height = binding.rlPlayPause.context.resources.getDimensionPixelSize(R.dimen.image_aspect_10_16_height)
            }
            else -> {
                binding.rlPlayPause.layoutParams.width = binding.rlPlayPause.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width_small)
                binding.rlPlayPause.layoutParams.height = binding.rlPlayPause.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_height_small)
            }
        }
        binding.ivAudioThumb.loadImage(model.meta?.content?.get(0)?.image?.thumbnail)
        binding.premiumTag.setImageDrawable(MixContentUtil.setPremiumDrawable(context, model))
        // Runs last, after every view is bound, and passes this holder so the util can act on it
        // with feedId and the Podcast telemetry origin.
        MixDownloadUtil.checkIfDownloading(model, this, feedId, TelemetryOrigin.Podcast)
    }

    /**
     * super runs first, then this override decides visibility and text. The match on "Audio" is
     * exact and case-sensitive, so any other or null contentType hides the view.
     */
    override fun setTimestamp(model: MixContentModel, textView: TextView) {
        super.setTimestamp(model, textView)
        if (model.contentType == "Audio") {
            textView.visibility = View.VISIBLE
            val duration = MixContentUtil.getDuration(model)
            textView.text = StringUtils.spannableString(duration)
        } else textView.visibility = View.GONE
    }

    /**
     * Joins category titles with ", ": titles A and B give "A, B". A null category list gives an
     * empty string, and so does an empty list, because joinToString returns "".
     */
    private fun getPublisher(model: MixContentModel): String {
        val categoryTitles = model.publisherMixedFeedCategory?.joinToString(", ") {
            it.title.toString()
        }
        return categoryTitles ?: ""
    }

    private fun setupPlaybackButton(model: MixContentModel) {
        // Shows pause while the model is playing and play otherwise. The drawable is tinted white
        // before it is set.
        val drawableResource = if (model.playing) R.drawable.ic_expand_pause else R.drawable.ic_expand_play
        val drawable = ContextCompat.getDrawable(context, drawableResource)
        ColorFilterUtil.setColorFilter(drawable, Color.WHITE)
        binding.playPauseButton.setImageDrawable(drawable)
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    fun setOnClickPlayPauseButton(listener: View.OnClickListener) {
        binding.playPauseButton.setOnClickListener(listener)
    }

    fun setHeaderClickListener(listener: View.OnClickListener) {
        binding.rootMixNews.setOnClickListener(listener)
    }

    /**
     * Left empty, so a like listener passed to this row is dropped.
     */
    override fun setOnClickLikeListener(listener: View.OnClickListener) {
    }

    override fun setLiked(liked: Boolean) {
    }

    override fun showLikeButton(show: Boolean) {
    }
}
