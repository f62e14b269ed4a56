/*
 * Records fromDate as the chat changes sync date in settings, publishes the response body to
 * _chatGroupChangesResponse and resets fetchChatGroupAttempts to zero.
 */
package za.co.immedia.alchemy.interactors

import com.google.gson.Gson
import retrofit2.Response
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.models.chat.ChatsResponse
import za.co.immedia.alchemy.utils.settings.SettingsHelper

internal fun ChatsViewModel.chatGroupChangesSuccess(fromDate: String, message: Response<ChatsResponse>) {
    SettingsHelper(App.getAppContext(), Gson()).apply {
        preferencesChatChangesSyncDate = fromDate
    }
    _chatGroupChangesResponse.postValue(message.body())
    fetchChatGroupAttempts = 0
}
