/*
 * Binds an article image widget. It loads the image, sends taps either to an image callback or to
 * a web link, and manages an info panel that can be toggled to show the description and author.
 */
package za.co.immedia.alchemy.cosmos.adapter.widget

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.NewsDetailWidgetImageBinding
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.alchemy.utils.visible

class WidgetImageViewHolder(val binding: NewsDetailWidgetImageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(parentItem: NewsDetailResponse.Widget,
             imageClick: (imageLink: String) -> Unit,
             webClick: (readMoreLink: String) -> Unit) {
        // The filepath gets an https: prefix to form the image URL, both here and in the URL
        // passed to imageClick.
        binding.ivNewsThumb.loadImage("https:"+parentItem.data.image?.filepath)
        binding.ivNewsThumb.setOnClickListener {
            // A non-empty image link takes precedence: a tap sends it to webClick. Otherwise
            // imageClick receives the image URL.
            if (parentItem.data.image?.link.isNullOrEmpty()) {
                imageClick("https:"+parentItem.data.image?.filepath)
            } else {
                webClick(parentItem.data.image?.link!!)
            }
        }
        // The info button is hidden only when both the description and the author are empty.
        // Otherwise each field is shown or hidden on its own.
        // The info panel starts closed on every bind.
        gone(binding.clImageInfo)
        if (parentItem.data.image?.description.isNullOrEmpty() && parentItem.data.image?.author.isNullOrEmpty()) {
            gone(binding.ivDescription)
        } else {
            visible(binding.ivDescription)
            if (!parentItem.data.image?.description.isNullOrEmpty()) {
                binding.tvNewsImageDesc.text = parentItem.data.image?.description
                visible(binding.tvNewsImageDesc)
            } else {
                gone(binding.tvNewsImageDesc)
            }
            if (!parentItem.data.image?.author.isNullOrEmpty()) {
                binding.tvNewsImageSourceName.text = parentItem.data.image?.author
                visible(binding.tvNewsImageSourceName)
            } else {
                gone(binding.tvNewsImageSourceName)
            }
            // The info icon and the panel swap visibility: opening shows the panel and hides the
            // icon, and closing reverses this, so only one of the two is visible at a time.
            binding.ivDescription.setOnClickListener {
                visible(binding.clImageInfo)
                gone(binding.ivDescription)
            }

            binding.ivDescriptionClose.setOnClickListener {
                gone(binding.clImageInfo)
                visible(binding.ivDescription)
            }

        }
    }
}
