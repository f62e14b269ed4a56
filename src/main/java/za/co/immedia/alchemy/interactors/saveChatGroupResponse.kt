/*
 * Hands a group-list response body to GroupDbCache.addAll. A null body throws at the !! assertion,
 * so callers must pass a successful response.
 */
package za.co.immedia.alchemy.interactors

import retrofit2.Response
import za.co.immedia.alchemy.dlc.database.GroupDbCache
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse

internal suspend fun saveChatGroupResponse(response: Response<ChatGroupResponse>){
    val database = GroupDbCache.getInstance()
    database.addAll(response.body()!!)
}
