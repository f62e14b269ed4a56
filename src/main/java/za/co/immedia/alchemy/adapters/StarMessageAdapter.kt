/*
 * Feeds a RecyclerView with starred chat messages. getItemViewType sorts each ChatItemResponse
 * into a ChatBubbleType from its header or marker status, blocked or removed content, reply, first
 * attachment and whether it is a parentless ThreadChatGroup post, and onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder fills that holder and routes taps and long
 * presses to a StarChatInteractionInterface. A single MediaPlayer plays audio and stream
 * attachments: playingPosition and four lateinit holder fields record which row owns it, and a
 * main-looper Handler re-posts a 100 ms tick that moves that row's seek bar. Playback start and
 * end are posted on EventBus as one reused sticky MessageEvent, and filter rebuilds the shown list
 * from an unfiltered copy.
 */
package za.co.immedia.alchemy.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import org.greenrobot.eventbus.EventBus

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
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThread
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadAudio
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadBlock
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadContactCard
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadFile
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadGif
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadImage
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadLocation
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadReply
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadReport
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadStream
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadUrlPreview
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadVideo
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadVideoLink
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadYoutube
import za.co.immedia.alchemy.viewholder.chat.ListItemChatUrlPreview
import za.co.immedia.alchemy.viewholder.chat.ListItemChatVideo
import za.co.immedia.alchemy.viewholder.chat.ListItemChatVideoLink
import za.co.immedia.alchemy.viewholder.chat.ListItemChatVideoYoutube

/**
 * The items parameter becomes the displayed list by reference, so in-place changes such as add,
 * remove and clear also act on the caller's ArrayList until clearChatItems swaps in new lists. The
 * adapter is also its own Handler.Callback, which is how the seek-bar tick messages it posts come
 * back to handleMessage.
 */
class StarMessageAdapter(
    private var items: ArrayList<ChatItemResponse>,
    private val mContext: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>(),
    Handler.Callback {
    /**
     * Receiver of every tap and long press. It stays null until one of the two setters runs; each
     * listener either tests it for null or calls it with ?., so events before that are dropped
     * silently.
     */
    private var chatInteractionInterface: StarChatInteractionInterface? = null
    /**
     * Written by updatePlaybackProgress together with the field below.
     */
    private var currentItemPlaybackDuration: Int = 0
    private var currentItemPlaybackProgress: Int = 0
    /**
     * The one player shared by plain audio, thread audio, stream and thread stream rows. Starting
     * playback on a different row releases the current player before a new one is built, so at
     * most one instance is created per start.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Plain-audio row that owns mediaPlayer. Being lateinit, the reset routines test
     * ::playingHolder.isInitialized first, while updateAudioPlayingView and the updateSeekBar tick
     * read it directly because they only run after a play tap has assigned it.
     */
    private lateinit var playingHolder: ListItemChatAudio
    /**
     * Non-thread stream row that owns mediaPlayer; read by updateAudioStreamPlayingView and the
     * updateStreamSeekBar tick.
     */
    private lateinit var playingStreamHolder: ListItemChatStream
    /**
     * Thread stream row that owns mediaPlayer; read by updateAudioThreadStreamPlayingView and the
     * updateThreadStreamSeekBar tick.
     */
    private lateinit var playingStreamThreadHolder: ListItemChatThreadStream
    /**
     * Thread audio row that owns mediaPlayer; read by updateAudioThreadPlayingView and the
     * updateThreadSeekBar tick.
     */
    private lateinit var playingThreadHolder: ListItemChatThreadAudio
    /**
     * Empty until setUserId receives a non-null id. While it is empty, onBindViewHolder skips
     * username header setup on every row, and getItemViewType compares sender ids against it.
     */
    private var userId: String = ""
    /**
     * Unfiltered list that filter rebuilds items from. Only addAll appends to it; the constructor
     * list, addItem, deleteItem, updateChatItems and removeFromStar touch only items, so filter
     * shows what addAll supplied.
     */
    private var arraylist: ArrayList<ChatItemResponse>
    /**
     * Bound to the main looper with this adapter as callback, so every tick message runs
     * handleMessage on the UI thread, where the seek-bar views may be changed.
     */
    private var uiUpdateHandler: Handler
    /**
     * The four values below are Message.what codes, one per player kind, and handleMessage
     * dispatches on equality alone, so they only need to differ. The tick delay is a separate
     * fixed 100 ms in every sendEmptyMessageDelayed call.
     */
    private val updateSeekBar = 500
    private val updateStreamSeekBar = 400
    private val updateThreadSeekBar = 300
    private val updateThreadStreamSeekBar = 200
    /**
     * Binding-adapter position of the row that owns mediaPlayer, or -1 when none does. A play tap
     * at the same position toggles the current player; a tap at any other position builds a new
     * one.
     */
    private var playingPosition = -1
    /**
     * A single MessageEvent is mutated and re-posted for every sticky event: mMessage is 1 when
     * audio starts or a video is opened, and 2 when audio or a stream finishes. Because the object
     * is shared, a subscriber holding it sees later changes to mMessage.
     */
    val message: MessageEvent = MessageEvent()

    init {
        // arraylist starts empty, not as a copy of the constructor's items, so an initial list
        // only reaches it through addAll.
        this.arraylist = ArrayList()
        // Looper.getMainLooper() ties delivery to the UI thread no matter which thread constructs
        // the adapter.
        this.uiUpdateHandler = Handler(Looper.getMainLooper(), this)
    }

    /**
     * Each row kind; its ordinal is the int view type. getItemViewType returns ordinal and
     * onCreateViewHolder maps back with values()[viewType], so reordering the constants keeps the
     * two in step, but the order must not be relied on as stored data. THREAD variants serve
     * parentless posts in a ThreadChatGroup.
     */
    enum class ChatBubbleType {
        AUDIO_INBOUND, AUDIO_OUTBOUND, AUDIO_THREAD_INBOUND, AUDIO_THREAD_OUTBOUND, FILE_INBOUND, FILE_OUTBOUND, FILE_THREAD_INBOUND, FILE_THREAD_OUTBOUND, GIF_INBOUND, GIF_OUTBOUND, GIF_THREAD_INBOUND, GIF_THREAD_OUTBOUND, HEADER_ITEM, LAST_READ_ITEM, IMAGE_INBOUND, IMAGE_OUTBOUND, IMAGE_THREAD_INBOUND, IMAGE_THREAD_OUTBOUND, TEXT_INBOUND, TEXT_OUTBOUND, TEXT_THREAD_INBOUND, TEXT_THREAD_OUTBOUND, REPLY_INBOUND, REPLY_OUTBOUND, REPLY_THREAD_INBOUND, REPLY_THREAD_OUTBOUND, URL_INBOUND, URL_OUTBOUND, URL_THREAD_INBOUND, URL_THREAD_OUTBOUND, VIDEO_OUTBOUND, VIDEO_INBOUND, VIDEO_THREAD_OUTBOUND, VIDEO_THREAD_INBOUND, VIDEOLINK_INBOUND, VIDEOLINK_OUTBOUND, VIDEOLINK_THREAD_INBOUND, VIDEOLINK_THREAD_OUTBOUND, YOUTUBE_INBOUND, YOUTUBE_OUTBOUND, YOUTUBE_THREAD_INBOUND, YOUTUBE_THREAD_OUTBOUND, REPORT_INBOUND, REPORT_OUTBOUND, REPORT_THREAD_INBOUND, REPORT_THREAD_OUTBOUND, BLOCK_INBOUND, BLOCK_THREAD_INBOUND, STREAM_INBOUND, STREAM_OUTBOUND, STREAM_THREAD_INBOUND, STREAM_THREAD_OUTBOUND, CONTACT_CARD_OUTBOUND, CONTACT_CARD_INBOUND, CONTACT_CARD_THREAD_INBOUND, CONTACT_CARD_THREAD_OUTBOUND, LOCATION_INBOUND, LOCATION_OUTBOUND, LOCATION_THREAD_INBOUND, LOCATION_THREAD_OUTBOUND
    }

    /**
     * Callbacks the host screen implements. onAttachmentLongPress receives an int chosen at each
     * bind site: 1 for images, 2 for video, video link, YouTube and contact cards, 3 for audio and
     * streams, 5 for files, 7 for GIFs, 8 for URL previews and locations, and 9 for the generic
     * bubble long press that kind-specific handlers replace.
     */
    interface StarChatInteractionInterface {
        fun onAttachmentLongPress(chatItemResponse: ChatItemResponse, attachmentType: Int)
        /**
         * Called when the whole row layout is tapped, and also for a tap on the bubble of
         * non-thread rows unless a reply or contact card handler replaces it.
         */
        fun onClickChatItem(itemResponse: ChatItemResponse)
        fun onContactCardClick(chatItemResponse: ChatItemResponse)
        fun onLongPressChatItem(itemResponse: ChatItemResponse)
        fun onReplyClick(chatItem: ChatItemResponse)
        fun onStreamPlay(chatItem: ChatItemResponse)
        fun onTextLongPress(chatItem: ChatItemResponse)
        fun onThreadReplyClick(chatItem: ChatItemResponse)
        /**
         * Called with the item's sender, asserted non-null, when the username header is long
         * pressed.
         */
        fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse)
        /**
         * Called for file bubble taps with the attachment value and a file name that
         * onBindViewHolder has already defaulted when it was null or empty.
         */
        fun showFileView(url: String, fileName: String)
        /**
         * Called from image taps with the sender's username, the message text, which is set to an
         * empty string when it was null, the holder's imageUriList, the direction string and
         * updatedAt.
         */
        fun showImageView(
            username: String,
            message: String,
            imageUrlList: ArrayList<String>,
            direction: String,
            time: String
        )

        /**
         * Used for both video-link and YouTube rows, each passing the URI its holder built during
         * binding.
         */
        fun showVideoLinkView(videoUrl: String)
        /**
         * Receives GIF taps with AttachmentType.GIF and video taps with the holder's own
         * contentType.
         */
        fun showVideoView(videoUrl: String, contentType: AttachmentType)
        fun stopAudioMessage(chatItem: ChatItemResponse)
    }

    /**
     * values()[viewType] turns the int back into a ChatBubbleType, so viewType must be a valid
     * ordinal or the array access throws. Each case inflates with attachToRoot false so
     * RecyclerView adds the view itself. Several kinds share a layout and differ only in holder
     * class: GIF, image, video, video link and YouTube use the thumbnail layouts, report and block
     * share the content-moderation layouts, and thread reply and thread location reuse the chat
     * layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ChatBubbleType.values()[viewType]) {
            ChatBubbleType.AUDIO_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_audio,
                        parent,
                        false
                    )
                // Inbound and outbound audio differ only in layout; the same ListItemChatAudio
                // class drives both, so playback code in onBindViewHolder treats them alike.
                ListItemChatAudio(
                    inflate,
                )
            }

            ChatBubbleType.AUDIO_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_audio,
                        parent,
                        false
                    )
                ListItemChatAudio(
                    inflate,
                )
            }

            ChatBubbleType.FILE_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_file,
                        parent,
                        false
                    )
                ListItemChatFile(
                    inflate,
                )
            }

            ChatBubbleType.FILE_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_file,
                        parent,
                        false
                    )
                ListItemChatFile(
                    inflate,
                )
            }

            // GIFs share the thumbnail layout with images and videos; only ListItemChatGif decides
            // what the thumbnail shows and what tapping opens.
            ChatBubbleType.GIF_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatGif(
                    inflate,
                )
            }

            ChatBubbleType.GIF_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatGif(
                    inflate,
                )
            }

            // Header rows have no direction variant; onBindViewHolder only puts the item's message
            // into their text view.
            ChatBubbleType.HEADER_ITEM -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_header,
                        parent,
                        false
                    )
                ListItemChatHeader(
                    inflate,
                )
            }

            // The last-read marker has a single layout; binding just makes its layout visible.
            ChatBubbleType.LAST_READ_ITEM -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_last_read_location,
                        parent,
                        false
                    )
                ListItemChatLastRead(
                    inflate,
                )
            }

            ChatBubbleType.IMAGE_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatImage(
                    inflate,
                )
            }

            ChatBubbleType.IMAGE_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatImage(
                    inflate,
                )
            }

            // Plain text rows are the base ListItemChat; onBindViewHolder casts every non-thread,
            // non-header holder to this type, so each non-thread holder class here must be usable
            // as one.
            ChatBubbleType.TEXT_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_text,
                        parent,
                        false
                    )
                ListItemChat(
                    inflate,
                )
            }

            ChatBubbleType.TEXT_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_text,
                        parent,
                        false
                    )
                ListItemChat(
                    inflate,
                )
            }

            // URL preview holders are also handed the parent's context, unlike most holders here,
            // which get only the inflated view.
            ChatBubbleType.URL_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_chat_inbound_urlpreview, parent, false)
                ListItemChatUrlPreview(
                    inflate,
                    parent.context
                )
            }

            ChatBubbleType.URL_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_chat_outbound_urlpreview, parent, false)
                ListItemChatUrlPreview(
                    inflate,
                    parent.context
                )
            }

            ChatBubbleType.VIDEO_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatVideo(
                    inflate,
                )
            }

            ChatBubbleType.VIDEO_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatVideo(
                    inflate,
                )
            }

            ChatBubbleType.VIDEOLINK_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatVideoLink(
                    inflate,
                )
            }

            ChatBubbleType.VIDEOLINK_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatVideoLink(
                    inflate,
                )
            }

            ChatBubbleType.YOUTUBE_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatVideoYoutube(
                    inflate,
                )
            }

            ChatBubbleType.YOUTUBE_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatVideoYoutube(
                    inflate,
                )
            }

            // Non-thread replies; their bubble tap later goes to onReplyClick instead of
            // onClickChatItem.
            ChatBubbleType.REPLY_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_reply,
                        parent,
                        false
                    )
                ListItemChatReply(
                    inflate,
                )
            }

            ChatBubbleType.REPLY_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_reply,
                        parent,
                        false
                    )
                ListItemChatReply(
                    inflate,
                )
            }

            // Thread variants use list_item_thread layouts, except replies, contact cards and
            // locations, which reuse the chat layouts below.
            ChatBubbleType.URL_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_thread_inbound_urlpreview, parent, false)
                ListItemChatThreadUrlPreview(
                    inflate,
                    parent.context
                )
            }

            ChatBubbleType.URL_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_thread_outbound_urlpreview, parent, false)
                ListItemChatThreadUrlPreview(
                    inflate,
                    parent.context
                )
            }

            ChatBubbleType.VIDEO_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatThreadVideo(
                    inflate,
                )
            }

            ChatBubbleType.VIDEO_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatThreadVideo(
                    inflate,
                )
            }

            ChatBubbleType.YOUTUBE_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatThreadYoutube(
                    inflate,
                )
            }

            ChatBubbleType.YOUTUBE_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatThreadYoutube(
                    inflate,
                )
            }

            ChatBubbleType.VIDEOLINK_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatThreadVideoLink(
                    inflate,
                )
            }

            ChatBubbleType.VIDEOLINK_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_thumbnail,
                        parent,
                        false
                    )
                ListItemChatThreadVideoLink(
                    inflate,
                )
            }

            ChatBubbleType.TEXT_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_text,
                        parent,
                        false
                    )
                ListItemChatThread(
                    inflate,
                )
            }

            ChatBubbleType.TEXT_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_text,
                        parent,
                        false
                    )
                ListItemChatThread(
                    inflate,
                )
            }

            // Reported content uses the content-moderation layout in both directions; the bound
            // bubble swallows long presses without a callback.
            ChatBubbleType.REPORT_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_content_moderation,
                        parent,
                        false
                    )
                ListItemChatReport(
                    inflate,
                )
            }

            ChatBubbleType.REPORT_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_content_moderation,
                        parent,
                        false
                    )
                ListItemChatReport(
                    inflate,
                )
            }

            ChatBubbleType.REPORT_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_content_moderation,
                        parent,
                        false
                    )

                ListItemChatThreadReport(
                    inflate,
                )
            }

            ChatBubbleType.REPORT_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_content_moderation,
                        parent,
                        false
                    )

                ListItemChatThreadReport(
                    inflate,
                )
            }
            // Blocked-member rows reuse the inbound content-moderation layout of reported content;
            // only ListItemChatBlock's binding differs. There is no outbound block kind.
            ChatBubbleType.BLOCK_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_content_moderation,
                        parent,
                        false
                    )

                ListItemChatBlock(
                    inflate,
                )
            }
            ChatBubbleType.BLOCK_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_content_moderation,
                        parent,
                        false
                    )

                ListItemChatThreadBlock(
                    inflate,
                )
            }

            // Thread audio gets its own holder class so its playback uses playingThreadHolder and
            // the updateThreadSeekBar tick rather than the plain-audio ones.
            ChatBubbleType.AUDIO_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_audio,
                        parent,
                        false
                    )

                ListItemChatThreadAudio(
                    inflate,
                )
            }

            ChatBubbleType.AUDIO_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_audio,
                        parent,
                        false
                    )

                ListItemChatThreadAudio(
                    inflate,
                )
            }

            ChatBubbleType.FILE_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_file,
                        parent,
                        false
                    )

                ListItemChatThreadFile(
                    inflate,
                )
            }

            ChatBubbleType.FILE_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_file,
                        parent,
                        false
                    )

                ListItemChatThreadFile(
                    inflate,
                )
            }

            ChatBubbleType.GIF_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_thumbnail,
                        parent,
                        false
                    )

                ListItemChatThreadGif(
                    inflate,
                )
            }

            ChatBubbleType.GIF_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_thumbnail,
                        parent,
                        false
                    )

                ListItemChatThreadGif(
                    inflate,
                )
            }

            ChatBubbleType.IMAGE_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_thumbnail,
                        parent,
                        false
                    )

                ListItemChatThreadImage(
                    inflate,
                )
            }

            ChatBubbleType.IMAGE_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_thumbnail,
                        parent,
                        false
                    )

                ListItemChatThreadImage(
                    inflate,
                )
            }
            // Thread replies inflate the same chat reply layout as non-thread replies but use
            // ListItemChatThreadReply, which onBindViewHolder treats as a thread holder.
            ChatBubbleType.REPLY_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_reply,
                        parent,
                        false
                    )
                ListItemChatThreadReply(
                    inflate,
                )
            }

            ChatBubbleType.REPLY_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_reply,
                        parent,
                        false
                    )
                ListItemChatThreadReply(
                    inflate,
                )
            }

            // Streams play through the same MediaPlayer as audio but record their owner in
            // playingStreamHolder and tick with updateStreamSeekBar.
            ChatBubbleType.STREAM_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_stream,
                        parent,
                        false
                    )
                ListItemChatStream(
                    inflate,
                )
            }

            ChatBubbleType.STREAM_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_stream,
                        parent,
                        false
                    )
                ListItemChatStream(
                    inflate,
                )
            }

            ChatBubbleType.STREAM_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_inbound_stream,
                        parent,
                        false
                    )
                ListItemChatThreadStream(
                    inflate,
                )
            }

            ChatBubbleType.STREAM_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_thread_outbound_stream,
                        parent,
                        false
                    )
                ListItemChatThreadStream(
                    inflate,
                )
            }

            // Inbound contact cards inflate include_list_item_contact_card while outbound ones use
            // list_item_outbound_contact_card; the thread variants below pick the same two
            // layouts.
            ChatBubbleType.CONTACT_CARD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.include_list_item_contact_card,
                        parent,
                        false
                    )
                ListItemChatContactCard(
                    inflate,
                )
            }

            ChatBubbleType.CONTACT_CARD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_outbound_contact_card,
                        parent,
                        false
                    )
                ListItemChatContactCard(
                    inflate,
                )
            }

            ChatBubbleType.CONTACT_CARD_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.include_list_item_contact_card,
                        parent,
                        false
                    )
                ListItemChatThreadContactCard(
                    inflate,
                )
            }

            ChatBubbleType.CONTACT_CARD_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_outbound_contact_card,
                        parent,
                        false
                    )
                ListItemChatThreadContactCard(
                    inflate,
                )
            }


            // Location holders, like URL previews, take the parent's context along with the view.
            ChatBubbleType.LOCATION_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_location,
                        parent,
                        false
                    )
                ListItemChatLocation(
                    inflate,
                    parent.context
                )
            }

            ChatBubbleType.LOCATION_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_location,
                        parent,
                        false
                    )
                ListItemChatLocation(
                    inflate,
                    parent.context
                )
            }

            // Thread locations reuse the chat location layouts with the ListItemChatThreadLocation
            // holder.
            ChatBubbleType.LOCATION_THREAD_INBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_inbound_location,
                        parent,
                        false
                    )
                ListItemChatThreadLocation(
                    inflate,
                    parent.context
                )
            }

            ChatBubbleType.LOCATION_THREAD_OUTBOUND -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_chat_outbound_location,
                        parent,
                        false
                    )
                ListItemChatThreadLocation(
                    inflate,
                    parent.context
                )
            }

        }
    }

    /**
     * Counts the displayed list, so after filter RecyclerView sees only the matches.
     */
    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * A null id is ignored and the previous value kept, so passing null never clears a known user.
     */
    fun setUserId(id: String?) {
        if (id != null) {
            this.userId = id
        }
    }

    fun updatePlaybackProgress(duration: Int, progress: Int) {
        this.currentItemPlaybackDuration = duration
        this.currentItemPlaybackProgress = progress
    }

    /**
     * Sets the same field as setChatInteractionInterface; whichever of the two is called last is
     * the one in use.
     */
    fun setPodcastPlayPauseClickListener(chatInteractionInterface: StarChatInteractionInterface) {
        this.chatInteractionInterface = chatInteractionInterface
    }

    /**
     * Checks run top to bottom and the first match wins, so blocked or removed content is caught
     * before reply or attachment checks. A row is thread-styled when groupType equals
     * "ThreadChatGroup" exactly, case included, and parentMessage is null. Example: a parentless
     * ThreadChatGroup post, not blocked or removed, whose first attachment is PICTURE gets
     * IMAGE_THREAD_INBOUND.ordinal; the same post in any other group gets IMAGE_INBOUND.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val chatItemResponse = items.get(position)
        // Header and last-read items are told apart by ChatType and compared by identity, so they
        // win before any direction, sender or attachment check.
        if (chatItemResponse.getType() === ChatType.HEADER_ITEM) {
            return ChatBubbleType.HEADER_ITEM.ordinal
        } else if (chatItemResponse.getType() === ChatType.LAST_READ_LOCATION) {
            return ChatBubbleType.LAST_READ_ITEM.ordinal
        } else if (chatItemResponse.isFromBlockMember == true) {
            return if (chatItemResponse.groupType.equals("ThreadChatGroup") && chatItemResponse.parentMessage == null) ChatBubbleType.BLOCK_THREAD_INBOUND.ordinal else ChatBubbleType.BLOCK_INBOUND.ordinal
        } else if (chatItemResponse.contentRemoved && chatItemResponse.getDirection() === ChatDirection.INBOUND) {
            return if (chatItemResponse.groupType.equals("ThreadChatGroup") && chatItemResponse.parentMessage == null) ChatBubbleType.REPORT_THREAD_INBOUND.ordinal else ChatBubbleType.REPORT_INBOUND.ordinal
        } else if (chatItemResponse.getDirection() !== ChatDirection.INBOUND && chatItemResponse.sender.id == userId && chatItemResponse.getDirection() !== ChatDirection.OUTBOUND) {
            return position
        } else if (chatItemResponse.parentMessage != null && chatItemResponse.parentMessage!!.id.isNotEmpty()) {
            return if (chatItemResponse.groupType.equals("ThreadChatGroup") && chatItemResponse.parentMessage == null) ChatBubbleType.REPLY_THREAD_INBOUND.ordinal else ChatBubbleType.REPLY_INBOUND.ordinal
        } else if (chatItemResponse.attachments.isNotEmpty()) {
            if (chatItemResponse.groupType.equals("ThreadChatGroup") && chatItemResponse.parentMessage == null) {
                // An AttachmentType not listed here falls through to the plain text bubble below.
                when (chatItemResponse.attachments[0].attachmentType) {
                    AttachmentType.AUDIO -> return ChatBubbleType.AUDIO_THREAD_INBOUND.ordinal
                    AttachmentType.FILE -> return ChatBubbleType.FILE_THREAD_INBOUND.ordinal
                    AttachmentType.PICTURE -> return ChatBubbleType.IMAGE_THREAD_INBOUND.ordinal
                    AttachmentType.URL -> return ChatBubbleType.URL_THREAD_INBOUND.ordinal
                    AttachmentType.VIDEO -> return ChatBubbleType.VIDEO_THREAD_INBOUND.ordinal
                    AttachmentType.VIDEOLINK -> return ChatBubbleType.VIDEOLINK_THREAD_INBOUND.ordinal
                    AttachmentType.YOUTUBE -> return ChatBubbleType.YOUTUBE_THREAD_INBOUND.ordinal
                    AttachmentType.GIF -> return ChatBubbleType.GIF_THREAD_INBOUND.ordinal
                    AttachmentType.STREAM -> return ChatBubbleType.STREAM_THREAD_INBOUND.ordinal
                    AttachmentType.CONTACT_CARD -> return ChatBubbleType.CONTACT_CARD_THREAD_INBOUND.ordinal
                    AttachmentType.LOCATION -> return ChatBubbleType.LOCATION_THREAD_INBOUND.ordinal
                    else -> {}
                }
                return ChatBubbleType.TEXT_THREAD_INBOUND!!.ordinal
            }

            // Non-thread mapping, matching the thread one case for case; an unlisted type falls to
            // TEXT_INBOUND.
            when (chatItemResponse.attachments[0].attachmentType) {
                AttachmentType.AUDIO -> return ChatBubbleType.AUDIO_INBOUND!!.ordinal
                AttachmentType.FILE -> return ChatBubbleType.FILE_INBOUND!!.ordinal
                AttachmentType.PICTURE -> return ChatBubbleType.IMAGE_INBOUND!!.ordinal
                AttachmentType.URL -> return ChatBubbleType.URL_INBOUND!!.ordinal
                AttachmentType.VIDEO -> return ChatBubbleType.VIDEO_INBOUND!!.ordinal
                AttachmentType.VIDEOLINK -> return ChatBubbleType.VIDEOLINK_INBOUND!!.ordinal
                AttachmentType.YOUTUBE -> return ChatBubbleType.YOUTUBE_INBOUND!!.ordinal
                AttachmentType.GIF -> return ChatBubbleType.GIF_INBOUND!!.ordinal
                AttachmentType.STREAM -> return ChatBubbleType.STREAM_INBOUND!!.ordinal
                AttachmentType.CONTACT_CARD -> return ChatBubbleType.CONTACT_CARD_INBOUND!!.ordinal
                AttachmentType.LOCATION -> return ChatBubbleType.LOCATION_INBOUND!!.ordinal
                else -> {}
            }

            return ChatBubbleType.TEXT_INBOUND!!.ordinal
        } else {
            // No attachments and no reply: a plain text bubble, thread-styled only for a
            // parentless ThreadChatGroup post.
            return if (chatItemResponse.groupType.equals("ThreadChatGroup") && chatItemResponse.parentMessage == null) {
                ChatBubbleType.TEXT_THREAD_INBOUND!!.ordinal
            } else {
                ChatBubbleType.TEXT_INBOUND!!.ordinal
            }
        }
    }

    fun setChatInteractionInterface(chatInteractionInterface: StarChatInteractionInterface) {
        this.chatInteractionInterface = chatInteractionInterface
    }

    /**
     * Returns the displayed list itself, typed read-only, not a copy, so it reflects later
     * filtering and edits.
     */
    fun getChatItems(): List<ChatItemResponse> {
        return items
    }

    /**
     * index is a position in the displayed list, which after filter can differ from the item's
     * place in arraylist; ArrayList.set throws for an index outside 0 until size. Only items
     * receives the replacement.
     */
    fun updateChatItems(index: Int, chatItemResponse: ChatItemResponse) {
        items[index] = chatItemResponse
        notifyItemChanged(index)
    }

    /**
     * Clears isPlaying on every displayed item and rebinds all rows, so stream rows redraw the
     * play icon. It neither stops nor releases mediaPlayer, and playingPosition is left as it was.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetAllItems() {
        for (i in 0 until items!!.size) {
            items!!.get(i)!!.isPlaying = false
        }
        notifyDataSetChanged()
    }

    /**
     * Appends to both lists so the new items survive a later filter, then rebinds all rows because
     * the new items may sit anywhere after the existing ones.
     */
    fun addAll(chatResponseItems: List<ChatItemResponse>) {
        items!!.addAll(chatResponseItems!!)
        arraylist!!.addAll(chatResponseItems!!)
        notifyDataSetChanged()
    }

    /**
     * size is read before clearing so notifyItemRangeRemoved reports the old count: with 12 rows
     * it calls notifyItemRangeRemoved(0, 12). Clearing first empties the existing list objects,
     * including the caller's original list held in items, before fresh empty lists replace both
     * fields.
     */
    fun clearChatItems() {
        val size = items!!.size
        items!!.clear()
        arraylist!!.clear()
        arraylist = ArrayList<ChatItemResponse>()
        items = ArrayList<ChatItemResponse>()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Finds the first displayed item with the same id, removes it and notifies its former index.
     * Returning straight after remove ends the loop before its iterator moves over the changed
     * list, which would throw ConcurrentModificationException. arraylist keeps the item.
     */
    fun deleteItem(c: ChatItemResponse) {
        for (chatItemResponse in items) {
            if (c!!.id == chatItemResponse!!.id) {
                val indexOf = items!!.indexOf(chatItemResponse)
                items!!.remove(chatItemResponse)
                notifyItemRemoved(indexOf)
                return
            }
        }
    }

    /**
     * Puts the item at the top of the displayed list only and animates a single insertion at
     * position 0.
     */
    fun addItem(c: ChatItemResponse) {
        items!!.add(0, c)
        notifyItemInserted(0)
    }

    /**
     * Header and last-read holders are handled first; then a parentless ThreadChatGroup item is
     * cast to ListItemChatThread and anything else to ListItemChat, so a holder not of the cast
     * type throws ClassCastException and this thread rule must match getItemViewType's. Common
     * bubble setup runs before the kind-specific blocks, and because a later setOnClickListener or
     * setOnLongClickListener replaces an earlier one on the same view, kind-specific handlers on
     * mBubbleParent override the generic ones. Listeners capture this position's item and are
     * reinstalled on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatItemResponse = items.get(position)
        if (holder is ListItemChatHeader) {
            // The header text is the item's message field; no other field is shown.
            holder.mChatHeaderTextView!!.setText(chatItemResponse.message)
        } else if (holder is ListItemChatLastRead) {
            // The marker row is always made visible; nothing from the item is read.
            holder.lastReadLayout!!.visibility = View.VISIBLE
        } else if (chatItemResponse.groupType.equals("ThreadChatGroup") && chatItemResponse.parentMessage == null) {
            // From here every holder is used as a ListItemChatThread first and only then tested
            // for its concrete thread subtype below.
            val listItemChatThread = holder as ListItemChatThread
            // The tint follows the direction enum: the inbound colour for INBOUND, the outbound
            // colour for any other value.
            listItemChatThread.mBubbleLayout.setBackgroundTintList(
                ColorStateList.valueOf(
                    if (chatItemResponse.getDirection() === ChatDirection.INBOUND) ContextCompat.getColor(
                        mContext!!,
                        R.color.messageBubbleInbound
                    ) else ContextCompat.getColor(mContext!!, R.color.messageBubbleOutbound)
                )
            )
            listItemChatThread.setMessageText(chatItemResponse.message)
            // Starred rows show which group the message came from and when, using groupName and
            // createdAt.
            listItemChatThread.setStarGroupHeader(
                chatItemResponse.groupName,
                chatItemResponse.createdAt
            )

            // groupType is already ThreadChatGroup in this branch, so a holder that has a reply
            // row shows it with the item's replyCount.
            if (chatItemResponse.groupType.equals("ThreadChatGroup")) {
                if (listItemChatThread.llReply != null) {
                    listItemChatThread.llReply!!.visibility = View.VISIBLE
                    listItemChatThread.setReplyCount(chatItemResponse!!.replyCount)
                }
            } else {
                if (listItemChatThread.llReply != null) {
                    listItemChatThread.llReply!!.visibility = View.GONE
                }
            }

            if (listItemChatThread.llReply != null) {
                // Tapping the reply row opens the thread through onThreadReplyClick with this
                // item.
                listItemChatThread.llReply!!.setOnClickListener { v: View? ->
                    if (chatInteractionInterface != null) {
                        chatInteractionInterface!!.onThreadReplyClick(chatItemResponse)
                    }
                }
            }

            listItemChatThread.setTimeText(chatItemResponse.createdAt)
            // Only items whose direction string is "outbound", in any case, change the resend
            // icon: visible when status is "error" in any case, gone otherwise. The status check
            // lowercases before comparing, so "ERROR" also shows it.
            if (listItemChatThread.mResendImageView != null) {
                if (chatItemResponse.direction.lowercase().equals("outbound")) {
                    if (chatItemResponse.status.lowercase().equals("error")) {
                        listItemChatThread.mResendImageView!!.visibility = View.VISIBLE
                    } else {
                        listItemChatThread.mResendImageView!!.visibility = View.GONE
                    }
                }
            }

            if (listItemChatThread.mBubbleParent != null) {
                // Generic bubble long press with code 9; the audio, file, GIF, image, reply, URL,
                // video, report, block, stream and contact-card blocks below set their own handler
                // on mBubbleParent and so replace it.
                listItemChatThread.mBubbleParent!!.setOnLongClickListener { v: View? ->
                    if (chatInteractionInterface != null) {
                        chatInteractionInterface!!.onAttachmentLongPress(
                            chatItemResponse, 9
                        )
                    }
                    true
                }
            }

            // Taps and long presses on the whole row report the item itself, separately from the
            // bubble handlers.
            listItemChatThread.mChatItemLayout.setOnClickListener { v: View? ->
                if (chatInteractionInterface != null) {
                    chatInteractionInterface!!.onClickChatItem(chatItemResponse)
                }
            }
            listItemChatThread.mChatItemLayout.setOnLongClickListener { v: View? ->
                if (chatInteractionInterface != null) {
                    chatInteractionInterface!!.onLongPressChatItem(chatItemResponse)
                }
                true
            }

            // Username setup needs a sender, a non-empty userId from setUserId and a header view
            // in the layout; without all three the header is left as inflated.
            if (chatItemResponse.sender != null && userId.length > 0 && listItemChatThread.mChatUsernameHeader != null) {
                listItemChatThread.initUsername(chatItemResponse)
                if (listItemChatThread.mChatUsernameHeader != null) {
                    listItemChatThread.mChatUsernameHeader!!.setOnLongClickListener { v: View? ->
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onUsernameLongPress(chatItemResponse.sender!!)
                        }
                        true
                    }
                }
            }

            // Pinned and locked state come from the item's flags and are applied to the thread
            // holder.
            if (chatItemResponse.groupType.equals("ThreadChatGroup")) {
                listItemChatThread.isChatPinned(chatItemResponse.isPinned)
                listItemChatThread.isChatLocked(chatItemResponse.isLocked)
            }

            // With no reactions the reactions layout is GONE here, taking no space, whereas the
            // non-thread branch uses INVISIBLE and keeps its space.
            if (chatItemResponse.reactionList.isNotEmpty()) {
                listItemChatThread.initReactions(chatItemResponse)
            } else {
                if (listItemChatThread.reactionsLayout != null) {
                    listItemChatThread.reactionsLayout!!.visibility = View.GONE
                }
            }

            // The star indicator is set from isStarred on every bind, so a recycled holder does
            // not keep the previous item's state.
            listItemChatThread.isChatStarred(chatItemResponse.isStarred)

            // Play tap: if this row owns the player, a playing player is stopped and released and
            // the row reset, while a paused one resumes with start(). Stopping sets
            // playingPosition to -1 inside releaseMediaPlayer, so the next tap on the same row
            // builds a new player rather than resuming. Any other row takes ownership: the
            // previous thread-audio holder is reset, the old player released, and a new
            // MediaPlayer is prepared from attachments[0].
            if (holder is ListItemChatThreadAudio) {
                holder.mAudioMessagePlayButton!!.setOnClickListener { v: View? ->
                    if (holder.getBindingAdapterPosition()
                        == playingPosition
                    ) {
                        if (mediaPlayer != null) {
                            if (mediaPlayer!!.isPlaying) {
                                stopAudioPlayer(true, true)
                                updateAudioNotPlaying(holder)
                            } else {
                                mediaPlayer!!.start()
                            }
                        }
                    } else {
                        // getBindingAdapterPosition is read at tap time, not bind time, so it
                        // reflects the row's current place even if items moved since binding.
                        playingPosition = holder.getBindingAdapterPosition()
                        if (mediaPlayer != null) {
                            if (::playingThreadHolder.isInitialized) {
                                updateAudioNotPlaying(playingThreadHolder)
                            }
                            mediaPlayer!!.release()
                        }
                        // The holder is recorded before preparation starts so startMediaPlayer,
                        // run from the prepared callback, finds it in playingThreadHolder.
                        playingThreadHolder = holder
                        val player = MediaPlayer()

                        // Runs once preparation finishes: startMediaPlayer(true, true) posts event
                        // 1, starts playback and schedules the thread-audio tick; the duration in
                        // milliseconds then goes to the holder's time label.
                        player.setOnPreparedListener { mp: MediaPlayer ->
                            startMediaPlayer(true, true)
                            val duration = player.duration
                            (holder as ListItemChatThreadAudio).setTimeView(duration)
                        }
                        // At the end of playback the row is reset to idle, the player released,
                        // playingPosition set to -1 and event 2 posted. No error listener is set,
                        // and MediaPlayer then reports playback errors through this completion
                        // listener as well.
                        player.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
                            releaseMediaPlayer(
                                true, true
                            )
                            message.mMessage = 2
                            EventBus.getDefault().postSticky(message)
                        }

                        // setDataSource must precede prepareAsync; the source is the first
                        // attachment's messageAttachmentValue parsed as a Uri.
                        player.setDataSource(
                            mContext!!, Uri.parse(
                                chatItemResponse!!.attachments[0].messageAttachmentValue
                            )
                        )
                        // mediaPlayer is assigned after prepareAsync; the prepared callback is
                        // delivered later through the main looper, by which time the field already
                        // holds this player.
                        player.prepareAsync()
                        mediaPlayer = player
                    }
                }
                // The seek bar's max is set to the duration in milliseconds by
                // updateAudioThreadPlayingView, so progress maps straight to a position: with a
                // 90000 ms clip, dragging to the middle gives progress 45000 and seekTo(45000).
                // Progress set by the tick has fromUser false and does not seek.
                holder.mAudioSeekbar!!.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar, progress: Int, fromUser: Boolean
                    ) {
                        if (fromUser && mediaPlayer != null) {
                            mediaPlayer!!.seekTo(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })

                // Code 3 replaces the generic code-9 long press on the bubble.
                if (holder.mBubbleParent != null) {
                    holder.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onAttachmentLongPress(
                                chatItemResponse, 3
                            )
                        }
                        true
                    }
                }
            } else if (holder is ListItemChatThreadFile) {
                // initFilePreview sees the attachment before the default name is filled in. The
                // default is written into the model itself, so later taps, and later binds of the
                // same item, pass a non-empty name to showFileView.
                val listItemChatThreadFile = holder
                listItemChatThreadFile.initFilePreview(chatItemResponse)
                if (chatItemResponse!!.attachments[0].originalFileName.isNullOrEmpty()) {
                    chatItemResponse!!.attachments[0].originalFileName =
                        mContext.resources.getString(R.string.default_file_name)
                }
                if (listItemChatThreadFile.mBubbleLayout != null) {
                    listItemChatThreadFile.mBubbleLayout!!.setOnClickListener { v: View? ->
                        chatInteractionInterface?.showFileView(
                            chatItemResponse!!.attachments[0].messageAttachmentValue,
                            chatItemResponse!!.attachments[0].originalFileName
                        )
                    }
                }

                if (listItemChatThreadFile.mBubbleLayout != null) {
                    listItemChatThreadFile.mBubbleLayout!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(
                            chatItemResponse, 5
                        )
                        true
                    }
                }
            } else if (holder is ListItemChatThreadGif) {
                // Taps on the image open the GIF through showVideoView with AttachmentType.GIF,
                // using the gifUri the holder set during initGifPreview; long presses on the image
                // or bubble send code 7.
                val listItemChatThreadGif = holder
                listItemChatThreadGif.initGifPreview(chatItemResponse)

                listItemChatThreadGif.mChatItemImageView.setOnClickListener(
                    View.OnClickListener { v: View? ->
                        chatInteractionInterface?.showVideoView(
                            (holder as ListItemChatThreadGif).gifUri,
                            AttachmentType.GIF
                        )
                    })

                listItemChatThreadGif.mChatItemImageView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 7
                    )
                    true
                }

                if (listItemChatThreadGif.mBubbleParent != null) {
                    listItemChatThreadGif.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 7)
                        true
                    }
                }
            } else if (holder is ListItemChatThreadImage) {
                val listItemChatImage = holder
                listItemChatImage.initImagePreview(chatItemResponse)

                // A null message is replaced in the model with an empty string so the message!! in
                // the tap handler does not throw; sender and its username must still be non-null
                // when tapped.
                if (chatItemResponse!!.message == null)
                    chatItemResponse!!.message = ""

                listItemChatImage.mChatItemImageView.setOnClickListener { v: View? ->
                    chatInteractionInterface?.showImageView(
                        chatItemResponse!!.sender!!.username!!,
                        chatItemResponse!!.message!!,
                        (holder as ListItemChatThreadImage).imageUriList,
                        chatItemResponse.direction,
                        chatItemResponse.updatedAt
                    )
                }

                listItemChatImage.mChatItemImageView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 1
                    )
                    true
                }

                if (listItemChatImage.mBubbleParent != null) {
                    listItemChatImage.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 1)
                        true
                    }
                }
            } else if (holder is ListItemChatThreadReply) {
                // Long pressing a thread reply bubble calls onTextLongPress instead of sending an
                // attachment code; no bubble tap handler is added here.
                val listItemChatReply = holder
                listItemChatReply.initReplyLayout(chatItemResponse)
                if (listItemChatReply.mBubbleParent != null) {
                    listItemChatReply.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onTextLongPress(chatItemResponse)
                        }
                        true
                    }
                }
            } else if (holder is ListItemChatThreadUrlPreview) {
                // URL previews send code 8 on long press of the bubble; initUrlPreview lays out
                // the preview from the item.
                val listItemChatUrl = holder
                listItemChatUrl.initUrlPreview(chatItemResponse)

                if (listItemChatUrl.mBubbleParent != null) {
                    listItemChatUrl.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 8)
                        true
                    }
                }
            } else if (holder is ListItemChatThreadVideo) {
                // Tapping passes the holder's videoUri and contentType to showVideoView and then
                // posts event 1, the same code used when audio starts.
                val listItemChatVideo = holder
                listItemChatVideo.initVideoPreview(chatItemResponse)

                listItemChatVideo.mChatItemVideoView.setOnClickListener { v: View? ->
                    chatInteractionInterface?.showVideoView(
                        (holder as ListItemChatThreadVideo).videoUri, (holder).contentType
                    )

                    message.mMessage = 1
                    EventBus.getDefault().postSticky(message)
                }
                listItemChatVideo.mChatItemVideoView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 2
                    )
                    true
                }

                if (listItemChatVideo.mBubbleParent != null) {
                    listItemChatVideo.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 2)
                        true
                    }
                }
            } else if (holder is ListItemChatThreadVideoLink) {
                // Video links open through showVideoLinkView with the videoLinkUri that
                // initVideoLink set; long presses send code 2.
                val listItemChatVideo = holder as ListItemChatThreadVideoLink
                listItemChatVideo.initVideoLink(chatItemResponse)

                listItemChatVideo.mChatItemVideoView.setOnClickListener { v: View? ->
                    chatInteractionInterface?.showVideoLinkView((holder).videoLinkUri)
                }
                listItemChatVideo.mChatItemVideoView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 2
                    )
                    true
                }

                if (listItemChatVideo.mBubbleParent != null) {
                    listItemChatVideo.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 2)
                        true
                    }
                }
            } else if (holder is ListItemChatThreadYoutube) {
                // YouTube rows also open through showVideoLinkView, with youtubeVideoUri from
                // initYoutubeVideo.
                val listItemChatYoutube = holder
                listItemChatYoutube.initYoutubeVideo(chatItemResponse)

                listItemChatYoutube.mChatItemVideoView.setOnClickListener { v: View? ->
                    chatInteractionInterface?.showVideoLinkView((holder).youtubeVideoUri)
                }
                listItemChatYoutube.mChatItemVideoView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 2
                    )
                    true
                }

                if (listItemChatYoutube.mBubbleParent != null) {
                    listItemChatYoutube.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 2)
                        true
                    }
                }
            } else if (holder is ListItemChatThreadReport) {
                // Reported content consumes long presses with no callback, so the generic code-9
                // handler set earlier no longer fires for it.
                val listItemChatReport = holder
                listItemChatReport.setTitleReport(chatItemResponse)

                if (listItemChatReport.mBubbleParent != null) {
                    listItemChatReport.mBubbleParent!!.setOnLongClickListener { v: View? -> true }
                }
            } else if (holder is ListItemChatThreadBlock) {
                // Blocked content hides the message text and time and shows the block title
                // instead; long presses are consumed without a callback.
                val listItemChatBlock = holder
                listItemChatThread.hideMessageText()
                listItemChatThread.hideTimeText()
                listItemChatBlock.setTitleBlock()

                if (listItemChatBlock.mBubbleParent != null) {
                    listItemChatBlock.mBubbleParent!!.setOnLongClickListener { v: View? -> true }
                }
            } else if (holder is ListItemChatThreadStream) {
                // If attachments[0] is a STREAM the stream preview is filled from it; otherwise,
                // if a second attachment exists and is a URL, a URL preview is built from its
                // value. With an empty attachment list neither is called.
                val listItemChatAudio = holder

                if (chatItemResponse!!.attachments.size > 0 && chatItemResponse!!.attachments[0].attachmentType == AttachmentType.STREAM) {
                    (holder).setStreamPreviewLayout(chatItemResponse!!.attachments[0])
                } else if (chatItemResponse!!.attachments.size > 1 && chatItemResponse!!.attachments[1].attachmentType == AttachmentType.URL) {
                    (holder).setUrlPreviewLayout(chatItemResponse!!.attachments[1].messageAttachmentValue)
                }

                // The icon follows the model's isPlaying flag, stop icon when true and play icon
                // otherwise, both tinted colorPrimary; resetAllItems clears the flag on every
                // item.
                if (chatItemResponse!!.isPlaying) {
                    listItemChatAudio.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
                    val drawable1 = listItemChatAudio.mAudioMessagePlayButton.drawable
                    DrawableCompat.setTint(
                        drawable1,
                        ContextCompat.getColor(
                            listItemChatAudio.mAudioMessagePlayButton.context,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    listItemChatAudio.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
                    val drawable1 = listItemChatAudio.mAudioMessagePlayButton.drawable
                    DrawableCompat.setTint(
                        drawable1,
                        ContextCompat.getColor(
                            listItemChatAudio.mAudioMessagePlayButton.context,
                            R.color.colorPrimary
                        )
                    )
                }

                // Same toggle as thread audio, with flags (false, true) so
                // playingStreamThreadHolder and the updateThreadStreamSeekBar tick are used.
                listItemChatAudio.mAudioMessagePlayButton.setOnClickListener { v: View? ->
                    if (holder.getBindingAdapterPosition()
                        == playingPosition
                    ) {
                        if (mediaPlayer != null) {
                            if (mediaPlayer!!.isPlaying) {
                                stopAudioPlayer(false, true)
                                updateAudioStreamNotPlaying(holder)
                            } else {
                                mediaPlayer!!.start()
                            }
                        }
                    } else {
                        playingPosition = holder.getBindingAdapterPosition()
                        if (mediaPlayer != null) {
                            if (::playingStreamThreadHolder.isInitialized) {
                                updateAudioStreamNotPlaying(playingStreamThreadHolder)
                            }
                            mediaPlayer!!.release()
                        }
                        playingStreamThreadHolder = holder
                        val player = MediaPlayer()

                        player.setOnPreparedListener { mp: MediaPlayer ->
                            startMediaPlayer(false, true)
                            val duration = player.duration
                            (holder as ListItemChatThreadStream).setTimeView(duration)
                        }
                        player.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
                            releaseMediaPlayer(
                                false, true
                            )
                            message.mMessage = 2
                            EventBus.getDefault().postSticky(message)
                        }
                        // Playback reads attachments[0] whatever the preview branch above chose.
                        player.setDataSource(
                            mContext!!, Uri.parse(
                                chatItemResponse!!.attachments[0].messageAttachmentValue
                            )
                        )
                        player.prepareAsync()
                        mediaPlayer = player
                    }
                }

                // Dragging seeks in milliseconds, because updateAudioThreadStreamPlayingView sets
                // the max to the stream's duration.
                listItemChatAudio.mAudioSeekbar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar, progress: Int, fromUser: Boolean
                    ) {
                        if (fromUser && mediaPlayer != null) {
                            mediaPlayer!!.seekTo(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })

                if (listItemChatAudio.mBubbleParent != null) {
                    listItemChatAudio.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 3)
                        true
                    }
                }
            } else if (holder is ListItemChatThreadLocation) {
                // Long presses on either the preview layout or the map send code 8; each view is
                // only wired if the layout has it.
                val listItemChatLocation = holder
                listItemChatLocation.initLocationPreview(chatItemResponse)
                if (listItemChatLocation.urlPreviewLayout != null) {
                    listItemChatLocation.urlPreviewLayout!!.setOnLongClickListener { view: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(
                            chatItemResponse, 8
                        )
                        true
                    }
                }
                if (listItemChatLocation.mapView != null) {
                    listItemChatLocation.mapView.setOnLongClickListener { view: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(
                            chatItemResponse, 8
                        )
                        true
                    }
                }
            } else if (holder is ListItemChatThreadContactCard) {
                // Contact cards hide the message text; a bubble tap goes to onContactCardClick and
                // a long press sends code 2.
                val listItemChatThreadContactCard = holder
                listItemChatThread.hideMessageText()
                listItemChatThreadContactCard.setContactDetails(chatItemResponse)


                if (listItemChatThreadContactCard.mBubbleParent != null) {
                    listItemChatThreadContactCard.mBubbleParent!!.setOnClickListener { view: View? ->
                        chatInteractionInterface?.onContactCardClick(chatItemResponse)
                    }
                }

                if (listItemChatThreadContactCard.mBubbleParent != null) {
                    listItemChatThreadContactCard.mBubbleParent!!.setOnLongClickListener { view: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(
                            chatItemResponse, 2
                        )
                        true
                    }
                }
            }
        } else {
            // Every non-thread holder other than header and last-read is used as a ListItemChat
            // first and then checked for its concrete type below.
            val listItemChat = holder as ListItemChat
            listItemChat.setMessageText(chatItemResponse.message)
            listItemChat.mBubbleLayout.setBackgroundTintList(
                ColorStateList.valueOf(
                    if (chatItemResponse.getDirection() === ChatDirection.INBOUND) ContextCompat.getColor(
                        mContext!!,
                        R.color.messageBubbleInbound
                    ) else ContextCompat.getColor(mContext!!, R.color.messageBubbleOutbound)
                )
            )
            // Same group name and time header as the thread branch.
            listItemChat.setStarGroupHeader(chatItemResponse.groupName, chatItemResponse.createdAt)
            listItemChat.mChatItemLayout.setOnClickListener { v: View? ->
                if (chatInteractionInterface != null) {
                    chatInteractionInterface!!.onClickChatItem(chatItemResponse)
                }
            }
            listItemChat.mChatItemLayout.setOnLongClickListener { v: View? ->
                if (chatInteractionInterface != null) {
                    chatInteractionInterface!!.onLongPressChatItem(chatItemResponse)
                }
                true
            }
            listItemChat.setTimeText(chatItemResponse.createdAt)

            // The resend icon is shown for outbound items in error status and hidden for other
            // outbound items; inbound items leave it untouched.
            if (listItemChat.mResendImageView != null) {
                if (chatItemResponse.direction.lowercase().equals("outbound")) {
                    if (chatItemResponse.status.lowercase().equals("error")) {
                        listItemChat.mResendImageView!!.visibility = View.VISIBLE
                    } else {
                        listItemChat.mResendImageView!!.visibility = View.GONE
                    }
                }
            }
            // Generic long press with code 9 and generic tap to onClickChatItem; kind-specific
            // blocks below replace one or both on the same mBubbleParent view.
            if (listItemChat.mBubbleParent != null) {
                listItemChat.mBubbleParent!!.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 9)
                    true
                }
            }

            if (listItemChat.mBubbleParent != null) {
                listItemChat.mBubbleParent!!.setOnClickListener { v: View? ->
                    if (chatInteractionInterface != null) {
                        chatInteractionInterface!!.onClickChatItem(chatItemResponse)
                    }
                }
            }

            //initUsername
            if (chatItemResponse.sender != null && userId.length > 0 && listItemChat.mChatUsernameHeader != null) {
                listItemChat.initUsername(chatItemResponse)
                if (listItemChat.mChatUsernameHeader != null) {
                    listItemChat.mChatUsernameHeader!!.setOnLongClickListener { v: View? ->
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onUsernameLongPress(chatItemResponse.sender!!)
                        }
                        true
                    }
                }
            }

            // Pinned and locked state are only applied to items from a ThreadChatGroup here; other
            // groups leave them as inflated.
            if (chatItemResponse.groupType.equals("ThreadChatGroup")) {
                listItemChat.isChatPinned(chatItemResponse.isPinned)
                listItemChat.isChatLocked(chatItemResponse.isLocked)
            }

            if (chatItemResponse.reactionList.isNotEmpty()) {
                listItemChat.initReactions(chatItemResponse)
            } else {
                if (listItemChat.reactionsLayout != null) {
                    // INVISIBLE keeps the reactions area's space, unlike GONE in the thread
                    // branch.
                    listItemChat.reactionsLayout!!.visibility = View.INVISIBLE
                }
            }

            // Starred state is refreshed on every bind, like in the thread branch.
            listItemChat.isChatStarred(chatItemResponse.isStarred)

            // Same toggle as thread audio with flags (true, false): playingHolder and the
            // updateSeekBar tick are used, and the previous plain-audio holder is reset when
            // another row starts.
            if (holder is ListItemChatAudio) {

                holder.mAudioMessagePlayButton!!.setOnClickListener { v: View? ->
                    if (holder.getBindingAdapterPosition()
                        == playingPosition
                    ) {
                        if (mediaPlayer != null) {
                            if (mediaPlayer!!.isPlaying) {
                                stopAudioPlayer(true, false)
                                updateAudioNotPlaying(holder)
                            } else {
                                mediaPlayer!!.start()
                            }
                        }
                    } else {
                        playingPosition = holder.getBindingAdapterPosition()
                        if (mediaPlayer != null) {
                            if (::playingHolder.isInitialized) {
                                updateAudioNotPlaying(playingHolder)
                            }
                            mediaPlayer!!.release()
                        }
                        playingHolder = holder
                        val player = MediaPlayer()

                        // startMediaPlayer(true, false) refreshes playingHolder, which was
                        // assigned just before prepareAsync.
                        player.setOnPreparedListener { mp: MediaPlayer ->
                            startMediaPlayer(true, false)
                            val duration = player.duration
                            (holder as ListItemChatAudio).setTimeView(duration)
                        }
                        // Resets playingHolder, releases the player, sets playingPosition to -1
                        // and posts event 2.
                        player.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
                            releaseMediaPlayer(
                                true, false
                            )
                            message.mMessage = 2
                            EventBus.getDefault().postSticky(message)
                        }
                        // The data source is the first attachment, which getItemViewType already
                        // confirmed is AUDIO for this row kind.
                        player.setDataSource(
                            mContext!!, Uri.parse(
                                chatItemResponse!!.attachments[0].messageAttachmentValue
                            )
                        )
                        player.prepareAsync()
                        mediaPlayer = player
                    }
                }

                // Seeks in milliseconds during a user drag; the max comes from
                // updateAudioPlayingView.
                holder.mAudioSeekbar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar, progress: Int, fromUser: Boolean
                    ) {
                        if (fromUser && mediaPlayer != null) {
                            mediaPlayer!!.seekTo(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })

                // listItemChat.mBubbleParent is the holder's own bubble, so code 3 replaces the
                // generic code 9.
                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 3)
                        true
                    }
                }
            } else if (holder is ListItemChatFile) {
                // As with thread files, the default name is written into the model after
                // initFilePreview has run, so showFileView always receives a name.
                val listItemChatFile = holder
                listItemChatFile.initFilePreview(chatItemResponse)
                if (chatItemResponse!!.attachments[0].originalFileName.isNullOrEmpty()) {
                    chatItemResponse!!.attachments[0].originalFileName =
                        mContext.resources.getString(R.string.default_file_name)
                }
                if (listItemChatFile.mBubbleLayout != null) {
                    listItemChatFile.mBubbleLayout!!.setOnClickListener { v: View? ->
                        chatInteractionInterface?.showFileView(
                            chatItemResponse!!.attachments[0].messageAttachmentValue,
                            chatItemResponse!!.attachments[0].originalFileName
                        )
                    }
                }
                if (listItemChatFile.mBubbleLayout != null) {
                    listItemChatFile.mBubbleLayout!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(
                            chatItemResponse, 5
                        )
                        true
                    }
                }
            } else if (holder is ListItemChatGif) {
                // GIF taps open through showVideoView with AttachmentType.GIF; long presses on
                // image or bubble send code 7.
                val listItemChatGif = holder
                listItemChatGif.initGifPreview(chatItemResponse)

                listItemChatGif.mChatItemImageView.setOnClickListener(
                    View.OnClickListener { v: View? ->
                        chatInteractionInterface?.showVideoView(
                            (holder as ListItemChatGif).gifUri,
                            AttachmentType.GIF
                        )
                    })

                listItemChatGif.mChatItemImageView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 7
                    )
                    true
                }
                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 7)
                        true
                    }
                }
            } else if (holder is ListItemChatImage) {
                // The null message is replaced with an empty string before the tap handler's
                // message!! can run.
                val listItemChatImage = holder
                listItemChatImage.initImagePreview(chatItemResponse)

                if (chatItemResponse!!.message == null)
                    chatItemResponse!!.message = ""

                listItemChatImage.mChatItemImageView.setOnClickListener { v: View? ->
                    chatInteractionInterface?.showImageView(
                        chatItemResponse!!.sender!!.username!!,
                        chatItemResponse!!.message!!,
                        (holder as ListItemChatImage).imageUriList,
                        chatItemResponse.direction,
                        chatItemResponse.updatedAt
                    )
                }

                listItemChatImage.mChatItemImageView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 1
                    )
                    true
                }

                if (listItemChatImage.mBubbleParent != null) {
                    listItemChatImage.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 1)
                        true
                    }
                }
            } else if (holder is ListItemChatReply) {
                // Reply bubbles replace both generic handlers: a long press calls onTextLongPress
                // and a tap calls onReplyClick instead of onClickChatItem.
                val listItemChatReply = holder
                listItemChatReply.initReplyLayout(chatItemResponse)
                if (listItemChatReply.mBubbleParent != null) {
                    listItemChatReply.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onTextLongPress(chatItemResponse)
                        }
                        true
                    }
                }
                if (listItemChatReply.mBubbleParent != null) {
                    listItemChatReply.mBubbleParent!!.setOnClickListener { v: View? ->
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onReplyClick(chatItemResponse)
                        }
                    }
                }
            } else if (holder is ListItemChatUrlPreview) {
                // Code 8 on long press of the bubble, replacing code 9.
                val listItemChatUrl = holder
                listItemChatUrl.initUrlPreview(chatItemResponse)

                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 8)
                        true
                    }
                }
            } else if (holder is ListItemChatVideo) {
                // Opening a video posts event 1 after showVideoView, matching the code sent when
                // audio playback starts.
                val listItemChatVideo = holder
                listItemChatVideo.initVideoPreview(chatItemResponse)

                listItemChatVideo.mChatItemVideoView.setOnClickListener { v: View? ->
                    chatInteractionInterface?.showVideoView(
                        (holder as ListItemChatVideo).videoUri, (holder).contentType
                    )

                    message.mMessage = 1
                    EventBus.getDefault().postSticky(message)
                }
                listItemChatVideo.mChatItemVideoView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 2
                    )
                    true
                }

                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 2)
                        true
                    }
                }
            } else if (holder is ListItemChatVideoLink) {
                // Video links open through showVideoLinkView; long presses on the video view or
                // bubble send code 2.
                val listItemChatVideo = holder as ListItemChatVideoLink
                listItemChatVideo.initVideoLink(chatItemResponse)

                listItemChatVideo.mChatItemVideoView.setOnClickListener { v: View? ->
                    chatInteractionInterface?.showVideoLinkView((holder).videoLinkUri)
                }
                listItemChatVideo.mChatItemVideoView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 2
                    )
                    true
                }

                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 2)
                        true
                    }
                }
            } else if (holder is ListItemChatVideoYoutube) {
                // YouTube rows open the holder's youtubeVideoUri through showVideoLinkView.
                val listItemChatVideo = holder
                listItemChatVideo.initYoutubeVideo(chatItemResponse)

                listItemChatVideo.mChatItemVideoView.setOnClickListener { v: View? ->
                    chatInteractionInterface?.showVideoLinkView((holder).youtubeVideoUri)
                }
                listItemChatVideo.mChatItemVideoView.setOnLongClickListener { v: View? ->
                    chatInteractionInterface?.onAttachmentLongPress(
                        chatItemResponse, 2
                    )
                    true
                }

                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 2)
                        true
                    }
                }
            } else if (holder is ListItemChatReport) {
                // Reported rows show the report title and swallow long presses without a callback.
                val listItemChatReport = holder
                listItemChatReport.setTitleReport(chatItemResponse)

                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnLongClickListener { v: View? -> true }
                }
            } else if (holder is ListItemChatBlock) {
                // Blocked rows hide message and time and show the block title; long presses are
                // swallowed.
                val listItemChatBlock = holder

                listItemChat.hideMessageText()
                listItemChat.hideTimeText()
                listItemChatBlock.setTitleBlock()

                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnLongClickListener { v: View? -> true }
                }
            } else if (holder is ListItemChatStream) {
                // Same preview choice and icon rules as thread streams, with flags (false, false)
                // so playingStreamHolder and the updateStreamSeekBar tick are used.
                val listItemChatAudio = holder

                if (chatItemResponse!!.attachments.size > 0 && chatItemResponse.attachments[0].attachmentType == AttachmentType.STREAM) {
                    (holder).setStreamPreviewLayout(chatItemResponse.attachments[0])
                } else if (chatItemResponse!!.attachments.size > 1 && chatItemResponse.attachments[1].attachmentType == AttachmentType.URL) {
                    (holder).setUrlPreviewLayout(chatItemResponse.attachments[1].messageAttachmentValue)
                }

                if (chatItemResponse!!.isPlaying) {
                    listItemChatAudio.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
                    val drawable1 = listItemChatAudio.mAudioMessagePlayButton.drawable
                    DrawableCompat.setTint(
                        drawable1,
                        ContextCompat.getColor(
                            listItemChatAudio.mAudioMessagePlayButton.context,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    listItemChatAudio.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
                    val drawable1 = listItemChatAudio.mAudioMessagePlayButton.drawable
                    DrawableCompat.setTint(
                        drawable1,
                        ContextCompat.getColor(
                            listItemChatAudio.mAudioMessagePlayButton.context,
                            R.color.colorPrimary
                        )
                    )
                }

                // Tapping the owning row stops a playing stream or resumes a paused one; tapping
                // another row resets the previous stream holder, releases the old player and
                // prepares a new one.
                listItemChatAudio.mAudioMessagePlayButton.setOnClickListener { v: View? ->
                    if (holder.getBindingAdapterPosition()
                        == playingPosition
                    ) {
                        if (mediaPlayer != null) {
                            if (mediaPlayer!!.isPlaying) {
                                stopAudioPlayer(false, false)
                                updateAudioStreamNotPlaying(holder)
                            } else {
                                mediaPlayer!!.start()
                            }
                        }
                    } else {
                        playingPosition = holder.getBindingAdapterPosition()
                        if (mediaPlayer != null) {
                            if (::playingStreamHolder.isInitialized) {
                                updateAudioStreamNotPlaying(playingStreamHolder)
                            }
                            mediaPlayer!!.release()
                        }
                        playingStreamHolder = holder
                        val player = MediaPlayer()

                        player.setOnPreparedListener { mp: MediaPlayer ->
                            startMediaPlayer(false, false)
                            val duration = player.duration
                            (holder as ListItemChatStream).setTimeView(duration)
                        }
                        player.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
                            releaseMediaPlayer(
                                false, false
                            )
                            message.mMessage = 2
                            EventBus.getDefault().postSticky(message)
                        }
                        // The stream source is attachments[0] regardless of which preview branch
                        // ran above.
                        player.setDataSource(
                            mContext!!, Uri.parse(
                                chatItemResponse!!.attachments[0].messageAttachmentValue
                            )
                        )
                        player.prepareAsync()
                        mediaPlayer = player
                    }
                }

                // Dragging seeks in milliseconds, since updateAudioStreamPlayingView sets the max
                // to the duration.
                listItemChatAudio.mAudioSeekbar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar, progress: Int, fromUser: Boolean
                    ) {
                        if (fromUser && mediaPlayer != null) {
                            mediaPlayer!!.seekTo(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })

                if (listItemChatAudio.mBubbleParent != null) {
                    listItemChatAudio.mBubbleParent!!.setOnLongClickListener { v: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(chatItemResponse, 3)
                        true
                    }
                }
            } else if (holder is ListItemChatLocation) {
                val listItemChatLocation = holder
                listItemChatLocation.initLocationPreview(chatItemResponse)


                if (listItemChatLocation.urlPreviewLayout != null) {
                    listItemChatLocation.urlPreviewLayout!!.setOnLongClickListener { view: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(
                            chatItemResponse, 8
                        )
                        true
                    }
                }
                if (listItemChatLocation.mapView != null) {
                    listItemChatLocation.mapView.setOnLongClickListener { view: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(
                            chatItemResponse, 8
                        )
                        true
                    }
                }
            } else if (holder is ListItemChatContactCard) {
                val listItemChatReport = holder
                listItemChat.hideMessageText()
                listItemChatReport.setContactDetails(chatItemResponse)


                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnClickListener { view: View? ->
                        chatInteractionInterface?.onContactCardClick(chatItemResponse)
                    }
                }

                if (listItemChat.mBubbleParent != null) {
                    listItemChat.mBubbleParent!!.setOnLongClickListener { view: View? ->
                        chatInteractionInterface?.onAttachmentLongPress(
                            chatItemResponse, 2
                        )
                        true
                    }
                }
            }
        }
    }

    /**
     * Puts an audio row back to idle: seek bar disabled and at 0, play icon tinted colorPrimary.
     * The tick is cancelled only when this row is the current owner, so resetting a stale holder
     * leaves the live row's updates running. Nothing happens until playingHolder has been assigned
     * once.
     */
    private fun updateAudioNotPlaying(audioHolder: ListItemChatAudio) {
        if (::playingHolder.isInitialized) {
            if (audioHolder === playingHolder) {
                uiUpdateHandler!!.removeMessages(updateSeekBar)
            }
            audioHolder.mAudioSeekbar.isEnabled = false
            audioHolder.mAudioSeekbar.progress = 0
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            val drawable = audioHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Thread-audio version of the reset above; it cancels updateThreadSeekBar ticks only for the
     * owning holder and does nothing before playingThreadHolder is first assigned.
     */
    private fun updateAudioNotPlaying(audioHolder: ListItemChatThreadAudio) {
        if (::playingThreadHolder.isInitialized) {
            if (audioHolder === playingThreadHolder) {
                uiUpdateHandler!!.removeMessages(updateThreadSeekBar)
            }
            audioHolder.mAudioSeekbar.isEnabled = false
            audioHolder.mAudioSeekbar.progress = 0
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            val drawable = audioHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Stream version of the reset; it cancels updateStreamSeekBar ticks only for the owning
     * holder.
     */
    private fun updateAudioStreamNotPlaying(audioHolder: ListItemChatStream) {
        if (::playingStreamHolder.isInitialized) {
            if (audioHolder === playingStreamHolder) {
                uiUpdateHandler!!.removeMessages(updateStreamSeekBar)
            }
            audioHolder.mAudioSeekbar!!.isEnabled = false
            audioHolder.mAudioSeekbar!!.progress = 0
            audioHolder.mAudioMessagePlayButton!!.setImageResource(R.drawable.ic_play_circle_filled)
            val drawable = audioHolder.mAudioMessagePlayButton!!.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton!!.context, R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Thread-stream version of the reset; it cancels updateThreadStreamSeekBar ticks only for the
     * owning holder.
     */
    private fun updateAudioStreamNotPlaying(audioHolder: ListItemChatThreadStream) {
        if (::playingStreamThreadHolder.isInitialized) {
            if (audioHolder === playingStreamThreadHolder) {
                uiUpdateHandler!!.removeMessages(updateThreadStreamSeekBar)
            }
            audioHolder.mAudioSeekbar!!.isEnabled = false
            audioHolder.mAudioSeekbar!!.progress = 0
            audioHolder.mAudioMessagePlayButton!!.setImageResource(R.drawable.ic_play_circle_filled)
            val drawable = audioHolder.mAudioMessagePlayButton!!.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton!!.context, R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Syncs the owning stream row with mediaPlayer: max becomes the duration in milliseconds,
     * progress the current position, and the bar is enabled. Example: a 180000 ms stream just
     * started gives max 180000 and progress 0. While playing it queues the first tick after 100 ms
     * and shows the stop icon; otherwise it cancels ticks and shows play. It runs only from
     * startMediaPlayer, after mediaPlayer and playingStreamHolder are set.
     */
    private fun updateAudioStreamPlayingView() {
        val audioHolder = playingStreamHolder
        val mediaFileLengthInMilliseconds = mediaPlayer!!.duration
        audioHolder!!.mAudioSeekbar.setMax(mediaFileLengthInMilliseconds)
        audioHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        audioHolder.mAudioSeekbar.setEnabled(true)
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            uiUpdateHandler!!.sendEmptyMessageDelayed(updateStreamSeekBar, 100)
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
            val drawable = audioHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary
                )
            )
        } else {
            uiUpdateHandler!!.removeMessages(updateStreamSeekBar)
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            val drawable = audioHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Thread-stream version of the sync above, scheduling or cancelling updateThreadStreamSeekBar.
     */
    private fun updateAudioThreadStreamPlayingView() {
        val audioHolder = playingStreamThreadHolder
        val mediaFileLengthInMilliseconds = mediaPlayer!!.duration
        audioHolder!!.mAudioSeekbar!!.setMax(mediaFileLengthInMilliseconds)
        audioHolder.mAudioSeekbar!!.progress = mediaPlayer!!.currentPosition
        audioHolder.mAudioSeekbar!!.setEnabled(true)
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            uiUpdateHandler!!.sendEmptyMessageDelayed(updateThreadStreamSeekBar, 100)
            audioHolder.mAudioMessagePlayButton!!.setImageResource(R.drawable.ic_stop_black_48dp)
            val drawable = audioHolder.mAudioMessagePlayButton!!.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton!!.context, R.color.colorPrimary
                )
            )
        } else {
            uiUpdateHandler!!.removeMessages(updateThreadStreamSeekBar)
            audioHolder.mAudioMessagePlayButton!!.setImageResource(R.drawable.ic_play_circle_filled)
            val drawable = audioHolder.mAudioMessagePlayButton!!.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton!!.context, R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Plain-audio version of the sync, scheduling or cancelling updateSeekBar for playingHolder.
     */
    private fun updateAudioPlayingView() {
        val audioHolder = playingHolder
        val mediaFileLengthInMilliseconds = mediaPlayer!!.duration
        audioHolder!!.mAudioSeekbar.setMax(mediaFileLengthInMilliseconds)
        audioHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        audioHolder.mAudioSeekbar.setEnabled(true)
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            uiUpdateHandler!!.sendEmptyMessageDelayed(updateSeekBar, 100)
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
            val drawable = audioHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary
                )
            )
        } else {
            uiUpdateHandler!!.removeMessages(updateSeekBar)
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            val drawable = audioHolder.mAudioMessagePlayButton.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Thread-audio version of the sync, scheduling or cancelling updateThreadSeekBar for
     * playingThreadHolder.
     */
    private fun updateAudioThreadPlayingView() {
        val audioHolder = playingThreadHolder
        val mediaFileLengthInMilliseconds = mediaPlayer!!.duration
        audioHolder!!.mAudioSeekbar!!.setMax(mediaFileLengthInMilliseconds)
        audioHolder.mAudioSeekbar!!.progress = mediaPlayer!!.currentPosition
        audioHolder.mAudioSeekbar!!.setEnabled(true)
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            uiUpdateHandler!!.sendEmptyMessageDelayed(updateThreadSeekBar, 100)
            audioHolder.mAudioMessagePlayButton!!.setImageResource(R.drawable.ic_stop_black_48dp)
            val drawable = audioHolder.mAudioMessagePlayButton!!.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton!!.context, R.color.colorPrimary
                )
            )
        } else {
            uiUpdateHandler!!.removeMessages(updateThreadSeekBar)
            audioHolder.mAudioMessagePlayButton!!.setImageResource(R.drawable.ic_play_circle_filled)
            val drawable = audioHolder.mAudioMessagePlayButton!!.drawable
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    audioHolder.mAudioMessagePlayButton!!.context, R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Public stop: resets the row picked by the two flags and releases the player. The flags must
     * name the kind that is playing, since only that kind's holder is reset.
     */
    fun stopAudioPlayer(isAudio: Boolean, isThread: Boolean) {
        if (mediaPlayer != null) {
            releaseMediaPlayer(isAudio, isThread)
        }
    }

    /**
     * Posts event 1, starts the player, then refreshes the row picked by the flags: isAudio
     * chooses audio over stream and isThread the thread variant. Example: (false, true) refreshes
     * playingStreamThreadHolder through updateAudioThreadStreamPlayingView. The refresh comes
     * after start() so isPlaying is already true and the first tick gets scheduled.
     */
    private fun startMediaPlayer(isAudio: Boolean, isThread: Boolean) {
        message.mMessage = 1
        EventBus.getDefault().postSticky(message)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
        if (isAudio) {
            if (isThread) {
                updateAudioThreadPlayingView()
            } else {
                updateAudioPlayingView()
            }
        } else {
            if (isThread) {
                updateAudioThreadStreamPlayingView()
            } else {
                updateAudioStreamPlayingView()
            }
        }
    }

    /**
     * Resets the row picked by the flags, with the same mapping as startMediaPlayer, then releases
     * mediaPlayer and sets playingPosition to -1 so the next play tap on any row builds a new
     * player.
     */
    private fun releaseMediaPlayer(isAudio: Boolean, isThread: Boolean) {
        if (isAudio) {
            if (isThread) {
                if (::playingThreadHolder.isInitialized) {
                    updateAudioNotPlaying(playingThreadHolder)
                }
            } else {
                if (::playingHolder.isInitialized) {
                    updateAudioNotPlaying(playingHolder)
                }
            }
        } else {
            if (isThread) {
                if (::playingStreamThreadHolder.isInitialized) {
                    updateAudioStreamNotPlaying(playingStreamThreadHolder)
                }
            } else {
                if (::playingStreamHolder.isInitialized) {
                    updateAudioStreamNotPlaying(playingStreamHolder)
                }
            }
        }

        mediaPlayer!!.release()
        playingPosition = -1
    }

    /**
     * Each tick copies the player's current position into the owning holder's seek bar and
     * re-posts the same code after 100 ms, so a 60 s clip gets about 600 updates; the loop runs
     * until a reset or paused sync removes that code. Returning true marks the message handled;
     * any other what returns false so the Handler handles it itself.
     */
    override fun handleMessage(message: Message): Boolean {
        if (message.what == updateSeekBar) {
            val mCurrentPosition = mediaPlayer!!.currentPosition
            playingHolder.mAudioSeekbar.progress = mCurrentPosition
            uiUpdateHandler!!.sendEmptyMessageDelayed(updateSeekBar, 100)
            return true
        } else if (message.what == updateStreamSeekBar) {
            val mCurrentPosition = mediaPlayer!!.currentPosition
            playingStreamHolder.mAudioSeekbar.progress = mCurrentPosition
            uiUpdateHandler!!.sendEmptyMessageDelayed(updateStreamSeekBar, 100)
            return true
        } else if (message.what == updateThreadSeekBar) {
            val mCurrentPosition = mediaPlayer!!.currentPosition
            playingThreadHolder.mAudioSeekbar!!.progress = mCurrentPosition
            uiUpdateHandler!!.sendEmptyMessageDelayed(updateThreadSeekBar, 100)
            return true
        } else if (message.what == updateThreadStreamSeekBar) {
            val mCurrentPosition = mediaPlayer!!.currentPosition
            playingStreamThreadHolder.mAudioSeekbar!!.progress = mCurrentPosition
            uiUpdateHandler!!.sendEmptyMessageDelayed(updateThreadStreamSeekBar, 100)
            return true
        }
        return false
    }

    /**
     * Case-insensitive substring search on message text, lowercased with the default locale. items
     * is cleared and refilled from arraylist. Example: the query "Hi" becomes "hi", keeping "Oh hi
     * there" and dropping items whose message is null. An empty query restores all of arraylist,
     * and notifyDataSetChanged then rebinds every row.
     */
    fun filter(charText: String) {
        var charText = charText
        charText = charText.lowercase(Locale.getDefault())
        items!!.clear()
        if (charText.length == 0) {
            items!!.addAll(arraylist!!)
        } else {
            for (vo in arraylist!!) {
                if (vo!!.message != null && vo.message!!
                        .lowercase(Locale.getDefault()).contains(charText)
                ) {
                    items!!.add(vo)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the first displayed item whose id equals chatItem.id ignoring case, notifies its
     * index, then breaks before the loop moves over the changed list. Items with a null id are
     * skipped. Inside the loop the variable message shadows the adapter's MessageEvent field.
     * arraylist keeps the item, so a later filter can show it again.
     */
    fun removeFromStar(chatItem: ChatItemResponse) {
        for (message in items) {
            if (message!!.id == null) {
                continue
            }
            if (message.id.equals(chatItem.id, true)) {
                val index = items.indexOf(message)
                if (index != -1) {
                    items.removeAt(index)
                    notifyItemRemoved(index)
                }
                break
            }
        }
    }


}
