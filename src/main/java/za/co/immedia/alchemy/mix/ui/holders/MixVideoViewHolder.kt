/*
 * Fills a TV/video row with the first content entry's title and a Glide-loaded thumbnail, then
 * applies the live broadcast status to the card. Only whole-row clicks are wired. The like and
 * options overrides do nothing.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemTvBinding
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

class MixVideoViewHolder(private val binding: ListItemTvBinding) : MixViewHolder(binding) {

    private val context = binding.root.context

    override fun with(model: MixContentModel) {
        binding.idVideosTitleText.text = model.meta?.content?.get(0)?.title
        // bg_placeholder is shown while the thumbnail loads. A null meta chain passes a null URL
        // to Glide.
        GlideApp.with(context)
            .load(model.meta?.content?.get(0)?.image?.thumbnail)
            .placeholder(R.drawable.bg_placeholder)
            .into(binding.idVideoThumbnail)

        setLiveBroadcastStatus(binding.listItemVideoCardView, binding.tvStatus, model.liveBroadcastStatus)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {}

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {}

    /**
     * The whole row root is the click target, not a separate header view.
     */
    fun setHeaderClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
