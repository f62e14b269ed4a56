/*
 * Renders carousel cards for child segments, each showing a title, description and thumbnail, a
 * play/pause button for audio or video items, and a coloured border and badge for live broadcast
 * state. Row views are looked up by id on every bind rather than cached in the holder. A click
 * flips an audio item's playing flag in place, subject to a subscription check for premium items,
 * redraws that row and then calls the play/pause callback. A long click calls the option callback
 * instead. The tenant's square-image flag chooses between rounded corners with a bottom-rounded
 * backdrop and square corners with a flat overlay.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.loadImage

class CarouselRVAdapter(
    private val carouselDataList: List<MixFeedMenuModel.Segment.ChildSegment>,
    private val mListener: (model: MixFeedMenuModel.Segment.ChildSegment, position: Int) -> Unit,
    private val playPauseClickListener: (model: MixFeedMenuModel.Segment.ChildSegment, Int) -> Unit,
    private val onOptionClickListener: (model: MixFeedMenuModel.Segment.ChildSegment, Int) -> Unit
) :
    RecyclerView.Adapter<CarouselRVAdapter.CarouselItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemViewHolder {
        return CarouselItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_carousel, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
        val tvShowNameArtwork =
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvShowNameArtwork)
        val tvShowName = holder.itemView.findViewById<AppCompatTextView>(R.id.tvShowName)
        val tvDescription = holder.itemView.findViewById<AppCompatTextView>(R.id.tvDescription)
        val ivAudioThumb = holder.itemView.findViewById<ShapeableImageView>(R.id.iv_audio_thumb)
        val playPauseButton = holder.itemView.findViewById<ImageView>(R.id.play_pause_button)
        val llContent = holder.itemView.findViewById<LinearLayoutCompat>(R.id.llContent)
        val tvStatus = holder.itemView.findViewById<TextView>(R.id.tv_status)
        val cardView = holder.itemView.findViewById<MaterialCardView>(R.id.list_item_video_card_view)

        val rec = carouselDataList[position]

        // Show the play button only for audio content
        rec.item?.let {
            playPauseButton.isVisible = it.contentType == "Audio"
        }


        tvShowNameArtwork.text = rec.title
        tvShowName.text = rec.title
        tvDescription.text = rec.description
        // Square-image tenants get a flat overlay colour behind the text, while other tenants get
        // the bottom-rounded drawable to match the rounded thumbnail corners.
        if (!TenantConfig.hasSquareImage)
            llContent.background =
                ContextCompat.getDrawable(
                    tvDescription.context,
                    R.drawable.bg_bottom_rounded_corner
                )
        else
            llContent.setBackgroundColor(
                ContextCompat.getColor(
                    tvDescription.context,
                    R.color.image_overlay_50_opacity
                )
            )
        var radius = llContent.context.resources.getDimension(R.dimen.corner_raduis_15dp)

        // The radius is the 15dp dimension in pixels for rounded tenants and 0 for square ones,
        // and the builder copies the existing shape so only the corner sizes change.
        ivAudioThumb.shapeAppearanceModel = ivAudioThumb.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(if (!TenantConfig.hasSquareImage) radius else 0f)
            .build()

        ivAudioThumb.loadImage(rec.thumbImage)
        // This reassigns the visibility set above: video items also get the button, and a null
        // item hides it, so a recycled row does not keep an earlier state.
        playPauseButton.isVisible =
            rec.item?.contentType == "Audio" || rec.item?.contentType == "Video"


        // The icon follows the current playing flag, so after a click toggles the flag,
        // notifyItemChanged rebinds the row and swaps play for pause.
        playPauseButton.setImageDrawable(
            ContextCompat.getDrawable(
                playPauseButton.context,
                if (rec.item?.playing == true) R.drawable.ic_pause_black else R.drawable.ic_play_black
            )
        )

        holder.itemView.setOnClickListener {
            if ("Audio" == rec.item?.contentType) {
                // Audio items must carry a non-null playing flag, otherwise this line throws.
                val play = rec.item?.playing!!
                val toPlay = !play

                // Premium audio flips only when Play Services is available and the user is
                // subscribed, and the holder's context must be an Activity for the cast. When
                // either check fails, the flag stays unchanged, but the row is still redrawn and
                // the callback still fires.
                if (rec.item?.premium == true) {
                    // Premium audio toggles only for subscribed users
                    if (App.isGooglePlayServicesAvailable() &&
                        SubscriptionHelper.getInstance(holder.itemView.context as Activity)
                            .isSubscribed
                    ) {
                        rec.item?.playing = toPlay
                    }
                } else rec.item?.playing = toPlay

                notifyItemChanged(position)
            }

            // This runs on every click, including non-audio items and premium items that were not
            // toggled, and it runs after the flag update, so the callback sees the new state.
            playPauseClickListener(rec, position)
        }

        holder.itemView.setOnLongClickListener {
            onOptionClickListener(rec, position)
            // Returning true consumes the long press, so the normal click does not also fire.
            true
        }

        // Card corners follow the same square or rounded rule as the thumbnail, so the border
        // outline matches the image.
        radius =
            if (TenantConfig.hasSquareImage) 0f else llContent.context.resources.getDimension(R.dimen.corner_raduis_15dp)
        cardView.shapeAppearanceModel = cardView.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(radius)
            .build()

        // The stroke is 2dp converted to pixels and truncated, so at a density of 2.75 it is 5.5,
        // stored as 5 px.
        val dp = cardView.context.resources.displayMetrics.density
        val stroke = (dp * 2).toInt()
        // Status 1 gives an orange UPCOMING border and badge, and status 2 gives a red LIVE one.
        // Any other value removes the border and hides the badge, which also clears styling left
        // on a recycled card.
        when (rec.liveBroadcastStatus) {
            1 -> {
                cardView.strokeWidth = stroke
                cardView.setStrokeColor(
                    ContextCompat.getColor(
                        tvStatus.context,
                        R.color.orange_upcoming
                    )
                )
                tvStatus.text = "UPCOMING"
                tvStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            tvStatus.context, R.color.orange_upcoming
                        )
                    )
                tvStatus.isVisible = true
            }
            2 -> {
                cardView.strokeWidth = stroke
                cardView.setStrokeColor(
                    ContextCompat.getColor(
                        tvStatus.context,
                        android.R.color.holo_red_dark
                    )
                )
                tvStatus.text = "LIVE"
                tvStatus.isVisible = true
                tvStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            tvStatus.context, android.R.color.holo_red_dark
                        )
                    )
            }
            else -> {
                cardView.strokeWidth = 0
                cardView.setStrokeColor(ContextCompat.getColor(tvStatus.context, android.R.color.white))
                tvStatus.isVisible = false
            }
        }
    }

    override fun getItemCount(): Int {
        return carouselDataList.size
    }

    class CarouselItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
