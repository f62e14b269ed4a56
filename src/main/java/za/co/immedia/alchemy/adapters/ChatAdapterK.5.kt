package za.co.immedia.alchemy.adapters

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.ui.home.MessageEvent
import za.co.immedia.alchemy.viewholder.chat.ListItemChatAudio
import za.co.immedia.alchemy.viewholder.chat.ListItemChatStream
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadAudio
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadStream

class ChatAdapterK : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Handler.Callback {
    /**
     * Callbacks through which the host reacts to presses and clicks on chat items and opens media
     * viewers.
     */
    interface ChatInteractionInterface {
        fun onTextLongPress(chatItem: ChatItemResponse)
        fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse)
        fun onReplyClick(chatItem: ChatItemResponse)
        fun onThreadReplyClick(chatItem: ChatItemResponse)
        fun onAttachmentLongPress(chatItemResponse: ChatItemResponse, attachmentType: Int)
        fun onContactCardClick(chatItemResponse: ChatItemResponse)
        fun showImageView(
            username: String,
            message: String,
            imageUrlList: ArrayList<String>,
            direction: String,
            time: String
        )
        fun showFileView(url: String?, fileName: String?)
        fun showVideoView(videoUrl: String?, contentType: AttachmentType?)
        fun showVideoLinkView(videoUrl: String?)
        fun onStreamPlay(chatItem: ChatItemResponse)
        fun stopAudioMessage(chatItem: ChatItemResponse)
    }

    /**
     * -1 means no item is playing.
     */
    private var playingPosition = -1
    private val messages = ArrayList<ChatItemResponse?>()

    private lateinit var playingHolder: ListItemChatAudio
    private lateinit var playingThreadHolder: ListItemChatThreadAudio
    private lateinit var playingStreamHolder: ListItemChatStream
    private lateinit var playingStreamThreadHolder: ListItemChatThreadStream
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Bound to the main looper with this adapter as callback, so every seek bar tick runs in
     * handleMessage on the UI thread, where views may be touched.
     */
    private var uiUpdateHandler: Handler = Handler(Looper.getMainLooper(), this)

    private val message: MessageEvent = MessageEvent()

    /**
     * The four codes must stay distinct, since handleMessage and removeMessages tell the holders
     * apart by them alone.
     */
    private val updateSeekBar = 0
    private val updateStreamSeekBar = 2

    private val updateThreadSeekBar = 1
    private val updateThreadStreamSeekBar = 3

    private fun updateAudioPlayingView() {
        // Max is the duration and progress the current position, both in milliseconds. A 30000 ms
        // clip at 15000 ms shows the bar half full.
        playingHolder.mAudioSeekbar.max = mediaPlayer!!.duration
        playingHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        playingHolder.mAudioSeekbar.isEnabled = true

        if (mediaPlayer?.isPlaying == true) {
            // Starts the 100 ms refresh loop, about ten updates a second, while playback runs.
            uiUpdateHandler.sendEmptyMessageDelayed(updateSeekBar, 100)
            playingHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
            val drawableAudio =
                playingHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawableAudio, ContextCompat.getColor(
                    playingHolder.mAudioMessagePlayButton.context,
                    R.color.colorPrimary
                )
            )
        } else {
            // Drops queued ticks so the loop stops once playback is not running.
            uiUpdateHandler.removeMessages(updateSeekBar)
            playingHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            val drawableAudio =
                playingHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawableAudio, ContextCompat.getColor(
                    playingHolder.mAudioMessagePlayButton.context,
                    R.color.colorPrimary
                )
            )
        }
    }

    private fun updateAudioThreadPlayingView() {
        playingThreadHolder.mAudioSeekbar.max = mediaPlayer!!.duration
        playingThreadHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        playingThreadHolder.mAudioSeekbar.isEnabled = true

        if (mediaPlayer?.isPlaying == true) {
            uiUpdateHandler.sendEmptyMessageDelayed(updateThreadSeekBar, 100)
            playingThreadHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
            val drawableAudio =
                playingThreadHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawableAudio, ContextCompat.getColor(
                    playingThreadHolder.mAudioMessagePlayButton.context,
                    R.color.colorPrimary
                )
            )
        } else {
            uiUpdateHandler.removeMessages(updateThreadSeekBar)
            playingThreadHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            val drawableAudio =
                playingThreadHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawableAudio, ContextCompat.getColor(
                    playingThreadHolder.mAudioMessagePlayButton.context,
                    R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Does nothing when no player exists.
     */
    fun stopAudioPlayer(isAudio: Boolean, isThread: Boolean) {
        if (mediaPlayer != null)
            releaseMediaPlayer(isAudio, isThread)
    }

    /**
     * Returns the same instance that startMediaPlayer posts to EventBus.
     */
    fun getMessage(): MessageEvent {
        return message
    }

    /**
     * isAudio selects the audio holders over the stream holders, and isThread selects the thread
     * variant.
     */
    private fun startMediaPlayer(isAudio: Boolean, isThread: Boolean) {
        // Posted sticky so that subscribers registering later still receive the playing state.
        message.mMessage = 1
        EventBus.getDefault().postSticky(message)
        // Started before the view update, so isPlaying is already true there and the tick loop
        // begins.
        mediaPlayer?.start()
        if (isAudio) {
            if (isThread) updateAudioThreadPlayingView()
            else updateAudioPlayingView()
        } else {
            if (isThread) updateAudioThreadStreamPlayingView()
            else updateAudioStreamPlayingView()
        }
    }

    /**
     * The holder checks avoid UninitializedPropertyAccessException when nothing of that kind has
     * been played yet. The view is reset before the player is released.
     */
    private fun releaseMediaPlayer(isAudio: Boolean, isThread: Boolean) {
        if (isAudio) {
            if (isThread) {
                if (::playingThreadHolder.isInitialized) updateAudioNotPlaying(playingThreadHolder)
            } else {
                if (::playingHolder.isInitialized) updateAudioNotPlaying(playingHolder)
            }
        } else {
            if (isThread) {
                if (::playingStreamThreadHolder.isInitialized) updateAudioStreamNotPlaying(
                    playingStreamThreadHolder
                )
            } else {
                if (::playingStreamHolder.isInitialized) updateAudioStreamNotPlaying(
                    playingStreamHolder
                )
            }
        }
        // Callers must ensure mediaPlayer is non-null; stopAudioPlayer checks this before calling.
        mediaPlayer!!.release()
        // Set back to -1 so that no item counts as playing.
        playingPosition = -1
    }

    /**
     * Each tick updates its holder's seek bar and queues the next tick 100 ms later. The loop only
     * ends when removeMessages is called with the same code. Returns false for codes this adapter
     * does not own.
     */
    override fun handleMessage(message: Message): Boolean {
        if (message.what == updateSeekBar) {
            playingHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
            uiUpdateHandler.sendEmptyMessageDelayed(updateSeekBar, 100)
            return true
        } else if (message.what == updateStreamSeekBar) {
            playingStreamHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
            uiUpdateHandler.sendEmptyMessageDelayed(
                updateStreamSeekBar,
                100
            )
            return true
        } else if (message.what == updateThreadSeekBar) {
            playingThreadHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
            uiUpdateHandler.sendEmptyMessageDelayed(updateThreadSeekBar, 100)
            return true
        } else if(message.what == updateThreadStreamSeekBar) {
            playingStreamThreadHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
            uiUpdateHandler.sendEmptyMessageDelayed(updateThreadStreamSeekBar, 100)
            return true
        }
        return false
    }

    /**
     * Each content kind has inbound and outbound forms, each with a thread variant. BLOCK has
     * inbound forms only.
     */
    enum class ChatBubbleType {
        AUDIO_INBOUND,
        AUDIO_OUTBOUND,
        AUDIO_THREAD_INBOUND,
        AUDIO_THREAD_OUTBOUND,
        FILE_INBOUND,
        FILE_OUTBOUND,
        FILE_THREAD_INBOUND,
        FILE_THREAD_OUTBOUND,
        GIF_INBOUND,
        GIF_OUTBOUND,
        GIF_THREAD_INBOUND,
        GIF_THREAD_OUTBOUND,
        HEADER_ITEM,
        LAST_READ_ITEM,
        IMAGE_INBOUND,
        IMAGE_OUTBOUND,
        IMAGE_THREAD_INBOUND,
        IMAGE_THREAD_OUTBOUND,
        TEXT_INBOUND,
        TEXT_OUTBOUND,
        TEXT_THREAD_INBOUND,
        TEXT_THREAD_OUTBOUND,
        REPLY_INBOUND,
        REPLY_OUTBOUND,
        REPLY_THREAD_INBOUND,
        REPLY_THREAD_OUTBOUND,
        URL_INBOUND,
        URL_OUTBOUND,
        URL_THREAD_INBOUND,
        URL_THREAD_OUTBOUND,
        VIDEO_OUTBOUND,
        VIDEO_INBOUND,
        VIDEO_THREAD_OUTBOUND,
        VIDEO_THREAD_INBOUND,
        VIDEOLINK_INBOUND,
        VIDEOLINK_OUTBOUND,
        VIDEOLINK_THREAD_INBOUND,
        VIDEOLINK_THREAD_OUTBOUND,
        YOUTUBE_INBOUND,
        YOUTUBE_OUTBOUND,
        YOUTUBE_THREAD_INBOUND,
        YOUTUBE_THREAD_OUTBOUND,
        REPORT_INBOUND,
        REPORT_OUTBOUND,
        REPORT_THREAD_INBOUND,
        REPORT_THREAD_OUTBOUND,
        BLOCK_INBOUND,
        BLOCK_THREAD_INBOUND,
        STREAM_INBOUND,
        STREAM_OUTBOUND,
        STREAM_THREAD_INBOUND,
        STREAM_THREAD_OUTBOUND,
        CONTACT_CARD_OUTBOUND,
        CONTACT_CARD_INBOUND,
        CONTACT_CARD_THREAD_INBOUND,
        CONTACT_CARD_THREAD_OUTBOUND,
        LOCATION_INBOUND,
        LOCATION_OUTBOUND,
        LOCATION_THREAD_INBOUND,
        LOCATION_THREAD_OUTBOUND
    }
}
