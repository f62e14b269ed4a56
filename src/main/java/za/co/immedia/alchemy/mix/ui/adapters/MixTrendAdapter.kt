/*
 * Binds trending MixContentModel items into inflated ListItemMixTrendingBinding rows. Each bind
 * fills the thumbnail, title and play icon from the model and the content that
 * MixContentUtil.getContent resolves for it. A tap on the whole row goes to the listener with that
 * model. Every view is set on each path, so a recycled row keeps nothing from its previous item.
 */
package za.co.immedia.alchemy.mix.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixTrendingBinding
import za.co.immedia.alchemy.mix.listeners.MixContentTrendItemActionListener
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

class MixTrendAdapter(
        private val models: List<MixContentModel>,
        private val listener: MixContentTrendItemActionListener
) : RecyclerView.Adapter<MixTrendAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemMixTrendingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = models[position]
        holder.with(model)

        // The listener is set again on every bind so the lambda captures the model now at this
        // position, not one from the row's earlier use.
        holder.binding.root.setOnClickListener {
            listener.onClickTrendingItem(model)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    class ViewHolder(internal val binding: ListItemMixTrendingBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        internal fun with(model: MixContentModel) {
            setThumbnail(model)
            setTitle(model)
            setContentType(model.contentType)
        }

        private fun setTitle(model: MixContentModel) {
            // With no content the title view shows the untitled string.
            val content = MixContentUtil.getContent(model) ?: run {
                binding.titleTextView.text = context.getString(R.string.untitled)
                return
            }
            // The title is trimmed of leading and trailing characters up to a space, which
            // includes control characters; a null title falls back to the untitled string as well.
            val title = if (content.title != null) content.title!!.trim { it <= ' ' } else context.getString(R.string.untitled)
            binding.titleTextView.text = title
        }

        /**
         * The same placeholder drawable serves as Glide's loading and error image, so a failed
         * load looks the same as a missing image.
         */
        private fun setThumbnail(model: MixContentModel) {
            val placeholder = ContextCompat.getDrawable(context, R.drawable.bg_placeholder)
            val content = MixContentUtil.getContent(model)

            if (content?.image != null) {
                GlideApp.with(context)
                        .load(content.image!!.thumbnail)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .centerCrop()
                        .into(binding.thumbnailImageView)
            } else {
                // Without an image the placeholder is set directly, which replaces any thumbnail
                // left from the row's earlier item.
                binding.thumbnailImageView.setImageDrawable(placeholder)
            }
        }

        /**
         * Visibility is set on every path because a recycled row may still show the icon from its
         * previous item.
         */
        private fun setContentType(contentType: String?) {
            if (contentType == null) {
                binding.playIcon.visibility = View.GONE
                return
            }

            // Only "Video" and "Audio" make the play icon visible; other types and null hide it.
            when (contentType) {
                "Video",
                "Audio" -> {
                    binding.playIcon.visibility = View.VISIBLE
                }
                else -> binding.playIcon.visibility = View.GONE
            }
        }
    }
}
