package za.co.immedia.alchemy.adapters

import android.media.MediaPlayer
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatSenderResponse
import za.co.immedia.alchemy.models.chat.enums.AttachmentType
import za.co.immedia.alchemy.viewholder.chat.ListItemChatAudio
import za.co.immedia.alchemy.viewholder.chat.ListItemChatStream
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadAudio
import za.co.immedia.alchemy.viewholder.chat.ListItemChatThreadStream

class ChatAdapterK : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Handler.Callback {

    interface ChatInteractionInterface {
        fun onAttachmentLongPress(chatItemResponse: ChatItemResponse, attachmentType: Int)

        fun onContactCardClick(chatItemResponse: ChatItemResponse)

        fun onReplyClick(chatItem: ChatItemResponse)

        fun onStreamPlay(chatItem: ChatItemResponse)

        fun onTextLongPress(chatItem: ChatItemResponse)

        fun onThreadReplyClick(chatItem: ChatItemResponse)

        fun onUsernameLongPress(chatSenderResponse: ChatSenderResponse)

        fun showFileView(url: String, fileName: String)

        fun showImageView(
            username: String,
            message: String,
            imageUrlList: ArrayList<String>,
            direction: String,
            time: String
        )

        fun showVideoLinkView(videoUrl: String)

        fun showVideoView(videoUrl: String, contentType: AttachmentType)

        fun stopAudioMessage(chatItem: ChatItemResponse)
    }

    private var items: ArrayList<ChatItemResponse> = ArrayList()
    private lateinit var playingHolder: ListItemChatAudio
    private lateinit var playingThreadHolder: ListItemChatThreadAudio
    private lateinit var playingStreamHolder: ListItemChatStream
    private lateinit var playingStreamThreadHolder: ListItemChatThreadStream
    private var mediaPlayer: MediaPlayer? = null

    private val updateSeekBar: Int
    private val updateStreamSeekBar: Int
    private val updateThreadSeekBar: Int
    private val updateThreadStreamSeekBar: Int
    private val TYPE_HEADER: String
    private val TYPE_LAST_READ: String

    private var lastReadDate = ""

    private lateinit var uiUpdateHandler: Handler
    private var chatInteractionInterface: ChatInteractionInterface? = null

    fun setChatInteractionInterface(chatInteractionInterface: ChatInteractionInterface) {
        this.chatInteractionInterface = chatInteractionInterface
    }

    /**
     * Returns the backing list itself, not a copy. clearChatItems swaps in a new list, so a
     * reference taken earlier stops tracking the adapter.
     */
    val chatItems: List<ChatItemResponse>
        get() = items

    fun updateChatItems(index: Int, chatItemResponse: ChatItemResponse) {
        // index must be within 0 until size, or this throws.
        items[index] = chatItemResponse
        notifyItemChanged(index)
    }

    fun resetAllItems() {
        // Clears the playing flag on every item and rebinds every row, so no row keeps a stop
        // icon.
        for (i in items.indices) {
            items[i].isPlaying = false
        }
        notifyDataSetChanged()
    }

    fun addAll(chatResponseItems: List<ChatItemResponse>, isThreadGroup: Boolean) {
        // Serialises concurrent addAll calls on this adapter.
        synchronized(this) {
            if (isThreadGroup) {
                // Items are merged in place. A known id is replaced at its current position and is
                // not moved, even if its stamps changed.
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
                // Header and last-read rows are dropped so that only real messages get merged and
                // sorted.
                val onlyMessages = items.filter { it.type != TYPE_HEADER && it.type != TYPE_LAST_READ }
                // distinctBy keeps the first occurrence, and incoming items come first, so they
                // replace stored copies with the same id.
                val allMessages = (chatResponseItems + onlyMessages).distinctBy { it.id }

                val sortedMessages =
                    allMessages.sortedByDescending { it.createdAt }

                items.clear()
                // The list is rebuilt from the sorted messages through insertHeaders3, so the old
                // header rows are not reused.
                items.addAll(insertHeaders3(sortedMessages))
            }
            notifyDataSetChanged()
        }
    }

    fun clearChatItems() {
        // The size is taken before clearing, so the removal notice reports how many rows were
        // actually dropped.
        val size = items.size
        items.clear()
        items = ArrayList()
        notifyItemRangeRemoved(0, size)
    }

    fun getLastReadDate(): String {
        return lastReadDate
    }

    fun deleteItem(c: ChatItemResponse) {
        items.forEach { item ->
            if (c.id == item.id) {
                // The inline forEach lets return leave deleteItem right after the removal, so
                // iteration never goes on over the changed list. Only the first item with a
                // matching id is removed.
                val position = items.indexOf(item)
                items.remove(item)
                notifyItemRemoved(position)
                return
            }
        }
    }

    fun addItem(c: ChatItemResponse) {
        items.add(0, c)
        notifyItemInserted(0)
    }

    fun addTopicItem(c: ChatItemResponse, index: Int) {
        // index may be 0 through size.
        items.add(index, c)
        notifyItemInserted(index)
    }

    // Binary search for the position of newItem in a list ordered by compareItems
    private fun findInsertionIndex(
        sortedList: List<ChatItemResponse>,
        newItem: ChatItemResponse
    ): Int {
        var low = 0
        var high = sortedList.size - 1
        while (low <= high) {
            val mid = (low + high) / 2
            if (compareItems(newItem, sortedList[mid]) < 0) {
                high = mid - 1
            } else if (compareItems(newItem, sortedList[mid]) > 0) {
                low = mid + 1
            } else {
                // On a tie the new item goes just after the matched item.
                return mid + 1
            }
        }
        // With no equal item, low is the first index whose item sorts after newItem. An empty list
        // gives low 0 and high -1, so the result is 0.
        return low
    }

    // Pinned items come first, then the most recent reply or creation stamp
    private fun compareItems(item1: ChatItemResponse, item2: ChatItemResponse): Int {
        // Pinned items always sort ahead of unpinned ones, whatever their stamps.
        if (item1.isPinned != item2.isPinned) {
            return if (item1.isPinned) -1 else 1
        }

        // An item with no reply stamp, or an empty one, is ordered by its creation stamp instead.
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

        // Stamps are compared as text, so order is lexical; all stamps must share one format whose
        // text order matches time order. A negative result means item1 is newer and sorts earlier.
        return dateString2.compareTo(dateString1)
    }

    private fun updateAudioNotPlaying(audioHolder: ListItemChatAudio) {
        // Does nothing until a holder of this kind has been set as playing. Pending seek-bar
        // updates are only cancelled when this holder is the playing one.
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

    private fun updateAudioStreamPlayingView() {
        // Needs mediaPlayer set and playingStreamHolder initialised; either missing throws here.
        playingStreamHolder.mAudioSeekbar.max = mediaPlayer!!.duration
        playingStreamHolder.mAudioSeekbar.progress = mediaPlayer!!.currentPosition
        playingStreamHolder.mAudioSeekbar.isEnabled = true

        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            // Reposts itself every 100 ms while audio plays, so the seek bar tracks the position.
            // Once playback stops, the loop ends and the play icon returns.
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

    private fun updateAudioThreadStreamPlayingView() {
        // Needs mediaPlayer set and playingStreamThreadHolder initialised; either missing throws
        // here.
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

}
