/*
 * Room DAO for chat group rows, covering lookups, counts, unread totals and single-column or
 * whole-row updates. Groups fall into three buckets by chatGroupType: 'comment_thread',
 * 'one_on_one', and every other value, which the channel queries cover. The list, count and unread
 * queries for one bucket use the same WHERE filter, so their results agree with each other. Every
 * method is a suspend function, so callers must run it from a coroutine.
 */
package za.co.immedia.alchemy.dlc.database.repos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

@Dao
interface GroupDto {
    @Query("SELECT * FROM ${ChatGroup.TABLE_NAME}")
    suspend fun findAll(): List<ChatGroup>

    @Query("SELECT * FROM ${ChatGroup.TABLE_NAME} WHERE id = :id")
    suspend fun findById(id: String): ChatGroup

    /**
     * REPLACE removes any existing row with the same primary key and inserts the new one, so
     * saving a known group overwrites all of its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(content: ChatGroup)

    @Delete
    suspend fun delete(chatGroup: ChatGroup)

    /**
     * Clears every group, including threads and one-on-one chats.
     */
    @Query("DELETE FROM ${ChatGroup.TABLE_NAME}")
    suspend fun deleteAll()

    /**
     * Sets the count outright rather than adding to it, so callers pass the final value. No row
     * changes when the id is unknown.
     */
    @Query("UPDATE ${ChatGroup.TABLE_NAME} SET unreadCount = :count WHERE id = :groupId")
    suspend fun updateUnread(groupId: String, count: Int)

    /**
     * Keeps one-on-one chats and channels. In SQL a NULL chatGroupType fails the != test, so
     * groups without a type are left out. createdAt is a String column, so it sorts as text.
     */
    @Query("SELECT * FROM ${ChatGroup.TABLE_NAME} WHERE chatGroupType != 'comment_thread' ORDER BY createdAt DESC ")
    suspend fun getChatGroups(): List<ChatGroup>

    @Query("SELECT * FROM ${ChatGroup.TABLE_NAME} WHERE chatGroupType = 'one_on_one' ORDER BY createdAt DESC ")
    suspend fun getOneOnOneChats(): List<ChatGroup>

    @Query("SELECT * FROM ${ChatGroup.TABLE_NAME} WHERE chatGroupType = 'comment_thread' ORDER BY createdAt DESC ")
    suspend fun getThreadChatGroups(): List<ChatGroup>

    @Query("Select draftMessage from ${ChatGroup.TABLE_NAME} where id = :groupId")
    suspend fun getDraftMessage(groupId: String): String

    /**
     * Only the draft column changes, and the full-row update below does not list draftMessage, so
     * a draft survives later group refreshes.
     */
    @Query("Update ${ChatGroup.TABLE_NAME} set draftMessage = :message where id = :groupId")
    suspend fun updateDraftMessage(groupId: String, message: String)

    @Query("DELETE FROM ${ChatGroup.TABLE_NAME} WHERE id = :groupId")
    suspend fun deleteGroupById(groupId: String)

    /**
     * Rewrites every listed column of the row whose id matches. draftMessage is not in the list
     * and keeps its value. The order column is backquoted because ORDER is an SQL keyword.
     * isNotificationsEnabled binds to the isPushNotificationsOn column.
     */
    @Query("UPDATE ${ChatGroup.TABLE_NAME} SET bundledImageName = :bundledImageName, canLeave = :canLeave, chatGroupType = :chatGroupType, createdAt = :createdAt, description = :description, imageUrl = :imageUrl, isActive = :isActive, isJoined = :isJoined, memberCount = :memberCount, name = :name, isPushNotificationsOn = :isNotificationsEnabled, `order` = :order, isPrivate = :isPrivate, isReadOnly = :isReadOnly, unreadCount = :unreadCount, updatedAt = :updatedAt, hasBillboardMarketing = :hasBillboardMarketing, showInfoModal = :showInfoModal, imageAspect = :imageAspect WHERE id = :id")
    suspend fun update(
        bundledImageName: String,
        canLeave: Boolean,
        chatGroupType: String,
        createdAt: String,
        description: String,
        id: String,
        imageUrl: String,
        isActive: Boolean,
        isJoined: Boolean,
        memberCount: Int,
        name: String,
        isNotificationsEnabled: Boolean,
        order: Int,
        isPrivate: Boolean,
        isReadOnly: Boolean,
        unreadCount: Int,
        updatedAt: String,
        hasBillboardMarketing: Boolean,
        showInfoModal: Boolean,
        imageAspect: Int
    )

    @Query("SELECT COUNT(*) FROM ${ChatGroup.TABLE_NAME}")
    suspend fun getChatsCount(): Int

    /**
     * Adds up unread counts over one-on-one chats and channels. In SQL, SUM over zero matching
     * rows gives NULL rather than 0.
     */
    @Query("Select Sum(unreadCount) from ${ChatGroup.TABLE_NAME} where chatGroupType != 'comment_thread' ")
    suspend fun getChatsUnreadCount(): Int

    @Query("SELECT COUNT(*) FROM ${ChatGroup.TABLE_NAME} WHERE chatGroupType = 'comment_thread'")
    suspend fun getThreadsCount(): Int

    @Query("SELECT COUNT(*) FROM ${ChatGroup.TABLE_NAME} WHERE chatGroupType = 'one_on_one'")
    suspend fun getOneOnOneCount(): Int

    /**
     * Channels are the groups that are neither threads nor one-on-one chats. Unlike the other
     * lists, they are sorted by name in ascending order.
     */
    @Query("SELECT * FROM ${ChatGroup.TABLE_NAME} WHERE chatGroupType != 'comment_thread' AND chatGroupType != 'one_on_one' ORDER BY name Asc ")
    suspend fun getChannels(): List<ChatGroup>

    /**
     * Uses the same filter as getChannels, so this total covers exactly the channels that list
     * shows.
     */
    @Query("SELECT Sum(unreadCount) FROM ${ChatGroup.TABLE_NAME} WHERE chatGroupType != 'comment_thread' AND chatGroupType != 'one_on_one' ")
    suspend fun getChannelsUnreadCount(): Int

    @Query("SELECT COUNT(*) FROM ${ChatGroup.TABLE_NAME} WHERE chatGroupType != 'comment_thread' AND chatGroupType != 'one_on_one'")
    suspend fun getChannelsCount(): Int

    /**
     * The membership flag and member count change in one statement, so they cannot disagree after
     * a join or leave.
     */
    @Query("Update ${ChatGroup.TABLE_NAME} set isJoined = :joined, memberCount = :memberCount where id = :groupId")
    suspend fun updateJoined(groupId: String, joined: Boolean, memberCount: Int)

    @Query("Update ${ChatGroup.TABLE_NAME} set isPushNotificationsOn = :enabled  where id = :groupId")
    suspend fun updateNotifications(groupId: String, enabled: Boolean)

    @Query("Update ${ChatGroup.TABLE_NAME} set showInfoModal = :showInfoModal  where id = :groupId")
    suspend fun updateShowInfoModal(groupId: String, showInfoModal: Boolean)
}
