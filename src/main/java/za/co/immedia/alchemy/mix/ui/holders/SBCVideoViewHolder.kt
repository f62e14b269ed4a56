/*
 * Binds a video card: title, time since publishing, thumbnail, options button, download progress
 * view and download indicator. The model is kept in a lateinit field because setupDownloadView
 * reads it, so with() must run before any download view update. The image frame acts as the header
 * click target, and likes are not handled.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View

import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.VideoCardItemBinding
import za.co.immedia.alchemy.dlc.DownloadState
import za.co.immedia.alchemy.dlc.DownloadTasks
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible
import za.co.immedia.alchemy.utils.date.DateFormatHelper

/**
 * View holder for video card items.
 */
class SBCVideoViewHolder(private val binding: VideoCardItemBinding) : MixViewHolder(binding) {

    private val context = binding.root.context
    /**
     * Accessing this before the first with() throws, because it is lateinit.
     */
    private lateinit var model: MixContentModel


    override fun with(model: MixContentModel) {
        this.model = model
        // A String title is used as is. Otherwise the first content entry's title is used.
        if (model.title is String) {
            binding.tvNewsTitle.text = model.title
        } else {
            binding.tvNewsTitle.text = model.meta?.content?.get(0)?.title
        }

        // With no publish date, the time label is hidden rather than left showing a stale value
        // from a recycled row.
        if (model?.publishedAt != null)
        {
            binding.tvVideoTime.text = DateFormatHelper.getTimeAgoString(context, model.publishedAt)
            binding.tvVideoTime.visible()
        }else{
            binding.tvVideoTime.gone()
        }

        GlideApp.with(context)
            .load(model.meta?.content?.get(0)?.image?.thumbnail)
            .placeholder(R.drawable.bg_placeholder)
            .into(binding.ivVideoThumb)
        // The options button is made visible on every bind.
        binding.optionsButton.visibility = View.VISIBLE
        setupDownloadView()

        setupDownloadIndicator(
            downloadIndicator = binding.downloadIndicator,
            model = model
        )
    }

    private fun setupDownloadView() {
        val downloadTasks = (DownloadTasks.getInstance())
        val state = downloadTasks.getState(model.id)
        // Active or queued downloads show the progress view, and stateless, finished or cancelled
        // ones hide it. Any other state leaves the view as it was.
        when (state) {
            DownloadState.DOWNLOADING, DownloadState.QUEUED -> {
                binding.downloadView.visibility = View.VISIBLE
            }
            DownloadState.STATELESS, DownloadState.DOWNLOADED, DownloadState.CANCELLED -> {
                binding.downloadView.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    /**
     * Left empty, so like taps are not wired for this card.
     */
    override fun setOnClickLikeListener(listener: View.OnClickListener) {
    }

    /**
     * The thumbnail frame takes the header click.
     */
    fun setHeaderClickListener(listener: View.OnClickListener) {
        binding.flImage.setOnClickListener(listener)
    }


}
