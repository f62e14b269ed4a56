/*
 * Renders a vertical feed of segments, each drawn as one row whose look comes from its
 * displayType: a horizontal strip, a two-row sideways grid, a two-column grid or a scaling
 * carousel. getItemViewType turns displayType into an OnDemandCategoryType ordinal, and
 * onCreateViewHolder turns that ordinal back into a constant to choose the layout and holder, so
 * the two must stay in step. onBindViewHolder then builds a fresh layout manager and child adapter
 * for the row. It wraps every child callback so that it also carries the parent segment, and for
 * play taps the row position, before handing it to the constructor's listeners.
 */
package za.co.immedia.alchemy.ondemand.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.ondemand.pojo.MixFeedMenuModel
import za.co.immedia.alchemy.ondemand.ui.YourMoodViewHolder
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings
import za.co.immedia.alchemy.utils.gone
import za.co.immedia.alchemy.utils.visible

/**
 * Holds the segment list and routes clicks outward. childClickListener gets the child, its
 * segment, the child index and a flag that is true unless mixTab.ui is EBOOK. itemClickListener
 * also gets the parent row position. viewAllClickListener and onOptionClickListener get the child,
 * the segment and an index. The list is only read by position here and is never changed.
 */
class OnDemandAudioParentItemAdapter(
    private var mixTab: MixedTabSettings,
    private val itemList: List<MixFeedMenuModel.Segment>,
    private val childClickListener: (MixFeedMenuModel.Segment.ChildSegment, MixFeedMenuModel.Segment, Int, Boolean) -> Unit,
    private val itemClickListener: (MixFeedMenuModel.Segment.ChildSegment, MixFeedMenuModel.Segment, Int, Int) -> Unit,
    private val viewAllClickListener: (MixFeedMenuModel.Segment.ChildSegment, MixFeedMenuModel.Segment, Int) -> Unit,
    private val onOptionClickListener: (MixFeedMenuModel.Segment.ChildSegment, MixFeedMenuModel.Segment, Int) -> Unit,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inflates a row for the type chosen by getItemViewType. viewType is used as an index into
     * OnDemandCategoryType.values(), so it must be an ordinal produced there. LATEST, SPLIT and
     * SPILT_ROW share on_demand_parent_item and differ only in holder class, which
     * onBindViewHolder uses to pick the layout manager.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        var holder: RecyclerView.ViewHolder? = null
        when (OnDemandCategoryType.values()[viewType]) {
            OnDemandCategoryType.LATEST -> {
                val view = inflater.inflate(R.layout.on_demand_parent_item, viewGroup, false)
                holder = ParentViewHolder(view)
            }
            OnDemandCategoryType.SPLIT -> {
                val view = inflater.inflate(R.layout.on_demand_parent_item, viewGroup, false)
                holder = TodayViewHolder(view)
            }
            OnDemandCategoryType.SPILT_ROW -> {
                val view = inflater.inflate(R.layout.on_demand_parent_item, viewGroup, false)
                holder = SplitRowViewHolder(view)
            }
            OnDemandCategoryType.TODAY_FEATURED -> {
                val view = inflater.inflate(R.layout.list_item_featured, viewGroup, false)
                holder = FeaturedViewHolder(view)
            }
            OnDemandCategoryType.MOSAIC -> {
                val view = inflater.inflate(R.layout.list_item_your_mood, viewGroup, false)
                holder = YourMoodViewHolder(view)
            }
        }
        // Every enum branch assigns a holder, so it is never null for a valid viewType.
        return holder!!
    }

    /**
     * One row per segment; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Maps displayType to a view type. For example, displayType 3 gives MOSAIC.ordinal, 4, and
     * displayType 4 gives SPILT_ROW.ordinal, 3. Any value other than 1 to 4, such as 0 or 9, falls
     * to LATEST.ordinal, 0, and renders as a horizontal strip.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position].displayType) {
            1 -> OnDemandCategoryType.TODAY_FEATURED.ordinal
            2 -> OnDemandCategoryType.SPLIT.ordinal
            3 -> OnDemandCategoryType.MOSAIC.ordinal
            4 -> OnDemandCategoryType.SPILT_ROW.ordinal
            else -> OnDemandCategoryType.LATEST.ordinal
        }
    }

    /**
     * Branches on the holder class rather than the view type. Each branch sets the header from
     * showHeader and title, then wires the children. Each bind replaces the nested layout manager
     * and adapter, so a recycled row never keeps a previous segment's children.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val segment = itemList[position]
        when (holder) {
            is ParentViewHolder -> {
                holder.parentItemTitle.visibility = if (segment.showHeader) View.VISIBLE else View.GONE
                holder.parentItemTitle.text = segment.title
                val context = holder.childRecyclerView.context
                // Single-row horizontal strip of children.
                val layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )


                // Asks the nested list to prefetch as many items as the segment has children when
                // the row is about to appear; 25 children means 25 prefetched items.
                layoutManager.initialPrefetchItemCount = segment.childSegments.size
                // Each child callback is wrapped so the listener also receives this segment;
                // position is the row position captured at the time of this bind.
                val itemAdapter = AudioChildAdapter(
                    mixTab,
                    segment.childSegments as MutableList<MixFeedMenuModel.Segment.ChildSegment>,
                    segment,
                    mListener = { child, index ->
                        childClickListener.invoke(
                            child,
                            segment,
                            index,
                            mixTab.ui != MixUI.EBOOK
                        )
                    },
                    playPauseClickListener = { child, index ->
                        itemClickListener.invoke(child, segment, index, position)
                    },
                    onOptionClickListener = { child, index ->
                        onOptionClickListener.invoke(child, segment, index)
                    }
                )
                // View All shows only when the segment id does not start with "0" and the segment
                // holds more than 10 children. Id "12" with 11 children shows it; id "12" with 10
                // children, or id "05" with 50, hides it.
                if (segment.id.startsWith("0")) {
                    gone(holder.tvViewAll)
                } else {
                    if(segment.childSegments.size > 10) {
                        visible(holder.tvViewAll)
                    } else {
                        gone(holder.tvViewAll)
                    }
                }
                // View All reports the segment's first child at index 0, not any child the user
                // picked.
                holder.tvViewAll.setOnClickListener {
                    viewAllClickListener.invoke(segment.childSegments[0], segment, 0)
                }

                // A new layout manager starts with no saved scroll state, so the nested list opens
                // at its first child on each bind.
                holder.childRecyclerView.layoutManager = layoutManager
                holder.childRecyclerView.adapter = itemAdapter
            }
            is TodayViewHolder -> {
                holder.parentItemTitle.visibility = if (segment.showHeader) View.VISIBLE else View.GONE
                holder.parentItemTitle.text = segment.title
                val context = holder.itemView.context
                // Horizontal grid with two rows that scrolls sideways, so 5 children form three
                // columns. With a single child the span drops to 1, so that child takes the full
                // row height instead of one of two rows.
                val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
                if(segment.childSegments.size > 1) {
                    layoutManager.spanCount = 2

                } else {
                    layoutManager.spanCount = 1
                }

                layoutManager.initialPrefetchItemCount = segment.childSegments.size
                val itemAdapter = AudioChildAdapter(
                    mixTab,
                    segment.childSegments as MutableList<MixFeedMenuModel.Segment.ChildSegment>,
                    segment,
                    mListener = { child, index ->
                        childClickListener.invoke(
                            child,
                            segment,
                            index,
                            mixTab.ui != MixUI.EBOOK
                        )
                    },
                    playPauseClickListener = { child, index ->
                        itemClickListener.invoke(child, segment, index, position)
                    },
                    onOptionClickListener = { child, index ->
                        onOptionClickListener.invoke(child, segment, index)
                    }
                )
                if (segment.id.startsWith("0")) {
                    gone(holder.tvViewAll)
                } else {
                    if(segment.childSegments.size > 10) {
                        visible(holder.tvViewAll)
                    } else {
                        gone(holder.tvViewAll)
                    }
                }
                holder.tvViewAll.setOnClickListener {
                    viewAllClickListener.invoke(segment.childSegments[0], segment, 0)
                }

                holder.childRecyclerView.layoutManager = layoutManager
                holder.childRecyclerView.adapter = itemAdapter
            }
            is SplitRowViewHolder -> {
                holder.parentItemTitle.visibility = if (segment.showHeader) View.VISIBLE else View.GONE
                holder.parentItemTitle.text = segment.title
                val context = holder.itemView.context
                // Same grid and span rules as the SPLIT row.
                val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
                if(segment.childSegments.size > 1) {
                    layoutManager.spanCount = 2

                } else {
                    layoutManager.spanCount = 1
                }
                layoutManager.initialPrefetchItemCount = segment.childSegments.size
                val itemAdapter = AudioChildAdapter(
                    mixTab,
                    segment.childSegments as MutableList<MixFeedMenuModel.Segment.ChildSegment>,
                    segment,
                    mListener = { child, index ->
                        childClickListener.invoke(
                            child,
                            segment,
                            index,
                            mixTab.ui != MixUI.EBOOK
                        )
                    },
                    playPauseClickListener = { child, index ->
                        itemClickListener.invoke(child, segment, index, position)
                    },
                    onOptionClickListener = { child, index ->
                        onOptionClickListener.invoke(child, segment, index)
                    }
                )
                if (segment.id.startsWith("0")) {
                    gone(holder.tvViewAll)
                } else {
                    if(segment.childSegments.size > 10) {
                        visible(holder.tvViewAll)
                    } else {
                        gone(holder.tvViewAll)
                    }
                }
                // Unlike the other rows, View All here goes through childClickListener with the
                // EBOOK-dependent flag, as if the first child were tapped, not through
                // viewAllClickListener.
                holder.tvViewAll.setOnClickListener {
                    childClickListener.invoke(
                        segment.childSegments[0],
                        segment,
                        0,
                        mixTab.ui != MixUI.EBOOK
                    )
                }

                holder.childRecyclerView.layoutManager = layoutManager
                holder.childRecyclerView.adapter = itemAdapter
            }
            is FeaturedViewHolder -> {
                holder.parentItemTitle.visibility = if (segment.showHeader) View.VISIBLE else View.GONE
                holder.parentItemTitle.text = segment.title

                // View All is always hidden for the carousel row, although a click listener is
                // still attached to it.
                gone(holder.tvViewAll)
                holder.tvViewAll.setOnClickListener {
                    viewAllClickListener.invoke(segment.childSegments[0], segment, 0)
                }

                // In the carousel, both a tap and play/pause reach itemClickListener with the row
                // position, so the caller receives them identically.
                val itemAdapter = CarouselRVAdapter(
                    segment.childSegments as MutableList<MixFeedMenuModel.Segment.ChildSegment>,
                    mListener = { child, index ->
                        itemClickListener.invoke(child, segment, index, position)
                    },
                    playPauseClickListener = { child, index ->
                        itemClickListener.invoke(child, segment, index, position)
                        },
                    onOptionClickListener = { child, index ->
                        onOptionClickListener.invoke(child, segment, index)
                    }
                )

                holder.scrollView.adapter = itemAdapter

                // The centred item is drawn at 105% size, and items scale down toward 70% as they
                // move away from the centre.
                val transformer = ScaleTransformer.Builder()
                    .setMaxScale(1.05f)
                    .setMinScale(0.7f)
                    .build()

                holder.scrollView.setItemTransformer(transformer)

            }
            is YourMoodViewHolder -> {
                holder.parentItemTitle.visibility = if (segment.showHeader) View.VISIBLE else View.GONE
                holder.parentItemTitle.text = segment.title

                // View All is always hidden for mood rows as well.
                gone(holder.tvViewAll)
                holder.tvViewAll.setOnClickListener {
                    viewAllClickListener.invoke(segment.childSegments[0], segment, 0)
                }

                val context = holder.itemView.context
                // Vertical grid with two columns, so 7 children take four rows.
                val layoutManager = GridLayoutManager(context, 2)

                holder.childRecyclerView.layoutManager = layoutManager
                val itemAdapter = AudioChildAdapter(
                    mixTab,
                    segment.childSegments as MutableList<MixFeedMenuModel.Segment.ChildSegment>,
                    segment,
                    mListener = { child, index ->
                        childClickListener.invoke(
                            child,
                            segment,
                            index,
                            mixTab.ui != MixUI.EBOOK
                        )
                    },
                    playPauseClickListener = { child, index ->
                        itemClickListener.invoke(child, segment, index, position)
                    },
                    onOptionClickListener = { child, index ->
                        onOptionClickListener.invoke(child, segment, index)
                    }
                )
                holder.childRecyclerView.adapter = itemAdapter

            }
        }
    }

    /**
     * The constants' ordinals are the adapter's view types, and values() order ties
     * onCreateViewHolder to getItemViewType. A new constant needs a mapping in getItemViewType, a
     * branch in onCreateViewHolder and a holder case in onBindViewHolder.
     */
    enum class OnDemandCategoryType {
        LATEST, TODAY_FEATURED, SPLIT, SPILT_ROW, MOSAIC
    }


    /**
     * Holder for the horizontal strip row; its three views are looked up once at creation and
     * reused on every bind.
     */
    class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentItemTitle: TextView = itemView.findViewById(R.id.parent_item_title)
        val tvViewAll: Button = itemView.findViewById(R.id.tv_view_all)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.child_recyclerview)
    }


    /**
     * Holder for SPLIT rows; it has the same views as ParentViewHolder, and its separate class
     * lets onBindViewHolder give it a grid.
     */
    class TodayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentItemTitle: TextView = itemView.findViewById(R.id.parent_item_title)
        val tvViewAll: Button = itemView.findViewById(R.id.tv_view_all)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.child_recyclerview)
    }

    /**
     * Holder for SPILT_ROW rows, bound like SPLIT except for the View All action.
     */
    class SplitRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentItemTitle: TextView = itemView.findViewById(R.id.parent_item_title)
        val tvViewAll: Button = itemView.findViewById(R.id.tv_view_all)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.child_recyclerview)
    }

    /**
     * Holder for the featured carousel inflated from list_item_featured, where the id
     * child_recyclerview resolves to a DiscreteScrollView.
     */
    class FeaturedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentItemTitle: TextView = itemView.findViewById(R.id.parent_item_title)
        val tvViewAll: Button = itemView.findViewById(R.id.tv_view_all)
        val scrollView: DiscreteScrollView = itemView.findViewById(R.id.child_recyclerview)
    }



}
