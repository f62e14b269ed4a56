/*
 * Binds a news item to its row: with() sets title, description, thumbnail and timestamp from a
 * MixContentModel, the thumbnail coming from the first content entry's image. Unlike the audio and
 * web rows it sets no like state, tags or badges, and setOnClickLikeListener attaches nothing.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import za.co.immedia.alchemy.databinding.ListItemMixNewsBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/** A news item: thumbnail, title, description and date. */
class MixNewsViewHolder(private val binding: ListItemMixNewsBinding) : MixViewHolder(binding) {

    private val context = binding.root.context

    override fun with(model: MixContentModel) {
        binding.headerTitleTextView.text = MixContentUtil.getTitle(context, model)
        binding.descriptionTextView.text = MixContentUtil.getDescription(context, model)
        setThumbnail(binding.iconImageView, MixContentUtil.getThumbnailUrl(model))
        setTimestamp(model, binding.timestampTextView)
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
    }

    fun setHeaderClickListener(listener: View.OnClickListener) {
        // The listener covers the whole row root, not only the header.
        binding.rootMixNews.setOnClickListener(listener)
    }
}
