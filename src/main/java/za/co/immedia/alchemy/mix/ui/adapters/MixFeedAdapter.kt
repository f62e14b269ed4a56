/*
 * Shows a feed of MixContentModel items in a RecyclerView, choosing a row layout from each item's
 * contentType combined with the feed-wide MixUI, and forwarding play, like, options and header
 * clicks to a MixContentItemActionListener. getItemViewType turns a model into a MixType ordinal,
 * onCreateViewHolder turns that ordinal back into a MixType and inflates the matching holder, and
 * onBindViewHolder wires the model and listeners into it. The models list is shared state that
 * binding reads and that updateFeedList, onItemMove and moveItem change in place. The touch helper
 * must be set through setTouchHelper before rewind-style holders are created, or they are built
 * with null.
 */
package za.co.immedia.alchemy.mix.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.databinding.ItemAdmobNativeAdBinding
import za.co.immedia.alchemy.databinding.ListItemAudioRewindFeaturedImageBinding
import za.co.immedia.alchemy.databinding.ListItemMixArenaRewindBinding
import za.co.immedia.alchemy.databinding.ListItemMixArenaRewindFeaturedBinding
import za.co.immedia.alchemy.databinding.ListItemMixAudioBinding
import za.co.immedia.alchemy.databinding.ListItemMixAudioFeaturedBinding
import za.co.immedia.alchemy.databinding.ListItemMixAudioRewindBinding
import za.co.immedia.alchemy.databinding.ListItemMixAudioRewindFeaturedBinding
import za.co.immedia.alchemy.databinding.ListItemMixAudioRewindWithImageBinding
import za.co.immedia.alchemy.databinding.ListItemMixEbookBinding
import za.co.immedia.alchemy.databinding.ListItemMixNewsClassicBinding
import za.co.immedia.alchemy.databinding.ListItemMixThumbnailBinding
import za.co.immedia.alchemy.databinding.ListItemMixWebFileBinding
import za.co.immedia.alchemy.databinding.ListItemOnDemandMixAudioBinding
import za.co.immedia.alchemy.databinding.ListItemTvBinding
import za.co.immedia.alchemy.databinding.VideoCardItemBinding
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener
import za.co.immedia.alchemy.mix.model.MixType
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.ui.holders.MixAdvertViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixArenaRewindFeaturedViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixArenaRewindViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixAudioFeaturedViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixAudioRewindFeaturedImageViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixAudioRewindFeaturedViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixAudioRewindViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixAudioRewindWithImageViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixAudioViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixEbookViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixNewsClassicViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixNewsViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixThumbnailViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixVideoViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixWebFileViewHolder
import za.co.immedia.alchemy.mix.ui.holders.OnDemandMixAudioViewHolder
import za.co.immedia.alchemy.mix.ui.holders.SBCVideoViewHolder
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.subscriptions.iap.SubscriptionHelper
import za.co.immedia.alchemy.utils.playlist_utils.ItemTouchHelperAdapter

/**
 * The constructor's ArrayList is kept by reference, so the clear, add and remove calls below also
 * change the list the caller passed in. UI is fixed for the adapter's lifetime and decides most
 * layout choices.
 */
class MixFeedAdapter(
    private var models: ArrayList<MixContentModel>,
    private val UI: MixUI,
    private val feedId: String,
    private val showLikeButton: Boolean,
    private val enableDownloadIndicator: Boolean,
    private val itemActionListener: MixContentItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
    /**
     * Stays null until setTouchHelper is called; it is copied into rewind holders when they are
     * created, so holders made earlier keep the null.
     */
    private var mTouchHelper: ItemTouchHelper? = null

    /**
     * viewType is expected to be an ordinal from getItemViewType; indexing MixType.values() with
     * any other int throws ArrayIndexOutOfBoundsException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Example: an "Audio" item marked featured in a REWIND feed yields AUDIO_REWIND_FEATURED,
        // which builds a MixAudioRewindFeaturedViewHolder below.
        return when (MixType.values()[viewType]) {
            MixType.AUDIO -> MixAudioViewHolder(
                ListItemMixAudioBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // Reached for audio in both ONDEMAND and ONDEMAND_TODAY feeds; this holder also
            // receives feedId and UI.
            MixType.SBC_AUDIO -> OnDemandMixAudioViewHolder(
                ListItemOnDemandMixAudioBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                feedId,
                UI
            )
            MixType.ADVERT -> MixAdvertViewHolder(
                ItemAdmobNativeAdBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            MixType.AUDIO_FEATURED -> MixAudioFeaturedViewHolder(
                ListItemMixAudioFeaturedBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // AUDIO_REWIND, AUDIO_REWIND_WITH_IMAGE, AUDIO_REWIND_FEATURED_WITH_IMAGE and
            // ARENA_REWIND get the touch helper; the two other featured rewind types below are
            // built without it.
            MixType.AUDIO_REWIND -> MixAudioRewindViewHolder(
                mTouchHelper,
                ListItemMixAudioRewindBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            MixType.AUDIO_REWIND_WITH_IMAGE -> MixAudioRewindWithImageViewHolder(
                mTouchHelper,
                ListItemMixAudioRewindWithImageBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            MixType.AUDIO_REWIND_FEATURED_WITH_IMAGE -> MixAudioRewindFeaturedImageViewHolder(
                mTouchHelper,
                ListItemAudioRewindFeaturedImageBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            
            MixType.ARENA_REWIND -> MixArenaRewindViewHolder(
                mTouchHelper, ListItemMixArenaRewindBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            
            MixType.ARENA_REWIND_FEATURED -> MixArenaRewindFeaturedViewHolder(
                ListItemMixArenaRewindFeaturedBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            MixType.AUDIO_REWIND_FEATURED -> MixAudioRewindFeaturedViewHolder(
                ListItemMixAudioRewindFeaturedBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // Images, GIFs and default videos share one thumbnail layout.
            MixType.IMAGE, MixType.VIDEO -> MixThumbnailViewHolder(
                ListItemMixThumbnailBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            MixType.CLASSIC_VIDEO -> MixVideoViewHolder(
                ListItemTvBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            MixType.SBC_VIDEO -> SBCVideoViewHolder(
                VideoCardItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            MixType.CLASSIC_NEWS -> MixNewsClassicViewHolder(
                ListItemMixNewsClassicBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> if (UI == MixUI.EBOOK)
                // The else covers the remaining types, including WEB and FILE; the holder is
                // picked by the feed's UI rather than the item, so in an EBOOK feed every such
                // item becomes an ebook row and in any other feed a web-file row.
                MixEbookViewHolder(
                    ListItemMixEbookBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), feedId, UI
                )
            else
                MixWebFileViewHolder(
                    ListItemMixWebFileBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Listeners are reassigned on every bind because holders are recycled; each lambda captures
     * the model for this position so clicks act on the current item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]

        // Holders that are not MixViewHolder skip this block and get only the click wiring further
        // down.
        if (holder is MixViewHolder) {
            holder.with(model)
            holder.showLikeButton(showLikeButton)
            holder.enableDownloadIndicator(enableDownloadIndicator)
            holder.setOnClickOptionsListener {
                itemActionListener.onClickOptionsButton(model, holder)
            }
            // Like is optimistic only after approval: the new state is the opposite of
            // model.liked, and model and view change only if onReact returns true. Example:
            // liked=false gives isLiked=true; if onReact returns false, both stay unliked.
            holder.setOnClickLikeListener {
                val isLiked = !model.liked
                if (itemActionListener.onReact(model, isLiked)) {
                    model.liked = isLiked
                    holder.setLiked(isLiked)
                }
            }

        }

        // One play/pause listener shared by the audio holders below. For premium items playing
        // flips only when Play Services are available and the subscription is active; otherwise
        // the flag stays as it was, but onClick is still called in every case.
        val listener = View.OnClickListener {
            var playing = !model.playing
            if (model.premium){
                // The item view's context is cast to Activity; if it is some other Context the
                // cast throws ClassCastException.
                if(App.isGooglePlayServicesAvailable() && SubscriptionHelper.getInstance(holder.itemView.context as Activity).isSubscribed)
                    model.playing = playing
            }else
                model.playing = playing
            // adapterPosition is read at click time, so it reflects moves made after binding; it
            // is RecyclerView.NO_POSITION (-1) if the holder is no longer attached to an item.
            itemActionListener.onClick(holder.adapterPosition, model)

        }

        // Audio-style holders get the play/pause listener and the rest get a header click; the
        // first matching branch wins, and a holder matching none, such as the advert holder, gets
        // no click listener here.
        when (holder) {
            is MixAudioViewHolder ->
                holder.setOnClickPlayPauseButton(listener)
            is OnDemandMixAudioViewHolder ->
                holder.setOnClickPlayPauseButton(listener)
            is MixAudioFeaturedViewHolder ->
                holder.setOnClickPlayPauseButton(listener)

            is MixAudioRewindViewHolder ->
                holder.setOnClickPlayPauseButton(listener)

            is MixAudioRewindWithImageViewHolder ->
                holder.setOnClickPlayPauseButton(listener)

            is MixAudioRewindFeaturedImageViewHolder ->
                holder.setOnClickPlayPauseButton(listener)

            is MixArenaRewindViewHolder ->
                holder.setOnClickPlayPauseButton(listener)
            
            is MixArenaRewindFeaturedViewHolder ->
                holder.setOnClickPlayPauseButton(listener)
            
            is MixAudioRewindFeaturedViewHolder ->
                holder.setOnClickPlayPauseButton(listener)

            is MixThumbnailViewHolder ->
                holder.setHeaderClickListener {
                    // Header clicks only report the position and model; they do not touch
                    // model.playing.
                    itemActionListener.onClick(holder.adapterPosition, model)
                }
            is SBCVideoViewHolder ->
                holder.setHeaderClickListener {
                    itemActionListener.onClick(holder.adapterPosition, model)
                }
            is MixWebFileViewHolder ->
                holder.setHeaderClickListener {
                    itemActionListener.onClick(holder.adapterPosition, model)
                }

            is MixNewsViewHolder -> holder.setHeaderClickListener {
                itemActionListener.onClick(holder.adapterPosition, model)
            }
            is MixVideoViewHolder -> holder.setHeaderClickListener {
                itemActionListener.onClick(holder.adapterPosition, model)
            }
            is MixNewsClassicViewHolder -> holder.setHeaderClickListener {
                itemActionListener.onClick(holder.adapterPosition, model)
            }
            is MixEbookViewHolder -> holder.setHeaderClickListener {
                itemActionListener.onClick(holder.adapterPosition, model)
            }
        }
    }

    override fun getItemCount(): Int = models.size

    /**
     * contentType is matched exactly and case-sensitively; null or any unlisted value falls back
     * to FILE. Example: "GIF" gives IMAGE, while "gif" gives FILE.
     */
    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        when (model.contentType ?: return MixType.FILE.ordinal) {
            "Web" -> return getNewsItemViewType()
            "Image", "GIF" -> return MixType.IMAGE.ordinal
            "Video" -> return getVideoItemViewType()
            "Audio" -> return getAudioItemViewType(model)
            "File" -> return MixType.FILE.ordinal
            "ADVERT" -> return MixType.ADVERT.ordinal
        }
        return MixType.FILE.ordinal
    }

    /**
     * Web items use the classic news row only in a CLASSIC_NEWS feed; otherwise WEB, which
     * onCreateViewHolder sends to the ebook or web-file holder.
     */
    private fun getNewsItemViewType(): Int =
        when (UI) {
            MixUI.CLASSIC_NEWS -> MixType.CLASSIC_NEWS.ordinal
            else -> MixType.WEB.ordinal
        }


    /**
     * Videos use the feed-specific layouts for CLASSIC_VIDEO and SBC_VIDEO feeds; every other feed
     * gets VIDEO, the thumbnail row.
     */
    private fun getVideoItemViewType(): Int =
        when (UI) {
            MixUI.CLASSIC_VIDEO -> MixType.CLASSIC_VIDEO.ordinal
            MixUI.SBC_VIDEO -> MixType.SBC_VIDEO.ordinal
            else -> MixType.VIDEO.ordinal
        }

    /**
     * The featured flag matters only in DEFAULT, REWIND, REWIND_WITH_IMAGES and ARENA_REWIND
     * feeds; both on-demand UIs always give SBC_AUDIO, and any other UI gives plain AUDIO.
     */
    private fun getAudioItemViewType(model: MixContentModel): Int {
        val isFeatured = model.featured
        return when (UI) {
            MixUI.DEFAULT -> if (isFeatured) MixType.AUDIO_FEATURED.ordinal else MixType.AUDIO.ordinal
            MixUI.REWIND -> if (isFeatured) MixType.AUDIO_REWIND_FEATURED.ordinal else MixType.AUDIO_REWIND.ordinal
            MixUI.REWIND_WITH_IMAGES -> if (isFeatured) MixType.AUDIO_REWIND_FEATURED_WITH_IMAGE.ordinal else MixType.AUDIO_REWIND_WITH_IMAGE.ordinal
            MixUI.ONDEMAND -> MixType.SBC_AUDIO.ordinal
            MixUI.ARENA_REWIND -> if (isFeatured) MixType.ARENA_REWIND_FEATURED.ordinal else MixType.ARENA_REWIND.ordinal
            MixUI.ONDEMAND_TODAY -> MixType.SBC_AUDIO.ordinal
            else -> MixType.AUDIO.ordinal
        }
    }

    /**
     * Called during a drag. The item is taken out by value and reinserted at toPosition, so with
     * [A, B, C] moving 0 to 2 gives [B, C] and then [B, C, A]. The listener learns the indices and
     * whether the moved item was playing.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val model = models[fromPosition]
        models.remove(model)
        models.add(toPosition, model)
        notifyItemMoved(fromPosition, toPosition)
        itemActionListener.onItemMove(fromPosition, toPosition, model.playing)
    }

    /**
     * Call this before the list is first laid out so rewind holders are created with the helper
     * rather than null.
     */
    fun setTouchHelper(touchHelper: ItemTouchHelper) {
        this.mTouchHelper = touchHelper
    }

    /**
     * Replaces the contents in place, which also empties and refills the list given to the
     * constructor; notifyDataSetChanged rebinds every visible row without item animations.
     */
    fun updateFeedList(
        mixContentModels: List<MixContentModel>
    ) {
        models.clear()
        models.addAll(mixContentModels)
        notifyDataSetChanged()
    }

    /**
     * Same reordering as onItemMove but without calling itemActionListener.onItemMove, so moves
     * made through this method are not reported back to the listener.
     */
    fun moveItem(
        fromPosition: Int,
        toPosition: Int
    ) {
        val model = models[fromPosition]
        models.remove(model)
        models.add(toPosition, model)
        notifyItemMoved(fromPosition, toPosition)
    }
}
