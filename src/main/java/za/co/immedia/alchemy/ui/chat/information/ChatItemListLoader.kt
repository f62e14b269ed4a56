/*
 * Runs the cache-then-UI store step on the IO dispatcher; the UI part inside it switches back to
 * Main on its own.
 */
package za.co.immedia.alchemy.ui.chat.information

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.models.chat.ChatsResponse

internal suspend fun ChatMessageKtFragment.loadChatItemList(chatsResponse: ChatsResponse) {
    withContext(Dispatchers.IO) {
        storeChatItemList(chatsResponse)
    }
}
