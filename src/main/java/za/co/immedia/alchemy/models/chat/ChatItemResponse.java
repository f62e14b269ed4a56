package za.co.immedia.alchemy.models.chat;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import za.co.immedia.alchemy.models.chat.enums.ChatDirection;
import za.co.immedia.alchemy.models.chat.enums.ChatType;

/**
 * One chat message, built by Gson from the server, or a local list row (a date header or the
 * last-read marker) that the adapters make with the no-argument constructor. It is also the Room
 * row of the chat_messages table; nested objects and lists are stored as JSON text.
 * <p>
 * type and direction are read as raw strings through the fields, and as enums through getType and
 * getDirection.
 */
@Entity(tableName = ChatItemResponse.TABLE_NAME, indices = {@Index("createdAtTimeStamp")})
public class ChatItemResponse implements Serializable {

    public static final String TABLE_NAME = "chat_messages";

    /**
     * The row key: the server id, so a stored message is replaced or updated by its id.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    public String id = "";
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public String type;
    @SerializedName("direction")
    public String direction;
    @SerializedName("createdAt")
    public String createdAt;
    @SerializedName("updatedAt")
    public String updatedAt;
    @SerializedName("status")
    public String status;
    @SerializedName("sender")
    public ChatSenderResponse sender;
    @SerializedName("attachments")
    public List<Attachment> attachments;
    @SerializedName("trackingId")
    public String trackingId;
    @SerializedName("latestReplyStamp")
    public String latestReplyStamp;

    /**
     * Primitive, so it stays false when the key is absent.
     */
    @SerializedName("isPinned")
    @ColumnInfo(name = "pinMessage")
    public boolean isPinned;
    @SerializedName("isLocked")
    @ColumnInfo(name = "lockMessage")
    public boolean isLocked;
    @SerializedName("scheduledLockDate")
    public String scheduledLockDate;

    @SerializedName("groupType")
    public String groupType;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("groupName")
    public String groupName;

    /**
     * Same type nested, so a parent may itself carry a parentMessage.
     */
    @SerializedName("parentMessage")
    public ChatItemResponse parentMessage;

    @SerializedName("replyCount")
    public int replyCount;

    @SerializedName("urlData")
    public UrlPreviewData urlData;

    /**
     * The JSON key "reactionCounts" fills reactionList.
     */
    @SerializedName("reactionCounts")
    public List<Reaction> reactionList;

    @SerializedName("userReaction")
    public String userReaction;

    /**
     * Boxed, so it is null when the key is absent. Check for null before unboxing.
     */
    @SerializedName("isFromBlockedMember")
    public Boolean isFromBlockMember;

    /**
     * Boxed like isFromBlockMember; null when the key is absent.
     */
    @SerializedName("isContentRemoved")
    public Boolean isContentRemoved;

    /**
     * Client state with no server key: the star is kept only on this device.
     */
    @ColumnInfo(name = "starMessage")
    public boolean isStarred;

    /**
     * Client state: the server id again, under the name the message queries match on; set before
     * the row is stored.
     */
    public String messageId;

    /**
     * Client state: the thread parent's id for thread messages, "" otherwise, set before the row
     * is stored.
     */
    public String parentMessageId;

    /**
     * Client state: createdAt and updatedAt parsed to epoch milliseconds for sorting, or null
     * when a date does not parse.
     */
    public Long createdAtTimeStamp;
    public Long updatedAtTimeStamp;

    /**
     * Client state: where a sent attachment's file sits on this device; empty when there is none,
     * as the attachment holders read it.
     */
    public String localFilePath = "";

    public String lastMessageViewDate;

    /**
     * Marks a system message; plain messages leave it empty, and only those make the thread lists.
     */
    @SerializedName("typeMetaData")
    public String typeMetaData = "";

    /**
     * View state set in the client.
     */
    public boolean useShortDateTimeFormat;
    public boolean isPlaying = false;

    private String headerText = "";
    private boolean isHeader;

    public boolean getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * "header" and "lastread" (in any case) give the local row kinds; any other or missing type
     * gives null.
     */
    public ChatType getType() {
        if (type == null) {
            return null;
        }
        switch (type.toLowerCase(Locale.ROOT)) {
            case "header":
                return ChatType.HEADER_ITEM;
            case "lastread":
                return ChatType.LAST_READ_LOCATION;
            default:
                return null;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * "outbound" (in any case) gives OUTBOUND; anything else, including null, gives INBOUND.
     */
    public ChatDirection getDirection() {
        if (direction != null && direction.toLowerCase(Locale.ROOT).equals("outbound")) {
            return ChatDirection.OUTBOUND;
        }
        return ChatDirection.INBOUND;
    }

    public ChatSenderResponse getSender() {
        return sender;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public ChatItemResponse getParentMessage() {
        return parentMessage;
    }

    public List<Reaction> getReactionList() {
        return reactionList;
    }

    public String getUserReaction() {
        return userReaction;
    }

    public Boolean getFromBlockMember() {
        return isFromBlockMember;
    }

    public Boolean getContentRemoved() {
        return isContentRemoved;
    }
}
