package za.co.immedia.alchemy.ui.chat.information

import za.co.immedia.alchemy.database.DbHelper
import za.co.immedia.alchemy.models.chat.ChatItemResponse

/**
 * Loads cached messages from the local database. Distinguishes thread groups (paged read) from
 * regular groups (full read).
 */
class DbMessageListLoader(private val fragment: ChatMessageKtFragment) {
    suspend fun load(): List<ChatItemResponse> {
        // This is an exact, case-sensitive match. Any other value takes the unpaged read.
        return if (!fragment.mGroupType.equals("ThreadChatGroup")) {
            DbHelper.getInstance().groupMessageRepo().getThreadTopicMessage(fragment.mGroupId ?: "", "")
        } else {
            // This is a single page at currentOffset * limit, not the whole cached thread.
            DbHelper.getInstance().groupMessageRepo().getThreadTopic(
                fragment.mGroupId ?: "", "", fragment.limit, fragment.currentOffset * fragment.limit,
            )
        }
    }
}
