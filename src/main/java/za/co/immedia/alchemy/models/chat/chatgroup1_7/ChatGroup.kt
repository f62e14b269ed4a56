package za.co.immedia.alchemy.models.chat.chatgroup1_7

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A chat group as the server sends it, and the Room row of the chat_group table. Everything but
 * id is nullable, as the columns are: a key missing from the JSON stays null.
 */
@Entity(tableName = ChatGroup.TABLE_NAME)
data class ChatGroup(
    @PrimaryKey
    @SerializedName("id")
    var id: String = "",
    @SerializedName("bundledImageName")
    var bundledImageName: String? = null,
    @SerializedName("canLeave")
    var canLeave: Boolean? = null,
    @SerializedName("chatGroupType")
    var chatGroupType: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("shortDescription")
    var shortDescription: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    /**
     * Compared with 3 for a square image by the group lists.
     */
    @SerializedName("imageAspect")
    var imageAspect: Int? = null,
    @SerializedName("isActive")
    var isActive: Boolean? = null,
    @SerializedName("isJoined")
    var isJoined: Boolean? = null,
    @SerializedName("memberCount")
    var memberCount: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("isNotificationsEnabled")
    @ColumnInfo(name = "isPushNotificationsOn")
    var isNotificationsEnabled: Boolean? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("isPrivate")
    var isPrivate: Boolean? = null,
    @SerializedName("isReadOnly")
    var isReadOnly: Boolean? = null,
    @SerializedName("unreadCount")
    var unreadCount: Int? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("showInfoModal")
    var showInfoModal: Boolean? = null,
    @SerializedName("hasBillboardMarketing")
    var hasBillboardMarketing: Boolean? = null,
    /**
     * Local only: the unsent text the user left in this group.
     */
    var draftMessage: String? = null
) : Serializable {
    companion object {
        const val TABLE_NAME = "chat_group"
    }
}
