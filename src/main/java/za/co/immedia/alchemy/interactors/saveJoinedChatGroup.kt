/*
 * Writes the returned group's joined flag and member count into GroupDbCache, then posts the group
 * on _joinedChatGroupResponse.
 */
package za.co.immedia.alchemy.interactors

import retrofit2.Response
import za.co.immedia.alchemy.dlc.database.GroupDbCache
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

internal suspend fun saveJoinedChatGroup(viewModel: ChatsViewModel, response: Response<ChatGroup>){
    // A null body throws here, before the cache is touched.
    val body = response.body()!!
    val database = GroupDbCache.getInstance()
    // Missing fields fall back to not joined and zero members.
    database.updateJoined(body.id, body.isJoined ?: false, body.memberCount ?: 0)
    viewModel._joinedChatGroupResponse.postValue(body)
}
