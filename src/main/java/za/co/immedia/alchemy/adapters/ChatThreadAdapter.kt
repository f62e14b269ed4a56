/*
 * Drives a RecyclerView chat thread. Each ChatItemResponse is mapped to a ChatBubbleType layout by
 * its type, blocked-sender flag, removed flag, direction, sender id and first attachment; the
 * matching holder is bound, and taps and long presses go to a host-supplied
 * ChatInteractionInterface. addAll merges incoming items with the current ones, drops duplicate
 * ids, sorts by createdAt, and rebuilds day-header and last-read rows through insertHeaders, which
 * reads lastReadDate. Audio and stream bubbles share one MediaPlayer. playingPosition,
 * playingHolder and playingStreamHolder record which bubble owns it, and a main-looper Handler
 * moves that bubble's seek bar every 100 ms while it plays. Playback start and end are posted as a
 * sticky MessageEvent on EventBus.
 */
package za.co.immedia.alchemy.adapters

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.format.DateFormat.getDateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.models.chat.enums.ChatDirection
import za.co.immedia.alchemy.models.chat.enums.ChatType
import za.co.immedia.alchemy.ui.home.MessageEvent
import za.co.immedia.alchemy.viewholder.chat.ListItemChat
import za.co.immedia.alchemy.viewholder.chat.ListItemChatAudio
import za.co.immedia.alchemy.viewholder.chat.ListItemChatBlock
import za.co.immedia.alchemy.viewholder.chat.ListItemChatContactCard
import za.co.immedia.alchemy.viewholder.chat.ListItemChatFile
import za.co.immedia.alchemy.viewholder.chat.ListItemChatGif
import za.co.immedia.alchemy.viewholder.chat.ListItemChatHeader
import za.co.immedia.alchemy.viewholder.chat.ListItemChatImage
import za.co.immedia.alchemy.viewholder.chat.ListItemChatLastRead
import za.co.immedia.alchemy.viewholder.chat.ListItemChatLocation
import za.co.immedia.alchemy.viewholder.chat.ListItemChatReply
import za.co.immedia.alchemy.viewholder.chat.ListItemChatReport
import za.co.immedia.alchemy.viewholder.chat.ListItemChatStream
import za.co.immedia.alchemy.viewholder.chat.ListItemChatUrlPreview
import za.co.immedia.alchemy.viewholder.chat.ListItemChatVideo
import za.co.immedia.alchemy.viewholder.chat.ListItemChatVideoLink
import za.co.immedia.alchemy.viewholder.chat.ListItemChatVideoYoutube

/**
 * items is the list the caller passes in, and addAll, deleteItem, addItem and updateChatItems
 * change it in place. clearChatItems swaps in a new ArrayList, after which the caller's list no
 * longer backs the adapter. appContext supplies string resources and the context for
 * MediaPlayer.create.
 */
class ChatThreadAdapter(
    private var items: ArrayList<ChatItemResponse>,
    private val appContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Handler.Callback {

    /**
     * Callbacks the host implements. The adapter calls them only from listeners attached in
     * onBindViewHolder. Most calls are skipped while no implementation is set, but
     * setLongClickListener receives it with !!, so one must be set before the first bubble is
     * bound.
     */
    interface ChatInteractionInterface {

        /**
         * username comes from the sender, and message is never null here because the image branch
         * replaces null with an empty string first. imageUrlList is built by the holder, and time
         * is the item's updatedAt, not createdAt.
         */
        fun showImageView(
            username: String,
            message: String,
            imageUrlList: ArrayList<String>,
            direction: String,
            time: String
        )

        fun showVideoView(
            videoUrl: String,
            contentType: AttachmentType
        )

        fun showFileView(url: String, fileName: String)

        fun onTextLongPress(chatItem: ChatItemResponse)

        /**
         * attachmentType is a fixed integer picked per bubble kind in onBindViewHolder: 1 image; 2
         * video, video link, YouTube and contact card; 3 audio and stream; 5 file; 7 GIF; 8 URL
         * preview and location; 9 the generic bubble handler set before the kind-specific branch.
         */
        fun onAttachmentLongPress(chatItemResponse: ChatItemResponse, attachmentType: Int)

        fun onStreamPlay(chatItem: ChatItemResponse)

        fun stopAudioMessage(chatItem: ChatItemResponse)

        fun showVideoLinkView(videoUrl: String)

        fun onThreadReplyClick(chatItem: ChatItemResponse)

        fun onContactCardClick(chatItemResponse: ChatItemResponse)

        fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse)
    }

    /**
     * Sets the same field as setPodcastPlayPauseClickListener, so whichever of the two is called
     * last is used.
     */
    fun setChatInteractionInterface(chatInteractionInterface: ChatInteractionInterface) {
        this.chatInteractionInterface = chatInteractionInterface
    }

    private var chatInteractionInterface: ChatInteractionInterface? = null
    /**
     * The String written into synthetic header rows by getHeaderItem, which addAll compares
     * against to drop old header rows before rebuilding them.
     */
    private val TYPE_HEADER = "Header"
    /**
     * The String written into synthetic last-read rows by getLastReadItem, filtered out by addAll
     * in the same way as headers.
     */
    private val TYPE_LAST_READ = "lastread"
    /**
     * A timestamp string in the yyyy-MM-dd'T'HH:mm:ss.SSS form that toLocalDate parses.
     * insertLastRead parses it for every consecutive pair of items, so setLastReadDate has to be
     * called with a parsable value before addAll.
     */
    private var lastReadDate: String = ""

    /**
     * Audio holder that currently owns mediaPlayer. Because it is lateinit, resetPlayingHolders
     * and releaseMediaPlayer check isInitialized before touching it, while the tick and
     * view-update paths only run after a play tap has assigned it.
     */
    private lateinit var playingHolder: ListItemChatAudio
    /**
     * Stream counterpart of playingHolder, assigned when a stream bubble starts playback and read
     * by the stream tick and view-update paths.
     */
    private lateinit var playingStreamHolder: ListItemChatStream
    /**
     * The single player shared by all audio and stream bubbles. A new one is created on each tap
     * of a different bubble, and it is released on stop, on completion, or when another bubble
     * takes over.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Adapter position of the bubble that owns mediaPlayer, or -1 when none does. A play tap
     * compares it with the tapped holder's position to choose between toggling and switching.
     */
    private var playingPosition = -1
    /**
     * Identifies the local user. getItemViewType treats a non-inbound item as outbound only when
     * its sender id equals this value, and onBindViewHolder shows the username header only while
     * it is non-empty.
     */
    private var userId = ""
    private var currentItemPlaybackDuration = 0
    private var currentItemPlaybackProgress = 0

    /**
     * Built on the main looper with this adapter as its callback, so handleMessage and every
     * seek-bar update run on the UI thread.
     */
    private var uiUpdateHandler: Handler = Handler(Looper.getMainLooper(), this)
    /**
     * A Message.what code, not a delay; the tick interval is the 100 ms passed to
     * sendEmptyMessageDelayed. It must differ from updateStreamSeekBar so that cancelling one tick
     * loop leaves the other alone.
     */
    private val updateSeekBar = 500
    /**
     * Message.what code for the stream seek-bar loop, handled in handleMessage and cancelled
     * separately from the audio loop.
     */
    private val updateStreamSeekBar = 400
    /**
     * One MessageEvent instance is reused for every post. mMessage is set to 1 on a video tap and
     * when playback is prepared, and to 2 on completion. postSticky keeps the latest event for
     * subscribers that register later, and getMessage hands out this same instance.
     */
    private val message = MessageEvent()

    /**
     * viewType is the ChatBubbleType ordinal returned by getItemViewType, turned back into the
     * enum through values(). A number outside the enum's range throws there. Video, YouTube,
     * video-link, image and GIF bubbles share the thumbnail layouts and differ only by holder
     * class.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val chatViewType = ChatBubbleType.values()[viewType]
        val inflater = LayoutInflater.from(viewGroup.context)
        val view: View

        when (chatViewType) {
            ChatBubbleType.TEXT_INBOUND -> {
                view = inflater.inflate(R.layout.list_item_chat_inbound_text, viewGroup, false)
                holder = ListItemChat(view)
            }
            ChatBubbleType.TEXT_OUTBOUND -> {
                view = inflater.inflate(R.layout.list_item_chat_outbound_text, viewGroup, false)
                holder = ListItemChat(view)
            }
            ChatBubbleType.REPLY_INBOUND -> {
                view = inflater.inflate(R.layout.list_item_chat_inbound_reply, viewGroup, false)
                holder = ListItemChatReply(view)
            }
            ChatBubbleType.REPLY_OUTBOUND -> {
                view = inflater.inflate(R.layout.list_item_chat_outbound_reply, viewGroup, false)
                holder = ListItemChatReply(view)
            }
            ChatBubbleType.AUDIO_INBOUND -> {
                view = inflater.inflate(R.layout.list_item_chat_inbound_audio, viewGroup, false)
                holder = ListItemChatAudio(view)
            }
            ChatBubbleType.AUDIO_OUTBOUND -> {
                view = inflater.inflate(R.layout.list_item_chat_outbound_audio, viewGroup, false)
                holder = ListItemChatAudio(view)
            }

            ChatBubbleType.FILE_OUTBOUND -> {
                view = inflater.inflate(R.layout.list_item_chat_outbound_file, viewGroup, false)
                holder = ListItemChatFile(view)
            }
            ChatBubbleType.FILE_INBOUND -> {
                view = inflater.inflate(R.layout.list_item_chat_inbound_file, viewGroup, false)
                holder = ListItemChatFile(view)
            }

            ChatBubbleType.VIDEO_INBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, viewGroup, false)
                holder = ListItemChatVideo(view)
            }
            ChatBubbleType.VIDEO_OUTBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, viewGroup, false)
                holder = ListItemChatVideo(view)
            }

            ChatBubbleType.YOUTUBE_INBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, viewGroup, false)
                holder = ListItemChatVideoYoutube(view)
            }
            ChatBubbleType.YOUTUBE_OUTBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, viewGroup, false)
                holder = ListItemChatVideoYoutube(view)
            }

            ChatBubbleType.VIDEOLINK_INBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, viewGroup, false)
                holder = ListItemChatVideoLink(view)
            }
            ChatBubbleType.VIDEOLINK_OUTBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, viewGroup, false)
                holder = ListItemChatVideoLink(view)
            }

            ChatBubbleType.IMAGE_INBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, viewGroup, false)
                holder = ListItemChatImage(view)
            }
            ChatBubbleType.IMAGE_OUTBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, viewGroup, false)
                holder = ListItemChatImage(view)
            }
            ChatBubbleType.GIF_INBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, viewGroup, false)
                holder = ListItemChatGif(view)
            }
            ChatBubbleType.GIF_OUTBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, viewGroup, false)
                holder = ListItemChatGif(view)
            }
            ChatBubbleType.URL_INBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_inbound_urlpreview, viewGroup, false)
                // URL-preview holders take the parent's context as well as the view; the location
                // holders below do the same.
                holder = ListItemChatUrlPreview(view, viewGroup.context)
            }
            ChatBubbleType.URL_OUTBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_outbound_urlpreview, viewGroup, false)
                holder = ListItemChatUrlPreview(view, viewGroup.context)
            }

            // Report bubbles and the block bubble inflate the same inbound content-moderation
            // layout; the holder class decides what is shown.
            ChatBubbleType.REPORT_INBOUND -> {
                view = inflater.inflate(
                    R.layout.list_item_chat_inbound_content_moderation,
                    viewGroup,
                    false
                )
                holder = ListItemChatReport(view)
            }
            ChatBubbleType.REPORT_OUTBOUND -> {
                view = inflater.inflate(
                    R.layout.list_item_chat_outbound_content_moderation,
                    viewGroup,
                    false
                )
                holder = ListItemChatReport(view)
            }

            // Only an inbound variant exists, because getItemViewType returns BLOCK_INBOUND for
            // any item from a blocked member, whatever its direction.
            ChatBubbleType.BLOCK_INBOUND -> {
                view = inflater.inflate(
                    R.layout.list_item_chat_inbound_content_moderation,
                    viewGroup,
                    false
                )
                holder = ListItemChatBlock(view)
            }
            ChatBubbleType.HEADER_ITEM -> {
                view = inflater.inflate(R.layout.list_item_chat_header, viewGroup, false)
                holder = ListItemChatHeader(view)
            }
            ChatBubbleType.LAST_READ_ITEM -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_last_read_location, viewGroup, false)
                holder = ListItemChatLastRead(view)
            }
            ChatBubbleType.STREAM_OUTBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_outbound_stream, viewGroup, false)
                holder = ListItemChatStream(view)
            }
            ChatBubbleType.STREAM_INBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_inbound_stream, viewGroup, false)
                holder = ListItemChatStream(view)
            }
            ChatBubbleType.CONTACT_CARD_INBOUND -> {
                view =
                    inflater.inflate(R.layout.include_list_item_contact_card, viewGroup, false)
                holder = ListItemChatContactCard(view)
            }
            ChatBubbleType.CONTACT_CARD_OUTBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_outbound_contact_card, viewGroup, false)
                holder = ListItemChatContactCard(view)
            }
            ChatBubbleType.LOCATION_INBOUND -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_inbound_location, viewGroup, false)
                holder = ListItemChatLocation(view, viewGroup.context)
            }
            else -> {
                view =
                    inflater.inflate(R.layout.list_item_chat_outbound_location, viewGroup, false)
                holder = ListItemChatLocation(view, viewGroup.context)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Header rows only get their text, and last-read rows are only made visible. Every other
     * holder is cast to ListItemChat, so each bubble holder class must extend it. That class does
     * the shared setup: text, star, time, username and reactions. After that, one branch per
     * holder subclass wires the kind-specific views and usually replaces the bubble's long-press
     * handler.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ChatItemResponse = items[position]
        var tempViewHolder: ListItemChat
        if (holder is ListItemChatHeader) {
            holder.mChatHeaderTextView.setText(item.message)
        } else if (holder is ListItemChatLastRead) {
            holder.lastReadLayout.visibility = View.VISIBLE
        } else {
            // The cast throws ClassCastException for any holder outside ListItemChat's hierarchy,
            // which is why header and last-read holders are handled before it.
            tempViewHolder = holder as ListItemChat
            tempViewHolder.setMessageText(item.message)
            tempViewHolder.isChatStarred(item.isStarred)
            // The resend icon is optional in some layouts, so it is hidden only where it exists.
            if (tempViewHolder.mResendImageView != null) {
                tempViewHolder.mResendImageView.visibility = View.GONE
            }
            tempViewHolder.setTimeText(item.createdAt)
            // The !! turns a missing interface into a NullPointerException on the first bind of
            // any bubble.
            tempViewHolder.setLongClickListener(chatInteractionInterface!!, item)
            // Default long press for the whole bubble with code 9. A View keeps only one
            // OnLongClickListener, so the branches below that set mBubbleParent's listener replace
            // this one. Location bubbles do not, so their parent keeps code 9.
            tempViewHolder.mBubbleParent?.setOnLongClickListener {
                chatInteractionInterface?.onAttachmentLongPress(item, 9)
                true
            }

            if (item.sender != null) {
                // The username header is wired only when the local user id is known and the layout
                // contains that header.
                if (userId.isNotEmpty() && tempViewHolder.mChatUsernameHeader != null) {
                    tempViewHolder.initUsername(item)
                    tempViewHolder.mChatUsernameHeader?.setOnClickListener {
                        //Show userName Action
                        chatInteractionInterface?.onUsernameLongPress(item.sender)
                    }
                }
            }

            if (item.getReactionList().isNotEmpty()) {
                tempViewHolder.initReactions(item)
            } else {
                // INVISIBLE, unlike GONE, keeps the reactions row's space in the layout, so
                // bubbles with and without reactions keep the same height.
                tempViewHolder.reactionsLayout?.visibility = View.INVISIBLE
            }

            if (holder is ListItemChatAudio) {
                val audioHolder = holder as ListItemChatAudio

                // A tap on the bubble that already owns the player stops it if it is playing,
                // which releases the player and resets the UI, and otherwise calls start. A tap on
                // any other bubble resets both holders' UI, releases the old player, and creates a
                // new one from the first attachment's URI.
                audioHolder.mAudioMessagePlayButton.setOnClickListener {
                    // bindingAdapterPosition is read when the tap happens, not when the holder is
                    // bound, because the holder may since have been moved or rebound to another
                    // row.
                    val currentPlayingPosition = audioHolder.bindingAdapterPosition
                    if (currentPlayingPosition == playingPosition) {
                        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                            stopAudioPlayer(true)
                            updateAudioNotPlaying(audioHolder)
                        } else {
                            mediaPlayer?.start()
                        }
                    } else {
                        playingPosition = audioHolder.bindingAdapterPosition
                        if (mediaPlayer != null) {
                            resetPlayingHolders()
                            mediaPlayer!!.release()
                        }
                        playingHolder = audioHolder
                        // MediaPlayer.create returns null when the source cannot be opened, and
                        // startMediaPlayer handles that by setting playingPosition back to -1.
                        mediaPlayer = MediaPlayer.create(
                            appContext,
                            Uri.parse(item.attachments[0].messageAttachmentValue)
                        )
                        startMediaPlayer(true)
                        // Shows the clip length straight after creation; when create returned null
                        // the let block is skipped and the time view is left as it was.
                        mediaPlayer?.let { audioHolder.setTimeView(it.duration) }
                    }
                }

                audioHolder.mAudioSeekbar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Only drags by the user seek the player. The progress values that
                        // handleMessage writes arrive with fromUser false, so they do not loop
                        // back into seekTo.
                        if (fromUser) {
                            mediaPlayer?.seekTo(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }
                })
                // Replaces the generic code 9 with 3 for audio bubbles.
                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 3)
                    true
                }
            } else if (holder is ListItemChatFile) {
                val fileHolder = holder as ListItemChatFile
                // initFilePreview runs before the default name is filled in, so the preview sees
                // the raw name. The default is written into the item itself, so later binds and
                // showFileView see it.
                fileHolder.initFilePreview(item)
                if (item.attachments[0].originalFileName == null || item.attachments[0].originalFileName.length == 0) item.attachments[0].originalFileName =
                    appContext.resources.getString(R.string.default_file_name)
                // A tap opens the file using the first attachment's value as the URL and
                // originalFileName as the name.
                tempViewHolder.mBubbleLayout?.setOnClickListener {
                    chatInteractionInterface?.let { it1 ->
                        it1.showFileView(
                            item.attachments[0].messageAttachmentValue,
                            item.attachments[0].originalFileName
                        )
                    }
                }
                tempViewHolder.mBubbleLayout?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 5)
                    true
                }
            } else if (holder is ListItemChatGif) {
                val holderGIF = holder as ListItemChatGif
                holderGIF.initGifPreview(item)
                // A GIF opens in the video viewer with type GIF. Long presses on the image and on
                // the bubble both report code 7.
                holderGIF.mChatItemImageView.setOnClickListener {
                    chatInteractionInterface?.showVideoView(
                        holderGIF.gifUri,
                        AttachmentType.GIF
                    )
                }
                holderGIF.mChatItemImageView.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 7)
                    true
                }

                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 7)
                    true
                }
            } else if (holder is ListItemChatImage) {
                val holderImage = holder as ListItemChatImage
                holderImage.initImagePreview(item)
                // Writes an empty string into the item so that showImageView, whose message
                // parameter is non-null, can be called.
                if (item.message == null) {
                    item.setMessage("")
                }

                holderImage.mChatItemImageView.setOnClickListener {
                    chatInteractionInterface?.showImageView(
                        item.sender.username!!,
                        item.message,
                        holderImage.getImageUriList(),
                        item.direction,
                        item.updatedAt
                    )
                }
                holderImage.mChatItemImageView.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 1)
                    true
                }
                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 1)
                    true
                }
            } else if (holder is ListItemChatReply) {
                val holderReply = holder as ListItemChatReply
                holderReply.initReplyLayout(item)
                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onTextLongPress(item)
                    true
                }
            } else if (holder is ListItemChatUrlPreview) {
                val holderURL = holder as ListItemChatUrlPreview
                holderURL.initUrlPreview(item)
                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 8)
                    true
                }
            } else if (holder is ListItemChatVideo) {
                val holderVideo = holder as ListItemChatVideo
                holderVideo.initVideoPreview(item)
                holderVideo.mChatItemVideoView.setOnClickListener {
                    chatInteractionInterface?.showVideoView(
                        holderVideo.videoUri,
                        holderVideo.getContentType()
                    )
                    // Opening a video posts the same sticky mMessage 1 event that playback start
                    // does.
                    message.mMessage = 1
                    EventBus.getDefault().postSticky(message)
                }
                holderVideo.mChatItemVideoView.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 2)
                    true
                }
                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 2)
                    true
                }
            } else if (holder is ListItemChatVideoLink) {
                val holderVideoLink = holder as ListItemChatVideoLink
                holderVideoLink.initVideoLink(item)
                // Video-link and YouTube bubbles both open through showVideoLinkView, using the
                // URI their holder built. Long presses report code 2.
                holderVideoLink.mChatItemVideoView.setOnClickListener {
                    chatInteractionInterface?.showVideoLinkView(holderVideoLink.videoLinkUri)
                }
                holderVideoLink.mChatItemVideoView.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 2)
                    true
                }
                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 2)
                    true
                }
            } else if (holder is ListItemChatVideoYoutube) {
                val holderYoutubeLink = holder as ListItemChatVideoYoutube
                holderYoutubeLink.initYoutubeVideo(item)
                holderYoutubeLink.mChatItemVideoView.setOnClickListener {
                    chatInteractionInterface?.showVideoLinkView(holderYoutubeLink.youtubeVideoUri)
                }
                holderYoutubeLink.mChatItemVideoView.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 2)
                    true
                }
                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 2)
                    true
                }
            } else if (holder is ListItemChatReport) {
                val holderReport = holder as ListItemChatReport
                holderReport.setTitleReport(item)
                // The listener consumes the long press without any callback, replacing the code 9
                // handler so removed content offers no menu.
                tempViewHolder.mBubbleParent?.setOnLongClickListener { true }
            } else if (holder is ListItemChatBlock) {
                // Block bubbles hide the message and time text and show only the block title.
                tempViewHolder.hideMessageText()
                tempViewHolder.hideTimeText()
                val holderBlock = holder as ListItemChatBlock
                holderBlock.setTitleBlock()
                tempViewHolder.mBubbleParent?.setOnLongClickListener { true }
            } else if (holder is ListItemChatStream) {
                val streamHolder = holder as ListItemChatStream

                // A STREAM first attachment shows the stream preview. Otherwise a URL second
                // attachment shows a URL preview. Example: attachments [URL, URL] fails the first
                // test and passes the second, so the second URL is previewed; a single non-stream
                // attachment shows neither preview.
                if (item.attachments.isNotEmpty() && item.attachments[0].getAttachmentType() == AttachmentType.STREAM) {
                    streamHolder.setStreamPreviewLayout(item.attachments[0])
                } else if (item.attachments.size > 1 && item.attachments[1].getAttachmentType() == AttachmentType.URL) {
                    streamHolder.setUrlPreviewLayout(item.attachments[1].messageAttachmentValue)
                }

                // The icon follows item.isPlaying, which resetAllItems clears. Both icons get the
                // same primary tint.
                if (item.isPlaying) {
                    streamHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
                    DrawableCompat.setTint(
                        streamHolder.mAudioMessagePlayButton.drawable,
                        ContextCompat.getColor(
                            streamHolder.mAudioMessagePlayButton.context,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    streamHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
                    DrawableCompat.setTint(
                        streamHolder.mAudioMessagePlayButton.drawable,
                        ContextCompat.getColor(
                            streamHolder.mAudioMessagePlayButton.context,
                            R.color.colorPrimary
                        )
                    )
                }

                // Same toggle and switch logic as the audio button, but with isAudio false, so the
                // stream holder, the stream tick code and stream UI reset are used. The player
                // source is always the first attachment.
                streamHolder.mAudioMessagePlayButton.setOnClickListener {
                    val currentPlayingPosition = streamHolder.bindingAdapterPosition
                    if (currentPlayingPosition == playingPosition) {
                        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                            stopAudioPlayer(false)
                            updateAudioStreamNotPlaying(streamHolder)
                        } else {
                            mediaPlayer?.start()
                        }
                    } else {
                        playingPosition = streamHolder.bindingAdapterPosition
                        if (mediaPlayer != null) {
                            resetPlayingHolders()
                            mediaPlayer!!.release()
                        }
                        playingStreamHolder = streamHolder
                        mediaPlayer = MediaPlayer.create(
                            appContext,
                            Uri.parse(item.attachments[0].messageAttachmentValue)
                        )
                        startMediaPlayer(false)
                        mediaPlayer?.let { streamHolder.setTimeView(it.duration) }
                    }
                }

                streamHolder.mAudioSeekbar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        if (fromUser) {
                            mediaPlayer?.seekTo(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }
                })
                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 3)
                    true
                }
            } else if (holder is ListItemChatLocation) {
                val holderLocation = holder as ListItemChatLocation
                holderLocation.initLocationPreview(item)

                holderLocation.urlPreviewLayout?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 8)
                    true
                }
                holderLocation.mapView?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 8)
                    true
                }
            } else if (holder is ListItemChatContactCard) {
                // Contact cards hide the message text. A tap calls onContactCardClick, and a long
                // press reports code 2.
                tempViewHolder.hideMessageText()
                val holderContactCard = holder as ListItemChatContactCard
                holderContactCard.setContactDetails(item)
                tempViewHolder.mBubbleParent?.setOnClickListener {
                    chatInteractionInterface?.onContactCardClick(item)
                }
                tempViewHolder.mBubbleParent?.setOnLongClickListener {
                    chatInteractionInterface?.onAttachmentLongPress(item, 2)
                    true
                }
            }
        }
    }

    /**
     * Returns the same calendar day at 00:00:00.000 in the default zone. Example: 14:35:10.250
     * becomes 00:00:00.000 of that day.
     */
    private fun discardTime(date: Date): Date {
        val sdf = Calendar.getInstance()
        sdf.time = date
        sdf[Calendar.HOUR_OF_DAY] = 0
        sdf[Calendar.MINUTE] = 0
        sdf[Calendar.SECOND] = 0
        sdf[Calendar.MILLISECOND] = 0
        return sdf.time
    }

    /**
     * Both dates are cut to midnight first, so only calendar days count, and abs makes the
     * argument order irrelevant. Example: midnights three days apart differ by 259,200,000 ms, and
     * TimeUnit.DAYS.convert gives 3.
     */
    private fun getDifferenceInDays(timestampToday: Date, offset: Date): Int {
        // get today and clear time of day
        val timestampToday = discardTime(timestampToday)

        // get post date and clear time of day
        val offset = discardTime(offset)

        // Create a difference that is in milliseconds and Divide difference in milliseconds to get
        // the amount of passed days.
        val diff = abs(timestampToday.time - offset.time)
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    // Returns "Today", "Yesterday" or the message date in the device's date format
    private fun getHeaderText(timestampToday: Date, offset: Date): String {
        when (getDifferenceInDays(timestampToday, offset)) {
            0 -> {
                return "Today"
            }
            1 -> {
                return "Yesterday"
            }
            else -> {
                // Uses the device's short date format from the app context; the text therefore
                // depends on the device locale.
                val dateFormat: DateFormat =
                    getDateFormat(App.getAppContext())
                val simpleDate = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
                return dateFormat.format(offset)
            }
        }
    }

    /**
     * Returns the sign of Date.compareTo: negative when d1 is earlier, 0 when equal, positive when
     * later.
     */
    private fun compareDates(d1: Date, d2: Date): Int {
        return d1.compareTo(d2)
    }

    /**
     * Builds a synthetic row that only carries text. message is set too, because onBindViewHolder
     * shows a header's text from item.message.
     */
    fun getHeaderItem(message: String): ChatItemResponse {
        val response = ChatItemResponse()
        response.setIsHeader(true)
        response.setHeaderText(message)
        response.message = message
        response.setType(TYPE_HEADER)
        return response
    }

    /**
     * Always returns a new row, even though the declared type is nullable; its only content is the
     * TYPE_LAST_READ type.
     */
    private fun getLastReadItem(): ChatItemResponse? {
        val response = ChatItemResponse()
        response.setType(TYPE_LAST_READ)
        return response
    }

    fun setLastReadDate(lastRead: String) {
        lastReadDate = lastRead
    }

    /**
     * Reads the first 23 characters as wall time in the default zone, then adds that zone's
     * offset. The net result is the text read as UTC. Example in a +2 h zone: 23:30:00.000 parses
     * as 21:30 UTC, adding 2 h gives 23:30 UTC, shown locally as 01:30 the next day. Text that
     * does not match the pattern throws ParseException.
     */
    private fun toLocalDate(date: String): Date {
        val dt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).parse(date.take(23))
        val tz = TimeZone.getDefault()
        val msFromEpochGmt = dt!!.time
        val offsetFromUTC = tz.getOffset(msFromEpochGmt)
        return Date(msFromEpochGmt + offsetFromUTC)
    }

    /**
     * Expects chatItems sorted by createdAt. The first item always gets a day header, and each
     * later item whose day differs from the last header's day gets a new one. Example with items
     * on day D at 09:00 and 17:00 and on D+1 at 08:00: header D, item, item, header D+1, item. A
     * batch of fewer than 20 items also ends with a header for the last day seen.
     */
    private fun insertHeaders(chatItems: List<ChatItemResponse>): List<ChatItemResponse> {
        if (chatItems.isEmpty()) {
            return chatItems
        }
        val currentDate = Date()
        var recentDateString: String? = ""
        // addAll clears items before calling this, so when called from there the seed is always
        // the first incoming item's createdAt. The other branch skips a trailing header and uses
        // the last real row.
        recentDateString = if (items.isEmpty()) {
            chatItems[0].createdAt
        } else {
            var index = items.size - 1
            if (items[index].getIsHeader()) {
                items.removeAt(index)
                index -= 1
            }
            items[index].createdAt
        }
        val newList = ArrayList<ChatItemResponse>()
        // When the seed timestamp is null the result is empty, and addAll then shows no rows at
        // all.
        if (recentDateString == null) {
            return newList
        }
        var recentDate = toLocalDate(recentDateString)
        var hasDateAnyHeader = false
        for (i in chatItems.indices) {
            // From the second item on, a last-read row goes before item i when insertLastRead(item
            // i-1, item i) holds.
            if (i > 0) {
                val iUTC = chatItems[i].createdAt
                val i_1UTC = chatItems[i - 1].createdAt
                // The last-read row goes before the day header that item i may get below, because
                // it is added first.
                if (insertLastRead(i_1UTC, iUTC)) {
                    newList.add(getLastReadItem()!!)
                }
            }
            val createdAt = chatItems[i].createdAt
            val createdAtDate = toLocalDate(createdAt)
            // Because the day difference is absolute, any change of calendar day starts a new
            // header; hasDateAnyHeader forces the first one.
            if (getDifferenceInDays(createdAtDate, recentDate) > 0 || !hasDateAnyHeader) {
                newList.add(getHeaderItem(getHeaderText(currentDate, createdAtDate)))
                recentDate = createdAtDate
                hasDateAnyHeader = true
            }
            newList.add(chatItems[i])
            if (i == chatItems.lastIndex) {
                // Only batches with fewer than 20 items get the trailing header, which uses the
                // day of the most recent header.
                if (chatItems.size < 20) {
                    newList.add(getHeaderItem(getHeaderText(currentDate, recentDate)))
                }
            }
        }
        return newList
    }

    /**
     * Both comparisons are strict. Example: with last-read at 10:00, the pair 09:00 and 11:00
     * returns true, but a pair where either timestamp is exactly 10:00 returns false.
     */
    private fun insertLastRead(cdate1: String, cdate2: String): Boolean {
        val lastReadDate = toLocalDate(lastReadDate)
        val date1 = toLocalDate(cdate1)
        val date2 = toLocalDate(cdate2)
        return (compareDates(
            lastReadDate,
            date1
        ) > 0
                && compareDates(
            lastReadDate,
            date2
        ) < 0)
    }

    /**
     * A null id is ignored and the previous user id is kept.
     */
    fun setUserId(id: String?) {
        if (id != null) {
            userId = id
        }
    }

    fun updatePlaybackProgress(duration: Int, progress: Int) {
        currentItemPlaybackDuration = duration
        currentItemPlaybackProgress = progress
    }

    /**
     * Writes the same field as setChatInteractionInterface, so the two calls overwrite each other.
     */
    fun setPodcastPlayPauseClickListener(chatInteractionInterface: ChatInteractionInterface) {
        this.chatInteractionInterface = chatInteractionInterface
    }

    /**
     * The checks run in order: header, last-read, blocked member, removed inbound content, then
     * outbound items whose sender id equals userId. Every other item, including an outbound item
     * from a different sender id, takes the inbound mapping. Only the first attachment decides the
     * bubble, and an unlisted type or no attachments gives a text bubble. Example: an outbound
     * item with [PICTURE, AUDIO] from userId gives IMAGE_OUTBOUND.
     */
    override fun getItemViewType(position: Int): Int {
        val item: ChatItemResponse = items[position]

        if (item.getType() == ChatType.HEADER_ITEM) {
            return ChatBubbleType.HEADER_ITEM.ordinal
        } else if (item.getType() == ChatType.LAST_READ_LOCATION) {
            return ChatBubbleType.LAST_READ_ITEM.ordinal
        } else {
            // Blocked members' items become the block bubble before direction or attachments are
            // looked at.
            if (item.isFromBlockMember == true) {
                return ChatBubbleType.BLOCK_INBOUND.ordinal
            }
            if (item.getContentRemoved() && item.getDirection() === ChatDirection.INBOUND) {
                return ChatBubbleType.REPORT_INBOUND.ordinal
            } else if (item.getDirection() != ChatDirection.INBOUND && item.sender.id == userId) {
                return if (item.getContentRemoved() && item.getDirection() === ChatDirection.OUTBOUND) {
                    ChatBubbleType.REPORT_OUTBOUND.ordinal
                } else if (item.getDirection() == ChatDirection.OUTBOUND) {
                    if (item.attachments.size > 0) {
                        when (item.attachments[0].getAttachmentType()) {
                            AttachmentType.AUDIO -> {
                                ChatBubbleType.AUDIO_OUTBOUND.ordinal
                            }
                            AttachmentType.GIF -> {
                                ChatBubbleType.GIF_OUTBOUND.ordinal
                            }
                            AttachmentType.VIDEOLINK -> {
                                ChatBubbleType.VIDEOLINK_OUTBOUND.ordinal
                            }
                            AttachmentType.YOUTUBE -> {
                                ChatBubbleType.YOUTUBE_OUTBOUND.ordinal
                            }
                            AttachmentType.FILE -> {
                                ChatBubbleType.FILE_OUTBOUND.ordinal
                            }
                            AttachmentType.PICTURE -> {
                                ChatBubbleType.IMAGE_OUTBOUND.ordinal
                            }
                            AttachmentType.VIDEO -> {
                                ChatBubbleType.VIDEO_OUTBOUND.ordinal
                            }
                            AttachmentType.URL -> {
                                ChatBubbleType.URL_OUTBOUND.ordinal
                            }
                            AttachmentType.STREAM -> {
                                ChatBubbleType.STREAM_OUTBOUND.ordinal
                            }
                            AttachmentType.CONTACT_CARD -> {
                                ChatBubbleType.CONTACT_CARD_OUTBOUND.ordinal
                            }
                            AttachmentType.LOCATION -> {
                                ChatBubbleType.LOCATION_OUTBOUND.ordinal
                            }
                            else -> {
                                ChatBubbleType.TEXT_OUTBOUND.ordinal
                            }
                        }
                    } else ChatBubbleType.TEXT_OUTBOUND.ordinal
                } else {
                    position
                }
            } else {
                if (item.attachments.size > 0) {
                    return when (item.attachments[0].getAttachmentType()) {
                        AttachmentType.AUDIO -> {
                            ChatBubbleType.AUDIO_INBOUND.ordinal
                        }
                        AttachmentType.GIF -> {
                            ChatBubbleType.GIF_INBOUND.ordinal
                        }
                        AttachmentType.VIDEOLINK -> {
                            ChatBubbleType.VIDEOLINK_INBOUND.ordinal
                        }
                        AttachmentType.YOUTUBE -> {
                            ChatBubbleType.YOUTUBE_INBOUND.ordinal
                        }
                        AttachmentType.FILE -> {
                            ChatBubbleType.FILE_INBOUND.ordinal
                        }
                        AttachmentType.PICTURE -> {
                            ChatBubbleType.IMAGE_INBOUND.ordinal
                        }
                        AttachmentType.VIDEO -> {
                            ChatBubbleType.VIDEO_INBOUND.ordinal
                        }
                        AttachmentType.URL -> {
                            ChatBubbleType.URL_INBOUND.ordinal
                        }
                        AttachmentType.STREAM -> {
                            ChatBubbleType.STREAM_INBOUND.ordinal
                        }
                        AttachmentType.CONTACT_CARD -> {
                            ChatBubbleType.CONTACT_CARD_INBOUND.ordinal
                        }
                        AttachmentType.LOCATION -> {
                            ChatBubbleType.LOCATION_INBOUND.ordinal
                        }
                        else -> {
                            ChatBubbleType.TEXT_INBOUND.ordinal
                        }
                    }
                } else return ChatBubbleType.TEXT_INBOUND.ordinal
            }
        }
    }

    /**
     * Returns the live backing list, synthetic header and last-read rows included, so positions
     * match adapter positions.
     */
    fun getChatItems(): List<ChatItemResponse> {
        return items
    }

    /**
     * index is an adapter position, so it counts synthetic rows; an out-of-range index throws
     * before any notification is sent.
     */
    fun updateChatItems(index: Int, chatItemResponse: ChatItemResponse) {
        items[index] = chatItemResponse
        notifyItemChanged(index)
    }

    /**
     * Clears every item's isPlaying flag and rebinds all rows, so every stream button shows the
     * play icon again.
     */
    fun resetAllItems() {
        for (item in items) {
            item.isPlaying = false
        }
        notifyDataSetChanged()
    }

    fun addAll(chatResponseItems: List<ChatItemResponse>) {
        // save list without header and last-read items
        val previousList = ArrayList<ChatItemResponse>()
        for (item in items) {
            if (item.type != TYPE_HEADER && item.type != TYPE_LAST_READ){
                previousList.add(item)
            }
        }

        // Incoming items are placed first, so distinctBy, which keeps the first of each id, keeps
        // the incoming version of a duplicate. sortedBy compares the createdAt strings as text,
        // which matches time order only while all of them share the same fixed-width format.
        val newChatList = (chatResponseItems + previousList)
            .distinctBy { it.id }
            .sortedBy { it.createdAt }

        // The list is cleared before insertHeaders runs, so it starts from the first merged item
        // rather than the old last row.
        items.clear()
        items.addAll(insertHeaders(newChatList))
        notifyDataSetChanged()
    }

    fun clearChatItems() {
        // The old size is captured before clearing so that the removal notice covers every row
        // that was shown.
        var itemCount = items.size
        items.clear()
        items = ArrayList()
        notifyItemRangeRemoved(0, itemCount)
    }

    fun getLastReadDate(): String {
        return lastReadDate
    }

    /**
     * Removes the first row with a matching id. The break is needed because removing from items
     * while the for loop's iterator continues would throw ConcurrentModificationException on the
     * next step. The header and last-read rows around the removed item stay.
     */
    fun deleteItem(c: ChatItemResponse) {
        for (item in items) {
            if (c.getId() == item.getId()) {
                val pos: Int = items.indexOf(item)
                items.remove(item)
                notifyItemRemoved(pos)
                break
            }
        }
    }

    /**
     * Appends at the end without adding a day header or last-read row; those appear only after the
     * next addAll.
     */
    fun addItem(c: ChatItemResponse) {
        items.add(items.size, c)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Stops the seek-bar ticks only when this holder owns the player, then disables the bar, sets
     * it to 0 and shows the play icon.
     */
    private fun updateAudioNotPlaying(audioHolder: ListItemChatAudio) {
        if (audioHolder == playingHolder) {
            uiUpdateHandler.removeMessages(updateSeekBar)
        }
        audioHolder.mAudioSeekbar.isEnabled = false
        audioHolder.mAudioSeekbar.progress = 0
        audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
        DrawableCompat.setTint(
            audioHolder.mAudioMessagePlayButton.drawable,
            ContextCompat.getColor(audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary)
        )
    }

    /**
     * Resets both kinds of holder, because the shared player may currently belong to either an
     * audio or a stream bubble.
     */
    private fun resetPlayingHolders() {
        if (::playingHolder.isInitialized) {
            updateAudioNotPlaying(playingHolder)
        }
        if (::playingStreamHolder.isInitialized) {
            updateAudioStreamNotPlaying(playingStreamHolder)
        }
    }

    /**
     * Stream version of updateAudioNotPlaying, cancelling the stream tick code instead.
     */
    private fun updateAudioStreamNotPlaying(audioHolder: ListItemChatStream) {
        if (audioHolder == playingStreamHolder) {
            uiUpdateHandler.removeMessages(updateStreamSeekBar)
        }
        audioHolder.mAudioSeekbar.isEnabled = false
        audioHolder.mAudioSeekbar.progress = 0
        audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
        DrawableCompat.setTint(
            audioHolder.mAudioMessagePlayButton.drawable,
            ContextCompat.getColor(audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary)
        )
    }

    /**
     * Sizes the seek bar to the clip and sets it to the current position. While the player runs it
     * schedules the first tick in 100 ms and shows the stop icon; otherwise it cancels ticks and
     * shows the play icon. It needs mediaPlayer to be non-null and playingStreamHolder to be
     * assigned.
     */
    private fun updateAudioStreamPlayingView() {
        val streamHolder = playingStreamHolder
        streamHolder.mAudioSeekbar.max = mediaPlayer!!.duration
        streamHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        streamHolder.mAudioSeekbar.isEnabled = true
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            uiUpdateHandler.sendEmptyMessageDelayed(updateStreamSeekBar, 100)
            streamHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
            DrawableCompat.setTint(
                streamHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(
                    streamHolder.mAudioMessagePlayButton.context,
                    R.color.colorPrimary
                )
            )
        } else {
            uiUpdateHandler.removeMessages(updateStreamSeekBar)
            streamHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            DrawableCompat.setTint(streamHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(
                    streamHolder.mAudioMessagePlayButton.context,
                    R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Audio version of updateAudioStreamPlayingView, working on playingHolder and the
     * updateSeekBar tick code.
     */
    private fun updateAudioPlayingView() {
        val audioHolder = playingHolder
        audioHolder.mAudioSeekbar.max = mediaPlayer!!.duration
        audioHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        audioHolder.mAudioSeekbar.isEnabled = true
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            uiUpdateHandler.sendEmptyMessageDelayed(updateSeekBar, 100)
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
            DrawableCompat.setTint(
                audioHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary)
            )
        } else {
            uiUpdateHandler.removeMessages(updateSeekBar)
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            DrawableCompat.setTint(
                audioHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary)
            )
        }
    }

    /**
     * isAudio picks which holder's UI releaseMediaPlayer resets; with no player the call does
     * nothing.
     */
    fun stopAudioPlayer(isAudio: Boolean) {
        if (mediaPlayer != null) {
            releaseMediaPlayer(isAudio)
        }
    }

    fun getMessage(): MessageEvent {
        return message
    }

    /**
     * With no player, clears ownership and returns without starting anything. Otherwise it
     * attaches the listeners that start playback when prepared and post start and end events.
     */
    private fun startMediaPlayer(isAudio: Boolean) {
        if (mediaPlayer == null) {
            playingPosition = -1
            return
        }
        // setOnCompletionListener keeps only the most recent listener, so the one set further down
        // is the one that runs on completion.
        mediaPlayer!!.setOnCompletionListener { releaseMediaPlayer(isAudio) }
        // On prepare it posts sticky event 1, starts playback, and draws the matching bubble as
        // playing, which also starts the tick loop.
        mediaPlayer!!.setOnPreparedListener {
            message.mMessage = 1
            EventBus.getDefault().postSticky(message)
            mediaPlayer!!.start()
            if (isAudio) {
                updateAudioPlayingView()
            } else {
                updateAudioStreamPlayingView()
            }
        }

        // On completion it releases the player, resets the bubble, and posts sticky event 2.
        mediaPlayer!!.setOnCompletionListener {
            releaseMediaPlayer(isAudio)
            message.mMessage = 2
            EventBus.getDefault().postSticky(message)
        }
    }

    /**
     * Requires mediaPlayer to be non-null. It resets the UI of the holder picked by isAudio, which
     * also cancels that holder's ticks, then releases the player and sets playingPosition back to
     * -1.
     */
    private fun releaseMediaPlayer(isAudio: Boolean) {
        if (isAudio) {
            if (::playingHolder.isInitialized) {
                updateAudioNotPlaying(playingHolder)
            }
        } else {
            if (::playingStreamHolder.isInitialized) {
                updateAudioStreamNotPlaying(playingStreamHolder)
            }
        }
        mediaPlayer!!.release()
        playingPosition = -1
    }

    /**
     * Each tick copies the player position to the owning holder's seek bar and schedules the next
     * one 100 ms later, about ten updates a second, until updateAudioNotPlaying,
     * updateAudioStreamNotPlaying or the playing-view update removes the code. Returning false for
     * other codes leaves them unhandled.
     */
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            updateSeekBar -> {
                playingHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
                uiUpdateHandler.sendEmptyMessageDelayed(updateSeekBar, 100)
                return true
            }
            updateStreamSeekBar -> {
                playingStreamHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
                uiUpdateHandler.sendEmptyMessageDelayed(updateStreamSeekBar, 100)
                return true
            }
            else -> return false
        }
    }

    /**
     * Ordinals serve as RecyclerView view types: getItemViewType returns them and
     * onCreateViewHolder maps them back with values(). A new constant needs its own branch there,
     * since the final else inflates the outbound location layout.
     */
    enum class ChatBubbleType {
        AUDIO_INBOUND,
        AUDIO_OUTBOUND,
        FILE_INBOUND,
        FILE_OUTBOUND,
        GIF_INBOUND,
        GIF_OUTBOUND,
        HEADER_ITEM,
        LAST_READ_ITEM,
        IMAGE_INBOUND,
        IMAGE_OUTBOUND,
        TEXT_INBOUND,
        TEXT_OUTBOUND,
        REPLY_INBOUND,
        REPLY_OUTBOUND,
        URL_INBOUND,
        URL_OUTBOUND,
        VIDEO_OUTBOUND,
        VIDEO_INBOUND,
        VIDEOLINK_INBOUND,
        VIDEOLINK_OUTBOUND,
        YOUTUBE_INBOUND,
        YOUTUBE_OUTBOUND,
        REPORT_INBOUND,
        REPORT_OUTBOUND,
        BLOCK_INBOUND,
        STREAM_INBOUND,
        STREAM_OUTBOUND,
        CONTACT_CARD_OUTBOUND,
        CONTACT_CARD_INBOUND,
        LOCATION_INBOUND,
        LOCATION_OUTBOUND
    }

}
