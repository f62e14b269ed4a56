/*
 * Holds a mutable list that callers grow with addItems and empty with clear. Each change is
 * followed by the matching RecyclerView notification, so rows appear or disappear. Binding derives
 * a thumbnail only for videos of type youtube, and both the card and the play background report a
 * video tap.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemVideoBinding
import za.co.immedia.alchemy.remote.model.video.VideoListResponse.Video
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.helperkit.utils.YouTubeHelper

/**
 * News videos: a YouTube video shows its thumbnail; the play button plays the video and the label
 * below opens the article it belongs to.
 */
class VideosAdapter(
    private val mList: ArrayList<Video>,
    private val onVideoClick: (Video) -> Unit,
    private val onArticleClick: (Video) -> Unit
) : RecyclerView.Adapter<VideosAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val video = mList[position]
        with(holder.binding) {
            // The stored url is prefixed with https: before its id is read. For any other type
            // youtubeId stays null, and null is passed to loadImage.
            val youtubeId = if (video.type == "youtube") YouTubeHelper.getVideoId("https:" + video.url) else null
            listItemVideoImageView.loadImage(youtubeId?.let { "https://img.youtube.com/vi/$it/hqdefault.jpg" })
            listItemVideoStatusText.setText(R.string.read_article)
            // The read-article label shows only when the video has a non-empty article key, so a
            // tap on it can only happen for such videos.
            listItemVideoStatusText.visibility = if (video.article_key.isNullOrEmpty()) View.GONE else View.VISIBLE
            listItemVideoPlayBackground.setOnClickListener { onVideoClick(video) }
            listItemVideoCardView.setOnClickListener { onVideoClick(video) }
            listItemVideoStatusText.setOnClickListener { onArticleClick(video) }
        }
    }

    override fun getItemCount(): Int = mList.size

    fun addItems(items: List<Video>) {
        val start = mList.size
        mList.addAll(items)
        // Insertion is reported from the old size. For example, 10 existing items plus 5 new ones
        // notify positions 10 to 14.
        notifyItemRangeInserted(start, items.size)
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListItemVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
