/*
 * Fills a classic news row with title, description, a relative publish time and an icon. The icon
 * is picked by content type. Web items load their remote thumbnail. Items whose MIME type is a
 * document get that document type's icon. Anything without a MIME type, or with a non-document
 * type, gets the unknown-file icon.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import androidx.core.content.ContextCompat
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixNewsClassicBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.DocumentFileType
import za.co.immedia.alchemy.utils.FileType
import za.co.immedia.alchemy.utils.FileTypeHelper
import za.co.immedia.alchemy.utils.date.DateFormatHelper

class MixNewsClassicViewHolder(private val binding: ListItemMixNewsClassicBinding) : MixViewHolder(binding) {

    private val context = binding.root.context

    override fun with(model: MixContentModel) {
        binding.listItemNewsTitleTextView.text = MixContentUtil.getTitle(context, model)
        binding.listItemNewsDescriptionTextView.text = MixContentUtil.getDescription(context, model)
        setupIconImageView(model)

        // Gives a relative "time ago" string built from publishedAt, not a fixed date.
        val date = DateFormatHelper.getTimeAgoString(context, model.publishedAt)
        binding.listItemNewsDateTextView.text = date
    }

    private fun setupIconImageView(model: MixContentModel) {
        // The literal is on the left, so a null contentType just compares false and falls to the
        // file branch.
        if ("Web" == model.contentType) {
            setThumbnail(binding.listItemNewsImageView, MixContentUtil.getThumbnailUrl(model))
        } else {
            val fileMeta = MixContentUtil.getContent(model)
            // A null fileMeta or a null mimeType short-circuits to the unknown-file icon, as does
            // a MIME type that FileTypeHelper does not classify as DOCUMENT.
            if (fileMeta?.mimeType != null && FileType.DOCUMENT == FileTypeHelper.getType(fileMeta.mimeType!!)) {
                val documentFileType = DocumentFileType.getType(fileMeta.mimeType!!)
                if (documentFileType != null) {
                    binding.listItemNewsImageView.setImageDrawable(ContextCompat.getDrawable(context, documentFileType.icon))
                }
            } else {
                binding.listItemNewsImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_file_unkown))
            }
        }
    }

    /**
     * Both overrides are empty, so this row has no like or options action.
     */
    override fun setOnClickLikeListener(listener: View.OnClickListener) {
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
    }

    fun setHeaderClickListener(listener: View.OnClickListener) {
        binding.rootMixNews.setOnClickListener(listener)
    }
}
