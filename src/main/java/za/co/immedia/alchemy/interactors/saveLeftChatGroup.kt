/*
 * Mirrors the join handler exactly: it updates the cached joined flag and member count, then posts
 * the group on the same _joinedChatGroupResponse LiveData.
 */
package za.co.immedia.alchemy.interactors

import retrofit2.Response
import za.co.immedia.alchemy.dlc.database.GroupDbCache
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

internal suspend fun saveLeftChatGroup(viewModel: ChatsViewModel, response: Response<ChatGroup>){
    val body = response.body()!!
    val database = GroupDbCache.getInstance()
    // Missing fields default to false and 0, so a leave without fields reads as not joined.
    database.updateJoined(body.id, body.isJoined ?: false, body.memberCount ?: 0)
    viewModel._joinedChatGroupResponse.postValue(body)
}
