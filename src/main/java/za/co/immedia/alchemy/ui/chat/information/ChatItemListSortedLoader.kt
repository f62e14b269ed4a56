/*
 * Loads one page of chat items for the fragment's group. It caches the response, reads a sorted
 * page from the database starting at fromDate, shows that page, then advances the cursor.
 */
package za.co.immedia.alchemy.ui.chat.information

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatsResponse

internal suspend fun ChatMessageKtFragment.loadSortedChatItemList(chatsResponse: ChatsResponse) {
    // Awaiting inside coroutineScope means the query below sees the newly cached rows.
    coroutineScope {
        val addAllJob = async { addChatItemsToDb(chatsResponse) }
        addAllJob.await()
    }

    val dto = DbHelper.getInstance().groupMessageRepo()
    val sortedList = dto.getThreadMessageFromDate(mGroupId ?: "", "", limit, fromDate)
    withContext(Dispatchers.Main) {
        updateSortedChatItemList(sortedList, chatsResponse)
    }
    // An empty page leaves fromDate and dbLastDate unchanged.
    if (sortedList.isNotEmpty()) {
        fromDate = sortedList.last().createdAtTimeStamp
        dbLastDate = sortedList.last().createdAtTimeStamp
    }
}
