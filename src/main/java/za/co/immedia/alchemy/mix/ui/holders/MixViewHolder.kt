/*
 * Base view holder for mix feed rows. Subclasses bind a MixContentModel in with() and call these
 * shared helpers to fill in their own views. The helpers cover download state, where the offline
 * cache decides the indicator, live or upcoming broadcast styling, thumbnails, a publish
 * timestamp, tags, like icons and an expandable description. The nullable fields are looked up
 * once by id when the holder is built, and each is null when a layout has no such view. The model
 * is the only state the helpers write: the description toggle flips its expanded flag, so a rebind
 * restores the same state.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator

import za.co.immedia.alchemy.GlideApp
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ComponentMixTagBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.DateUtils
import za.co.immedia.helperkit.helper.DateHelper
import za.co.immedia.helperkit.utils.TextViewUtils

abstract class MixViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * findViewById returns null when the row's layout lacks the id, so every field here is
     * nullable and callers reach the views through safe calls.
     */
    var downloadIndicator = itemView.findViewById<ImageView?>(R.id.downloadIndicator)
    var retryTextView: TextView? = itemView.findViewById(R.id.retry_text_view)
    var downloadView: View? = itemView.findViewById(R.id.download_view)
    var progressTextView: TextView? = itemView.findViewById(R.id.progress_text_view)
    var progressIndicator: LinearProgressIndicator? = itemView.findViewById(R.id.progress_indicator)
    var cancelButton: ImageView? = itemView.findViewById(R.id.cancel_button)
    var likeButton: ImageView? = itemView.findViewById(R.id.like_button)

    /**
     * Subclasses fill all their views from the model here. It runs on every bind, including when a
     * recycled holder receives a different item.
     */
    abstract fun with(model: MixContentModel)
    abstract fun setOnClickOptionsListener(listener: View.OnClickListener)
    abstract fun setOnClickLikeListener(listener: View.OnClickListener)

    /**
     * The default does nothing, for holders without a like button. The two-argument overload below
     * does the actual icon swap.
     */
    open fun setLiked(liked: Boolean) {}

    /**
     * The indicator is visible only when the item's id is already in the offline content cache.
     * Otherwise it is set to GONE, so a recycled row drops a stale indicator.
     */
    fun setupDownloadIndicator(downloadIndicator: View, model: MixContentModel) {
        downloadIndicator.visibility =
            if (OfflineContentDbCache.getInstance().contains(model.id)) View.VISIBLE else View.GONE
    }

    open fun showLikeButton(show: Boolean) {}
    fun setLiveBroadcastStatus(
        listItemVideoCardView: MaterialCardView,
        tvStatus: TextView,
        liveBroadcastStatus: Int,
    ) {
        // Converts 2dp to pixels and truncates the result. For example, a density of 2.75 gives
        // 5.5, so the stroke is 5px.
        val strokeWidthInPx =
            (2 * listItemVideoCardView.context.resources.displayMetrics.density).toInt()

        when (liveBroadcastStatus) {
            // Live
            2 -> {

                listItemVideoCardView.strokeWidth = strokeWidthInPx
                listItemVideoCardView.setStrokeColor(
                    ContextCompat.getColor(
                        listItemVideoCardView.context,
                        android.R.color.holo_red_dark
                    )
                )
                tvStatus.text = "LIVE"
                tvStatus.visibility = View.VISIBLE
                tvStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            tvStatus.context,
                            android.R.color.holo_red_dark
                        )
                    )
            }
            // Upcoming
            1 -> {
                listItemVideoCardView.strokeWidth = strokeWidthInPx
                listItemVideoCardView.setStrokeColor(
                    ContextCompat.getColor(
                        listItemVideoCardView.context,
                        R.color.orange_upcoming
                    )
                )
                tvStatus.text = "UPCOMING"
                tvStatus.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(tvStatus.context, R.color.orange_upcoming))
                tvStatus.visibility = View.VISIBLE
            }
            else -> {
                // Any status other than 1 or 2 clears the border and hides the label, which undoes
                // styling left by a previous item in a recycled row.
                listItemVideoCardView.strokeWidth = 0
                listItemVideoCardView.setStrokeColor(
                    ContextCompat.getColor(listItemVideoCardView.context, android.R.color.white)
                )
                tvStatus.visibility = View.GONE
            }
        }
    }

    /**
     * The placeholder drawable shows while the image loads.
     */
    fun setThumbnail(imageView: ImageView, url: String?) {
        GlideApp.with(imageView)
            .load(url)
            .placeholder(R.drawable.bg_placeholder)
            .into(imageView)
    }

    open fun setTimestamp(model: MixContentModel, textView: TextView) {
        val content = MixContentUtil.getContent(model)
        var updatedAt = model.publishedAt
        // This zero date string counts as unpublished, so the creation time is used instead.
        if (updatedAt == "0001-01-01T00:00:00+00:00") updatedAt = model.createdAt
        // With no content or no date, the text view is left unchanged.
        if (content != null && updatedAt != null ) {
            val time = DateHelper.getMixContentItemCreationTime(updatedAt)
            // First tries a timestamp with two fractional-second digits and a short month name. If
            // that fails, it retries without fractions and with a full month name. If both fail,
            // it clears the text.
            var dateString =
                updatedAt.let { DateUtils.format(it, "yyyy-MM-dd'T'HH:mm:ss.SS", "dd MMM yyyy") }
            textView.text = String.format("%s at %s", dateString, time)
            if (dateString == null) {
                dateString =
                    updatedAt.let { DateUtils.format(it, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy") }
                textView.text = String.format("%s at %s", dateString, time)
                if (dateString == null) {
                    textView.text = ""
                }
            }
        }
    }

    fun setupDescriptionReadMore(
        descTextView: TextView,
        readMoreView: ImageView,
        model: MixContentModel
    ) {
        val resources = descTextView.context.resources
        // The collapsed line count comes from a resource. The expanded state lives on the model,
        // so it survives rebinding.
        descTextView.maxLines =
            if (model.expanded) Integer.MAX_VALUE else resources.getInteger(R.integer.mix_content_feed_max_lines)
        readMoreView.rotation = if (model.expanded) 180f else 0f

        // Ellipsis can only be checked after layout. The listener therefore runs once on the next
        // layout pass and then removes itself.
        descTextView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val isEllipsized = TextViewUtils.isEllipsized(descTextView)
                    // A rotation of 180 marks the expanded state. This keeps the button visible
                    // for collapsing even when the full text no longer ellipsizes.
                    val showReadMore = isEllipsized || readMoreView.rotation == 180f
                    readMoreView.visibility = if (showReadMore) View.VISIBLE else View.GONE
                    if (showReadMore) {
                        readMoreView.visibility = View.VISIBLE
                        // Each click flips the model flag and reapplies the line limit and arrow
                        // rotation directly, without waiting for another layout pass.
                        readMoreView.setOnClickListener {
                            model.expanded = !model.expanded
                            val expanded = model.expanded
                            descTextView.maxLines =
                                if (expanded) Integer.MAX_VALUE else resources.getInteger(
                                    R.integer.mix_content_feed_max_lines
                                )
                            readMoreView.rotation = if (expanded) 180f else 0f
                        }
                    }
                    descTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    fun setLiked(likeButton: ImageButton, liked: Boolean) {
        val likeRes = if (liked) R.drawable.ic_like_filled_24dp else R.drawable.ic_like_outline_24dp
        likeButton.setImageDrawable(ContextCompat.getDrawable(likeButton.context, likeRes))
    }

    fun setTags(tagContainer: LinearLayout, tags: List<String>) {
        val inflater = LayoutInflater.from(tagContainer.context)
        // Clearing first keeps a recycled row from piling up old tags. An empty list leaves the
        // container empty.
        tagContainer.removeAllViews()
        for (tag in tags) {
            val tagBinding = ComponentMixTagBinding
                .inflate(inflater, null, false)
            tagBinding.root.text = tag
            tagContainer.addView(tagBinding.root)
        }
    }

    /**
     * This only hides the indicator. Passing true leaves it as setupDownloadIndicator set it.
     */
    fun enableDownloadIndicator(enableDownloadIndicator:Boolean){
        if (!enableDownloadIndicator){
           this.downloadIndicator?.visibility = View.GONE
        }
    }
}
