/*
 * Appends a raw response's items to the list and the adapter, passing true to the adapter where
 * the sorted path passes false.
 */
package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.models.chat.ChatsResponse

internal fun ChatMessageKtFragment.updateChatItemList(chatsResponse: ChatsResponse) {
    stopLoading()
    hideLoadingIndicator()

    mChatItems.addAll(chatsResponse.chatItems)
    mChatAdapter?.setLastReadDate(chatsResponse.lastReadTime)
    mChatAdapter?.addAll(chatsResponse.chatItems, true)
}
