/*
 * Reads one page of thread messages from the local database, then on the main thread stops loading
 * and appends the page to both the item list and the adapter, and finally records the last
 * message's timestamp as the next start date.
 */
package za.co.immedia.alchemy.ui.chat.information

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import za.co.immedia.alchemy.database.DbHelper

/**
 * Loads thread (paged) messages from the local database. Uses the fragment's `currentOffset *
 * limit` formula as the page-start position.
 */
class OfflineDbThreadMessagesLoader(private val fragment: ChatMessageKtFragment) {
    suspend fun load() {
        // With limit 20 and currentOffset 2, the start position passed is 40.
        val response = DbHelper.getInstance().groupMessageRepo().getThreadTopic(
            fragment.mGroupId ?: "", "", fragment.limit, fragment.currentOffset * fragment.limit,
        )

        withContext(Dispatchers.Main) {
            fragment.stopLoading()
            fragment.mChatItems.addAll(response)
            fragment.mChatAdapter?.addAll(response, true)
        }

        // An empty page leaves fromDate and dbLastDate unchanged.
        if (response.isNotEmpty()) {
            fragment.fromDate = response.last().createdAtTimeStamp
            fragment.dbLastDate = response.last().createdAtTimeStamp
        }
    }
}
