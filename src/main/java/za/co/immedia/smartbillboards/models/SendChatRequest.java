/*
 * Request body for sending a chat message to a group, serialized by Gson. Its attachment ids go
 * out under the key "attachmentId".
 */
package za.co.immedia.smartbillboards.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendChatRequest implements Serializable {

    @SerializedName("message")
    public String message;
    @SerializedName("attachmentId")
    public String[] attachments;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("parentId")
    public String parentId;

    /**
     * Send text message
     */
    public SendChatRequest(String message, String groupIds) {
        // Leaves attachments and parentId null.
        this.message = message;
        this.groupId = groupIds;
    }

    /**
     * Send Both Text and Attachment
     */
    public SendChatRequest(String message, String[] attachmentId, String groupIds) {
        this.message = message;
        this.attachments = attachmentId;
        this.groupId = groupIds;
    }

    /**
     * This is the only constructor that sets parentId. The other two leave it null, and the
     * text-only one also leaves attachments null.
     */
    public SendChatRequest(String message, String[] attachmentId, String groupIds, String parentId) {
        this.message = message;
        this.attachments = attachmentId;
        this.groupId = groupIds;
        this.parentId = parentId;
    }
}
