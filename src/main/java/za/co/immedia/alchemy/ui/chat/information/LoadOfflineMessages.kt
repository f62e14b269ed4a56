/*
 * Loads the next page of stored thread messages older than dbLastDate and adds it to both the list
 * and the adapter on the main thread, then moves dbLastDate to the last row's timestamp.
 */
package za.co.immedia.alchemy.ui.chat.information

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.database.DbHelper

internal suspend fun ChatThreadActivity.loadOfflineMessages() {
    val items =
        DbHelper.getInstance()
            .groupMessageRepo()
            .getThreadChatMessageFromDate(
                mGroupId ?: "",
                chatItem?.id ?: "",
                limit,
                dbLastDate
            )
    withContext(Dispatchers.Main) {
        stopLoading()
        mChatItems.addAll(items)
        mChatAdapter?.addAll(items)
    }
    // An empty page leaves dbLastDate unchanged, so a later call repeats the same query.
    if (items.isNotEmpty()) {
        dbLastDate = items.last().createdAtTimeStamp!!
    }
}
