package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatItemResponse

/**
 * Returns the last viewed message id with the thread's stored messages, read from timestamp 0.
 */
internal suspend fun ChatThreadActivity.loadThreadMessages(): Pair<String, List<ChatItemResponse>> {
    // Throws if chatItem is null.
    val lastViewedId = DbHelper.getInstance().groupMessageRepo().getLastViewedMessageForThread(chatItem!!.groupId, chatItem!!.id)
    return Pair(lastViewedId, DbHelper.getInstance().groupMessageRepo()
        .getThreadChatMessage(chatItem?.groupId?:"", chatItem?.id?:"", 0L))
}
