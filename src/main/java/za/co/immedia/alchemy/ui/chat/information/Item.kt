/*
 * Holds a chat entry's id, pin flag and its timestamps as strings.
 */
package za.co.immedia.alchemy.ui.chat.information

data class Item(
    val latestReplyStamp: String?,
    val isPinned: Boolean,
    val id: String,
    val createdAt: String,
    val updatedAt: String
)
