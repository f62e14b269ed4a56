/*
 * Renders the child items of one on-demand feed segment as a RecyclerView row, choosing one of six
 * card layouts for the whole row from the parent segment's title and display type.
 * onCreateViewHolder inflates the binding for that layout, and onBindViewHolder casts the holder
 * back to the matching inner class, calls its bind, then attaches click and long-click handlers
 * that pass the item and its position to the three callbacks. The inner holders read the adapter's
 * mixTab and parentItem and share getContentIcon, and three of them share setLiveBroadcastStatus,
 * so icons and live badges match across layouts. On the Today tab, tapping an audio item flips its
 * playing flag in place and rebinds that position so the icon follows.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.google.android.material.card.MaterialCardView

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.OnDemandAudioChildItemBinding
import za.co.immedia.alchemy.databinding.OnDemandAudioFeaturedChildItemBinding
import za.co.immedia.alchemy.databinding.OnDemandAudioSplitRowItemBinding
import za.co.immedia.alchemy.databinding.OnDemandMoodItemBinding
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.models.enums.ImageAspect
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel.Segment
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.alchemy.utils.date.DateFormatHelper
import za.co.immedia.alchemy.utils.ui.ColorFilterUtil

/**
 * mixTab drives the tab-specific rules (play button visibility, title line limits and the Today
 * click path). parentItem picks the layout and, for the regular layout, which fields fill the two
 * text lines. mListener takes ordinary taps, playPauseClickListener takes Today-tab taps on
 * segments that carry an item, and onOptionClickListener takes long presses. The list itself is
 * only read by position; the adapter changes nothing in it except the playing flag of an item.
 */
class AudioChildAdapter(
    private var mixTab: MixedTabSettings,
    val data: List<Segment.ChildSegment>,
    private val parentItem: Segment,
    private val mListener: (MixFeedMenuModel.Segment.ChildSegment, Int) -> Unit,
    private val playPauseClickListener: (MixFeedMenuModel.Segment.ChildSegment, Int) -> Unit,
    private val onOptionClickListener: (MixFeedMenuModel.Segment.ChildSegment, Int) -> Unit,
) : RecyclerView.Adapter<ViewHolder>() {

    // At most 10 items are shown per row
    override fun getItemCount() = if (data.size > 10) 10 else data.size

    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder. The two switches must stay in step, because onBindViewHolder casts the
     * holder to whatever class the create switch built for the same id. VIEW_TYPE_REGULAR has no
     * branch of its own and is reached through the else cases.
     */
    companion object {
        const val VIEW_TYPE_FEATURED = 1
        const val VIEW_TYPE_REGULAR = 2
        const val VIEW_TYPE_MOSAIC = 3
        const val VIEW_TYPE_TODAY_FEATURED = 4
        const val VIEW_TYPE_SPLIT = 5
        const val VIEW_TYPE_SPLIT_ROW = 6
    }

    /**
     * Each holder gets a fresh binding inflated with attachToParent false, since RecyclerView
     * attaches the view itself. The today-featured, split and regular types all inflate
     * OnDemandAudioChildItemBinding but use different holders, which size and fill that same
     * layout differently.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_FEATURED -> {
                val binding = OnDemandAudioFeaturedChildItemBinding.inflate(inflater, parent, false)
                ViewTypeFeaturedChildItemViewHolder(binding)
            }
            VIEW_TYPE_TODAY_FEATURED -> {
                val binding = OnDemandAudioChildItemBinding.inflate(inflater, parent, false)
                ViewTypeTodayFeaturedChildItemViewHolder(binding)
            }
            VIEW_TYPE_MOSAIC -> {
                val binding = OnDemandMoodItemBinding.inflate(inflater, parent, false)
                ViewTypeMoodChildItemViewHolder(binding)
            }
            VIEW_TYPE_SPLIT -> {
                val binding = OnDemandAudioChildItemBinding.inflate(inflater, parent, false)
                ViewTypeTodayItemViewHolder(binding)
            }
            VIEW_TYPE_SPLIT_ROW -> {
                val binding = OnDemandAudioSplitRowItemBinding.inflate(inflater, parent, false)
                ViewTypeSplitRowItemViewHolder(binding)
            }
            else -> {
                val binding = OnDemandAudioChildItemBinding.inflate(inflater, parent, false)
                ViewTypeChildItemViewHolder(binding)
            }
        }
    }

    /**
     * The result ignores position, so every item in one row gets the same type. A parent title
     * containing "EXCLUSIVES!" (case sensitive) wins over displayType; otherwise displayType 1, 2,
     * 3 and 4 map to today-featured, split, mosaic and split-row, and any other value falls to
     * regular. For example, a title "Weekly EXCLUSIVES!" with displayType 3 still yields
     * VIEW_TYPE_FEATURED, not the mosaic.
     */
    override fun getItemViewType(position: Int): Int {
        if (!parentItem.title.isNullOrEmpty() && parentItem.title!!.contains("EXCLUSIVES!")) {
            return VIEW_TYPE_FEATURED
        }

        if (parentItem.displayType == 1) {
            return VIEW_TYPE_TODAY_FEATURED
        } else if (parentItem.displayType == 2) {
            return VIEW_TYPE_SPLIT
        } else if (parentItem.displayType == 3) {
            return VIEW_TYPE_MOSAIC
        } else if (parentItem.displayType == 4) {
            return VIEW_TYPE_SPLIT_ROW
        }

        return VIEW_TYPE_REGULAR
    }

    /**
     * The type is recomputed here instead of read from the holder; the casts below hold only while
     * parentItem's title and displayType give the same answer as when the holder was created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // RecyclerView passes positions below getItemCount, which is at most data.size, so this
        // index stays within the list and items past the tenth are never bound.
        val item = data[position]

        when (type) {
            VIEW_TYPE_FEATURED -> {
                (holder as ViewTypeFeaturedChildItemViewHolder).bind(item)
            }
            VIEW_TYPE_TODAY_FEATURED -> {
                (holder as ViewTypeTodayFeaturedChildItemViewHolder).bind(item)
            }
            VIEW_TYPE_MOSAIC -> {
                (holder as ViewTypeMoodChildItemViewHolder).bind(item)
            }
            VIEW_TYPE_SPLIT -> {
                (holder as ViewTypeTodayItemViewHolder).bind(item)
            }
            VIEW_TYPE_SPLIT_ROW -> {
                (holder as ViewTypeSplitRowItemViewHolder).bind(item)
            }
            else -> {
                (holder as ViewTypeChildItemViewHolder).bind(item)
            }
        }

        // The listeners are replaced on every bind and capture this bind's item and position, so a
        // rebind keeps them current. On the ONDEMAND_TODAY tab a segment with an item goes to
        // playPauseClickListener, audio first toggling its playing flag; a segment without an
        // item, and every tap on other tabs, goes to mListener.
        holder.itemView.setOnClickListener {

            if (mixTab.ui == MixUI.ONDEMAND_TODAY) {
                if (item?.item != null) {
                    if ("Audio" == item?.item?.contentType) {
                        // The toggled value is worked out before the premium checks but is only
                        // written back when they allow it, so a locked premium item keeps its old
                        // state.
                        val playing = !item?.item?.playing!!
                        // Premium audio only toggles its playing state for subscribed users
                        if(item?.item?.premium == true){
                            // Play services must be available before SubscriptionHelper is
                            // consulted; without them a premium item is handled as not subscribed
                            // and its flag stays unchanged.
                            if(App.isGooglePlayServicesAvailable()){
                                // This cast requires the item view's context to be an Activity.
                                if(SubscriptionHelper.getInstance(holder.itemView.context as Activity).isSubscribed){
                                    item?.item?.playing = playing
                                }
                            }
                        }else{
                            item?.item?.playing = playing
                        }

                        // Rebinding this position makes the holder call getContentIcon again, so
                        // the play or pause icon reflects the new flag. It runs even when a
                        // premium check left the flag unchanged.
                        notifyItemChanged(position)
                    }
                    // Called for every content type that has an item, not only audio, and after
                    // the flag change, so the callback sees the updated playing value.
                    playPauseClickListener(item, position)
                } else {
                    mListener(item, position)
                }
            } else {
                mListener(item, position)
            }
        }

        // Returning true consumes the long press, so the click listener above does not also fire
        // for the same touch.
        holder.itemView.setOnLongClickListener {
            onOptionClickListener(item, position)
            true
        }

    }

    /**
     * Maps a content type to the icon drawn on playPauseButton. Audio shows pause when isPlaying
     * is true and play otherwise, so null counts as not playing; video always shows play; web,
     * image and GIF icons are tinted white. A null or unrecognised type returns null, which clears
     * the button image when passed to setImageDrawable. Matching is exact and case sensitive, so
     * "audio" in lower case returns null.
     */
    fun getContentIcon(isPlaying: Boolean?, contentType: String?, context: Context): Drawable? {
        if (contentType == null) return null
        when (contentType) {
            "Audio" -> {
                return ContextCompat.getDrawable(
                    context!!,
                    if (isPlaying == true) R.drawable.ic_pause_black else R.drawable.ic_play_black
                )
            }
            "Video" -> {
                return ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_play_black
                )
            }
            "Web" -> {
                val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_web)
                ColorFilterUtil.setColorFilter(drawable, Color.WHITE)
                return drawable
            }
            "File" -> {
                return ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_file_unkown
                )
            }
            "Image", "GIF" -> {
                val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_image_stack)
                ColorFilterUtil.setColorFilter(drawable, Color.WHITE)
                return drawable
            }
        }
        return null
    }

    /**
     * Draws the live badge and card outline for the regular, split-row and split layouts. Status 1
     * gives an orange outline and an UPCOMING badge, 2 a red outline and a LIVE badge, and any
     * other value removes the outline and hides the badge. The else branch matters because holders
     * are recycled and would otherwise keep the previous item's outline and badge.
     */
    fun setLiveBroadcastStatus(
        listItemVideoCardView: MaterialCardView,
        tvStatus: TextView,
        liveBroadcastStatus: Int
    ) {
        // Converts 2 dp to pixels and truncates toward zero; at density 2.75 the product is 5.5,
        // stored as 5 px.
        val strokeWidth =
            (2 * listItemVideoCardView.context.resources.displayMetrics.density).toInt()
        when (liveBroadcastStatus) {
            1 -> {
                listItemVideoCardView.strokeWidth = strokeWidth
                listItemVideoCardView.setStrokeColor(
                    ContextCompat.getColor(
                        listItemVideoCardView.context,
                        R.color.orange_upcoming
                    )
                )
                tvStatus.text = "UPCOMING"
                tvStatus.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        tvStatus.context,
                        R.color.orange_upcoming
                    )
                )
                tvStatus.visibility = View.VISIBLE
            }
            2 -> {
                listItemVideoCardView.strokeWidth = strokeWidth
                listItemVideoCardView.setStrokeColor(
                    ContextCompat.getColor(
                        listItemVideoCardView.context,
                        android.R.color.holo_red_dark
                    )
                )
                tvStatus.text = "LIVE"
                tvStatus.visibility = View.VISIBLE
                tvStatus.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        tvStatus.context,
                        android.R.color.holo_red_dark
                    )
                )
            }
            else -> {
                listItemVideoCardView.strokeWidth = 0
                listItemVideoCardView.setStrokeColor(
                    ContextCompat.getColor(
                        listItemVideoCardView.context,
                        android.R.color.white
                    )
                )
                tvStatus.visibility = View.GONE
            }
        }
    }

    /**
     * Holder for the regular layout, and the only one whose two text lines follow the parent's
     * inlineTextField1 and inlineTextField2 settings.
     */
    inner class ViewTypeChildItemViewHolder(val binding: OnDemandAudioChildItemBinding) :
        ViewHolder(binding.root) {

        /**
         * Sizes the card by the item's aspect, chooses the text for both lines, then loads the
         * thumbnail, the content icon and the live status.
         */
        fun bind(childSegment: Segment.ChildSegment) {
            // tvShowNameArtwork always shows the title, whatever the inline text settings below
            // select.
            binding.tvShowNameArtwork.text = childSegment.title
            // imageAspect is compared with enum ordinals, so the stored number must follow
            // ImageAspect's declaration order; reordering that enum would change which size
            // applies. Square, any other value and a missing item all get the album width and
            // height, and both text widths always match the card width.
            if (childSegment.item?.imageAspect == ImageAspect.Aspect9x16.ordinal) {
                binding.listItemVideoCardView.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.image_aspect_9_16_width)
                binding.listItemVideoCardView.layoutParams.height =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.image_aspect_9_16_height)
                binding.tvShowName.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.image_aspect_9_16_width)
                binding.tvDescription.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.image_aspect_9_16_width)
            } else if (childSegment.item?.imageAspect == ImageAspect.Aspect10x16.ordinal) {
                binding.listItemVideoCardView.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.image_aspect_10_16_width)
                binding.listItemVideoCardView.layoutParams.height =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.image_aspect_10_16_height)
                binding.tvShowName.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.image_aspect_10_16_width)
                binding.tvDescription.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.image_aspect_10_16_width)
            } else if (childSegment.item?.imageAspect == ImageAspect.AspectSquare.ordinal) {
                binding.listItemVideoCardView.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width)
                binding.listItemVideoCardView.layoutParams.height =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_height)
                binding.tvShowName.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width)
                binding.tvDescription.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width)
            } else {
                binding.listItemVideoCardView.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width)
                binding.listItemVideoCardView.layoutParams.height =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_height)
                binding.tvShowName.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width)
                binding.tvDescription.layoutParams.width =
                    binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width)
            }

            // Audio gets a play button only on the ONDEMAND_TODAY and EBOOK tabs, while video gets
            // one on every tab; a missing item or any other type hides it.
            binding.playPauseButton.visibility =
                if ((mixTab.ui == MixUI.ONDEMAND_TODAY || mixTab.ui == MixUI.EBOOK) && childSegment.item?.contentType == "Audio") {
                    View.VISIBLE
                } else if ((childSegment.item?.contentType == "Video")) {
                    View.VISIBLE
                } else {
                    View.GONE
                }


            // inlineTextField2 names the field shown on the second line. A non-blank value that
            // matches none of the cases leaves tvDescription with whatever an earlier bind put on
            // this recycled view.
            if (!parentItem.inlineTextField2.isNullOrBlank()) {
                when (parentItem.inlineTextField2) {
                    "Title" -> {
                        binding.tvDescription.text = childSegment.title
                    }
                    "Description" -> {
                        binding.tvDescription.text = childSegment.description
                    }
                    "Summary" -> {
                        binding.tvDescription.text = childSegment.item?.summary
                    }
                    "Albumn" -> {
                        binding.tvDescription.text = childSegment.item?.albumn
                    }
                    "Artist" -> {
                        binding.tvDescription.text = childSegment.item?.artist
                    }
                    "Blurb" -> {
                        binding.tvDescription.text = childSegment.item?.blurb
                    }
                    "AlbumnYear" -> {
                        binding.tvDescription.text = childSegment.item?.albumnYear
                    }
                    "ReleaseDate" -> {
                        // ReleaseDate passes the item's publish time to DateFormatHelper, which
                        // turns it into relative text for this context.
                        binding.tvDescription.text = DateFormatHelper.getTimeAgoString(
                            binding.tvShowName.context,
                            childSegment.item?.publishedAt
                        )
                    }
                    "Length" -> {
                        // "Length" shows an empty string when the item is null.
                        binding.tvDescription.text =
                            childSegment.item?.let { MixContentUtil.getDurationInMinutes(it) } ?: ""
                    }
                    "Author" -> {
                        // Author comes from the first meta content entry; a missing item, meta,
                        // empty list or author gives an empty string.
                        binding.tvDescription.text = childSegment.item?.meta?.content?.firstOrNull()?.author ?: ""
                    }
                    "Publisher" -> {
                        // A missing item or publisher name gives an empty string rather than null.
                        binding.tvDescription.text = childSegment.item?.publisherName ?: ""
                    }
                }
            } else {
                binding.tvDescription.text = childSegment.description
            }

            // Same mapping for the first line. With neither setting, the first line shows the
            // title and the second the description.
            if (!parentItem.inlineTextField1.isNullOrBlank()) {
                when (parentItem.inlineTextField1) {
                    "Title" -> {
                        binding.tvShowName.text = childSegment.title
                    }
                    "Description" -> {
                        binding.tvShowName.text = childSegment.description
                    }
                    "Summary" -> {
                        binding.tvShowName.text = childSegment.item?.summary
                    }
                    "Albumn" -> {
                        binding.tvShowName.text = childSegment.item?.albumn
                    }
                    "Artist" -> {
                        binding.tvShowName.text = childSegment.item?.artist
                    }
                    "Blurb" -> {
                        binding.tvShowName.text = childSegment.item?.blurb
                    }
                    "AlbumnYear" -> {
                        binding.tvShowName.text = childSegment.item?.albumnYear
                    }
                    "ReleaseDate" -> {
                        binding.tvShowName.text = DateFormatHelper.getTimeAgoString(
                            binding.tvShowName.context,
                            childSegment.item?.publishedAt
                        )
                    }
                    "Length" -> {
                        binding.tvShowName.text =
                            childSegment.item?.let { MixContentUtil.getDurationInMinutes(it) } ?: ""
                    }
                    "Author" -> {
                        binding.tvShowName.text = childSegment.item?.meta?.content?.firstOrNull()
                            ?.author ?: ""
                    }
                    "Publisher" -> {
                        binding.tvShowName.text = childSegment.item?.publisherName ?: ""
                    }
                }
            } else {
                binding.tvShowName.text = childSegment.title
            }

            // The two-line limit is only applied on these tabs; on others tvShowName keeps
            // whatever maxLines it already had.
            if (mixTab.ui == MixUI.ONDEMAND_TODAY || mixTab.ui == MixUI.EBOOK) {
                binding.tvShowName.maxLines = 2
            }

            // With square images enabled, the existing shape is rebuilt with all corners set to 0,
            // removing rounding from both the thumbnail and its card; this holder never restores
            // rounding.
            if (TenantConfig.hasSquareImage) {
                binding.ivAudioThumb.shapeAppearanceModel =
                    binding.ivAudioThumb.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
                binding.listItemVideoCardView.shapeAppearanceModel =
                    binding.listItemVideoCardView.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
            }

            binding.ivAudioThumb.loadImage(childSegment.thumbImage)
            binding.playPauseButton.setImageDrawable(
                getContentIcon(
                    childSegment.item?.playing,
                    childSegment.item?.contentType,
                    binding.playPauseButton.context
                )
            )

            // Status is passed as an Int, so only 1 and 2 show a badge; every other value clears
            // the outline.
            setLiveBroadcastStatus(
                binding.listItemVideoCardView,
                binding.tvStatus,
                childSegment.liveBroadcastStatus
            )
        }
    }

    /**
     * Holder for rows whose parent title contains "EXCLUSIVES!": a larger fixed-size card, plain
     * title and description, and a play button for audio or video on any tab.
     */
    inner class ViewTypeFeaturedChildItemViewHolder(val binding: OnDemandAudioFeaturedChildItemBinding) :
        ViewHolder(binding.root) {

        fun bind(childSegment: Segment.ChildSegment) {
            binding.tvShowNameArtwork.text = childSegment.title
            binding.listItemVideoCardView.layoutParams.width =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width_big)
            binding.tvShowName.layoutParams.width =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width_big)
            binding.tvDescription.layoutParams.width =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width_big)
            binding.listItemVideoCardView.layoutParams.height =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_height_big)

            binding.playPauseButton.visibility =
                if (childSegment.item?.contentType == "Audio" || childSegment.item?.contentType == "Video") {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.tvShowName.text = childSegment.title
            binding.tvDescription.text = childSegment.description

            if (TenantConfig.hasSquareImage) {
                binding.ivAudioThumb.shapeAppearanceModel =
                    binding.ivAudioThumb.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
                binding.listItemVideoCardView.shapeAppearanceModel =
                    binding.listItemVideoCardView.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
            }

            binding.ivAudioThumb.loadImage(childSegment.thumbImage)
            binding.playPauseButton.setImageDrawable(
                getContentIcon(
                    childSegment.item?.playing,
                    childSegment.item?.contentType,
                    binding.playPauseButton.context
                )
            )

            // Same badge mapping as setLiveBroadcastStatus, except that the card outline is never
            // changed in this layout.
            when (childSegment.liveBroadcastStatus) {
                1 -> {
                    binding.tvStatus.text = "UPCOMING"
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.tvStatus.context,
                            R.color.orange_upcoming
                        )
                    )
                    binding.tvStatus.visibility = View.VISIBLE
                }
                2 -> {
                    binding.tvStatus.text = "LIVE"
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.tvStatus.context,
                            android.R.color.holo_red_dark
                        )
                    )
                }
                else -> {
                    binding.tvStatus.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Mosaic holder for displayType 3: a tall tile with an overlay, the title only, and no play
     * button, content icon or live badge.
     */
    inner class ViewTypeMoodChildItemViewHolder(val binding: OnDemandMoodItemBinding) :
        ViewHolder(binding.root) {

        fun bind(childSegment: Segment.ChildSegment) {
            binding.tvShowNameArtwork.text = childSegment.title
            // Height is half the screen width in pixels plus 32 raw pixels, not dp, applied to
            // both tile and overlay so they line up; on a 1080 px wide screen that is 540 + 32 =
            // 572 px.
            binding.rlAudioChildItem.layoutParams.height =
                (binding.rlAudioChildItem.context.resources.displayMetrics.widthPixels / 2) + 32
            binding.ivOverlay.layoutParams.height =
                (binding.ivOverlay.context.resources.displayMetrics.widthPixels / 2) + 32
            binding.tvShowName.text = childSegment.title

            if (TenantConfig.hasSquareImage) {
                binding.ivAudioThumb.shapeAppearanceModel =
                    binding.ivAudioThumb.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
                binding.ivOverlay.shapeAppearanceModel =
                    binding.ivOverlay.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
            }

            binding.ivAudioThumb.loadImage(childSegment.thumbImage)
        }
    }

    /**
     * Split-row holder for displayType 4: album-sized card beside a detail column, with a duration
     * line and live status.
     */
    inner class ViewTypeSplitRowItemViewHolder(val binding: OnDemandAudioSplitRowItemBinding) :
        ViewHolder(binding.root) {

        fun bind(childSegment: Segment.ChildSegment) {
            binding.tvShowNameArtwork.text = childSegment.title
            binding.listItemVideoCardView.layoutParams.width =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width)
            binding.listItemVideoCardView.layoutParams.height =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_height)
            // The detail column is forced to the card height so text and artwork line up, and the
            // text is sized to the mid width rather than the card width.
            binding.llContentDetail.layoutParams.height =
                binding.llContentDetail.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_height)

            binding.tvShowName.layoutParams.width =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width_mid)
            binding.tvDescription.layoutParams.width =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width_mid)

            // Unlike the regular holder, audio and video both get a play button on any tab.
            binding.playPauseButton.visibility =
                if (childSegment.item?.contentType == "Audio" || childSegment.item?.contentType == "Video") {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.tvShowName.text = childSegment.title
            binding.tvDescription.text = childSegment.description

            if (TenantConfig.hasSquareImage) {
                binding.ivAudioThumb.shapeAppearanceModel =
                    binding.ivAudioThumb.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
                binding.listItemVideoCardView.shapeAppearanceModel =
                    binding.listItemVideoCardView.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
            }

            binding.ivAudioThumb.loadImage(childSegment.thumbImage)
            binding.playPauseButton.setImageDrawable(
                getContentIcon(
                    childSegment.item?.playing,
                    childSegment.item?.contentType,
                    binding.playPauseButton.context
                )
            )

            // A null item shows an empty duration.
            binding.tvDuration.text = childSegment.item?.let { MixContentUtil.getDurationInMinutes(it) } ?: ""

            setLiveBroadcastStatus(
                binding.listItemVideoCardView,
                binding.tvStatus,
                childSegment.liveBroadcastStatus
            )
        }
    }

    /**
     * Image-only holder for displayType 1: the card is sized to the featured dimensions and shows
     * the thumbnail plus an optional status badge. It never sets playPauseButton, so that button
     * keeps whatever visibility and image the inflated layout gives it.
     */
    inner class ViewTypeTodayFeaturedChildItemViewHolder(val binding: OnDemandAudioChildItemBinding) :
        ViewHolder(binding.root) {

        fun bind(childSegment: Segment.ChildSegment) {
            binding.listItemVideoCardView.layoutParams.width =  binding.listItemVideoCardView.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width_featured)
            binding.listItemVideoCardView.layoutParams.height =  binding.listItemVideoCardView.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_height_featured)
            binding.tvShowName.layoutParams.width =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width_featured)
            binding.tvDescription.layoutParams.width =
                binding.rlAudioChildItem.context.resources.getDimensionPixelSize(R.dimen.leko_tab_album_width_featured)


            // All three text views are hidden, so nothing the layout shares with the regular
            // holder shows text here.
            binding.tvShowNameArtwork.visibility = View.GONE
            binding.tvShowName.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE

            if (TenantConfig.hasSquareImage) {
                binding.ivAudioThumb.shapeAppearanceModel =
                    binding.ivAudioThumb.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
                binding.listItemVideoCardView.shapeAppearanceModel =
                    binding.listItemVideoCardView.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
            }

            binding.ivAudioThumb.loadImage(childSegment.thumbImage)

            // Same badge mapping as setLiveBroadcastStatus, but without the card outline.
            when (childSegment.liveBroadcastStatus) {
                1 -> {
                    binding.tvStatus.text = "UPCOMING"
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.tvStatus.context,
                            R.color.orange_upcoming
                        )
                    )
                    binding.tvStatus.visibility = View.VISIBLE
                }
                2 -> {
                    binding.tvStatus.text = "LIVE"
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.tvStatus.context,
                            android.R.color.holo_red_dark
                        )
                    )
                }
                else -> {
                    binding.tvStatus.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holder for displayType 2: square tiles sized from the screen width, title only, with play
     * button and live status.
     */
    inner class ViewTypeTodayItemViewHolder(val binding: OnDemandAudioChildItemBinding) :
        ViewHolder(binding.root) {

        fun bind(childSegment: Segment.ChildSegment) {
            binding.tvShowNameArtwork.text = childSegment.title
            // Width and height both use widthPixels / 2.5, truncated; a 1080 px wide screen gives
            // 432 px, so about two and a half tiles fit across. Text widths match so titles wrap
            // at the tile edge.
            binding.listItemVideoCardView.layoutParams.width = (binding.listItemVideoCardView.context.resources.displayMetrics.widthPixels / 2.5).toInt()
            binding.listItemVideoCardView.layoutParams.height = (binding.listItemVideoCardView.context.resources.displayMetrics.widthPixels / 2.5).toInt()
            binding.tvShowName.layoutParams.width =
                (binding.tvShowName.context.resources.displayMetrics.widthPixels / 2.5).toInt()
            binding.tvDescription.layoutParams.width =
                (binding.tvDescription.context.resources.displayMetrics.widthPixels / 2.5).toInt()

            // Audio and video both get a play button on any tab, unlike the regular holder.
            binding.playPauseButton.visibility =
                if (childSegment.item?.contentType == "Audio" || childSegment.item?.contentType == "Video") {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.tvShowName.text = childSegment.title
            // Fixing the title at exactly two lines keeps every tile the same height whether the
            // title is short or long.
            binding.tvShowName.minLines = 2
            binding.tvShowName.maxLines = 2
            // The description is hidden, yet its text is still set below.
            binding.tvDescription.visibility = View.GONE
            binding.tvDescription.text = childSegment.description

            if (TenantConfig.hasSquareImage) {
                binding.ivAudioThumb.shapeAppearanceModel =
                    binding.ivAudioThumb.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
                binding.listItemVideoCardView.shapeAppearanceModel =
                    binding.listItemVideoCardView.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(0f)
                        .build()
            }

            binding.ivAudioThumb.loadImage(childSegment.thumbImage)
            binding.playPauseButton.setImageDrawable(
                getContentIcon(
                    childSegment.item?.playing,
                    childSegment.item?.contentType,
                    binding.playPauseButton.context
                )
            )

            setLiveBroadcastStatus(
                binding.listItemVideoCardView,
                binding.tvStatus,
                childSegment.liveBroadcastStatus
            )
        }
    }

}
