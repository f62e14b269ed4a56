/*
 * Appends a database-sorted page to the list and the adapter. A pending jump to mChatID runs once
 * and is then cleared, so later pages do not scroll again.
 */
package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.ChatsResponse

internal fun ChatMessageKtFragment.updateSortedChatItemList(
    sortedList: List<ChatItemResponse>,
    chatsResponse: ChatsResponse
) {
    stopLoading()
    hideLoadingIndicator()

    mChatItems.addAll(sortedList)
    mChatAdapter?.setLastReadDate(chatsResponse.lastReadTime)
    mChatAdapter?.addAll(sortedList, false)

    if (!mChatID.isNullOrEmpty()) {
        scrollToChatLocation()
        mChatID = null
    }
}
