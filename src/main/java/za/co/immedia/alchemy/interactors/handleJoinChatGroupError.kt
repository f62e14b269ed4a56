/*
 * Converts a failed join-group response into an ErrorModel posted on the view model's
 * _errorResponse LiveData. It reads the error body the same way as the group-list error handler.
 */
package za.co.immedia.alchemy.interactors

import kotlin.io.readText
import org.json.JSONObject
import retrofit2.Response
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

internal suspend fun handleJoinChatGroupError(viewModel: ChatsViewModel, response: Response<ChatGroup>, groupId: String) {
    val errorBody = response.errorBody()
    val errorCharStream = errorBody?.charStream()
    val errorBuffer = errorCharStream?.readText()
    var errorJsonObject = if (errorBody != null && errorCharStream != null && errorBuffer != null)
        runCatching { JSONObject(errorBuffer) }.getOrNull() else null
    // Parsed as in the group-list handler: a body that is not JSON, or has no "message" field,
    // yields no server message.
    val errorJsonMessage : String? = errorJsonObject?.optString("message")

    val errorCode = response.code()
    // A 403 carrying a non-empty server message posts that message and returns before the default
    // below is built.
    if (errorCode == 403) {
        if (!errorJsonMessage.isNullOrEmpty()) {
            viewModel._errorResponse.postValue(ChatsViewModel.ErrorModel(message = errorJsonMessage, calledFrom = 1, response = response.code()))
            return
        }
    }
    // Every other failure gets the localized bad-network text, tagged calledFrom 2 and carrying
    // the group id and status code.
    val defaultErrorMsg = App.getAppContext().getString(R.string.bad_network)

    val id : String = groupId
    viewModel._errorResponse.postValue(ChatsViewModel.ErrorModel(defaultErrorMsg, 2, groupId=id, response = response.code()))
}
