package za.co.immedia.alchemy.dlc.database.repos

import androidx.room.Entity

/**
 * When the user last viewed a thread: one row per group and thread parent.
 */
@Entity(tableName = LastViewedMessage.TABLE_NAME, primaryKeys = ["groupId", "parentMessageId"])
class LastViewedMessage(var groupId: String, var parentMessageId: String, var lastMessageViewDate: String) {
    companion object {
        const val TABLE_NAME = "last_viewed_message"
    }
}
