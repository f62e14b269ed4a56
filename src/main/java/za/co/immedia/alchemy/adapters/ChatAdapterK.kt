/*
 * Feeds a RecyclerView of chat rows from one mutable list, kept newest first, in which synthetic
 * day-header and last-read rows sit between the messages. getItemViewType sorts each row into a
 * ChatBubbleType ordinal. It weighs the header or marker type, the block and removal flags,
 * direction and sender, any reply parent, the group kind and the first attachment, and
 * onCreateViewHolder turns that ordinal back into a layout and holder class. onBindViewHolder
 * fills the holder and wires its taps and long presses to one ChatInteractionInterface, which must
 * be set before the first message row binds. addAll merges incoming messages, either by id and
 * binary-search insertion for thread groups or by rebuilding the whole list with fresh headers
 * through insertHeaders3. Audio and stream rows share a single MediaPlayer; playingPosition and
 * four lateinit holder fields record which row owns it, and a main-thread Handler loop moves that
 * row's seek bar every 100 ms until playback stops.
 */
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
import android.net.Uri
import android.os.Message
import android.text.format.DateFormat
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.models.chat.enums.ChatDirection
import za.co.immedia.alchemy.models.chat.enums.ChatType

// The chat messages adapter: its state, the view-holder creation (a layout and holder for each
// chat bubble type, ChatBubbleType below), binding, headers and last-read marker, the list
// operations and audio/stream playback.
class ChatAdapterK(private var items: ArrayList<ChatItemResponse>,
                   private val appContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Handler.Callback {

    /**
     * Callbacks that bound rows fire. The adapter holds a single implementation, set through
     * setChatInteractionInterface or setPodcastPlayPauseClickListener. Most handlers skip the call
     * while none is set, but setLongClickListener is handed the interface with !!, so one must be
     * set before any message row binds.
     */
    interface ChatInteractionInterface {
        /**
         * Receives the URI that a video-link or YouTube holder reports for its item, on a tap of
         * that holder's video view, in thread and plain rows alike.
         */
        fun showVideoLinkView(videoUrl: String)
        /**
         * Receives either a GIF holder's URI together with AttachmentType.GIF, or a video holder's
         * URI with the content type that holder reports.
         */
        fun showVideoView(videoUrl: String, contentType: AttachmentType)
        /**
         * Called from an image tap with the sender's username (read with !!, so a missing name
         * throws), the message text, the holder's image list, the raw direction string and
         * updatedAt as the time. Binding has already turned a null message into an empty string.
         */
        fun showImageView(username: String, message: String, imageUrlList: ArrayList<String>, direction: String, time: String)
        /**
         * Raised by a long press on a reply bubble, which uses this call in place of an attachment
         * code.
         */
        fun onTextLongPress(chatItem: ChatItemResponse)
        /**
         * Gets the first attachment's value and its original file name. Binding writes the
         * default_file_name string into a blank name before any tap can reach this.
         */
        fun showFileView(url: String, fileName: String)
        /**
         * Binding calls this from a plain click on the username header, not from a long press, and
         * passes the sender read with !!.
         */
        fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse)
        /**
         * Only plain reply bubbles call this, on a tap of their bubble parent; thread replies
         * never do.
         */
        fun onReplyClick(chatItem: ChatItemResponse)
        /**
         * Fired by a tap on the reply-count row, which binding shows only for items whose
         * groupType is ThreadChatGroup.
         */
        fun onThreadReplyClick(chatItem: ChatItemResponse)
        /**
         * The integer is a code fixed per bubble type in onBindViewHolder: 1 for images, 2 for
         * video, video-link, YouTube and contact cards, 3 for audio and streams, 5 for files, 7
         * for GIFs, 8 for URL previews and locations, and 9 for any bubble parent whose type sets
         * no code of its own.
         */
        fun onAttachmentLongPress(chatItemResponse: ChatItemResponse, attachmentType: Int)
        fun onStreamPlay(chatItem: ChatItemResponse)
        fun stopAudioMessage(chatItem: ChatItemResponse?)
        /**
         * Fired by a tap on a contact-card bubble parent, in thread rows and plain rows alike.
         */
        fun onContactCardClick(chatItemResponse: ChatItemResponse)
    }

    /**
     * The single target of every row callback. It stays null until one of the two setters runs;
     * both setters write this same field.
     */
    private var chatInteractionInterface: ChatInteractionInterface? = null
    /**
     * Playback duration and position as last given to updatePlaybackProgress, in whatever units
     * its caller passes.
     */
    private var currentItemPlaybackDuration = 0
    private var currentItemPlaybackProgress = 0
    /**
     * The one player that all audio and stream rows share. A tap on a new row releases the old
     * instance before a new one is built and stored, so only one row's audio plays at a time.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Four lateinit holders, one per playable row kind: plain audio, plain stream, thread stream
     * and thread audio. Each is assigned in its play handler before prepareAsync, so onPrepared
     * and the refresh loop find it set; other code checks isInitialized before touching it.
     */
    private lateinit var playingHolder: ListItemChatAudio
    private lateinit var playingStreamHolder: ListItemChatStream
    private lateinit var playingStreamThreadHolder: ListItemChatThreadStream
    private lateinit var playingThreadHolder: ListItemChatThreadAudio
    /**
     * The current user's id, empty until setUserId receives a non-null value. getItemViewType
     * compares it with each sender id to pick outbound bubbles, and binding skips the username
     * header while it is empty.
     */
    private var userId = ""
    /**
     * Type strings given to synthetic header and last-read rows through setType. addAll filters
     * rows by these same strings before it rebuilds the list.
     */
    private val TYPE_HEADER = "Header"
    private val TYPE_LAST_READ = "lastread"
    /**
     * The raw last-read stamp. An empty string means no marker row is inserted, because
     * insertLastRead returns false at once.
     */
    private var lastReadDate = ""
    /**
     * One parser shared for every server stamp. SimpleDateFormat keeps parse state inside the
     * instance, so it must be used from only one thread at a time. toLocalDate trims its input to
     * 23 characters before handing it here.
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", Locale.getDefault())
    /**
     * Built on the main looper with this adapter as its callback, so every seek-bar refresh in
     * handleMessage runs on the UI thread.
     */
    private var uiUpdateHandler = Handler(Looper.getMainLooper(), this)
    /**
     * The four values are only Message.what codes, one per playable holder kind, that tell the
     * four refresh loops apart. Every loop waits 100 ms between ticks whatever its code.
     */
    private val updateSeekBar = 500
    private val updateStreamSeekBar = 400
    private val updateThreadSeekBar = 300
    private val updateThreadStreamSeekBar = 200
    /**
     * Adapter position of the row that owns mediaPlayer, or -1 once releaseMediaPlayer has run.
     * Play buttons compare it with their bindingAdapterPosition to decide between toggling the
     * current player and starting a new one.
     */
    private var playingPosition = -1
    /**
     * One MessageEvent instance reused for every EventBus post, with mMessage set just before each
     * post. EventBus keeps the posted object itself as the sticky event, so the stored event
     * always carries the latest value.
     */
    private val message = MessageEvent()

    /**
     * Reverses getItemViewType: viewType is a ChatBubbleType ordinal, and values()[viewType]
     * throws for any number outside the enum. Each branch inflates a plain or thread layout for
     * one direction with attachToRoot false, leaving RecyclerView to attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bubbleViewType = ChatBubbleType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder?

        when (bubbleViewType) {
            ChatBubbleType.AUDIO_INBOUND -> {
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
                // GIF, image, video, video-link and YouTube bubbles all inflate the same thumbnail
                // layout for a given direction. Only the holder class decides how that layout gets
                // filled.
                val view = inflater.inflate(R.layout.list_item_chat_inbound_thumbnail, parent, false)
                viewHolder = ListItemChatGif(view)
            }
            ChatBubbleType.GIF_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_thumbnail, parent, false)
                viewHolder = ListItemChatGif(view)
            }
            // The header, like the last-read marker below, has no direction and a single layout.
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
                // URL-preview holders, like location holders, also receive the parent's context
                // when built.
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
            // Removed-content bubbles use the content-moderation layouts, which the inbound block
            // bubble shares too.
            ChatBubbleType.REPORT_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_content_moderation, parent, false)
                viewHolder = ListItemChatReport(view)
            }
            ChatBubbleType.REPORT_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_content_moderation, parent, false)
                viewHolder = ListItemChatReport(view)
            }
            // Blocked content has only inbound variants, here and in threads.
            ChatBubbleType.BLOCK_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_content_moderation, parent, false)
                viewHolder = ListItemChatBlock(view)
            }
            // Contact cards inflate include_list_item_contact_card when inbound and
            // list_item_outbound_contact_card when outbound; thread cards reuse both layouts.
            ChatBubbleType.CONTACT_CARD_INBOUND -> {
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
            // Thread variants from here on pair list_item_thread_ layouts with the
            // ListItemChatThread holder classes.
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
            // Thread location bubbles reuse the plain chat location layouts and change only the
            // holder class.
            ChatBubbleType.LOCATION_THREAD_INBOUND -> {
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
            // Thread reply bubbles also reuse the plain reply layouts.
            ChatBubbleType.REPLY_THREAD_INBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_inbound_reply, parent, false)
                viewHolder = ListItemChatThreadReply(view)
            }
            ChatBubbleType.REPLY_THREAD_OUTBOUND -> {
                val view = inflater.inflate(R.layout.list_item_chat_outbound_reply, parent, false)
                viewHolder = ListItemChatThreadReply(view)
            }
            else -> {
                // Every current enum entry has a branch above, so this is reached only by an entry
                // added without one, and the !! below then throws a NullPointerException.
                viewHolder = null
            }
        }
        return viewHolder!!
    }

    /**
     * Counts every row, synthetic header and last-read rows included.
     */
    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Fills a holder from items[position] in three tiers. Header and last-read rows get minimal
     * setup. Every message row then gets shared setup: text, reply count, time, resend icon, long
     * press, username, pin and lock, reactions and star. Finally the concrete holder type adds its
     * own preview and listeners. Listeners capture this chatItem and holder and are set afresh on
     * each bind, so a recycled holder reports its current item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatItem = items.get(position)
        val groupType = chatItem.groupType
        // Header rows display the text that getHeaderItem stored in message.
        if (holder is ListItemChatHeader) {
            holder.mChatHeaderTextView.text = chatItem.message
        } else if (holder is ListItemChatLastRead) {
            // The marker row only needs its layout made visible.
            holder.lastReadLayout.visibility = View.VISIBLE
        } else {
            // Thread-group rows must be bound by holders that are ListItemChatThread subtypes, or
            // the cast below throws ClassCastException. getItemViewType picks thread bubble types
            // from this same groupType test, which keeps the two in step.
            if (groupType.equals("ThreadChatGroup")) {
                val threadChat = holder as ListItemChatThread
                threadChat.setMessageText(chatItem.message)


                // The reply row shows the count only when the layout has one; a holder without
                // llReply skips both branches.
                if (chatItem.groupType == "ThreadChatGroup" && threadChat.llReply != null) {
                    threadChat.llReply.visibility = View.VISIBLE
                    threadChat.setReplyCount(chatItem.replyCount)
                } else {
                    // hide it here
                    if (threadChat.llReply != null) {
                        threadChat.llReply.visibility = View.GONE
                    }
                }

                // Reset on every bind, so a tap reports the item bound now rather than one that a
                // recycled holder showed earlier.
                threadChat.llReply?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onThreadReplyClick(chatItem)
                        }
                    }
                })

                // Thread rows call setDateTimeText, while plain rows call setTimeText.
                threadChat.setDateTimeText(chatItem.createdAt)

                // Only outbound items change the resend icon: visible when status reads error in
                // any letter case, hidden otherwise. Inbound items leave its visibility as the
                // layout or an earlier bind left it.
                if (threadChat.mResendImageView != null) {
                    if (chatItem.direction.lowercase() == "outbound") {
                        if (chatItem.status.lowercase() == "error") {
                            threadChat.mResendImageView.visibility = View.VISIBLE
                        } else {
                            threadChat.mResendImageView.visibility = View.GONE
                        }
                    }
                }
                // The !! throws if no ChatInteractionInterface has been set yet, so a setter must
                // run before rows bind.
                threadChat.setLongClickListener(chatInteractionInterface!!, chatItem)
                // Default long press on the bubble, with code 9. A view keeps only one long-click
                // listener, so each branch below that sets its own on mBubbleParent replaces this
                // one. Thread text, file and location bubbles keep 9 on the parent.
                if (threadChat.mBubbleParent != null) {
                    threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    9
                                )
                            }
                            return true
                        }
                    })
                }
                // The username header is set up only when the item has a sender and the user id is
                // known; a tap then reports that sender.
                if (chatItem.getSender() != null && userId.length > 0) {
                    if (threadChat.mChatUsernameHeader != null) {
                        threadChat.initUsername(chatItem)
                        threadChat.mChatUsernameHeader?.setOnClickListener {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onUsernameLongPress(
                                    chatItem.sender!!
                                )
                            }
                        }
                    }
                }


                // Pin and lock markers apply to thread-group items only.
                if (chatItem.groupType == "ThreadChatGroup") {
                    threadChat.isChatPinned(chatItem.isPinned)
                    threadChat.isChatLocked(chatItem.isLocked)
                }

                //reactions
                if (chatItem.getReactionList().isNotEmpty()) {
                    // With reactions present the holder builds the reactions row from the item
                    // itself.
                    threadChat.initReactions(chatItem)
                } else {
                    // GONE hides the reactions row and frees its space in this thread layout.
                    threadChat.reactionsLayout?.visibility = View.GONE
                }



                // Starred state is applied to every message row, whatever its group.
                threadChat.isChatStarred(chatItem.isStarred)


                // Thread audio rows use the same play logic as plain audio rows, but pass isThread
                // true, so playingThreadHolder and the updateThreadSeekBar loop are used.
                if (holder is ListItemChatThreadAudio) {
                    holder.mAudioMessagePlayButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // A tap on the row that owns the player toggles it. The condition
                            // reduces to "player exists and is playing". In that case the player
                            // is released and the row reset; otherwise an existing player is
                            // started again.
                            if (holder.bindingAdapterPosition == playingPosition) {
                                if (mediaPlayer != null && !(mediaPlayer != null && !mediaPlayer!!.isPlaying)) {
                                    stopAudioPlayer(true, true)
                                    updateAudioNotPlaying(holder)
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.start()
                                    }
                                }
                            } else {
                                // A tap on a different row: record it as the owner, reset the
                                // previous thread-audio row (which also stops its refresh loop)
                                // and release the old player before building a new one.
                                playingPosition = holder.bindingAdapterPosition
                                if (mediaPlayer != null) {
                                    if (::playingThreadHolder.isInitialized) updateAudioNotPlaying(playingThreadHolder)
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.release()
                                    }
                                }
                                // Assigned before prepareAsync, so the onPrepared callback and the
                                // refresh loop update this row.
                                playingThreadHolder = holder
                                val mMediaPlayer: MediaPlayer = MediaPlayer()
                                // Playback starts only after asynchronous preparation ends.
                                // startMediaPlayer posts the event, starts the player and begins
                                // the seek-bar loop, and the row then shows the duration.
                                mMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                                        startMediaPlayer(true, true)
                                        holder.setTimeView(mMediaPlayer.duration)
                                    }
                                })
                                // At the end of the track the row is reset, the player released,
                                // playingPosition set back to -1, and the shared event posted with
                                // mMessage 2.
                                mMediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                                        releaseMediaPlayer(true, true)
                                        message.mMessage = 2
                                        EventBus.getDefault().postSticky(message)
                                    }
                                })
                                // getItemViewType chose this bubble from attachments[0], so the
                                // list is non-empty here. MediaPlayer needs its data source set
                                // before prepareAsync.
                                mMediaPlayer.setDataSource(appContext, Uri.parse(chatItem.attachments[0].messageAttachmentValue))
                                mMediaPlayer.prepareAsync()
                                // The callbacks read this field, not the local, so it must point
                                // at the new player before preparation completes; asynchronous
                                // preparation reports back later on the looper, after this line.
                                mediaPlayer = mMediaPlayer
                            }
                        }
                    })

                    // Only user drags seek the shared player. Progress set by the refresh loop
                    // arrives with fromUser false and is ignored. The bar's max is the duration in
                    // milliseconds, so progress is a position in ms. Bars of rows that are not
                    // playing are disabled by the not-playing helpers.
                    holder.mAudioSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                if (mediaPlayer != null) mediaPlayer!!.seekTo(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })

                    // Audio bubbles replace the default long-press code with 3.
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        3
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadFile) {
                    // The preview is built first; then a blank original file name is replaced in
                    // the item itself with default_file_name, so the tap handler and later binds
                    // see that name.
                    holder.initFilePreview(chatItem)
                    if (chatItem.attachments[0].originalFileName.isNullOrEmpty()) {
                        chatItem.attachments[0].originalFileName =
                            appContext.getResources().getString(R.string.default_file_name)
                    }
                    // Tap and long press go on mBubbleLayout, not mBubbleParent, so the parent
                    // keeps code 9 from the shared setup while the layout reports 5.
                    if (threadChat.mBubbleLayout != null) {
                        threadChat.mBubbleLayout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.showFileView(
                                        chatItem.attachments[0].messageAttachmentValue,
                                        chatItem.attachments[0].originalFileName
                                    )
                                }
                            }
                        })
                    }
                    if (threadChat.mBubbleLayout != null) {
                        threadChat.mBubbleLayout.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        5
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadGif) {
                    // Thread GIFs open through showVideoView; both the thumbnail and the bubble
                    // parent long-press with code 7.
                    holder.initGifPreview(chatItem)
                    holder.mChatItemImageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoView(
                                    holder.getGifUri(),
                                    AttachmentType.GIF
                                )
                            }
                        }
                    })
                    holder.mChatItemImageView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    7
                                )
                            }
                            return true
                        }
                    })

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        7
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadImage) {
                    // A null message is turned into an empty string in the item before the tap
                    // handler can pass it to showImageView.
                    holder.initImagePreview(chatItem)

                    if (chatItem.message == null) {
                        chatItem.setMessage("")
                    }
                    holder.mChatItemImageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showImageView(
                                    chatItem.sender.username!!,
                                    chatItem.message,
                                    holder.getImageUriList(),
                                    chatItem.direction,
                                    chatItem.updatedAt
                                )
                            }
                        }
                    })
                    // Thumbnail and bubble parent both report code 1.
                    holder.mChatItemImageView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    1
                                )
                            }
                            return true
                        }
                    })
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        1
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadReply) {
                    // Thread reply bubbles long-press through onTextLongPress and, unlike plain
                    // replies, get no tap handler on the parent.
                    holder.initReplyLayout(chatItem)
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onTextLongPress(
                                        chatItem
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadUrlPreview) {
                    // URL previews long-press with code 8.
                    holder.initUrlPreview(chatItem)
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadVideo) {
                    // Besides opening the video, a tap posts the shared event with mMessage 1, the
                    // same value startMediaPlayer posts.
                    holder.initVideoPreview(chatItem)
                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoView(
                                    holder.getVideoUri(),
                                    holder.getContentType()
                                )
                            }
                            message.mMessage = 1
                            EventBus.getDefault().postSticky(message)
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadVideoLink) {
                    // Video links and YouTube bubbles both open through showVideoLinkView and
                    // long-press with code 2 on the video view and the bubble parent.
                    holder.initVideoLink(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoLinkView(holder.getVideoLinkUri())
                            }
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadYoutube) {
                    holder.initYoutubeVideo(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoLinkView(holder.getYoutubeVideoUri())
                            }
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadReport) {
                    // Removed-content bubbles show a report title, and their long press is
                    // consumed without any callback.
                    holder.setTitleReport(chatItem)

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadBlock) {
                    // Blocked-member bubbles hide the message text and time before showing the
                    // block title; their long presses are also consumed silently.
                    threadChat.hideMessageText()
                    threadChat.hideTimeText()
                    holder.setTitleBlock()

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadStream) {
                    // Shows a stream preview when the first attachment is a stream, otherwise a
                    // URL preview when a second attachment is a URL. With neither, no preview
                    // method runs.
                    if (chatItem.attachments.size > 0 && chatItem.attachments[0].getAttachmentType() === AttachmentType.STREAM) {
                        holder.setStreamPreviewLayout(chatItem.attachments[0])
                    } else if (chatItem.attachments.size > 1 && chatItem.attachments[1].getAttachmentType() === AttachmentType.URL) {
                        holder.setUrlPreviewLayout(chatItem.attachments[1].messageAttachmentValue)
                    }

                    // The icon follows chatItem.isPlaying, which resetAllItems clears on every
                    // row: the stop icon when it is set, the play icon otherwise, both tinted
                    // colorPrimary.
                    if (chatItem.isPlaying) {
                        holder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
                        DrawableCompat.setTint(
                            holder.mAudioMessagePlayButton.getDrawable(),
                            ContextCompat.getColor(
                                holder.mAudioMessagePlayButton.getContext(),
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        holder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
                        DrawableCompat.setTint(
                            holder.mAudioMessagePlayButton.getDrawable(),
                            ContextCompat.getColor(
                                holder.mAudioMessagePlayButton.getContext(),
                                R.color.colorPrimary
                            )
                        )
                    }
                    holder.mAudioMessagePlayButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // The same toggle as the audio rows, with isAudio false, so the stream
                            // helpers and the updateThreadStreamSeekBar loop are used.
                            if (holder.bindingAdapterPosition == playingPosition) {
                                if (mediaPlayer != null && !(mediaPlayer != null && !mediaPlayer!!.isPlaying)) {
                                    stopAudioPlayer(false, true)
                                    updateAudioStreamNotPlaying(holder)
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.start()
                                    }
                                }
                            } else {
                                playingPosition = holder.bindingAdapterPosition
                                if (mediaPlayer != null) {
                                    // Drops every pending message on the handler, all four refresh
                                    // loops included, before the old player is released, so no
                                    // refresh tick reads a released player.
                                    uiUpdateHandler.removeCallbacksAndMessages(null)
                                    // Resets the tapped row's bar and icon before its new player
                                    // starts.
                                    updateAudioStreamNotPlaying(holder)
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.release()
                                    }
                                }
                                // Assigned before preparation so the stream refresh loop and
                                // updateAudioThreadStreamPlayingView update this row.
                                playingStreamThreadHolder = holder

                                val mMediaPlayer: MediaPlayer = MediaPlayer()
                                mMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                                        startMediaPlayer(false, true)
                                        holder.setTimeView(mMediaPlayer.duration)
                                    }
                                })
                                mMediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                                        releaseMediaPlayer(false, true)
                                        message.mMessage = 2
                                        EventBus.getDefault().postSticky(message)
                                    }
                                })
                                // Plays from the first attachment's value even when the preview
                                // above came from the second attachment.
                                mMediaPlayer.setDataSource(appContext, Uri.parse(chatItem.attachments[0].messageAttachmentValue))
                                mMediaPlayer.prepareAsync()
                                mediaPlayer = mMediaPlayer
                            }
                        }
                    })

                    holder.mAudioSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                if (mediaPlayer != null) mediaPlayer!!.seekTo(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })

                    // Streams long-press with code 3, like audio rows.
                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        3
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadLocation) {
                    // Location rows put code 8 on the URL preview and on the map when each is
                    // present; the bubble parent keeps code 9.
                    holder.initLocationPreview(chatItem)

                    if (holder.urlPreviewLayout != null) {
                        holder.urlPreviewLayout.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }

                    if (holder.mapView != null) {
                        holder.mapView.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatThreadContactCard) {
                    // Contact cards hide the message text, open through onContactCardClick on a
                    // tap, and long-press with code 2.
                    threadChat.hideMessageText()
                    holder.setContactDetails(chatItem)

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onContactCardClick(chatItem)
                                }
                            }
                        })
                    }

                    if (threadChat.mBubbleParent != null) {
                        threadChat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                }
            } else {
                // Plain rows must be bound by ListItemChat subtypes, or this cast throws
                // ClassCastException.
                val chat: ListItemChat = holder as ListItemChat
                chat.setMessageText(chatItem.message)

                // if group type is thread, then initialize reply view
                // else hide this reply view
                if (chatItem.groupType == "ThreadChatGroup" && chat.llReply != null) {
                    chat.llReply.visibility = View.VISIBLE
                    chat.setReplyCount(chatItem.replyCount)
                } else {
                    // hide it here
                    if (chat.llReply != null) {
                        chat.llReply.visibility = View.GONE
                    }
                }

                // Reset on every bind, like the thread branch, so a recycled holder reports its
                // current item.
                chat.llReply?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (chatInteractionInterface != null) {
                            chatInteractionInterface!!.onThreadReplyClick(chatItem)
                        }
                    }
                })

                chat.setTimeText(chatItem.createdAt)

                // Same resend rule as thread rows: only outbound items show or hide the icon,
                // depending on an error status.
                if (chat.mResendImageView != null) {
                    if (chatItem.direction.lowercase() == "outbound") {
                        if (chatItem.status.lowercase() == "error") {
                            chat.mResendImageView.visibility = View.VISIBLE
                        } else {
                            chat.mResendImageView.visibility = View.GONE
                        }
                    }
                }

                // Throws if no interface has been set, as in the thread branch.
                chat.setLongClickListener(chatInteractionInterface!!, chatItem)

                // Default code 9; the bubble types below that set mBubbleParent's long click
                // replace it, and plain text, file and location bubbles keep it.
                if (chat.mBubbleParent != null) {
                    chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    9
                                )
                            }
                            return true
                        }
                    })
                }

                // Needs both a sender and a known user id; a tap on the header reports the sender.
                if (chatItem.getSender() != null && userId.length > 0) {
                    if (chat.mChatUsernameHeader != null) {
                        chat.initUsername(chatItem)
                        chat.mChatUsernameHeader?.setOnClickListener {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onUsernameLongPress(
                                    chatItem.sender!!
                                )
                            }
                        }
                    }
                }


                // Pin and lock are applied only when a plain holder is bound for a ThreadChatGroup
                // item.
                if (chatItem.groupType == "ThreadChatGroup") {
                    chat.isChatPinned(chatItem.isPinned)
                    chat.isChatLocked(chatItem.isLocked)
                }

                //reactions
                if (chatItem.getReactionList().isNotEmpty()) {
                    chat.initReactions(chatItem)
                } else {
                    // INVISIBLE hides the reactions row but keeps its space in this layout.
                    chat.reactionsLayout?.visibility = View.INVISIBLE
                }


                // Starred state is set on every plain row as well.
                chat.isChatStarred(chatItem.isStarred)

                // Plain audio play button: isAudio true and isThread false, so playingHolder and
                // the updateSeekBar loop are used.
                if (holder is ListItemChatAudio) {
                    holder.mAudioMessagePlayButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // A second tap on the owning row releases a playing player and resets
                            // the row; with the player not playing it is started again.
                            if (holder.bindingAdapterPosition == playingPosition) {
                                if (mediaPlayer != null && !(mediaPlayer != null && !mediaPlayer!!.isPlaying)) {
                                    stopAudioPlayer(true, false)
                                    updateAudioNotPlaying(holder)
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.start()
                                    }
                                }
                            } else {
                                // A new row takes ownership; the old plain-audio row is reset and
                                // its player released before a new one is made.
                                playingPosition = holder.bindingAdapterPosition
                                if (mediaPlayer != null) {
                                    // isInitialized guards the first play, when no plain audio row
                                    // has owned the player yet.
                                    if (::playingHolder.isInitialized) updateAudioNotPlaying(playingHolder)
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.release()
                                    }
                                }
                                // Set before prepareAsync so the callbacks update this row.
                                playingHolder = holder
                                val mMediaPlayer: MediaPlayer = MediaPlayer()
                                mMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                                        // startMediaPlayer begins playback and the seek-bar loop,
                                        // and only then is the duration shown.
                                        startMediaPlayer(true, false)
                                        holder.setTimeView(mMediaPlayer.duration)
                                    }
                                })
                                mMediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                                        // Resets playingHolder, releases the player, clears
                                        // playingPosition and posts mMessage 2.
                                        releaseMediaPlayer(true, false)
                                        message.mMessage = 2
                                        EventBus.getDefault().postSticky(message)
                                    }
                                })
                                // The first attachment's value is parsed as the audio URI.
                                mMediaPlayer.setDataSource(appContext, Uri.parse(chatItem.attachments[0].messageAttachmentValue))
                                mMediaPlayer.prepareAsync()
                                // Stored after prepareAsync but before preparation can report
                                // back, which the callbacks rely on.
                                mediaPlayer = mMediaPlayer
                            }
                        }
                    })

                    // User drags seek the shared player by milliseconds; loop updates are ignored
                    // because fromUser is false.
                    holder.mAudioSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                if (mediaPlayer != null) mediaPlayer!!.seekTo(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })

                    // Plain audio bubbles long-press with code 3.
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        3
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatFile) {
                    // Builds the preview, then writes the default file name into the item when its
                    // name is blank.
                    holder.initFilePreview(chatItem)
                    if (chatItem.attachments[0].originalFileName.isNullOrEmpty()) {
                        chatItem.attachments[0].originalFileName = appContext
                            .getResources().getString(R.string.default_file_name)
                    }
                    // Tap opens the file; tap and long press sit on mBubbleLayout, leaving code 9
                    // on the parent.
                    if (chat.mBubbleLayout != null) {
                        chat.mBubbleLayout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.showFileView(
                                        chatItem.attachments[0].messageAttachmentValue,
                                        chatItem.attachments[0].originalFileName
                                    )
                                }
                            }
                        })
                    }

                    // Files report code 5.
                    if (chat.mBubbleLayout != null) {
                        chat.mBubbleLayout.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        5
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatGif) {
                    // GIFs open as video with AttachmentType.GIF and long-press with code 7.
                    holder.initGifPreview(chatItem)
                    holder.mChatItemImageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoView(
                                    holder.getGifUri(),
                                    AttachmentType.GIF
                                )
                            }
                        }
                    })
                    holder.mChatItemImageView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    7
                                )
                            }
                            return true
                        }
                    })

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        7
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatImage) {
                    // A null message is replaced with an empty string before the tap handler
                    // passes it on.
                    holder.initImagePreview(chatItem)

                    if (chatItem.message == null) {
                        chatItem.setMessage("")
                    }
                    holder.mChatItemImageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showImageView(
                                    chatItem.sender.username!!,
                                    chatItem.message,
                                    holder.getImageUriList(),
                                    chatItem.direction,
                                    chatItem.updatedAt
                                )
                            }
                        }
                    })
                    // Images report code 1 from both the thumbnail and the parent.
                    holder.mChatItemImageView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    1
                                )
                            }
                            return true
                        }
                    })

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        1
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatReply) {
                    // Plain replies long-press through onTextLongPress and, unlike thread replies,
                    // open the parent message on a tap through onReplyClick.
                    holder.initReplyLayout(chatItem)
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onTextLongPress(
                                        chatItem
                                    )
                                }
                                return true
                            }
                        })
                    }
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onReplyClick(chatItem)
                                }
                            }
                        })
                    }
                } else if (holder is ListItemChatUrlPreview) {
                    // URL previews report code 8.
                    holder.initUrlPreview(chatItem)

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatVideo) {
                    // A tap opens the video and also posts the shared event with mMessage 1.
                    holder.initVideoPreview(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoView(
                                    holder.getVideoUri(),
                                    holder.getContentType()
                                )
                            }
                            message.mMessage = 1
                            EventBus.getDefault().postSticky(message)
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatVideoLink) {
                    // Video links open through showVideoLinkView and report code 2.
                    holder.initVideoLink(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoLinkView(holder.getVideoLinkUri())
                            }
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatVideoYoutube) {
                    // YouTube bubbles open their URI through showVideoLinkView and report code 2.
                    holder.initYoutubeVideo(chatItem)

                    holder.mChatItemVideoView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.showVideoLinkView(holder.getYoutubeVideoUri())
                            }
                        }
                    })

                    holder.mChatItemVideoView.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(view: View?): Boolean {
                            if (chatInteractionInterface != null) {
                                chatInteractionInterface!!.onAttachmentLongPress(
                                    chatItem,
                                    2
                                )
                            }
                            return true
                        }
                    })
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatReport) {
                    // Removed content gets a report title and a long press that does nothing but
                    // consume the event.
                    holder.setTitleReport(chatItem)

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatBlock) {
                    // Blocked-member bubbles hide text and time, show the block title and consume
                    // long presses.
                    chat.hideMessageText()
                    chat.hideTimeText()
                    holder.setTitleBlock()
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatStream) {
                    // Same preview choice as thread streams: a stream in the first slot, otherwise
                    // a URL in the second.
                    if (chatItem.attachments.size > 0 && chatItem.attachments[0].getAttachmentType() === AttachmentType.STREAM) {
                        holder.setStreamPreviewLayout(chatItem.attachments[0])
                    } else if (chatItem.attachments.size > 1 && chatItem.attachments[1].getAttachmentType() === AttachmentType.URL) {
                        holder.setUrlPreviewLayout(chatItem.attachments[1].messageAttachmentValue)
                    }

                    // The icon mirrors chatItem.isPlaying.
                    if (chatItem.isPlaying) {
                        holder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
                        DrawableCompat.setTint(
                            holder.mAudioMessagePlayButton.getDrawable(),
                            ContextCompat.getColor(
                                holder.mAudioMessagePlayButton.getContext(),
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        holder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
                        DrawableCompat.setTint(
                            holder.mAudioMessagePlayButton.getDrawable(),
                            ContextCompat.getColor(
                                holder.mAudioMessagePlayButton.getContext(),
                                R.color.colorPrimary
                            )
                        )
                    }
                    holder.mAudioMessagePlayButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Toggle on the owning row, otherwise take ownership and build a new
                            // player.
                            if (holder.bindingAdapterPosition == playingPosition) {
                                if (mediaPlayer != null && !(mediaPlayer != null && !mediaPlayer!!.isPlaying)) {
                                    stopAudioPlayer(false, false)
                                    updateAudioStreamNotPlaying(holder)
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.start()
                                    }
                                }
                            } else {
                                playingPosition = holder.bindingAdapterPosition
                                if (mediaPlayer != null) {
                                    // Clears all pending refresh messages before the old player is
                                    // released.
                                    uiUpdateHandler.removeCallbacksAndMessages(null)
                                    updateAudioStreamNotPlaying(holder)
                                    if (mediaPlayer != null) {
                                        mediaPlayer!!.release()
                                    }
                                }
                                // playingStreamHolder is set before preparation so the stream loop
                                // updates this row.
                                playingStreamHolder = holder

                                val mMediaPlayer: MediaPlayer = MediaPlayer()
                                mMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                    override fun onPrepared(mediaPlayer: MediaPlayer?) {
                                        startMediaPlayer(false, false)
                                        holder.setTimeView(mMediaPlayer.duration)
                                    }
                                })
                                mMediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                                        releaseMediaPlayer(false, false)
                                        message.mMessage = 2
                                        EventBus.getDefault().postSticky(message)
                                    }
                                })
                                // Streams play from the first attachment's value.
                                mMediaPlayer.setDataSource(appContext, Uri.parse(chatItem.attachments[0].messageAttachmentValue))
                                mMediaPlayer.prepareAsync()
                                mediaPlayer = mMediaPlayer
                            }
                        }
                    })

                    // Only user drags seek; loop updates arrive with fromUser false.
                    holder.mAudioSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                if (mediaPlayer != null) mediaPlayer!!.seekTo(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })

                    // Streams long-press with code 3.
                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        3
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatLocation) {
                    // Code 8 goes on the URL preview and the map when present; the parent keeps 9.
                    holder.initLocationPreview(chatItem)

                    if (holder.urlPreviewLayout != null) {
                        holder.urlPreviewLayout.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }

                    if (holder.mapView != null) {
                        holder.mapView.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        8
                                    )
                                }
                                return true
                            }
                        })
                    }
                } else if (holder is ListItemChatContactCard) {
                    // Contact cards hide the message text, open on a tap and long-press with code
                    // 2.
                    chat.hideMessageText()
                    holder.setContactDetails(chatItem)

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onContactCardClick(chatItem)
                                }
                            }
                        })
                    }

                    if (chat.mBubbleParent != null) {
                        chat.mBubbleParent.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(view: View?): Boolean {
                                if (chatInteractionInterface != null) {
                                    chatInteractionInterface!!.onAttachmentLongPress(
                                        chatItem,
                                        2
                                    )
                                }
                                return true
                            }
                        })
                    }
                }
            }
        }
    }


    /**
     * Moves the date to midnight of the same calendar day in the device's default time zone, by
     * zeroing every time field of a Calendar set to it.
     */
    private fun discardTime(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // reset hour, minutes, seconds and millis
        calendar[java.util.Calendar.HOUR_OF_DAY] = 0
        calendar[java.util.Calendar.MINUTE] = 0
        calendar[java.util.Calendar.SECOND] = 0
        calendar[java.util.Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Counts calendar days between the two dates after both are cut to local midnight, so 23:50
     * and 00:10 on the next day are 1 apart though only 20 minutes separate them.
     */
    private fun getDifferenceInDays(timestampToday: Date, offset: Date): Int {
        var today: Date = discardTime(timestampToday) //truncate time from dates
        val compareDate: Date = discardTime(offset)
        // abs() makes argument order irrelevant, and the result is rounded to whole days: two
        // midnights 2 days apart give 172,800,000 ms, which is 2, and a midnight-to-midnight gap
        // of 23 or 25 hours, as across a daylight-saving change, gives 1.
        val diff: Long = abs(today.time - compareDate.time) //milliseconds
        return Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    /**
     * Labels offset against timestampToday: a difference of 0 gives Today, 1 gives Yesterday, and
     * anything else the locale's short date for offset, formatted through the application context.
     * A 3-day difference shows the date itself.
     */
    private fun getHeaderText(timestampToday: Date, offset: Date): String {
        val dateDiff = getDifferenceInDays(timestampToday, offset)
        return when (dateDiff) {
            0 -> "Today"
            1 -> "Yesterday"
            else -> DateFormat.getDateFormat(App.getAppContext()).format(offset)
        }
    }

    /**
     * Negative when firstDate is earlier, zero when both are equal and positive when firstDate is
     * later, as Date.compareTo defines.
     */
    private fun compareDates(firstDate: Date, secondDate: Date): Int {
        return firstDate.compareTo(secondDate)
    }

    /**
     * Builds a synthetic row with isHeader set and the text in both headerText and message.
     * onBindViewHolder shows message, and the insertHeaders methods remove a trailing row with
     * isHeader set before adding more.
     */
    fun getHeaderItem(message: String): ChatItemResponse {
        val chatItemResponse = ChatItemResponse()
        chatItemResponse.isHeader = true
        chatItemResponse.headerText = message
        chatItemResponse.message = message
        chatItemResponse.setType(TYPE_HEADER)
        return chatItemResponse
    }

    /**
     * A marker row that carries only the last-read type; it has no text or stamp of its own.
     */
    private fun getLastReadItem(): ChatItemResponse {
        val chatItemResponse = ChatItemResponse()
        chatItemResponse.setType(TYPE_LAST_READ)
        return chatItemResponse
    }

    /**
     * Takes effect at the next rebuild through addAll, since only the insertHeaders methods read
     * it. Rows already in the list keep their marker or lack of one.
     */
    fun setLastReadDate(lastRead: String) {
        this.lastReadDate = lastRead
    }

    /**
     * Parses a server stamp and adds the device zone's offset at that instant. The parser reads
     * the string as device-local time, so the result is a Date whose local reading equals the
     * string's clock time plus the offset. On a device two hours ahead of UTC, a stamp reading
     * 23:30 becomes a Date shown at 01:30 the next day, which puts it under the next day's header.
     */
    @Suppress("SameParameterValue")
    private fun toLocalDate(date: String?): Date {
        val timezoneOffset: Int
        // Only the first three fraction digits are kept, so the fraction is read as milliseconds.
        val regularDate = formatter.parse(date?.take(23))
        val tz: TimeZone = TimeZone.getDefault()
        // Returns offset in milliseconds for given date. Note that this method handles Daylight Saving Time (DST) conversions.
        timezoneOffset = tz.getOffset(regularDate.time)

        return Date(regularDate.time + timezoneOffset)
    }

    /**
     * Same approach as insertHeaders3, with three differences. The starting date comes from the
     * last existing message's stamp. A null stamp there returns an empty list. The closing header
     * is added inside the loop on the last index rather than after it. When items already holds
     * rows, a trailing header is removed from items first, so the new headers continue from the
     * last real message.
     */
    private fun insertHeaders(chatItems: List<ChatItemResponse>): List<ChatItemResponse> {
        if (chatItems.isEmpty()) return chatItems

        //Current Date
        val now = Date()

        //Previous stored Date
        var cdate1: String? = if (items.isEmpty()){
            // With no existing rows, the boundary starts at the first incoming message.
            chatItems[0].createdAt
        } else {
            //Check header on last item
            if (items[items.size - 1].isHeader)
                // A trailing header is dropped so the new page can add its own for that day; the
                // next line then reads the new last row.
                items.removeAt(items.size-1)
            items[items.size - 1].createdAt
        }

        //Temp List to return
        val return_list = ArrayList<ChatItemResponse>()

        // A null starting stamp gives an empty result, and none of chatItems is returned.
        if (cdate1 == null) return return_list
        var previous = toLocalDate(cdate1)
        for (i in chatItems.indices) {
            //Check for Last Read
            if (i > 0) {
                // cdate1 now holds the older message and cdate2 the newer one before it.
                cdate1 = chatItems[i].createdAt
                val cdate2 = chatItems[i - 1].createdAt
                //Check if this is the last message read and the difference is set
                if (insertLastRead(cdate1, cdate2)) {
                    //create Last Read item
                    val lastReadItem = getLastReadItem()

                    //add last read to list
                    return_list.add(lastReadItem)
                }
            }

            //Check for day difference
            val current = toLocalDate(chatItems[i].createdAt)
            // Each item is compared with the day of the last boundary, not with the item just
            // before it.
            val diff = getDifferenceInDays(current, previous)
            //Insert header
            if (diff > 0) {
                // The header is labeled with the newer day, previous, and placed before the first
                // item of the older day, so in this newest-first list each day's header follows
                // that day's messages.
                val headerText = getHeaderText(now, previous)
                return_list.add(getHeaderItem(headerText))
                previous = current
            }

            //Insert item
            return_list.add(chatItems[i])

            //If it is last item insert a last header
            if (i == chatItems.indices.last && chatItems.size < 20) {
                // Only pages with fewer than 20 items get a closing header for the oldest day
                // reached.
                return_list.add(getHeaderItem(getHeaderText(now, previous)))
            }
        }
        return return_list
    }

    /**
     * The same algorithm as insertHeaders3, written with an index loop; the worked example there
     * applies here too.
     */
    private fun insertHeaders2(chatItems: List<ChatItemResponse>): List<ChatItemResponse> {
        if (chatItems.isEmpty()) return chatItems

        //Current Date
        val now = Date()

        //Temp List to return
        val return_list = ArrayList<ChatItemResponse>()

        // The last existing row supplies the starting date even when it is a header, since
        // lastItem is read before removeAt drops that row from items.
        var previous = if (items.isNotEmpty()) {
            val lastItem = items.last()
            //Check header on last item
            if (lastItem.isHeader)
                items.removeAt(items.size - 1)
            toLocalDate(lastItem.createdAt)
        } else {
            toLocalDate(chatItems.first().createdAt)
        }

        for (i in chatItems.indices) {
            //Check for day difference
            val current = toLocalDate(chatItems[i].createdAt)
            //Check for Last Read
            if (i > 0) {
                val cdate1 = chatItems[i].createdAt
                val cdate2 = chatItems[i - 1].createdAt
                //Check if this is the last message read and the difference is set
                if (insertLastRead(cdate1, cdate2)) {
                    //create Last Read item
                    val lastReadItem = getLastReadItem()

                    //add last read to list
                    return_list.add(lastReadItem)
                }
            }
            //insert Header
            val diff = getDifferenceInDays(current, previous)
            if (diff > 0) {
                //Get header text
                val headerText = getHeaderText(now, previous)
                //Insert header
                return_list.add(getHeaderItem(headerText))
                previous = current
            }
            //Insert item
            return_list.add(chatItems[i])
        }

        //insert header for now or yesterday headers
        if (chatItems.size < 20) {
            // Fewer than 20 items get a closing header for the oldest day, previous.
            return_list.add(getHeaderItem(getHeaderText(now, previous)))
        }
        return return_list
    }

    /**
     * Returns chatItems, newest first, with header and last-read rows placed between them. Example
     * with messages today at 10:00 and 09:00 and yesterday at 20:00: the loop adds 10:00 and
     * 09:00, meets the day change and adds a Today header, then 20:00, and since there are fewer
     * than 20 items ends with a Yesterday header.
     */
    private fun insertHeaders3(chatItems: List<ChatItemResponse>): List<ChatItemResponse> {
        if (chatItems.isEmpty()) return chatItems

        //Current Date
        val now = Date()

        //Temp List to return
        val return_list = ArrayList<ChatItemResponse>()

        // From addAll, items has just been cleared, so the else branch runs and the boundary
        // starts at the newest incoming message.
        var previous = if (items.isNotEmpty()) {
            val lastItem = items.last()
            //Check header on last item
            if (lastItem.isHeader)
                items.removeAt(items.size - 1)
            toLocalDate(lastItem.createdAt)
        } else {
            toLocalDate(chatItems.first().createdAt)
        }

        var cdate1: String?

        for ((index, item) in chatItems.withIndex()) {
            //Check for day difference
            val current = toLocalDate(item.createdAt)

            //Check for Last Read
            if (index > 0) {
                // The item is older than the one before it. insertLastRead is true when the
                // last-read stamp lies strictly between the two, so the marker lands between the
                // newest read-by-stamp message and the oldest one after the mark, ahead of any
                // header added for this same item.
                cdate1 = item.createdAt

                val cdate2 = chatItems[index - 1].createdAt

                //Check if this is the last message read and the difference is set
                if (insertLastRead(cdate1, cdate2)) {
                    //create Last Read item
                    val lastReadItem = getLastReadItem()

                    //add last read to list
                    return_list.add(lastReadItem)
                }
            }

            //insert Header
            val diff = getDifferenceInDays(current, previous)
            // A day change closes the newer day: its header text comes from previous, measured
            // from now, and previous then moves to the new day.
            if (diff > 0) {
                //Get header text
                val headerText = getHeaderText(now, previous)

                //Insert header
                return_list.add(getHeaderItem(headerText))

                previous = current
            }

            //Insert item
            return_list.add(item)
        }

        //insert header for now or yesterday headers
        if (chatItems.size < 20) {
            // Small pages end with a header for the oldest day, so the last group is labeled too;
            // pages of 20 or more end without one.
            return_list.add(getHeaderItem(getHeaderText(now, previous)))
        }

        return return_list
    }

    /**
     * True when the last-read time is strictly later than cdate1 and strictly earlier than cdate2,
     * all three parsed by toLocalDate. With last read at 10:05, cdate1 at 10:00 and cdate2 at
     * 10:10 it returns true; a message stamped exactly 10:05 on either side makes it false. The
     * last-read stamp is parsed again on every call.
     */
    private fun insertLastRead(cdate1: String?, cdate2: String?): Boolean {
        if (lastReadDate.isEmpty()) return false
        val last_read = toLocalDate(lastReadDate)
        return compareDates(last_read, toLocalDate(cdate1)) > 0
                && compareDates(last_read, toLocalDate(cdate2)) < 0
    }

    /**
     * A null id keeps whatever value was set before.
     */
    fun setUserId(id: String?) {
        if (id!=null) this.userId = id
    }

    /**
     * Only stores the two numbers; no row is redrawn.
     */
    fun updatePlaybackProgress(duration: Int, progress: Int){
        this.currentItemPlaybackDuration = duration
        this.currentItemPlaybackProgress = progress
    }

    /**
     * Writes the same field as setChatInteractionInterface, so either setter enables row
     * callbacks.
     */
    fun setPodcastPlayPauseClickListener(chatInteractionInterface: ChatInteractionInterface) {
        this.chatInteractionInterface = chatInteractionInterface
    }

    /**
     * Sorts the row into a bubble in fixed priority: synthetic header, last-read marker, blocked
     * member, removed inbound content, the current user's own messages that are not inbound, and
     * then everything else as inbound. On each side a reply wins over attachments, the first
     * attachment's type picks the bubble, and groupType ThreadChatGroup selects the thread
     * variant. For example, an outbound message from userId in a plain group, with a PICTURE first
     * attachment and no parent, gives IMAGE_OUTBOUND.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val chatItem: ChatItemResponse = items[position]

        // Synthetic rows are matched by type before any message field is read.
        if (chatItem.getType() === ChatType.HEADER_ITEM)
            return ChatBubbleType.HEADER_ITEM.ordinal

        //Last Read Items
        if (chatItem.getType() === ChatType.LAST_READ_LOCATION) {
            return ChatBubbleType.LAST_READ_ITEM.ordinal
        }

        // A blocked member's message shows as blocked whatever its direction or content; a null
        // isFromBlockMember counts as not blocked.
        if (chatItem.isFromBlockMember != null && chatItem.isFromBlockMember!!)
            return if (chatItem.groupType.equals("ThreadChatGroup")){
                ChatBubbleType.BLOCK_THREAD_INBOUND.ordinal
            } else {
                ChatBubbleType.BLOCK_INBOUND.ordinal
            }

        // contentRemoved is read with !!, so it must be non-null for every row that reaches this
        // check.
        if (chatItem.contentRemoved!! && chatItem.getDirection() === ChatDirection.INBOUND)
            return if (chatItem.groupType.equals("ThreadChatGroup")){
                ChatBubbleType.REPORT_THREAD_INBOUND.ordinal
            } else {
                ChatBubbleType.REPORT_INBOUND.ordinal
            }//Check if message is reported

        // Only messages that are not inbound and whose sender id equals userId take the outbound
        // path. A non-inbound message from another sender falls through to the inbound bubbles.
        if (chatItem.getDirection() !== ChatDirection.INBOUND && chatItem.sender.id == userId) {
            // Removed outbound content gets the outbound report bubble.
            if (chatItem.contentRemoved!! && chatItem.getDirection() === ChatDirection.OUTBOUND)
                return if (chatItem.groupType.equals("ThreadChatGroup")){
                    ChatBubbleType.REPORT_THREAD_OUTBOUND.ordinal
                } else {
                    ChatBubbleType.REPORT_OUTBOUND.ordinal
                }//Check if message is reported

            if (chatItem.getDirection() === ChatDirection.OUTBOUND) {
                // A parent message with a non-empty id is checked before any attachment, so a
                // reply that carries an attachment still gets a reply bubble.
                if (chatItem.parentMessage != null && chatItem.parentMessage.id.isNotEmpty()) return if (chatItem.groupType.equals("ThreadChatGroup")){
                    ChatBubbleType.REPLY_THREAD_OUTBOUND.ordinal
                } else {
                    ChatBubbleType.REPLY_OUTBOUND.ordinal
                }//Check if message is a reply

                // The return inside run leaves getItemViewType itself. Attachment types without a
                // branch fall back to a text bubble.
                if (chatItem.attachments.isNotEmpty()) run {
                    return when (chatItem.attachments[0].attachmentType) {
                            AttachmentType.AUDIO -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.AUDIO_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.AUDIO_OUTBOUND.ordinal
                            }
                            AttachmentType.PICTURE -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.IMAGE_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.IMAGE_OUTBOUND.ordinal
                            }
                            AttachmentType.VIDEO -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.VIDEO_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.VIDEO_OUTBOUND.ordinal
                            }
                            AttachmentType.URL -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.URL_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.URL_OUTBOUND.ordinal
                            }
                            AttachmentType.FILE -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.FILE_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.FILE_OUTBOUND.ordinal
                            }
                            AttachmentType.VIDEOLINK -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.VIDEOLINK_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.VIDEOLINK_OUTBOUND.ordinal
                            }
                            AttachmentType.YOUTUBE -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.YOUTUBE_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.YOUTUBE_OUTBOUND.ordinal
                            }
                        AttachmentType.GIF ->  if (chatItem.groupType.equals("ThreadChatGroup")){
                            ChatBubbleType.GIF_THREAD_OUTBOUND.ordinal
                        } else {
                            ChatBubbleType.GIF_OUTBOUND.ordinal
                        }
                            AttachmentType.STREAM -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.STREAM_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.STREAM_OUTBOUND.ordinal
                            }
                            AttachmentType.CONTACT_CARD -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.CONTACT_CARD_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.CONTACT_CARD_OUTBOUND.ordinal
                            }
                        AttachmentType.LOCATION ->  if (chatItem.groupType.equals("ThreadChatGroup")){
                            ChatBubbleType.LOCATION_THREAD_OUTBOUND.ordinal
                        } else {
                            ChatBubbleType.LOCATION_OUTBOUND.ordinal
                        }
                            else -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.TEXT_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.TEXT_OUTBOUND.ordinal
                            }
                        }
                }
                // No attachments: a plain or thread text bubble.
                return if (chatItem.groupType.equals("ThreadChatGroup")){
                    ChatBubbleType.TEXT_THREAD_OUTBOUND.ordinal
                } else {
                    ChatBubbleType.TEXT_OUTBOUND.ordinal
                }
            }
            return position
        }
        //Inbound

        if (chatItem.parentMessage != null && chatItem.parentMessage.id.isNotEmpty())
            // Inbound replies also win over attachments.
            return if (chatItem.groupType.equals("ThreadChatGroup")){
                ChatBubbleType.REPLY_THREAD_INBOUND.ordinal
            } else {
                ChatBubbleType.REPLY_INBOUND.ordinal
            } //Check if message is a reply


        // Inbound attachments map to bubbles the same way outbound ones do.
        if (chatItem.attachments.isNotEmpty()) run {
            return when (chatItem.attachments[0].attachmentType) {
                    AttachmentType.AUDIO -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.AUDIO_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.AUDIO_INBOUND.ordinal
                    }
                    AttachmentType.PICTURE ->  if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.IMAGE_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.IMAGE_INBOUND.ordinal
                    }
                    AttachmentType.VIDEO ->  if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.VIDEO_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.VIDEO_INBOUND.ordinal
                    }
                    AttachmentType.URL -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.URL_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.URL_INBOUND.ordinal
                    }
                    AttachmentType.FILE -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.FILE_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.FILE_INBOUND.ordinal
                    }
                    AttachmentType.VIDEOLINK -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.VIDEOLINK_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.VIDEOLINK_INBOUND.ordinal
                    }
                    AttachmentType.YOUTUBE -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.YOUTUBE_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.YOUTUBE_INBOUND.ordinal
                    }
                    AttachmentType.GIF -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.GIF_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.GIF_INBOUND.ordinal
                    }
                    AttachmentType.STREAM ->  if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.STREAM_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.STREAM_INBOUND.ordinal
                    }
                    AttachmentType.CONTACT_CARD -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.CONTACT_CARD_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.CONTACT_CARD_INBOUND.ordinal
                    }
                    AttachmentType.LOCATION -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.LOCATION_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.LOCATION_INBOUND.ordinal
                    }
                    else -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.TEXT_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.TEXT_INBOUND.ordinal
                    }
                }
        }
        // An inbound message with neither a parent nor attachments is text.
        return if (chatItem.groupType.equals("ThreadChatGroup")){
            ChatBubbleType.TEXT_THREAD_INBOUND.ordinal
        } else {
            ChatBubbleType.TEXT_INBOUND.ordinal
        }
    }

    /**
     * Either this or setPodcastPlayPauseClickListener must run before rows bind.
     */
    fun setChatInteractionInterface(chatInteractionInterface: ChatInteractionInterface) {
        this.chatInteractionInterface = chatInteractionInterface
    }

    /**
     * Exposes the adapter's own list, not a copy, typed as read-only. After clearChatItems swaps
     * in a new list, a reference fetched earlier still points at the old, emptied one.
     */
    val chatItems: List<ChatItemResponse>

        get() = items

    /**
     * Replaces the row at index in place and redraws only that row. The index counts header and
     * marker rows too.
     */
    fun updateChatItems(index: Int, chatItemResponse: ChatItemResponse) {
        items[index] = chatItemResponse
        notifyItemChanged(index)
    }

    /**
     * Clears isPlaying on every row, headers included, and rebinds them all, so stream rows show
     * the play icon again.
     */
    fun resetAllItems() {
        for (i in items.indices) {
            items[i].isPlaying = false
        }
        notifyDataSetChanged()
    }

    /**
     * Merges a batch of messages and then redraws everything. Thread groups are patched row by
     * row; other chats are rebuilt from scratch with fresh headers and last-read marker.
     */
    fun addAll(chatResponseItems: List<ChatItemResponse>, isThreadGroup: Boolean) {
        // Locks on the adapter, so two addAll calls cannot interleave their changes to items.
        synchronized(this) {
            if (isThreadGroup) {
                // A matching id is replaced where it stands and keeps that position even if its
                // pin or reply stamp changed. A new id is placed by binary search, which needs
                // items already ordered by compareItems.
                chatResponseItems.forEach { newItem ->
                    // Check if the item already exists in the list
                    val existingItem = items.find { it.id == newItem.id }
                    if (existingItem != null) {
                        // Update the existing item
                        val index = items.indexOf(existingItem)
                        items[index] = newItem
                    } else {
                        // Find the correct position to insert the new item
                        val insertIndex = findInsertionIndex(items, newItem)
                        items.add(insertIndex, newItem)
                    }
                }
            } else {
                // Old header and last-read rows are dropped. Incoming items come first in the
                // concatenation, so distinctBy keeps the incoming copy of any id that appears in
                // both.
                val onlyMessages = items.filter { it.type != TYPE_HEADER && it.type != TYPE_LAST_READ }
                val allMessages = (chatResponseItems + onlyMessages).distinctBy { it.id }

                // Compares createdAt strings, newest first; string order matches time order only
                // while every stamp has the same fixed-width format.
                val sortedMessages =
                    allMessages.sortedByDescending { it.createdAt }

                // Cleared before insertHeaders3 runs, so that method sees an empty list and starts
                // its day boundary from the newest incoming message.
                items.clear()
                items.addAll(insertHeaders3(sortedMessages))
            }
            // A full refresh, since rows can be added, replaced or moved anywhere in the list.
            notifyDataSetChanged()
        }
    }

    /**
     * Empties the current list, which the constructor's caller also holds, then swaps in a fresh
     * one. The removal notice uses the size taken before clearing.
     */
    fun clearChatItems() {
        val size = items.size
        items.clear()
        items = ArrayList()
        notifyItemRangeRemoved(0, size)
    }

    fun getLastReadDate(): String {
        return lastReadDate
    }

    /**
     * Removes the first row whose id matches c's id. The return is a non-local return from
     * deleteItem out of the inline forEach, so iteration stops right after the removal instead of
     * continuing over a changed list and throwing ConcurrentModificationException.
     */
    fun deleteItem(c: ChatItemResponse) {
        items.forEach { item ->
            if (c.id == item.id) {
                val position = items.indexOf(item)
                items.remove(item)
                notifyItemRemoved(position)
                return
            }
        }
    }

    /**
     * New rows go to index 0, the newest end of the list; no header or marker is added or moved.
     */
    fun addItem(c: ChatItemResponse) {
        items.add(0, c)
        notifyItemInserted(0)
    }

    /**
     * Inserts at the caller's index and announces only that one insertion.
     */
    fun addTopicItem(c: ChatItemResponse, index: Int) {
        items.add(index, c)
        notifyItemInserted(index)
    }

    // Binary search for the position of newItem in a list ordered by compareItems
    private fun findInsertionIndex(
        sortedList: List<ChatItemResponse>,
        newItem: ChatItemResponse

    ): Int {
        // Searches the whole list; an empty list returns 0 at once. Example with unpinned stamps
        // ending 10:05, 10:03 and 10:01 and a new one ending 10:02: mid 1 compares greater, so low
        // becomes 2; mid 2 compares smaller, so high becomes 1; the loop ends and 2 is returned,
        // between 10:03 and 10:01.
        var low = 0
        var high = sortedList.size - 1
        while (low <= high) {
            val mid = (low + high) / 2
            if (compareItems(newItem, sortedList[mid]) < 0) {
                high = mid - 1
            } else if (compareItems(newItem, sortedList[mid]) > 0) {
                low = mid + 1
            } else {
                // On a tie the new item goes right after the matched element. With several equal
                // elements, which one is matched depends on where the search lands.
                return mid + 1
            }
        }
        // low is the first index whose element must follow newItem, or the list size when none
        // does.
        return low
    }

    // Pinned items come first, then the most recent reply or creation stamp
    private fun compareItems(item1: ChatItemResponse, item2: ChatItemResponse): Int {
        // Negative means item1 sorts first. A pinned item precedes an unpinned one whatever their
        // dates.
        if (item1.isPinned != item2.isPinned) {
            return if (item1.isPinned) -1 else 1
        }

        // A thread's latest reply stamp, when present, stands in for its creation time, so recent
        // activity moves a thread up.
        val dateString1 = if (item1.latestReplyStamp.isNullOrEmpty()) {
            item1.createdAt
        } else {
            item1.latestReplyStamp
        }
        val dateString2 = if (item2.latestReplyStamp.isNullOrEmpty()) {
            item2.createdAt
        } else {
            item2.latestReplyStamp
        }

        // The reversed comparison puts the later stamp first: item1 ending 10:03 against item2
        // ending 10:01 gives a negative result, so the 10:03 item sorts ahead.
        return dateString2.compareTo(dateString1)
    }

    /**
     * Returns a plain audio row to idle: bar disabled and at 0, play icon tinted colorPrimary. The
     * refresh loop stops only when this row is playingHolder. Until some plain audio row has
     * played, the isInitialized check skips the whole body.
     */
    private fun updateAudioNotPlaying(audioHolder: ListItemChatAudio) {
        if (::playingHolder.isInitialized) {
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
    }

    /**
     * Thread-audio counterpart; it stops the updateThreadSeekBar loop only when the row is
     * playingThreadHolder.
     */
    private fun updateAudioNotPlaying(audioHolder: ListItemChatThreadAudio) {
        if (::playingThreadHolder.isInitialized) {
            if (audioHolder == playingThreadHolder) {
                uiUpdateHandler.removeMessages(updateThreadSeekBar)
            }
            audioHolder.mAudioSeekbar.isEnabled = false
            audioHolder.mAudioSeekbar.progress = 0
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            DrawableCompat.setTint(
                audioHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary)
            )
        }
    }

    /**
     * Plain-stream counterpart, tied to playingStreamHolder and the updateStreamSeekBar loop.
     */
    private fun updateAudioStreamNotPlaying(audioHolder: ListItemChatStream) {
        if (::playingStreamHolder.isInitialized) {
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
    }

    /**
     * Thread-stream counterpart, tied to playingStreamThreadHolder and the
     * updateThreadStreamSeekBar loop.
     */
    private fun updateAudioStreamNotPlaying(audioHolder: ListItemChatThreadStream) {
        if (::playingStreamThreadHolder.isInitialized) {
            if (audioHolder == playingStreamThreadHolder) {
                uiUpdateHandler.removeMessages(updateThreadStreamSeekBar)
            }
            audioHolder.mAudioSeekbar.isEnabled = false
            audioHolder.mAudioSeekbar.progress = 0
            audioHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            DrawableCompat.setTint(
                audioHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(audioHolder.mAudioMessagePlayButton.context, R.color.colorPrimary)
            )
        }
    }

    /**
     * Syncs the playing stream row with the player: max set to the duration and progress to the
     * position, both in ms, and the bar enabled. While playing it schedules the first refresh 100
     * ms out and shows the stop icon; otherwise it cancels the loop and shows play. Needs
     * mediaPlayer non-null and playingStreamHolder assigned.
     */
    private fun updateAudioStreamPlayingView() {
        playingStreamHolder.mAudioSeekbar.max = mediaPlayer!!.duration
        playingStreamHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        playingStreamHolder.mAudioSeekbar.isEnabled = true

        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            uiUpdateHandler.sendEmptyMessageDelayed(updateStreamSeekBar, 100)
            playingStreamHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
            DrawableCompat.setTint(
                playingStreamHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(
                    playingStreamHolder.mAudioMessagePlayButton.context,
                    R.color.colorPrimary
                )
            )
        } else {
            uiUpdateHandler.removeMessages(updateStreamSeekBar)
            playingStreamHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            DrawableCompat.setTint(
                playingStreamHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(playingStreamHolder.mAudioMessagePlayButton.context, R.color.colorPrimary)
            )
        }
    }

    /**
     * The same sync for the thread stream row, driving the updateThreadStreamSeekBar loop.
     */
    private fun updateAudioThreadStreamPlayingView() {
        playingStreamThreadHolder.mAudioSeekbar.max = mediaPlayer!!.duration
        playingStreamThreadHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        playingStreamThreadHolder.mAudioSeekbar.isEnabled = true

        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            uiUpdateHandler.sendEmptyMessageDelayed(updateThreadStreamSeekBar, 100)
            playingStreamThreadHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_stop_black_48dp)
            DrawableCompat.setTint(
                playingStreamThreadHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(
                    playingStreamThreadHolder.mAudioMessagePlayButton.context,
                    R.color.colorPrimary
                )
            )
        } else {
            uiUpdateHandler.removeMessages(updateThreadStreamSeekBar)
            playingStreamThreadHolder.mAudioMessagePlayButton.setImageResource(R.drawable.ic_play_circle_filled)
            DrawableCompat.setTint(
                playingStreamThreadHolder.mAudioMessagePlayButton.drawable,
                ContextCompat.getColor(playingStreamThreadHolder.mAudioMessagePlayButton.context, R.color.colorPrimary)
            )
        }
    }

    private val messages = ArrayList<ChatItemResponse?>()

    /**
     * The same sync for a plain audio row. It starts the updateSeekBar loop only while the player
     * reports playing.
     */
    private fun updateAudioPlayingView() {
        playingHolder.mAudioSeekbar.max = mediaPlayer!!.duration
        playingHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        playingHolder.mAudioSeekbar.isEnabled = true

        if (mediaPlayer?.isPlaying == true) {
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

    /**
     * The same sync for a thread audio row, driving the updateThreadSeekBar loop.
     */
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
     * Public stop. The flags must match the kind of row that owns the player, since they pick
     * which holder is reset and which loop stops. A null player is ignored.
     */
    fun stopAudioPlayer(isAudio: Boolean, isThread: Boolean) {
        if (mediaPlayer != null)
            releaseMediaPlayer(isAudio, isThread)
    }

    /**
     * Returns the shared event instance; its mMessage holds whatever value the last post set.
     */
    fun getMessage(): MessageEvent {
        return message
    }

    /**
     * Called from onPrepared. It posts the event with mMessage 1, starts playback and then updates
     * the matching holder, which starts its refresh loop because isPlaying is now true. Starting
     * first matters: updating the view before start would see a player not yet playing and cancel
     * the loop.
     */
    private fun startMediaPlayer(isAudio: Boolean, isThread: Boolean) {
        message.mMessage = 1
        EventBus.getDefault().postSticky(message)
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
     * Resets the holder chosen by the flags, which also stops its loop, then releases the player
     * and clears playingPosition, so the next tap on any row builds a new player. mediaPlayer must
     * be non-null here.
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
        mediaPlayer!!.release()
        playingPosition = -1
    }

    /**
     * Runs one refresh tick on the main looper. The what code picks the holder, its bar jumps to
     * the player's position, and the same code is posted again 100 ms later. Each loop thus runs
     * until removeMessages or removeCallbacksAndMessages cancels it. Any other code returns false,
     * so the Handler treats it as unhandled.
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
     * Row view types. getItemViewType returns an entry's ordinal and onCreateViewHolder indexes
     * values() with it, so the two agree within one build. Entries may be reordered, and a new
     * entry needs a branch in onCreateViewHolder.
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
