/*
 * Turns an unsuccessful chat-group changes response into an ErrorModel on _errorResponse, using
 * the server's message only for a 403.
 */
package za.co.immedia.alchemy.interactors

import org.json.JSONObject
import retrofit2.Response
import za.co.immedia.alchemy.models.chat.ChatsResponse

internal fun ChatsViewModel.chatGroupChangesError(error: Response<ChatsResponse>) {
    val result = error.errorBody()?.charStream()?.readText()?.let { runCatching { JSONObject(it) }.getOrNull() };
    val errorMessage = result?.optString("message");
    // Other codes, or a 403 whose body isn't JSON or lacks a non-empty message, get the generic
    // text.
    if (error.code() == 403 && !errorMessage.isNullOrEmpty()) {
        _errorResponse.postValue(ChatsViewModel.ErrorModel(errorMessage, 1, statusCode = error.code()))
    }
    else
    {
        _errorResponse.postValue(ChatsViewModel.ErrorModel("Error loading groups", 1, statusCode = error.code()))
    }
}
