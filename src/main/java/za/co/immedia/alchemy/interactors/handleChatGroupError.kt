/*
 * Converts a failed group-list response into an ErrorModel on the view model's _errorResponse
 * LiveData, tagged calledFrom 1 with the HTTP status. The error body is read to text and parsed as
 * JSON only to look for a server message.
 */
package za.co.immedia.alchemy.interactors

import kotlin.io.readText
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse

internal suspend fun handleChatGroupError(viewModel: ChatsViewModel, response: Response<ChatGroupResponse>) {
    val errorBody = response.errorBody()
    val errorCharStream = errorBody?.charStream()
    val errorBuffer = errorCharStream?.readText()
    // An error body that is not JSON, or has no "message" field, yields no server message.
    var errorJsonObject = if (errorBody != null && errorCharStream != null && errorBuffer != null)
        try { JSONObject(errorBuffer) } catch (e: JSONException) { null } else null
    val errorJsonMessage : String? = errorJsonObject?.optString("message")

        val errorCode = response.code()
    // Only a 403 with a non-empty server message posts that message. For example, a 403 with
    // {"message":"Banned"} posts "Banned", while a 500, or a 403 without a message, posts the
    // fixed text below.
    if (errorCode == 403) {
        if (!errorJsonMessage.isNullOrEmpty()) {
            viewModel._errorResponse.postValue(ChatsViewModel.ErrorModel(message = errorJsonMessage, calledFrom = 1, response = response.code()))
            return
        }
    }
    viewModel._errorResponse.postValue(ChatsViewModel.ErrorModel(message = "Error loading groups", calledFrom = 1, response = response.code()))
}
