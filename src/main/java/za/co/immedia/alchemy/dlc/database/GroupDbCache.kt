package za.co.immedia.alchemy.dlc.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

class GroupDbCache {

    companion object {
        @Volatile
        private var instance: GroupDbCache? = null

        @JvmStatic
        fun getInstance() = instance ?: synchronized(GroupDbCache::class.java) {
            instance ?: GroupDbCache().also { instance = it }
        }
    }

    /**
     * Stores the server's group list; a stored group keeps its local draft message.
     */
    suspend fun addAll(groups: List<ChatGroup>) {
        val dto = DbHelper.getInstance().groupRepo()
        val stored = dto.findAll().associateBy { it.id }
        groups.forEach { group ->
            if (group.draftMessage == null) group.draftMessage = stored[group.id]?.draftMessage
            dto.save(group)
        }
    }

    suspend fun updateJoined(groupId: String, joined: Boolean, memberCount: Int) =
        DbHelper.getInstance().groupRepo().updateJoined(groupId, joined, memberCount)

    /**
     * Saves on an IO coroutine, so this returns before the row is updated.
     */
    fun updateNotifications(groupId: String, enabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            DbHelper.getInstance().groupRepo().updateNotifications(groupId, enabled)
        }
    }

    // More than one channel lets the user pick among groups.
    val hasManyGroups: Boolean
        get() = runBlocking { DbHelper.getInstance().groupRepo().getChannelsCount() > 1 }

    fun clearChatGroups() {
        CoroutineScope(Dispatchers.IO).launch { DbHelper.getInstance().groupRepo().deleteAll() }
    }
}
