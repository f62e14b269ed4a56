/*
 * Reports a failed disable-notifications request on _errorResponse, passing the server's message
 * through only for a 403.
 */
package za.co.immedia.alchemy.interactors

import org.json.JSONObject
import retrofit2.Response
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

internal fun ChatsViewModel.disableNotificationsError(error: Response<ChatGroup>, groupId: String?) {

    // runCatching turns a non-JSON body into null, which reaches the fallback branch.
    val result = error.errorBody()?.charStream()?.readText()?.let { runCatching { JSONObject(it) }.getOrNull() };
    val errorMessage = result?.optString("message");
    if (error.code() == 403 && !errorMessage.isNullOrEmpty()) {
        _errorResponse.postValue(ChatsViewModel.ErrorModel(errorMessage, 1, statusCode = error.code()));
    } else {
        // The fallback carries groupId and code 5 but no statusCode, unlike the 403 branch.
        _errorResponse.postValue(ChatsViewModel.ErrorModel(App.getAppContext().getString(R.string.bad_network), 5, groupId));
    }
}
