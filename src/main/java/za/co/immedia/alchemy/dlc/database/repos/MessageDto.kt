/*
 * Room DAO for chat messages in the ChatItemResponse table and for a last-viewed table keyed by
 * group and thread. Messages are saved singly or in bulk with REPLACE and patched field by field,
 * most updates keyed on messageId. Thread reads all share one filter: the group, the parent
 * message, type 'reply' or 'group', and an empty typeMetaData. Pages come either by row offset or
 * by a createdAtTimeStamp cutoff, always newest createdAt first. Room needs type converters for
 * the attachment and reaction list parameters, and DataConverter holds JSON converters for these
 * list types.
 */
package za.co.immedia.alchemy.dlc.database.repos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import za.co.immedia.alchemy.models.chat.Attachment
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.Reaction

@Dao
interface MessageDto {
    @Query("SELECT * FROM ${ChatItemResponse.TABLE_NAME}")
    suspend fun findAll(): List<ChatItemResponse>

    /**
     * REPLACE applies per row: an incoming message with an existing primary key overwrites the
     * stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(content: List<ChatItemResponse>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(content: ChatItemResponse)

    @Update
    suspend fun updateAll(content: List<ChatItemResponse>)

    /**
     * Rows are found by messageId, and id is one of the columns overwritten. starMessage and
     * typeMetaData are not listed, so a star flag survives this update.
     */
    @Query("UPDATE ${ChatItemResponse.TABLE_NAME} SET id = :id, message = :message, status = :status, type = :type, direction = :direction, createdAt = :createdAt, updatedAt = :updatedAt, groupId = :groupId, isFromBlockMember = :fromBlockMember, userReaction = :userReaction, isContentRemoved = :contentRemoved, replyCount = :replyCount, latestReplyStamp = :latestReplyStamp, pinMessage = :pinned, lockMessage = :locked, groupType = :groupType, groupName = :groupName, trackingId = :trackingId, parentMessageId = :parentMessageId, attachments = :attachments, reactionList = :reactionList, createdAtTimeStamp = :createdAtTimeStamp, updatedAtTimeStamp = :updatedAtTimeStamp WHERE messageId = :messageId")
    suspend fun update(
        id: String,
        message: String?,
        status: String?,
        type: String?,
        direction: String?,
        createdAt: String?,
        updatedAt: String?,
        groupId: String?,
        fromBlockMember: Boolean,
        userReaction: String?,
        contentRemoved: Boolean,
        replyCount: Int,
        latestReplyStamp: String?,
        pinned: Boolean,
        locked: Boolean,
        groupType: String?,
        groupName: String?,
        trackingId: String?,
        parentMessageId: String?,
        attachments: List<Attachment>?,
        reactionList: List<Reaction>?,
        messageId: String?,
        createdAtTimeStamp: Long,
        updatedAtTimeStamp: Long,
    )

    @Query("DELETE FROM ${ChatItemResponse.TABLE_NAME}")
    suspend fun deleteAll()

    /**
     * The argument is compared with the parentMessageId column, not with groupId.
     */
    @Query("SELECT * FROM ${ChatItemResponse.TABLE_NAME} WHERE parentMessageId = :groupId")
    suspend fun getGroupMessage(groupId: String): List<ChatItemResponse>

    @Query("Update ${ChatItemResponse.TABLE_NAME} SET status = :status where messageId = :messageId")
    suspend fun updateDBMessage(status: String, messageId: String)

    @Query("Update ${ChatItemResponse.TABLE_NAME} SET starMessage = :status where messageId = :messageId")
    suspend fun updateStarMessage(status: Boolean, messageId: String)

    @Query("Update ${ChatItemResponse.TABLE_NAME} SET pinMessage = :status where messageId = :messageId")
    suspend fun updatePinMessage(status: Boolean, messageId: String)

    @Query("Update ${ChatItemResponse.TABLE_NAME} SET lockMessage = :status where messageId = :messageId")
    suspend fun updateLockMessage(status: Boolean, messageId: String)

    /**
     * This update keys on id, unlike the status, star, pin and lock updates, which key on
     * messageId.
     */
    @Query("Update ${ChatItemResponse.TABLE_NAME} SET reactionList = :reactionList where id = :id")
    suspend fun updateReactionList(id: String, reactionList: List<Reaction>?)

    @Query("DELETE FROM ${ChatItemResponse.TABLE_NAME} WHERE messageId = :id")
    suspend fun deleteMessageById(id: String)

    /**
     * As in getGroupMessage, the argument is matched against parentMessageId.
     */
    @Query("DELETE FROM ${ChatItemResponse.TABLE_NAME} WHERE parentMessageId = :groupId")
    suspend fun deleteAllMessageFromGroup(groupId: String)

    @Query("SELECT * FROM ${ChatItemResponse.TABLE_NAME} WHERE starMessage = 1")
    suspend fun getStarMessages(): List<ChatItemResponse>

    @Query(
        "SELECT * FROM ${ChatItemResponse.TABLE_NAME} WHERE groupId = :groupId AND parentMessageId = :parentMessageId" +
                " AND (type = 'reply' OR type = 'group') AND typeMetaData = ''" +
                " ORDER BY `createdAt` DESC  Limit :limit offset :offsetDate"
    )
    /**
     * offsetDate is used as an SQL OFFSET, a count of rows to skip, not as a time. With limit 20
     * and offsetDate 40 it returns the 41st to 60th newest matching messages.
     */
    suspend fun getThreadMessage(
        groupId: String,
        parentMessageId: String,
        offsetDate: Long,
        limit: Int
    ): List<ChatItemResponse>

    @Query(
        "SELECT * FROM ${ChatItemResponse.TABLE_NAME} WHERE groupId = :groupId AND parentMessageId = :parentMessageId" +
                " AND (type = 'reply' OR type = 'group') AND typeMetaData = ''" +
                " ORDER BY `createdAt` DESC  Limit :limit offset :offSet"
    )
    /**
     * Same query as getThreadMessage, but it takes an Int offset and its arguments come in a
     * different order: limit comes before offset.
     */
    suspend fun getThreadTopic(
        groupId: String,
        parentMessageId: String,
        limit: Int,
        offSet: Int
    ): List<ChatItemResponse>

    @Query(
        "SELECT * FROM ${ChatItemResponse.TABLE_NAME} WHERE groupId = :groupId AND parentMessageId = :parentMessageId" +
                " AND (type = 'reply' OR type = 'group') AND typeMetaData = ''" +
                " AND `createdAtTimeStamp` > :fromDate ORDER BY `createdAt` DESC  Limit :limit"
    )
    /**
     * The cutoff is strict, and the newest rows come first. With fromDate 1000, rows stamped 1001
     * to 1030 and limit 10, it returns 1030 down to 1021, so the oldest new messages are left out.
     */
    suspend fun getThreadMessageFromDate(
        groupId: String,
        parentMessageId: String,
        limit: Int,
        fromDate: Long
    ): List<ChatItemResponse>

    @Query(
        "SELECT * FROM ${ChatItemResponse.TABLE_NAME} WHERE groupId = :groupId AND parentMessageId = :parentMessageId"
                + " AND (type = 'reply' OR type = 'group') AND typeMetaData = ''"
                + " AND `createdAtTimeStamp` <= :offsetDate ORDER BY `createdAt` DESC limit 15"
    )
    /**
     * The cutoff is inclusive and the page size is fixed at 15. Passing the oldest stamp of the
     * last page as offsetDate therefore returns that message again.
     */
    suspend fun getThreadChatMessage(
        groupId: String,
        parentMessageId: String,
        offsetDate: Long
    ): List<ChatItemResponse>

    @Query(
        "SELECT * FROM ${ChatItemResponse.TABLE_NAME} WHERE groupId = :groupId AND parentMessageId = :parentMessageId" +
                " AND (type = 'reply' OR type = 'group') AND typeMetaData = ''" +
                " AND `createdAtTimeStamp` > :fromDate ORDER BY `createdAt` DESC  Limit :limit"
    )
    /**
     * Same query and cutoff as getThreadMessageFromDate.
     */
    suspend fun getThreadChatMessageFromDate(
        groupId: String,
        parentMessageId: String,
        limit: Int,
        fromDate: Long
    ): List<ChatItemResponse>

    @Query(
        "SELECT * FROM ${ChatItemResponse.TABLE_NAME} WHERE groupId = :groupId AND parentMessageId = :parentMessageId"
                + " AND (type = 'reply' OR type = 'group') AND typeMetaData = ''"
                + " ORDER BY `createdAt` DESC limit 15"
    )
    /**
     * First page of a thread: the 15 newest matching messages, with no cutoff.
     */
    suspend fun getThreadTopicMessage(groupId: String, parentMessageId: String): List<ChatItemResponse>


    @Delete
    suspend fun delete(chatGroup: ChatItemResponse)

    /**
     * Substring match with LIKE. By default SQLite ignores ASCII case here, and a % or _ inside
     * searchQuery acts as a wildcard.
     */
    @Query("SELECT * FROM ${ChatItemResponse.TABLE_NAME} where message like '%' || :searchQuery || '%'")
    suspend fun getSearchMessages(searchQuery: String): List<ChatItemResponse>

    /**
     * Returns null when no row exists yet for this group and thread. The matching setter uses
     * INSERT OR REPLACE, so each group and thread keeps at most one stored date.
     */
    @Query("Select lastMessageViewDate from ${LastViewedMessage.TABLE_NAME} where parentMessageId = :parentMessageId and groupId  = :groupId")
    suspend fun getLastViewedMessageForThread(groupId: String, parentMessageId: String): String?

    @Query("INSERT OR REPLACE INTO ${LastViewedMessage.TABLE_NAME} (groupId, parentMessageId, lastMessageViewDate) VALUES (:groupId, :parentMessageId, :lastMessageViewDate)")
    suspend fun setLastViewedMessageForThread(
        groupId: String, parentMessageId: String,
        lastMessageViewDate: String
    )
}
