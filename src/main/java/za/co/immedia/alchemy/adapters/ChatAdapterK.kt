package za.co.immedia.alchemy.adapters

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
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

// This file is the first part of the ChatAdapterK class. It holds the adapter's
// state and its view-holder creation, which picks a layout and holder for each
// chat bubble type. The other parts of the class hold the remaining members.
// Used here, declared in other parts:
//   enum class ChatBubbleType
class ChatAdapterK(private var items: ArrayList<ChatItemResponse>,
                   private val appContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Handler.Callback {

    /**
     * These are callbacks from bubble interactions back to the hosting screen. stopAudioMessage
     * accepts null, while every other method requires a chat item.
     */
    interface ChatInteractionInterface {
        fun showVideoLinkView(videoUrl: String)
        fun showVideoView(videoUrl: String, contentType: AttachmentType)
        fun showImageView(username: String, message: String, imageUrlList: ArrayList<String>, direction: String, time: String)
        fun onTextLongPress(chatItem: ChatItemResponse)
        fun showFileView(url: String, fileName: String)
        fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse)
        fun onReplyClick(chatItem: ChatItemResponse)
        fun onThreadReplyClick(chatItem: ChatItemResponse)
        fun onAttachmentLongPress(chatItemResponse: ChatItemResponse, attachmentType: Int)
        fun onStreamPlay(chatItem: ChatItemResponse)
        fun stopAudioMessage(chatItem: ChatItemResponse?)
        fun onContactCardClick(chatItemResponse: ChatItemResponse)
    }

    /**
     * This is null until a listener is set, so every call through it must be made with a safe
     * call.
     */
    private var chatInteractionInterface: ChatInteractionInterface? = null
    private var currentItemPlaybackDuration = 0
    private var currentItemPlaybackProgress = 0
    private var mediaPlayer: MediaPlayer? = null
    /**
     * These are references to holders that were bound at some point. RecyclerView reuses holders
     * for other positions while scrolling, so a stored holder may later show a different item.
     */
    private var playingHolder: ListItemChatAudio? = null
    private var playingStreamHolder: ListItemChatStream? = null
    private var playingStreamThreadHolder: ListItemChatThreadStream? = null
    private var playingThreadHolder: ListItemChatThreadAudio? = null
    /**
     * This stays an empty string until it is assigned.
     */
    private var userId = ""
    /**
     * These string markers differ in case ("Header" against "lastread"), so any comparison with
     * them must use exactly this spelling.
     */
    private val TYPE_HEADER = "Header"
    private val TYPE_LAST_READ = "lastread"
    /**
     * This stays an empty string until it is assigned, so any parse through the formatter must
     * cope with the empty value.
     */
    private var lastReadDate = ""
    /**
     * The pattern expects exactly seven fraction digits after the seconds. SimpleDateFormat keeps
     * mutable state while parsing and formatting, so this instance is shared safely only by
     * callers on one thread.
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", Locale.getDefault())
    /**
     * The handler is bound to the main looper with this adapter as its callback. Messages posted
     * to it are handled on the main thread, where holder views may be touched.
     */
    private var uiUpdateHandler = Handler(Looper.getMainLooper(), this)
    /**
     * There are four distinct values, one for each kind of playing holder: audio, stream, thread
     * audio and thread stream. They must stay distinct so each can be told apart from the others.
     */
    private val updateSeekBar = 500
    private val updateStreamSeekBar = 400
    private val updateThreadSeekBar = 300
    private val updateThreadStreamSeekBar = 200
    /**
     * It starts at -1, which is never a valid adapter position.
     */
    private var playingPosition = -1
    private val message = MessageEvent()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // The view type is used as an ordinal of ChatBubbleType, so reordering, inserting or
        // removing enum constants changes which layout each number maps to. A value outside 0
        // until the number of constants throws ArrayIndexOutOfBoundsException here.
        val bubbleViewType = ChatBubbleType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        // This is declared without an initializer, so every branch of the when must assign it
        // exactly once. A new branch that forgets to assign it will not compile.
        val viewHolder: RecyclerView.ViewHolder?

        when (bubbleViewType) {
            ChatBubbleType.AUDIO_INBOUND -> {
                // attachToRoot is false because RecyclerView attaches the row itself. Passing
                // parent still lets the layout's width and height parameters resolve against the
                // list.
                val view = inflater.inflate(R.layout.list_item_chat_inbound_audio, parent, false)
                viewHolder = ListItemChatAudio(view)
            }
            ChatBubbleType.AUDIO_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_audio, parent, false)
                viewHolder = ListItemChatAudio(view)
            }
            ChatBubbleType.FILE_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_file, parent, false)
                viewHolder = ListItemChatFile(view)
            }
            ChatBubbleType.FILE_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_file, parent, false)
                viewHolder = ListItemChatFile(view)
            }
            ChatBubbleType.GIF_INBOUND -> {
                // The thumbnail layouts are shared by the GIF, image, video, video link and
                // YouTube bubbles. Only the holder class tells them apart, so an edit to a
                // thumbnail layout affects all five.
                val view = inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatGif(view)
            }
            ChatBubbleType.GIF_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatGif(view)
            }
            ChatBubbleType.HEADER_ITEM -> {
                val view = inflater.inflate(R.layout.list_item_chat_header, parent, false)
                viewHolder = ListItemChatHeader(view)
            }
            ChatBubbleType.IMAGE_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatImage(view)
            }
            ChatBubbleType.IMAGE_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatImage(view)
            }
            ChatBubbleType.REPLY_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_reply, parent, false)
                viewHolder = ListItemChatReply(view)
            }
            ChatBubbleType.REPLY_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_reply, parent, false)
                viewHolder = ListItemChatReply(view)
            }
            ChatBubbleType.TEXT_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_text, parent, false)
                viewHolder = ListItemChat(view)
            }
            ChatBubbleType.TEXT_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_text, parent, false)
                viewHolder = ListItemChat(view)
            }
            ChatBubbleType.URL_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_urlpreview, parent, false)
                // URL preview and location holders are the only ones that take the parent's
                // context, next to the view.
                viewHolder = ListItemChatUrlPreview(view, parent.context)
            }
            ChatBubbleType.URL_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_urlpreview, parent, false)
                viewHolder = ListItemChatUrlPreview(view, parent.context)
            }
            ChatBubbleType.VIDEO_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatVideo(view)
            }
            ChatBubbleType.VIDEO_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatVideo(view)
            }
            ChatBubbleType.VIDEOLINK_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatVideoLink(view)
            }
            ChatBubbleType.VIDEOLINK_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatVideoLink(view)
            }
            ChatBubbleType.YOUTUBE_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatVideoYoutube(view)
            }
            ChatBubbleType.YOUTUBE_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatVideoYoutube(view)
            }
            ChatBubbleType.LAST_READ_ITEM -> {
                val view = inflater.inflate(R.layout.list_item_chat_last_read_location, parent, false)
                viewHolder = ListItemChatLastRead(view)
            }
            ChatBubbleType.REPORT_INBOUND -> {
                // Report and block bubbles inflate the same content moderation layout. The holder
                // class decides how the bubble is filled.
                val view = inflater.inflate(R.layout.list_item_chat_inbound_content_moderation, parent, false)
                viewHolder = ListItemChatReport(view)
            }
            ChatBubbleType.REPORT_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_content_moderation, parent, false)
                viewHolder = ListItemChatReport(view)
            }
            ChatBubbleType.BLOCK_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_content_moderation, parent, false)
                viewHolder = ListItemChatBlock(view)
            }
            ChatBubbleType.CONTACT_CARD_INBOUND -> {
                // Inbound contact cards use the include layout, while outbound ones use their own
                // layout. The thread variants reuse these same two layouts.
                val view = inflater.inflate(R.layout.include_list_item_contact_card, parent, false)
                viewHolder = ListItemChatContactCard(view)
            }
            ChatBubbleType.CONTACT_CARD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_outbound_contact_card, parent, false)
                viewHolder = ListItemChatContactCard(view)
            }
            ChatBubbleType.STREAM_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_stream, parent, false)
                viewHolder = ListItemChatStream(view)
            }
            ChatBubbleType.STREAM_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_stream, parent, false)
                viewHolder = ListItemChatStream(view)
            }
            ChatBubbleType.LOCATION_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_location, parent, false)
                viewHolder = ListItemChatLocation(view, parent.context)
            }
            ChatBubbleType.LOCATION_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_location, parent, false)
                viewHolder = ListItemChatLocation(view, parent.context)
            }
            ChatBubbleType.AUDIO_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_audio, parent, false)
                viewHolder = ListItemChatThreadAudio(view)
            }
            ChatBubbleType.AUDIO_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_audio, parent, false)
                viewHolder = ListItemChatThreadAudio(view)
            }
            ChatBubbleType.FILE_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_file, parent, false)
                viewHolder = ListItemChatThreadFile(view)
            }
            ChatBubbleType.FILE_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_file, parent, false)
                viewHolder = ListItemChatThreadFile(view)
            }
            ChatBubbleType.GIF_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadGif(view)
            }
            ChatBubbleType.GIF_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadGif(view)
            }
            ChatBubbleType.IMAGE_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadImage(view)
            }
            ChatBubbleType.IMAGE_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadImage(view)
            }
            ChatBubbleType.TEXT_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_text, parent, false)
                viewHolder = ListItemChatThread(view)
            }
            ChatBubbleType.TEXT_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_text, parent, false)
                viewHolder = ListItemChatThread(view)
            }
            ChatBubbleType.URL_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_urlpreview, parent, false)
                viewHolder = ListItemChatThreadUrlPreview(view, parent.context)
            }
            ChatBubbleType.URL_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_urlpreview, parent, false)
                viewHolder = ListItemChatThreadUrlPreview(view, parent.context)
            }
            // Outbound comes before inbound here. Order inside the when has no effect, because
            // each constant matches exactly one branch.
            ChatBubbleType.VIDEO_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadVideo(view)
            }
            ChatBubbleType.VIDEO_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadVideo(view)
            }
            ChatBubbleType.YOUTUBE_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadYoutube(view)
            }
            ChatBubbleType.YOUTUBE_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadYoutube(view)
            }
            ChatBubbleType.STREAM_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_stream, parent, false)
                viewHolder = ListItemChatThreadStream(view)
            }
            ChatBubbleType.STREAM_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_stream, parent, false)
                viewHolder = ListItemChatThreadStream(view)
            }
            ChatBubbleType.CONTACT_CARD_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.include_list_item_contact_card, parent, false)
                viewHolder = ListItemChatThreadContactCard(view)
            }
            ChatBubbleType.CONTACT_CARD_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_outbound_contact_card, parent, false)
                viewHolder = ListItemChatThreadContactCard(view)
            }
            ChatBubbleType.LOCATION_THREAD_INBOUND -> {
                // Thread location bubbles reuse the main chat location layouts. Only the holder
                // class differs.
                val view = inflater.inflate(R.layout.list_item_chat_inbound_location, parent, false)
                viewHolder = ListItemChatThreadLocation(view, parent.context)
            }
            ChatBubbleType.LOCATION_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_location, parent, false)
                viewHolder = ListItemChatThreadLocation(view, parent.context)
            }
            ChatBubbleType.VIDEOLINK_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadVideoLink(view)
            }
            ChatBubbleType.VIDEOLINK_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatThreadVideoLink(view)
            }
            ChatBubbleType.BLOCK_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_content_moderation, parent, false)
                viewHolder = ListItemChatThreadBlock(view)
            }
            ChatBubbleType.REPORT_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_inbound_content_moderation, parent, false)
                viewHolder = ListItemChatThreadReport(view)
            }
            ChatBubbleType.REPORT_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_thread_outbound_content_moderation, parent, false)
                viewHolder = ListItemChatThreadReport(view)
            }
            ChatBubbleType.REPLY_THREAD_INBOUND -> {
                // Thread reply bubbles reuse the main chat reply layouts rather than thread
                // layouts.
                val view = inflater.inflate(R.layout.list_item_chat_inbound_reply, parent, false)
                viewHolder = ListItemChatThreadReply(view)
            }
            ChatBubbleType.REPLY_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_reply, parent, false)
                viewHolder = ListItemChatThreadReply(view)
            }
            else -> {
                // Any bubble type without a branch above ends up here and gets no holder.
                viewHolder = null
            }
        }
        return viewHolder
    }

    /**
     * There is exactly one row per entry in items. No extra rows are added for headers or markers
     * beyond what the list holds.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
