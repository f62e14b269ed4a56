/*
 * Looks up stored group messages matching the query through the message repository.
 */
package za.co.immedia.alchemy.ui.chat

import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatItemResponse

suspend fun searchChatMessages(query: String): List<ChatItemResponse>  =
    DbHelper.getInstance().groupMessageRepo().getSearchMessages(query)
