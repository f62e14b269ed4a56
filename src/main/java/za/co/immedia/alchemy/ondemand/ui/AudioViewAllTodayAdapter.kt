/*
 * Binds a parent segment's child segments into cards, each showing a thumbnail, title, optional
 * second text line, play/pause icon and live-broadcast status badge. The parent's inlineTextField2
 * chooses which child field fills the second line, so every card in one adapter uses the same
 * field. Tapping an audio card toggles the child's playing flag in place, with a subscription
 * check for premium items, then redraws that row and passes the child and position to the tap
 * callback. A long press passes the underlying content item to the option callback. Play state is
 * kept in the shared data list, and bind reads it back to choose the icon.
 */
package za.co.immedia.alchemy.ondemand.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.OnDemandAudioTodayViewAllBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.date.DateFormatHelper
import za.co.immedia.alchemy.utils.loadImage

/**
 * Items in data are looked up by position and changed on tap, so the list must keep stable
 * positions while the adapter uses it.
 */
class AudioViewAllTodayAdapter(
        val data: List<MixFeedMenuModel.Segment.ChildSegment>,
        val parent: MixFeedMenuModel.Segment,
        private val mListener: (MixFeedMenuModel.Segment.ChildSegment, Int) -> Unit,
        private val mOptionClickListener: ((MixContentModel, Int) -> Unit)
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * There is only one layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OnDemandAudioTodayViewAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewTypeChildItemViewHolder(binding)
    }

    /**
     * Listeners are set again on each bind so that they capture the current item and position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = data[position]
        (holder as AudioViewAllTodayAdapter.ViewTypeChildItemViewHolder).bind(item)

        holder.itemView.setOnClickListener {
            if ("Audio" == item.item?.contentType) {
                // Reaching this line means item.item is non-null, since its content type matched
                // "Audio". The value is the inverse of the current playing flag.
                val itemIsPlaying = !item.item?.playing!!
                // Premium audio toggles only when Play Services are available and the user is
                // subscribed. Otherwise the flag stays as it was, but the row is still redrawn and
                // the callback still runs.
                if (item.item != null && item.item!!.premium) {
                    if (App.isGooglePlayServicesAvailable()) {
                        // The item view's context must be an Activity, or this cast throws
                        // ClassCastException.
                        val isSubscribed = SubscriptionHelper.getInstance(holder.itemView.context as Activity).isSubscribed
                        if (isSubscribed) {
                            item.item?.playing = itemIsPlaying
                        }
                    }
                } else {
                    item.item?.playing = itemIsPlaying
                }
                // Redrawing runs bind again, which picks the pause or play icon from the updated
                // flag.
                notifyItemChanged(position)
            }
            // Called on every tap, whatever the content type and whether or not the flag changed.
            mListener(item, position)
        }

        holder.itemView.setOnLongClickListener {
            // A child without an item ignores the long press, yet returning true still marks the
            // press as consumed.
            item.item?.let { mOptionClickListener(it, position) }
            true
        }
    }

    /**
     * Declared inner so that bind can read the adapter's parent segment.
     */
    inner class ViewTypeChildItemViewHolder(val binding: OnDemandAudioTodayViewAllBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(audioChildItem: MixFeedMenuModel.Segment.ChildSegment) {
            // The card height is a third of the screen width minus 15 pixels, using integer
            // division. For example, a 1080 px wide screen gives 345 px.
            binding.listItemVideoCardView.layoutParams.height =
                binding.listItemVideoCardView.context.resources.displayMetrics.widthPixels / 3 - 15
            binding.tvShowNameArtwork.text = audioChildItem.title
            binding.tvShowName.text = audioChildItem.title


            val inlineTextField2 = parent.inlineTextField2
            // A null, empty or whitespace-only value hides the second line.
            val isEmpty = if (inlineTextField2 == null || inlineTextField2.isBlank()) true else false
            if (isEmpty) {
                binding.tvDescription.visibility = View.GONE
            } else {
                binding.tvDescription.visibility = View.VISIBLE
                // A value matching none of these cases keeps the line visible but leaves its text
                // unchanged, so a recycled view may still show an earlier row's text.
                when (inlineTextField2) {
                    "Title" -> {
                        binding.tvDescription.text = audioChildItem.title
                    }
                    "Description" -> {
                        binding.tvDescription.text = audioChildItem.description
                    }
                    "Summary" -> {
                        binding.tvDescription.text = audioChildItem.item?.summary

                    }
                    "Albumn" -> {
                        binding.tvDescription.text = audioChildItem.item?.albumn

                    }
                    "Artist" -> {
                        binding.tvDescription.text = audioChildItem.item?.artist

                    }
                    "Blurb" -> {
                        binding.tvDescription.text = audioChildItem.item?.blurb

                    }
                    "AlbumnYear" -> {
                        binding.tvDescription.text = audioChildItem.item?.albumnYear

                    }
                    "ReleaseDate" -> {
                        // Shows a relative time built from publishedAt, which is null when the
                        // child has no item.
                        binding.tvDescription.text = DateFormatHelper.getTimeAgoString(binding.tvDescription.context, audioChildItem.item?.publishedAt)
                    }
                    "Length" -> {
                        // A child without an item gets an empty "Length".
                        val task = audioChildItem.item?.let { MixContentUtil.getDurationInMinutes(it) } ?: ""
                        binding.tvDescription.text = task
                    }
                }

            }

            loadImage(binding.ivAudioThumb, audioChildItem.thumbImage)
            // The button is shown only for Audio or Video items, so children without an item get
            // no button.
            binding.playPauseButton.visibility = if (audioChildItem.item?.contentType == "Audio" || audioChildItem.item?.contentType == "Video") View.VISIBLE else View.GONE
            binding.playPauseButton.setImageDrawable(
                ContextCompat.getDrawable(binding.playPauseButton.context, if (audioChildItem.item?.playing == true) R.drawable.ic_pause_black else R.drawable.ic_play_black))
            // When the tenant uses square images, the corner radius of both the thumbnail and the
            // card is set to zero.
            if (TenantConfig.hasSquareImage) {
                binding.ivAudioThumb.shapeAppearanceModel = binding.ivAudioThumb.shapeAppearanceModel.toBuilder().setAllCornerSizes(0f).build()
                binding.listItemVideoCardView.shapeAppearanceModel = binding.listItemVideoCardView.shapeAppearanceModel.toBuilder().setAllCornerSizes(0f).build()
            }


                val density = binding.listItemVideoCardView.context.resources.displayMetrics.density
                // Converts a 2 dp border to pixels, truncating the result. For example, a density
                // of 2.75 gives 5 px.
                val borderWidthInPixels = (2 * density).toInt()
                // Status 1 gets an orange border and an "UPCOMING" badge, and 2 gets a red border
                // and a "LIVE" badge. Any other value removes the border and hides the badge.
                when (audioChildItem.liveBroadcastStatus) {
                    1 -> {
                        binding.listItemVideoCardView.setStrokeWidth(borderWidthInPixels)
                        binding.listItemVideoCardView.setStrokeColor(ContextCompat.getColor(binding.listItemVideoCardView.context, R.color.orange_upcoming))
                        binding.tvStatus.text = "UPCOMING"
                        binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.tvStatus.context,
                                R.color.orange_upcoming)
                        )
                        binding.tvStatus.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.listItemVideoCardView.setStrokeWidth(borderWidthInPixels)
                        binding.listItemVideoCardView.setStrokeColor(ContextCompat.getColor(binding.listItemVideoCardView.context, android.R.color.holo_red_dark))
                        binding.tvStatus.text = "LIVE"
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.tvStatus.context,
                                android.R.color.holo_red_dark)
                        )
                    }
                    else -> {
                        // Reset explicitly, because a recycled view could still carry an earlier
                        // row's border and badge.
                        binding.listItemVideoCardView.setStrokeWidth(0)
                        binding.listItemVideoCardView.setStrokeColor(ContextCompat.getColor(binding.listItemVideoCardView.context, android.R.color.white))
                        binding.tvStatus.visibility = View.GONE

                    }
                }


        }
    }
}
