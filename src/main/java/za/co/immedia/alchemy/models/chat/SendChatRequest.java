package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a chat message sent to a group. Attachments are referred to by the ids their uploads
 * returned.
 */
public class SendChatRequest implements Serializable {

    @SerializedName("message")
    public String message;
    /**
     * The id array is sent under the JSON key "attachmentId".
     */
    @SerializedName("attachmentId")
    public String[] attachments;
    @SerializedName("groupId")
    public String groupId;
    /**
     * Ties a reply to its parent message. The three-argument constructor leaves it null, and Gson
     * leaves null fields out.
     */
    @SerializedName("parentId")
    public String parentId;

    public SendChatRequest(String message, String[] attachmentId, String groupId) {
        this.message = message;
        this.attachments = attachmentId;
        this.groupId = groupId;
    }

    public SendChatRequest(String message, String[] attachmentId, String groupId, String parentId) {
        this.message = message;
        this.attachments = attachmentId;
        this.groupId = groupId;
        this.parentId = parentId;
    }
}
