/*
 * Fills a media card from a MixContentModel. with() stores the model in a field first, because
 * setupThumbnail and setupDownloadView read it from there rather than taking it as a parameter.
 * The thumbnail prefers a locally cached decrypted file over the remote URL. The download overlay
 * is shown only while DownloadTasks reports the item as downloading or queued. Like, options and
 * header clicks are wired by the caller.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.net.Uri
import android.view.View
import java.io.File
import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.databinding.ListItemMixThumbnailBinding
import za.co.immedia.alchemy.dlc.DownloadState
import za.co.immedia.alchemy.dlc.DownloadTasks
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

class MixThumbnailViewHolder(private val binding: ListItemMixThumbnailBinding) : MixViewHolder(binding) {

    private val context = binding.root.context
    /**
     * Set only in with(). The two private setup methods must not run before it, or the lateinit
     * access throws.
     */
    private lateinit var model: MixContentModel

    override fun with(model: MixContentModel) {
        this.model = model
        // The play button appears only when contentType is exactly "Video".
        binding.playButton.visibility = if ("Video" == model.contentType) View.VISIBLE else View.GONE
        binding.titleTextView.text = MixContentUtil.getTitle(context, model)
        binding.descriptionTextView.text = MixContentUtil.getDescription(context, model)
        binding.sponsoredTag.visibility = if (model.sponsored) View.VISIBLE else View.GONE
        binding.premiumTag.visibility = if (model.premium) View.VISIBLE else View.GONE

        setupThumbnail()

        setTimestamp(model, binding.timestampTextView)
        setupDescriptionReadMore(binding.descriptionTextView, binding.readMoreView, model)

        setLiked(binding.likeButton, model.liked)

        setTags(binding.tagContainer, MixContentUtil.getTags(model))

        setupDownloadView()
        setupDownloadIndicator(binding.downloadIndicator, model)

        setLiveBroadcastStatus(binding.listItemVideoCardView, binding.tvStatus, model.liveBroadcastStatus)
    }

    private fun setupThumbnail() {
        // A cached offline record for this id wins. Glide then loads the decrypted file through a
        // file Uri, so the offline copy shows without network.
        val cacheInstance = OfflineContentDbCache.getInstance().getSingle(model.id)
        if (cacheInstance != null) {
            GlideApp.with(context).load(Uri.fromFile(File(cacheInstance.decryptedPath)))
                .into(binding.thumbnailImageView)
        } else {
            setThumbnail(binding.thumbnailImageView, MixContentUtil.getThumbnailUrl(model))
        }
    }

    private fun setupDownloadView() {
        val downloadState = DownloadTasks.getInstance().getState(model.id)
        // DOWNLOADING and QUEUED show the overlay. STATELESS, DOWNLOADED and CANCELLED hide it.
        // Any other state leaves the previous visibility untouched.
        when (downloadState) {
            DownloadState.STATELESS -> {
                binding.downloadView.visibility = View.GONE
            }
            DownloadState.DOWNLOADING, DownloadState.QUEUED -> {
                binding.downloadView.visibility = View.VISIBLE
            }
            DownloadState.DOWNLOADED -> {
                binding.downloadView.visibility = View.GONE
            }
            DownloadState.CANCELLED -> {
                binding.downloadView.visibility = View.GONE
            }
            else -> {
                // ignore
            }
        }
    }

    override fun showLikeButton(show: Boolean) {
        // INVISIBLE rather than GONE, so the hidden button still keeps its space in the layout.
        binding.likeButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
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

    /**
     * The play button and the header share one listener, so tapping either opens the same item.
     */
    fun setHeaderClickListener(listener: View.OnClickListener) {
        binding.playButton.setOnClickListener(listener)
        binding.header.setOnClickListener(listener)
    }
}
