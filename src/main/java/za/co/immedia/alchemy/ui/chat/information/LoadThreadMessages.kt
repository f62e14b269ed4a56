package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatItemResponse

/**
 * Returns the last viewed message id (null before the thread was first viewed) with the thread's
 * stored messages, newest first. The query
 * compares createdAtTimeStamp with the bound, so the largest Long takes every row with a
 * timestamp.
 */
internal suspend fun ChatThreadActivity.loadThreadMessages(): Pair<String?, List<ChatItemResponse>> {
    // Throws if chatItem is null.
    val lastViewedId = DbHelper.getInstance().groupMessageRepo().getLastViewedMessageForThread(chatItem!!.groupId, chatItem!!.id)
    return Pair(lastViewedId, DbHelper.getInstance().groupMessageRepo()
        .getThreadChatMessage(chatItem?.groupId?:"", chatItem?.id?:"", Long.MAX_VALUE))
}
