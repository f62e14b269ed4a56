/*
 * Binds a video widget: it loads the thumbnail from the widget's metadata, and a tap on the
 * container passes the widget url, prefixed with https:, to youtubeClick.
 */
package za.co.immedia.alchemy.cosmos.adapter.widget

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.NewsDetailWidgetYoutubeBinding
import za.co.immedia.alchemy.remote.model.news.NewsDetailResponse
import za.co.immedia.alchemy.utils.loadImage

class YouTubeViewHolder(val binding: NewsDetailWidgetYoutubeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(parentItem: NewsDetailResponse.Widget,
             youtubeClick: (youtubeLink: String) -> Unit) {
        binding.ivYoutubePlayerView.loadImage(parentItem.data.meta?.thumbnail)
        binding.rlYoutubeVideo.setOnClickListener{
           youtubeClick("https:"+parentItem.data.url)
        }
    }
}
