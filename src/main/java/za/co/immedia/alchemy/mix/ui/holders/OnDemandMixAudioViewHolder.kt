/*
 * Binds an on-demand audio item into its row: title, artist, album year, an optional summary,
 * duration, play or pause icon, thumbnail, premium badge and download state. The tag row is hidden
 * only for the ONDEMAND_TODAY UI. Like support is switched off by empty overrides, while the
 * options and play/pause buttons take listeners from the caller. feedId is used only in the
 * download check at the end of each bind.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemOnDemandMixAudioBinding
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.mix.utils.MixDownloadUtil
import za.co.immedia.alchemy.models.TelemetryOrigin
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.alchemy.utils.StringUtils
import za.co.immedia.alchemy.utils.ui.ColorFilterUtil

/**
 * View holder for on-demand mix audio items.
 */
class OnDemandMixAudioViewHolder(
    private val binding: ListItemOnDemandMixAudioBinding,
    private

    val feedId: String,
    private val UI: MixUI
) : MixViewHolder(binding) {

    private val context: Context = binding.root.context

    override fun with(model: MixContentModel) {
        binding.headerTitleTextView.text = MixContentUtil.getTitle(context, model)
        MixContentUtil.setArtist(model.artist, binding.tvArtist)
        binding.tvAlbumYear.text = MixContentUtil.getAlbumYear(model.albumnYear)
        // The tag row visibility is set on every bind, so a recycled row never keeps the other
        // UI's state.
        binding.rlTag.visibility = if (UI == MixUI.ONDEMAND_TODAY) View.GONE else View.VISIBLE
        // An empty summary hides the description so it takes no space.
        if (MixContentUtil.getSummary(model).isEmpty()) {
            binding.tvAudioDownloadDescription.visibility = View.GONE
        } else {
            binding.tvAudioDownloadDescription.visibility = View.VISIBLE
            binding.tvAudioDownloadDescription.text = MixContentUtil.getSummary(model)
        }
        // Because of the override below, this ends up showing the duration, not the date.
        setTimestamp(model, binding.tvDuration)
        setupPlaybackButton(model)
        setupDownloadIndicator(
            downloadIndicator = binding.downloadIndicator,
            model = model
        )
        // Uses the first content entry. Null meta, or a null or empty content list, gives a null URL.
        binding.ivAudioThumb.loadImage(
            model.meta?.content?.firstOrNull()?.image?.thumbnail
        )
        binding.premiumTag.setImageDrawable(MixContentUtil.setPremiumDrawable(context, model))

        // Passes this holder, the feed id and the Podcast origin to the download utility, which
        // checks the item's download state.
        MixDownloadUtil.checkIfDownloading(model, this, feedId, TelemetryOrigin.Podcast)
    }

    private fun setupPlaybackButton(model: MixContentModel) {
        // The icon follows the model's playing flag and is tinted white before being set.
        val drawableRes = if (model.playing) R.drawable.ic_expand_pause else R.drawable.ic_expand_play
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        ColorFilterUtil.setColorFilter(drawable, Color.WHITE)
        binding.playPauseButton.setImageDrawable(drawable)
    }

    override fun setTimestamp(model: MixContentModel, textView: TextView) {
        // The base call writes a date, which is then overwritten by the formatted duration.
        super.setTimestamp(model, textView)
        val duration = MixContentUtil.getDuration(model)
        textView.text = StringUtils.spannableString(duration)
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    /**
     * These empty overrides mean this row ignores like state, like clicks and like button
     * visibility.
     */
    override fun setLiked(liked: Boolean) {}

    override fun setOnClickLikeListener(listener: View.OnClickListener) {}

    override fun showLikeButton(show: Boolean) {}

    fun setOnClickPlayPauseButton(listener: View.OnClickListener) {
        binding.playPauseButton.setOnClickListener(listener)
    }
}
