/*
 * Fills a RecyclerView with the child segments of one parent segment, each shown as a card with a
 * thumbnail, a title, two configurable text lines and a live-status badge. The parent's
 * inlineTextField1 and inlineTextField2 settings pick which child property fills each line,
 * through two matching lookup methods. The tab's UI type sets the card height from the screen
 * width. A tap on any card passes that child segment to the listener.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.OnDemandAudioChildItemViewAllBinding
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.utils.loadImage
import za.co.immedia.alchemy.utils.date.DateFormatHelper

/**
 * The data list is fixed for the adapter's lifetime: nothing here replaces it or notifies of
 * changes, and positions index it directly.
 */
class AudioChildViewAllAdapter(
    val mixTab: MixedTabSettings,
    val parentItem: MixFeedMenuModel.Segment,
    val data: List<MixFeedMenuModel.Segment.ChildSegment>,
    private val mListener: (MixFeedMenuModel.Segment.ChildSegment) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only one holder type is ever created, so viewType is ignored; attachToParent is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OnDemandAudioChildItemViewAllBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewTypeChildItemViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only builds this holder type. The click listener
     * is set again on every bind, so a recycled view always reports the segment it now shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val segment = data[position]
        (holder as ViewTypeChildItemViewHolder).bind(segment)
        holder.itemView.setOnClickListener {
            mListener.invoke(segment)
        }
    }

    inner class ViewTypeChildItemViewHolder(val binding: OnDemandAudioChildItemViewAllBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sbcVideoChildren: MixFeedMenuModel.Segment.ChildSegment) {
            // Height is a third of the screen width in pixels less 15, using integer division; for
            // a 1080 px wide screen that is 360 - 15 = 345, and an EBOOK tab makes it 345 * 16 /
            // 10 = 552 for a taller, book-shaped card.
            binding.listItemVideoCardView.layoutParams.height = if (mixTab.ui != MixUI.EBOOK)
                binding.listItemVideoCardView.context.resources.displayMetrics.widthPixels / 3 - 15
            else
                (binding.listItemVideoCardView.context.resources.displayMetrics.widthPixels / 3 - 15) * 16 / 10

            // The artwork overlay always shows the title, whatever the two configurable lines are
            // set to.
            binding.tvShowNameArtwork.text = sbcVideoChildren.title
            binding.tvShowName.text = getInlineField1Text(sbcVideoChildren,binding.tvShowName.context)
            binding.tvDescription.text = getInlineField2Text(sbcVideoChildren,binding.tvShowName.context)

            // The thumbnail URL goes straight to the shared loadImage extension, so how a missing
            // URL is handled depends on that helper.
            binding.ivAudioThumb.loadImage(
                sbcVideoChildren.thumbImage
            )
            // Converts a 2 dp stroke to pixels and truncates it; with a density of 2.75 that gives
            // 5.5, stored as 5.
            val strokeWidthAll =
                (2 * binding.listItemVideoCardView.context.resources.displayMetrics.density).toInt()
            // Status 1 draws an orange UPCOMING badge and status 2 a red LIVE badge; every branch
            // sets the stroke width, the stroke colour and the badge visibility, so a recycled
            // card never keeps the previous segment's look.
            when (sbcVideoChildren.liveBroadcastStatus) {
                1 -> {
                    binding.listItemVideoCardView.strokeWidth = strokeWidthAll
                    binding.listItemVideoCardView.setStrokeColor(
                        ContextCompat.getColor(
                            binding.listItemVideoCardView.context,
                            R.color.orange_upcoming
                        )
                    )
                    binding.tvStatus.text = "UPCOMING"
                    binding.tvStatus.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.tvStatus.context,
                                R.color.orange_upcoming
                            )
                        )
                    )
                    binding.tvStatus.visibility = View.VISIBLE
                }
                2 -> {
                    binding.listItemVideoCardView.strokeWidth = strokeWidthAll
                    binding.listItemVideoCardView.setStrokeColor(
                        ContextCompat.getColor(
                            binding.listItemVideoCardView.context,
                            android.R.color.holo_red_dark
                        )
                    )
                    binding.tvStatus.text = "LIVE"
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.tvStatus.context,
                                android.R.color.holo_red_dark
                            )
                        )
                    )
                }
                else -> {
                    // Any other status value removes the stroke and hides the badge, which clears
                    // what an earlier live or upcoming bind left behind.
                    binding.listItemVideoCardView.strokeWidth = 0
                    binding.listItemVideoCardView.setStrokeColor(
                        ContextCompat.getColor(
                            binding.listItemVideoCardView.context,
                            android.R.color.white
                        )
                    )
                    binding.tvStatus.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Compares parentItem.inlineTextField1 against a fixed set of keys with a case-sensitive
     * equals. A key that matches none of them leaves the result as "", and a matched key whose
     * value is null also gives "". For example, "Artist" on a child whose item is null returns "".
     * A null or blank setting falls back to the title instead.
     */
    fun getInlineField1Text(sbcVideoChildren: MixFeedMenuModel.Segment.ChildSegment,context : Context): String {
        var str = ""
        if (!parentItem.inlineTextField1.isNullOrBlank()) {
            if (parentItem.inlineTextField1.equals("Title")) {
                str = sbcVideoChildren.title ?: str
            } else if (parentItem.inlineTextField1.equals("Description")) {
                str = sbcVideoChildren.description ?: str
            } else if (parentItem.inlineTextField1.equals("Summary")) {
                str = sbcVideoChildren.item?.summary ?: str
            } else if (parentItem.inlineTextField1.equals("Albumn")) {
                str = sbcVideoChildren.item?.albumn ?: str
            } else if (parentItem.inlineTextField1.equals("Artist")) {
                str = sbcVideoChildren.item?.artist ?: str
            } else if (parentItem.inlineTextField1.equals("Blurb")) {
                str = sbcVideoChildren.item?.blurb ?: str
            } else if (parentItem.inlineTextField1.equals("AlbumnYear")) {
                str = sbcVideoChildren.item?.albumnYear ?: str
            } else if (parentItem.inlineTextField1.equals("ReleaseDate")) {
                // publishedAt is passed even when the item or the date is null, so for that case
                // the text depends on getTimeAgoString.
                str = DateFormatHelper.getTimeAgoString(context, sbcVideoChildren.item?.publishedAt)
            } else if (parentItem.inlineTextField1.equals("Length")) {
                // Like the other item keys, Length needs item, so a child without one gives an
                // empty string.
                str =
                    MixContentUtil.getDurationInMinutes(
                        sbcVideoChildren.item ?: return str
                    )
            } else if (parentItem.inlineTextField1.equals("Author")) {
                // Only the first meta content entry is read; an empty list gives "" through
                // getOrNull instead of throwing.
                str = sbcVideoChildren.item?.meta?.content?.getOrNull(0)?.author ?: str
            } else if (parentItem.inlineTextField1.equals("Publisher")) {
                str = sbcVideoChildren.item?.publisherName ?: str
            }


        } else {
            // With no field configured, line one shows the title, or "" when the title is null.
            str = sbcVideoChildren.title ?: str
        }
        return str
    }
    /**
     * Mirrors getInlineField1Text key for key but reads inlineTextField2 and falls back to the
     * description; a key added to one method must also be added to the other, or the two lines
     * will differ.
     */
    fun getInlineField2Text(sbcVideoChildren: MixFeedMenuModel.Segment.ChildSegment,context : Context): String {
        var str = ""
        if (!parentItem.inlineTextField2.isNullOrBlank()) {
            if (parentItem.inlineTextField2.equals("Title")) {
                str = sbcVideoChildren.title ?: str
            } else if (parentItem.inlineTextField2.equals("Description")) {
                str = sbcVideoChildren.description ?: str
            } else if (parentItem.inlineTextField2.equals("Summary")) {
                str = sbcVideoChildren.item?.summary ?: str
            } else if (parentItem.inlineTextField2.equals("Albumn")) {
                str = sbcVideoChildren.item?.albumn ?: str
            } else if (parentItem.inlineTextField2.equals("Artist")) {
                str = sbcVideoChildren.item?.artist ?: str
            } else if (parentItem.inlineTextField2.equals("Blurb")) {
                str = sbcVideoChildren.item?.blurb ?: str
            } else if (parentItem.inlineTextField2.equals("AlbumnYear")) {
                str = sbcVideoChildren.item?.albumnYear ?: str
            } else if (parentItem.inlineTextField2.equals("ReleaseDate")) {
                str = DateFormatHelper.getTimeAgoString(context,sbcVideoChildren.item?.publishedAt)
            } else if (parentItem.inlineTextField2.equals("Length")) {
                // A child without an item returns "" at once instead of calling
                // getDurationInMinutes.
                str =
                      MixContentUtil.getDurationInMinutes(
                          sbcVideoChildren.item ?: return str
                      )
            } else if (parentItem.inlineTextField2.equals("Author")) {
                str = sbcVideoChildren.item?.meta?.content?.getOrNull(0)?.author ?: str
            } else if (parentItem.inlineTextField2.equals("Publisher")) {
                str = sbcVideoChildren.item?.publisherName ?: str
            }


        } else {
            // With no second field configured, line two shows the description, so the default card
            // reads title above description.
            str = sbcVideoChildren.description ?: str
        }
        return str
    }


}
