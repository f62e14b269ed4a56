/*
 * Turns a failed leave-chat-group call into a ChatsViewModel.ErrorModel posted on _errorResponse.
 * A 403 whose JSON error body has a non-empty "message" shows that text with errorType 1. Every
 * other failure becomes errorType 3 with a generic text, tagged with the chat group id.
 */
package za.co.immedia.alchemy.interactors

import org.json.JSONObject
import retrofit2.Response
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

/** Posts the error model for a failed leave-chat-group response. */
internal fun ChatsViewModel.leaveChatGroupErrorResponse(response: Response<ChatGroup>, id: String) {
    // Reads the error body once. An empty or non-JSON body makes JSONObject throw, and runCatching
    // turns that into null rather than a crash.
    val jsonError = response.errorBody()?.charStream()?.readText()?.let { runCatching { JSONObject(it) }.getOrNull() }
    val errorMessage = jsonError?.optString("message")

    // For example, a 403 with {"message":"Not allowed"} gives errorType 1. A 403 with no message,
    // or a 500, falls to the bad-network model.
    if (response.code() == 403 && !errorMessage.isNullOrEmpty()) {
        _errorResponse.postValue(ChatsViewModel.ErrorModel(errorMessage, errorType = 1, code = response.code()))
    } else {
        _errorResponse.postValue(
            ChatsViewModel.ErrorModel(
                App.getAppContext().getString(R.string.bad_network),
                errorType = 3,
                chatGroupId = id
            )
        )
    }
}

internal fun ChatsViewModel.leaveChatGroupUnableToLeave(id: String) {
    _errorResponse.postValue(
        ChatsViewModel.ErrorModel(
            "Unable to leave group",
            errorType = 3,
            chatGroupId = id
        )
    )
}
