/*
 * Writes a response's chat items into the shared message cache and suspends until that write
 * returns.
 */
package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.dlc.database.MessageDbCache
import za.co.immedia.alchemy.models.chat.ChatsResponse

internal suspend fun addChatItemsToDb(chatsResponse: ChatsResponse) {
    MessageDbCache.getInstance().addAll(chatsResponse.chatItems)
}
