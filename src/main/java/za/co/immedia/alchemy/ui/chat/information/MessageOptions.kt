package za.co.immedia.alchemy.ui.chat.information

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatItemResponse

/**
 * A message's options: reply in its thread, star or unstar it, and any further options the screen
 * adds (reporting another member's message or its sender). Starred messages are kept in
 * the message cache, where the starred messages screen reads them.
 */
object MessageOptions {

    /** [more] are further options after these, each with its action. */
    fun show(activity: FragmentActivity, item: ChatItemResponse, groupId: String?,
             more: List<Pair<String, () -> Unit>> = emptyList(), onChanged: () -> Unit) {
        val options = arrayOf(
            activity.getString(R.string.chat_option_reply_in_thread),
            activity.getString(if (item.isStarred) R.string.chat_option_unstar else R.string.chat_option_star)
        ) + more.map { it.first }
        AlertDialog.Builder(activity).setItems(options) { _, which ->
            when (which) {
                0 -> ChatThreadActivity.start(activity, item, groupId)
                1 -> star(activity, item, !item.isStarred, onChanged)
                else -> more[which - 2].second()
            }
        }.show()
    }

    fun star(activity: FragmentActivity, item: ChatItemResponse, starred: Boolean, onChanged: () -> Unit) {
        item.isStarred = starred
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) { DbHelper.getInstance().groupMessageRepo().updateStarMessage(starred, item.id) }
            activity.sendBroadcast(Intent("update_star_message").setPackage(activity.packageName))
            onChanged()
        }
    }
}
