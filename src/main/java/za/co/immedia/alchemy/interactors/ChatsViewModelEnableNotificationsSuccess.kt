/*
 * Writes the returned group's notification flag to GroupDbCache, with null read as false, then
 * posts the group to _notificationChatGroupResponse.
 */
package za.co.immedia.alchemy.interactors

import retrofit2.Response
import za.co.immedia.alchemy.dlc.database.GroupDbCache
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

internal fun ChatsViewModel.enableNotificationsSuccess(message: Response<ChatGroup>) {
    val chatGroup = message.body() as ChatGroup
    GroupDbCache.getInstance().updateNotifications(chatGroup.id, chatGroup.isNotificationsEnabled ?: false);
    _notificationChatGroupResponse.postValue(chatGroup);
}
