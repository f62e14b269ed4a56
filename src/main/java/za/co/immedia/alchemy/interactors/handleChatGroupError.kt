package za.co.immedia.alchemy.interactors

import kotlin.io.readText
import org.json.JSONObject
import retrofit2.Response
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse

internal suspend fun handleChatGroupError(viewModel: ChatsViewModel, response: Response<ChatGroupResponse>) {
    val errorBody = response.errorBody()
    val errorCharStream = errorBody?.charStream()
    val errorBuffer = errorCharStream?.readText()
    // If there is an error body, it must be JSON with a string "message" field, or parsing here
    // throws.
    var errorJsonObject = if (errorBody != null && errorCharStream != null && errorBuffer != null)
        JSONObject(errorBuffer) else null
    val errorJsonMessage : String? = errorJsonObject?.getString("message")

        val errorCode = response.code()
    // Only a 403 with a non-empty server message shows that message; all else gets the generic
    // text.
    if (errorCode == 403) {
        if (!errorJsonMessage.isNullOrEmpty()) {
            viewModel._errorResponse.postValue(ChatsViewModel.ErrorModel(message = errorJsonMessage, calledFrom = 1, response = response.code()))
            return
        }
    }
    viewModel._errorResponse.postValue(ChatsViewModel.ErrorModel(message = "Error loading groups", calledFrom = 1, response = response.code()))
}
