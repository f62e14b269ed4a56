/*
 * Caches chat messages in a local database through the group message repository from DbHelper, and
 * reaches the shared instance via getInstance. Reads, star toggles and clearing block the caller
 * with runBlocking. Single saves, field updates, pins, locks and deletes start a new IO coroutine
 * and return before the write finishes. Before a message is stored, the same steps run each time:
 * set parentMessageId, copy id into messageId, and parse createdAt and updatedAt into
 * epoch-millisecond timestamps.
 */
package za.co.immedia.alchemy.dlc.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.helperkit.helper.DateHelper

class MessageDbCache {
    /**
     * Loads the messages on an IO thread, blocking the caller until they are read, and returns them.
     */
    fun getAll(): List<ChatItemResponse> {
        // Starts empty, so a failed read returns an empty list rather than throwing.
        var messageList: List<ChatItemResponse> = ArrayList<ChatItemResponse>()
        runBlocking<Unit>(Dispatchers.IO) {
            try {
                val dto = DbHelper.getInstance().groupMessageRepo()
                messageList = dto.findAll()
            } catch (e: Exception) {
                FileLog.e("Unable to get messages from db", e)
            }
        }
        return messageList
    }

    /**
     * With insertToDb false, nothing is written at all.
     */
    fun add(content: ChatItemResponse, insertToDb: Boolean = true) {
        if (insertToDb) {
            // The write runs in the background, so callers cannot rely on the row existing when
            // this returns.
            val launch = CoroutineScope(Dispatchers.IO).launch {
                try {
                    // A parent id is stored only for thread groups; a reply in any other group
                    // type gets "" even if parentMessage is set.
                    if (content.parentMessage != null && content.groupType.equals("ThreadChatGroup")) {
                        content.parentMessageId = content.parentMessage!!.id
                    } else {
                        content.parentMessageId = ""
                    }
                    content.messageId = content.id
                    // Stays null when getDateFromString gives null for the date string;
                    // updateMessage stores 0L in that case instead.
                    content.createdAtTimeStamp =
                        DateHelper.getDateFromString(content.createdAt)?.time
                    content.updatedAtTimeStamp =
                        DateHelper.getDateFromString(content.updatedAt)?.time
                    val dto = DbHelper.getInstance().groupMessageRepo()
                    dto.save(content)

                } catch (e: java.lang.Exception) {
                    FileLog.e("Unable to save message to db", e)
                }
            }
        }
    }

    /**
     * Merges a batch with what is already stored. If the database holds A and B and the batch
     * holds A and C, then A is updated with its stored isStarred value and C is saved as new.
     */
    suspend fun addAll(content: MutableList<ChatItemResponse>) {
        try {
            val dto = DbHelper.getInstance().groupMessageRepo()
            // Loads every stored message once, so matching the batch costs one read, not one per
            // message.
            val dbPrivateChatGroupMessages = dto.findAll()
            // If the stored list has a repeated id, the entry that comes last wins.
            val map = dbPrivateChatGroupMessages.associateBy { it.id }
            val messagesToUpdate: MutableList<ChatItemResponse> = mutableListOf()
            val messagesToSave: MutableList<ChatItemResponse> = mutableListOf()

            content.forEach { message ->
                val dbMessage = map[message.id]
                if (message.parentMessage != null && message.groupType == "ThreadChatGroup") {
                    message.parentMessageId = message.parentMessage!!.id
                } else {
                    message.parentMessageId = ""
                }
                message.messageId = message.id
                message.createdAtTimeStamp = DateHelper.getDateFromString(message.createdAt)?.time
                message.updatedAtTimeStamp = DateHelper.getDateFromString(message.updatedAt)?.time
                if (dbMessage != null) {
                    // Keeps the local star flag, because the star state in incoming data would
                    // otherwise overwrite the user's choice.
                    message.isStarred = dbMessage.isStarred
                    messagesToUpdate.add(message)
                } else {
                    messagesToSave.add(message)
                }
            }

            // For an empty batch, neither write runs, though the full read above still happens.
            if (messagesToUpdate.isNotEmpty()) {
                DbHelper.getInstance().groupMessageRepo().updateAll(messagesToUpdate)
            }

            if (messagesToSave.isNotEmpty()) {
                DbHelper.getInstance().groupMessageRepo().saveAll(messagesToSave)
            }
        } catch (e: Exception) {
            // A failure anywhere is logged and swallowed, so a partial batch gives no error to the
            // suspend caller.
            Timber.e(e, "Unable to save offline content record to db")
        }
    }

    /**
     * Reads all messages from the database; the chat id is not used.
     */
    @Throws(InterruptedException::class)
    fun updateChatItem(chatId: String) {
        // Blocks the calling thread until the read completes; the result is discarded.
        runBlocking {
            val dto = DbHelper.getInstance().groupMessageRepo()
            dto.findAll()
        }
    }

    /**
     * Writes each field of message in one repository update call, together with dbMessageId. The
     * work runs on IO and returns at once.
     */
    fun updateMessage(message: ChatItemResponse, dbMessageId: String) {
        val launch = CoroutineScope(Dispatchers.IO)
        launch.launch {
            try {
                val dto = DbHelper.getInstance().groupMessageRepo()
                val id = message.id
                // Null optional text fields are passed as "" rather than null.
                val chatMessage = message.message ?: ""
                val status = message.status
                val type = message.type
                val direction = message.direction
                val createdAt = message.createdAt
                val updatedAt = message.updatedAt
                val groupId = message.groupId
                val isFromBlockMember = message.isFromBlockMember
                val userReaction = message.userReaction ?: ""
                val contentRemoved = message.contentRemoved
                val replyCount = message.replyCount
                val latestReplyStamp = message.latestReplyStamp ?: ""
                val isPinned = message.isPinned
                val isLocked = message.isLocked
                val groupType = message.groupType
                val groupName = message.groupName
                val trackingId = message.trackingId ?: ""
                // Unlike add and addAll, the parent id here is set whenever parentMessage exists,
                // whatever the group type.
                val parentMessageId = if (message.parentMessage != null) message.parentMessage!!.id else ""
                val attachments = message.attachments
                val reactionList = message.reactionList
                val createdAtTimeStamp =
                    DateHelper.getDateFromString(message.createdAt)?.time ?: 0L
                val updatedAtTimeStamp =
                    DateHelper.getDateFromString(message.updatedAt)?.time ?: 0L
                dto.update(
                    id,
                    chatMessage,
                    status,
                    type,
                    direction,
                    createdAt,
                    updatedAt,
                    groupId,
                    isFromBlockMember,
                    userReaction,
                    contentRemoved,
                    replyCount,
                    latestReplyStamp,
                    isPinned,
                    isLocked,
                    groupType,
                    groupName,
                    trackingId,
                    parentMessageId,
                    attachments,
                    reactionList,
                    dbMessageId,
                    createdAtTimeStamp,
                    updatedAtTimeStamp
                )
                FileLog.d("Message updated to db successfully.")
            } catch (e: Exception) {
                FileLog.e("Unable to save message to db", e)
            }
        }
    }

    /**
     * Deletes by message.id in the background, the same as deleteMessageById.
     */
    fun deleteMessage(message: ChatItemResponse) {
        val launch = CoroutineScope(Dispatchers.IO)
        launch.launch {
            try {
                val dto = DbHelper.getInstance().groupMessageRepo()
                dto.deleteMessageById(message.id)
            } catch (e: Exception) {
                FileLog.e("Unable to delete message from db", e)
            }
        }
    }

    fun pinMessage(message: ChatItemResponse) {
        val launch = CoroutineScope(Dispatchers.IO)
        launch.launch {
            try {
                val dto = DbHelper.getInstance().groupMessageRepo()
                // Stores the inverse of the in-memory flag: isPinned false writes true. The
                // message object itself is left unchanged, so calling this twice with the same
                // object writes the same value twice.
                dto.updatePinMessage(!message.isPinned, message.id)
            } catch (e: Exception) {
                FileLog.e("Unable to update pin message from db", e)
            }
        }
    }

    fun starMessage(message: ChatItemResponse) {
        // Runs synchronously with no catch, so an exception from the repository reaches the
        // caller. Like pin, it writes the negation of isStarred.
        runBlocking {
            val dto = DbHelper.getInstance().groupMessageRepo()
            dto.updateStarMessage(!message.isStarred, message.id)
        }
    }

    fun lockMessage(message: ChatItemResponse) {
        val launch = CoroutineScope(Dispatchers.IO)
        launch.launch {
            try {
                val dto = DbHelper.getInstance().groupMessageRepo()
                // Writes the inverse of isLocked, in the background with errors logged.
                dto.updateLockMessage(!message.isLocked, message.id)
            } catch (e: Exception) {
                FileLog.e("Unable to update lock message from db", e)
            }
        }
    }

    fun deleteMessageById(id: String) {
        val launch = CoroutineScope(Dispatchers.IO)
        launch.launch {
            try {
                val dto = DbHelper.getInstance().groupMessageRepo()
                dto.deleteMessageById(id)
            } catch (e: Exception) {
                FileLog.e("Unable to delete message from db", e)
            }
        }
    }

    /**
     * Removes every stored message for the group, not just one row.
     */
    fun deleteMessageByGroupId(groupId: String) {
        val launch = CoroutineScope(Dispatchers.IO)
        launch.launch {
            try {
                val dto = DbHelper.getInstance().groupMessageRepo()
                dto.deleteAllMessageFromGroup(groupId)
            } catch (e: Exception) {
                FileLog.e("Unable to delete message for group from db", e)
            }
        }
    }

    /**
     * Passes the three values to the repository as given; the date string is not parsed here.
     */
    fun setLastViewedMessageForThread(
        groupId: String, parentMessageId: String, lastViewedMessageDate: String
    ) {
        val launch = CoroutineScope(Dispatchers.IO)
        launch.launch {
            try {
                val dto = DbHelper.getInstance().groupMessageRepo()
                dto.setLastViewedMessageForThread(groupId, parentMessageId, lastViewedMessageDate)
            } catch (e: Exception) {
                FileLog.e("Unable to set last message viewed date for group from db", e)
            }
        }
    }

    fun clearChatMessages() {
        // Blocks until every cached message is deleted, so a read made afterwards sees an empty
        // table.
        runBlocking {
            val dto = DbHelper.getInstance().groupMessageRepo()
            dto.deleteAll()
        }
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to threads reading outside the lock.
         */
        @Volatile
        private var instance: MessageDbCache? = null

        @JvmStatic
        fun getInstance(): MessageDbCache {
            // The first check skips locking once the instance exists. The second check, inside the
            // lock, stops two threads that both saw null from each creating an instance.
            var result = instance
            if (result == null) {
                synchronized(MessageDbCache::class.java) {
                    result = instance
                    if (result == null) {
                        instance = MessageDbCache()
                        result = instance
                    }
                }
            }
            // Not null here, because either the first read or the assignment inside the lock set
            // it.
            return result!!
        }
    }
}
