package za.co.immedia.alchemy.ui.chat.information

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import za.co.immedia.alchemy.database.DbHelper

/**
 * Loads the next batch of messages after the last loaded date from the local database and
 * appends them to the chat.
 */
class OfflineDbMessagesLoader(private val fragment: ChatMessageKtFragment) {
    suspend fun load() {
        val response = DbHelper.getInstance().groupMessageRepo().getThreadMessageFromDate(
            fragment.mGroupId ?: "", "", fragment.limit, fragment.dbLastDate,
        )

        // Loading stops and the batch is appended on the main thread, even when the batch is
        // empty.
        withContext(Dispatchers.Main) {
            fragment.stopLoading()
            fragment.mChatItems.addAll(response)
            fragment.mChatAdapter?.addAll(response, false)
        }

        // The cursor advances only on a non-empty batch. Otherwise the next load queries the same
        // dbLastDate again.
        if (response.isNotEmpty()) {
            fragment.fromDate = response.last().createdAtTimeStamp
            fragment.dbLastDate = response.last().createdAtTimeStamp
        }
    }
}
