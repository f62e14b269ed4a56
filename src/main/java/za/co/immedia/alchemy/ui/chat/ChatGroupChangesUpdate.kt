package za.co.immedia.alchemy.ui.chat

import android.os.Handler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.models.chat.ChatsResponse

suspend fun updateChatGroupChanges(
    response: ChatsResponse?,
    handler: Handler,
    chatFragment: ChatGroupsTabsFragment
) {

    // Runs applyChatGroupChanges on the IO dispatcher, so the caller suspends until it finishes without
    // blocking its own thread.
    withContext(Dispatchers.IO) {
        applyChatGroupChanges(response!!, handler, chatFragment)
    }

}
