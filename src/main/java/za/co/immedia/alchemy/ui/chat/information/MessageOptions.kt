package za.co.immedia.alchemy.ui.chat.information

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatItemResponse

/**
 * Starring a message from its options: starred messages are kept in the message cache, where the
 * starred messages screen reads them.
 */
object MessageOptions {

    fun star(activity: FragmentActivity, item: ChatItemResponse, starred: Boolean, onChanged: () -> Unit) {
        item.isStarred = starred
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) { DbHelper.getInstance().groupMessageRepo().save(item) }
            activity.sendBroadcast(Intent("update_star_message").setPackage(activity.packageName))
            onChanged()
        }
    }
}
