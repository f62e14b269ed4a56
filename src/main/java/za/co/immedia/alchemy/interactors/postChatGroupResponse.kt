/*
 * Publishes the body of a group-list response to observers, which may be null, and resets
 * fetchChatGroupAttempts to zero.
 */
package za.co.immedia.alchemy.interactors

import retrofit2.Response
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse

internal suspend fun postChatGroupResponse(viewModel: ChatsViewModel, response: Response<ChatGroupResponse>) {
    viewModel._chatGroupResponse.postValue(response.body())
    viewModel.fetchChatGroupAttempts = 0
}
