/*
 * Opens the chat screen for a message by loading its group from the local database on the IO
 * dispatcher. If no group has that id, nothing happens. Otherwise it navigates to the group and
 * then broadcasts the group id so unread counts can be refreshed.
 */
package za.co.immedia.alchemy.ui.chat

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatItemResponse
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup

suspend fun openChatItem(itemResponse: ChatItemResponse, fragment: ChatGroupsTabsFragment) {
    val dbGroup: ChatGroup? = withContext(Dispatchers.IO) {
        DbHelper.getInstance().groupRepo().findById(itemResponse.groupId)
    }

    dbGroup?.let {

        fragment.canBackPressed = false // block back presses while navigating to the chat screen
        fragment.navigateToChatScreen(it, fragment.requireActivity(), fragment.requireContext(), itemResponse)
        // The broadcast happens only after navigation has been requested.
        fragment.sendBroadcast(Intent("update_unread_count").putExtra("GROUP_ID", it.id))
    }
}
