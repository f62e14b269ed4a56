/*
 * Saves the item's status to the stored group message matching the given ID via the repository.
 */
package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatItemResponse

internal suspend fun updateChatMessageStatus(item: ChatItemResponse, dbMessageId: String) {
    val db = DbHelper.getInstance().groupMessageRepo()
    db.updateDBMessage(item.status, dbMessageId)
}
