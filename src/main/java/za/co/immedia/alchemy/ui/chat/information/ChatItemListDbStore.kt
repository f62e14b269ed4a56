/*
 * Caches a response's chat items, then switches to the main thread for the UI update, so the cache
 * write always finishes before the list changes.
 */
package za.co.immedia.alchemy.ui.chat.information

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.dlc.database.MessageDbCache
import za.co.immedia.alchemy.models.chat.ChatsResponse

internal suspend fun ChatMessageKtFragment.storeChatItemList(chatsResponse: ChatsResponse) {
    MessageDbCache.getInstance().addAll(chatsResponse.chatItems)
    withContext(Dispatchers.Main) {
        updateChatItemList(chatsResponse)
    }
}
