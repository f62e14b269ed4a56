/*
 * Records a message's createdAt as the current thread's last-viewed marker in the message cache,
 * and does nothing when createdAt is null.
 */
package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.dlc.database.MessageDbCache
import za.co.immedia.alchemy.models.chat.ChatItemResponse

internal fun ChatThreadActivity.saveLastViewedMessage(chat: ChatItemResponse) {
    if (chat.createdAt != null) {
        MessageDbCache.getInstance().setLastViewedMessageForThread(chatItem?.groupId ?: "", chatItem?.id ?: "", chat.createdAt!!)
    }
}
