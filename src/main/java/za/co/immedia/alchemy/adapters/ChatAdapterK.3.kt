package za.co.immedia.alchemy.adapters

import android.os.Handler
import android.text.format.DateFormat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.models.chat.enums.ChatDirection
import za.co.immedia.alchemy.models.chat.enums.ChatType

/**
 * The adapter's list is also mutated by the header-insertion functions. View types returned are
 * ChatBubbleType ordinals.
 */
class ChatAdapterK(private var items: ArrayList<ChatItemResponse>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Handler.Callback {

    private lateinit var TYPE_LAST_READ: String
    private lateinit var TYPE_HEADER: String

    private lateinit var formatter: SimpleDateFormat

    private var userId: String? = null

    private var lastReadDate: String? = null

    private var currentItemPlaybackDuration = 0
    private var currentItemPlaybackProgress = 0

    private var chatInteractionInterface: ChatInteractionInterface? = null

    /**
     * Truncates to midnight in the default time zone, so two instants on the same local day
     * compare equal.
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

    private fun getDifferenceInDays(timestampToday: Date, offset: Date): Int {
        var today: Date = discardTime(timestampToday) //truncate time from dates
        val compareDate: Date = discardTime(offset)
        // abs() makes argument order irrelevant, and the conversion truncates: two midnights 2
        // days apart give 172,800,000 ms, which is 2, but a midnight-to-midnight gap under 24
        // hours, as across a daylight-saving change, gives 0.
        val diff: Long = abs(today.time - compareDate.time) //milliseconds
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    private fun getHeaderText(timestampToday: Date, offset: Date): String {
        val dateDiff = getDifferenceInDays(timestampToday, offset)
        // With abs() in the day difference, a date one day ahead also reads as "Yesterday". Two or
        // more days use the locale's short date format from the app context.
        return when (dateDiff) {
            0 -> "Today"
            1 -> "Yesterday"
            else -> DateFormat.getDateFormat(App.getAppContext()).format(offset)
        }
    }

    private fun compareDates(firstDate: Date, secondDate: Date): Int {
        return firstDate.compareTo(secondDate)
    }


    /**
     * The header text is stored in both headerText and message.
     */
    fun getHeaderItem(message: String): ChatItemResponse {
        val chatItemResponse = ChatItemResponse()
        chatItemResponse.isHeader = true
        chatItemResponse.headerText = message
        chatItemResponse.message = message
        chatItemResponse.setType(TYPE_HEADER)
        return chatItemResponse
    }

    private fun getLastReadItem(): ChatItemResponse {
        val chatItemResponse = ChatItemResponse()
        chatItemResponse.setType(TYPE_LAST_READ)
        return chatItemResponse
    }

    fun setLastReadDate(lastRead: String) {
        this.lastReadDate = lastRead
    }

    @Suppress("SameParameterValue")
    private fun toLocalDate(date: String?): Date {
        val timezoneOffset: Int
        val regularDate = formatter.parse(date)
        val tz: TimeZone = TimeZone.getDefault()
        // Returns offset in milliseconds for given date. Note that this method handles Daylight Saving Time (DST) conversions.
        timezoneOffset = tz.getOffset(regularDate.time)

        // Shifts the parsed instant by the default zone's offset at that instant, so with an
        // offset of +2h (7,200,000 ms) a value parsed as 10:00 becomes 12:00. An unparseable
        // string makes parse() throw.
        return Date(regularDate.time + timezoneOffset)
    }

    /**
     * Builds a copy of chatItems with day headers and a last-read marker inserted. Empty input is
     * returned as-is, and items may lose its trailing header.
     */
    private fun insertHeaders(chatItems: List<ChatItemResponse>): List<ChatItemResponse> {
        if (chatItems.isEmpty()) return chatItems

        //Current Date
        val now = Date()

        //Previous stored Date
        var cdate1: String? = if (items.isEmpty()){
            chatItems[0].createdAt
        } else {
            //Check header on last item
            if (items[items.size - 1].isHeader)
                // This mutates items in place, dropping its trailing header so the header for that
                // day can be produced again from the new batch.
                items.removeAt(items.size-1)
            items[items.size - 1].createdAt
        }

        //Temp List to return
        val return_list = ArrayList<ChatItemResponse>()

        // A reference item without createdAt yields an empty list, and every item of chatItems is
        // dropped.
        if (cdate1 == null) return return_list
        var previous = toLocalDate(cdate1)
        for (i in chatItems.indices) {
            //Check for Last Read
            if (i > 0) {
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
            val diff = getDifferenceInDays(current, previous)
            //Insert header
            if (diff > 0) {
                // The header names the day of previous, the group just finished. It is placed
                // after that group and before current's first item, so each header follows its own
                // group in list order.
                val headerText = getHeaderText(now, previous)
                return_list.add(getHeaderItem(headerText))
                // previous only moves on a day change, so every diff is measured against the first
                // item of the running day group.
                previous = current
            }

            //Insert item
            return_list.add(chatItems[i])

            //If it is last item insert a last header
            if (i == chatItems.indices.last && chatItems.size < 20) {
                return_list.add(getHeaderItem(getHeaderText(now, previous)))
            }
        }
        return return_list
    }

    private fun insertHeaders2(chatItems: List<ChatItemResponse>): List<ChatItemResponse> {
        if (chatItems.isEmpty()) return chatItems

        //Current Date
        val now = Date()

        //Temp List to return
        val return_list = ArrayList<ChatItemResponse>()

        var previous = if (items.isNotEmpty()) {
            val lastItem = items.last()
            //Check header on last item
            if (lastItem.isHeader)
                // This mutates items in place. lastItem was captured before removal, so previous
                // is read from that same element.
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
            return_list.add(getHeaderItem(getHeaderText(now, previous)))
        }
        return return_list
    }

    private fun insertHeaders3(chatItems: List<ChatItemResponse>): List<ChatItemResponse> {
        if (chatItems.isEmpty()) return chatItems

        //Current Date
        val now = Date()

        //Temp List to return
        val return_list = ArrayList<ChatItemResponse>()

        var previous = if (items.isNotEmpty()) {
            val lastItem = items.last()
            //Check header on last item
            if (lastItem.isHeader)
                // This mutates items in place. lastItem was captured before removal, so previous
                // is read from that same element.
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
            if (diff > 0) {
                //Get header text
                val headerText = getHeaderText(now, previous)

                //Insert header
                return_list.add(getHeaderItem(headerText))

                // previous only moves on a day change, so diff is measured against the first item
                // of the running day group.
                previous = current
            }

            //Insert item
            return_list.add(item)
        }

        //insert header for now or yesterday headers
        if (chatItems.size < 20) {
            return_list.add(getHeaderItem(getHeaderText(now, previous)))
        }

        return return_list
    }

    private fun insertLastRead(cdate1: String?, cdate2: String?): Boolean {
        val last_read = toLocalDate(lastReadDate)
        // Both comparisons are strict. The marker goes between items i-1 and i only when
        // lastReadDate is after item i and before item i-1. A message stamped exactly at
        // lastReadDate gets no marker on either side.
        return compareDates(last_read, toLocalDate(cdate1)) > 0
                && compareDates(last_read, toLocalDate(cdate2)) < 0
    }

    fun setUserId(id: String?) {
        // A null id is ignored, so an earlier userId stays in place.
        if (id!=null) this.userId = id
    }

    /**
     * This only stores the values. Nothing here refreshes the rows.
     */
    fun updatePlaybackProgress(duration: Int, progress: Int){
        this.currentItemPlaybackDuration = duration
        this.currentItemPlaybackProgress = progress
    }

    /**
     * There is a single receiver for every interaction callback, and a new call replaces the old
     * one.
     */
    fun setPodcastPlayPauseClickListener(chatInteractionInterface: ChatInteractionInterface) {
        this.chatInteractionInterface = chatInteractionInterface
    }

    override fun getItemViewType(position: Int): Int {
        val chatItem: ChatItemResponse = items[position]

        // Header and last-read rows are checked first, so their other fields are never read.
        if (chatItem.type === ChatType.HEADER_ITEM)
            return ChatBubbleType.HEADER_ITEM.ordinal

        //Last Read Items
        if (chatItem.type === ChatType.LAST_READ_LOCATION) {
            return ChatBubbleType.LAST_READ_ITEM.ordinal
        }

        // Blocked-member items take precedence over removed content, direction and attachments.
        if (chatItem.isFromBlockMember != null && chatItem.isFromBlockMember!!)
            // Thread variants are chosen only when groupType equals "ThreadChatGroup" exactly. Any
            // other value gets the plain layout.
            return if (chatItem.groupType.equals("ThreadChatGroup")){
                ChatBubbleType.BLOCK_THREAD_INBOUND.ordinal
            } else {
                ChatBubbleType.BLOCK_INBOUND.ordinal
            }

        // contentRemoved!! throws when it is null, so every non-header, non-blocked item needs it
        // set.
        if (chatItem.contentRemoved!! && chatItem.direction === ChatDirection.INBOUND)
            return if (chatItem.groupType.equals("ThreadChatGroup")){
                ChatBubbleType.REPORT_THREAD_INBOUND.ordinal
            } else {
                ChatBubbleType.REPORT_INBOUND.ordinal
            }//Check if message is reported

        // Outbound layouts need both a non-INBOUND direction and a sender matching userId. Other
        // items fall through to the inbound layouts below.
        if (chatItem.direction !== ChatDirection.INBOUND && chatItem.sender.id == userId) {
            if (chatItem.contentRemoved!! && chatItem.direction === ChatDirection.OUTBOUND)
                return if (chatItem.groupType.equals("ThreadChatGroup")){
                    ChatBubbleType.REPORT_THREAD_OUTBOUND.ordinal
                } else {
                    ChatBubbleType.REPORT_OUTBOUND.ordinal
                }//Check if message is reported

            if (chatItem.direction === ChatDirection.OUTBOUND) {
                // A reply takes precedence over attachments, so a reply carrying an image still
                // gets the reply layout.
                if (chatItem.parentMessage != null && chatItem.parentMessage.id.isNotEmpty()) return if (chatItem.groupType.equals("ThreadChatGroup")){
                    ChatBubbleType.REPLY_THREAD_OUTBOUND.ordinal
                } else {
                    ChatBubbleType.REPLY_OUTBOUND.ordinal
                }//Check if message is a reply

                // Only the first attachment decides the layout. Types not listed fall back to
                // text.
                if (chatItem.attachments.isNotEmpty()) run {
                    return when (chatItem.attachments[0].attachmentType) {
                            AttachmentType.AUDIO -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.AUDIO_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.AUDIO_OUTBOUND.ordinal
                            }
                            AttachmentType.IMAGE -> if (chatItem.groupType.equals("ThreadChatGroup")){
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
                            AttachmentType.VIDEO_LINK -> if (chatItem.groupType.equals("ThreadChatGroup")){
                                ChatBubbleType.VIDEOLINK_THREAD_OUTBOUND.ordinal
                            } else {
                                ChatBubbleType.VIDEOLINK_OUTBOUND.ordinal
                            }
                            AttachmentType.YOUTUBE_LINK -> if (chatItem.groupType.equals("ThreadChatGroup")){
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
            return if (chatItem.groupType.equals("ThreadChatGroup")){
                ChatBubbleType.REPLY_THREAD_INBOUND.ordinal
            } else {
                ChatBubbleType.REPLY_INBOUND.ordinal
            } //Check if message is a reply


        // Only the first attachment decides the layout. Unlisted types fall back to text.
        if (chatItem.attachments.isNotEmpty()) run {
            return when (chatItem.attachments[0].attachmentType) {
                    AttachmentType.AUDIO -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.AUDIO_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.AUDIO_INBOUND.ordinal
                    }
                    AttachmentType.IMAGE ->  if (chatItem.groupType.equals("ThreadChatGroup")){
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
                    AttachmentType.VIDEO_LINK -> if (chatItem.groupType.equals("ThreadChatGroup")){
                        ChatBubbleType.VIDEOLINK_THREAD_INBOUND.ordinal
                    } else {
                        ChatBubbleType.VIDEOLINK_INBOUND.ordinal
                    }
                    AttachmentType.YOUTUBE_LINK -> if (chatItem.groupType.equals("ThreadChatGroup")){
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
        // Items with no attachments and no parent message get the text layout.
        return if (chatItem.groupType.equals("ThreadChatGroup")){
            ChatBubbleType.TEXT_THREAD_INBOUND.ordinal
        } else {
            ChatBubbleType.TEXT_INBOUND.ordinal
        }
    }

    /**
     * These callbacks are fired from the bubbles and are set through
     * setPodcastPlayPauseClickListener.
     */
    interface ChatInteractionInterface {

        fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse)

        fun onContactCardClick(chatItemResponse: ChatItemResponse)

        fun onTextLongPress(chatItem: ChatItemResponse)

        fun onReplyClick(chatItem: ChatItemResponse)

        fun onThreadReplyClick(chatItem: ChatItemResponse)

        fun onStreamPlay(chatItem: ChatItemResponse)

        fun showImageView(username: String, message: String, imageUrlList: ArrayList<String>, direction: String, time: String)

        fun showVideoView(videoUrl: String, contentType: AttachmentType)

        fun showVideoLinkView(videoUrl: String)

        fun stopAudioMessage(chatItem: ChatItemResponse)

        fun showFileView(url: String, fileName: String)

        fun onAttachmentLongPress(chatItemResponse: ChatItemResponse, attachmentType: Int)
    }
}
