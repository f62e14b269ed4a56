/*
 * Binds a web-link or file item to its row. with() fills title, description, badges, tags, likes,
 * timestamp and download indicator much as the audio row does, and differs in its icon: a page
 * thumbnail for web items, a file-type icon for everything else. setLiked and showLikeButton
 * update only the like button between full binds, and the click setters attach the caller's
 * listeners.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import androidx.core.content.ContextCompat
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixWebFileBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.DocumentFileType

/** A web link or file item: an icon (page thumbnail or file type), title, description and tags. */
class MixWebFileViewHolder(private val binding: ListItemMixWebFileBinding) : MixViewHolder(binding) {

    private val context = binding.root.context

    override fun with(model: MixContentModel) {
        binding.headerTitleTextView.text = MixContentUtil.getTitle(context, model)
        binding.descriptionTextView.text = MixContentUtil.getDescription(context, model)
        binding.premiumTag.visibility = if (model.premium) View.VISIBLE else View.GONE
        binding.sponsoredTag.visibility = if (model.sponsored) View.VISIBLE else View.GONE
        // Exact, case-sensitive match: a contentType of "web" or null takes the file branch.
        if ("Web" == model.contentType) {
            setThumbnail(binding.iconImageView, MixContentUtil.getThumbnailUrl(model))
        } else {
            // Null when there is no content entry, no mimeType, or DocumentFileType knows no type
            // for it; each case falls back to the unknown-file icon below.
            val icon = MixContentUtil.getContent(model)?.mimeType?.let { DocumentFileType.getType(it)?.icon }
            binding.iconImageView.setImageDrawable(ContextCompat.getDrawable(context, icon ?: R.drawable.ic_file_unkown))
        }
        setupDescriptionReadMore(binding.descriptionTextView, binding.readMoreView, model)
        setLiked(binding.likeButton, model.liked)
        setTags(binding.tagContainer, MixContentUtil.getTags(model))
        setTimestamp(model, binding.timestampTextView)
        setupDownloadIndicator(binding.downloadIndicator, model)
    }

    override fun setLiked(liked: Boolean) {
        setLiked(binding.likeButton, liked)
    }

    override fun showLikeButton(show: Boolean) {
        binding.likeButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
        binding.likeButton.setOnClickListener(listener)
    }

    fun setHeaderClickListener(listener: View.OnClickListener) {
        // Only the header area takes this listener, unlike the news row whose whole root does.
        binding.header.setOnClickListener(listener)
    }
}
