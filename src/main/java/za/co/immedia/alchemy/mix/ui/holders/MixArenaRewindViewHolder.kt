/*
 * Binds a mix item whose header and play button change color while it plays, and lets the row be
 * dragged by a long press. Each bind fills the header, description, like state, timestamp with
 * duration, play button and download indicator. It also installs a new GestureDetector and makes
 * the holder itself the row's touch listener. In the detector, a long press hands the holder to
 * the optional ItemTouchHelper to start a drag, and a completed tap becomes performClick on the
 * row.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixArenaRewindBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.alchemy.utils.StringUtils
import za.co.immedia.alchemy.utils.ui.ColorFilterUtil
import za.co.immedia.alchemy.utils.ui.FontType

@SuppressLint("ClickableViewAccessibility")
class MixArenaRewindViewHolder(
    private val mTouchHelper: ItemTouchHelper?,
    private val binding: ListItemMixArenaRewindBinding
) : MixViewHolder(binding), View.OnTouchListener, GestureDetector.OnGestureListener {

    private val context = binding.root.context
    /**
     * Recreated on every bind in with. While it is null, onTouch still consumes events but never
     * clicks.
     */
    private var mGestureDetector: GestureDetector? = null

    override fun with(model: MixContentModel) {
        mGestureDetector = GestureDetector(itemView.context, this)
        itemView.setOnTouchListener(this)

        // Header
        binding.headerTitleTextView.text = MixContentUtil.getTitle(context, model)
        binding.premiumTag.visibility =
            if (model.premium) View.VISIBLE else View.GONE
        binding.header.setBackgroundColor(if (model.playing) {
            ContextCompat.getColor(context, R.color.playingPodcastBackground)
        } else {
            ContextCompat.getColor(context, R.color.podcastBackground)
        })
        binding.headerTitleTextView.setTextColor(if (model.playing) {
            ContextCompat.getColor(context, R.color.playingPodcastIconsAndText)
        } else {
            ContextCompat.getColor(context, R.color.podcastIconsAndText)
        })

        // Like Tags Layout
        binding.llLikeTags.visibility = View.VISIBLE

        // Description
        binding.descriptionTextView.text = MixContentUtil.getDescription(context, model)
        setupDescriptionReadMore(binding.descriptionTextView, binding.readMoreView, model)

        // Liked
        setLiked(binding.likeButton, model.liked)

        // Timestamp
        setTimestamp(model, binding.timestampTextView)

        setupPlaybackButton(model)

        setupDownloadIndicator(binding.downloadIndicator, model)
    }

    /**
     * The pause icon shows while playing and the play icon otherwise, tinted with the same playing
     * or idle color as the header text.
     */
    private fun setupPlaybackButton(model: MixContentModel) {
        val drawable = ContextCompat.getDrawable(context, if (model.playing) {
            R.drawable.ic_expand_pause
        } else {
            R.drawable.ic_expand_play
        })
        ColorFilterUtil.setColorFilter(drawable, if (model.playing) {
            ContextCompat.getColor(context, R.color.playingPodcastIconsAndText)
        } else {
            ContextCompat.getColor(context, R.color.podcastIconsAndText)
        })
        binding.playPauseButton.setImageDrawable(drawable)
    }

    /**
     * super writes the base timestamp first. This method reads it back, appends two tabs and the
     * duration, and replaces the text with a StringUtils span made from the joined string, the
     * duration and the light and bold font types.
     */
    override fun setTimestamp(model: MixContentModel, textView: TextView) {
        super.setTimestamp(model, textView)
        val duration = MixContentUtil.getDuration(model)
        val timestamp = String.format("%s\t\t%s", textView.text, duration)
        textView.text = StringUtils.spannableString(timestamp, FontType.LIGHT, FontType.BOLD, duration)
    }

    /**
     * Forwards to the base setLiked with this row's like button.
     */
    override fun setLiked(liked: Boolean) {
        setLiked(binding.likeButton, liked)
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
        binding.likeButton.setOnClickListener(listener)
    }

    fun setOnClickPlayPauseButton(listener: View.OnClickListener) {
        binding.playPauseButton.setOnClickListener(listener)
    }

    /**
     * Returning true consumes every event here. performClick runs only on the up event of a
     * completed tap.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Trace of a quick tap: the down event gets false from onDown, then the up event gets true
        // from onSingleTapUp, so the row is clicked. A finger that leaves the tap region and lifts
        // gets false from onFling or no callback at all, so no click follows.
        val handled = mGestureDetector?.onTouchEvent(event) == true
        if (handled && event.actionMasked == MotionEvent.ACTION_UP) {
            v?.performClick()
        }
        return true
    }

    /**
     * onTouch reads the result of onTouchEvent only on the up event, where onSingleTapUp
     * returning true marks a completed tap.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    /**
     * True here only reaches move events, which onTouch does not act on.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        // With a null helper a long press does nothing. In either case the later up event produces
        // no click.
        mTouchHelper?.startDrag(this)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A fling is reported on the up event, and returning false keeps onTouch from clicking the
        // row after a swipe.
        return false
    }
}
