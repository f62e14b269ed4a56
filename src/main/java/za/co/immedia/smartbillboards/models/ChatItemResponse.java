/*
 * Holds one chat message as Gson reads it, or a local header row built with the one-argument
 * constructor. getStatus, getType and getDirection turn raw status, type and direction text into
 * enums, each matching case-insensitively. A message can nest a parentMessage of the same class,
 * and it carries attachment and reaction lists.
 */
package za.co.immedia.smartbillboards.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import za.co.immedia.alchemy.models.chat.UrlPreviewData;
import za.co.immedia.smartbillboards.models.enums.ChatDirection;
import za.co.immedia.smartbillboards.models.enums.ChatStatus;
import za.co.immedia.smartbillboards.models.enums.ChatType;

public class ChatItemResponse implements Serializable {

    @SerializedName("id")
    public String id;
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

    @SerializedName("isPinned")
    public boolean isPinned;

    @SerializedName("groupType")
    public String groupType;

    public boolean useShortDateTimeFormat;

    public boolean isPlaying = false;

    /**
     * Empty unless the item was built as a header or setHeaderText was called.
     */
    private String headerText = "";

    @SerializedName("groupId")
    public String groupId;

    /**
     * Can itself hold a parentMessage, so replies form a chain of the same type.
     */
    @SerializedName("parentMessage")
    public ChatItemResponse parentMessage;

    @SerializedName("replyCount")
    public int replyCount;

    @SerializedName("urlData")
    public UrlPreviewData urlData;

    @SerializedName("groupName")
    public String groupName;

    /**
     * Filled from the JSON key "reactionCounts" and exposed through getReactionsList and
     * setReactionCounts.
     */
    @SerializedName("reactionCounts")
    private List<Reaction> reactionList;

    @SerializedName("userReaction")
    private String userReaction;

    /**
     * A Boolean wrapper, so a missing key stays null rather than false; callers must handle null.
     */
    @SerializedName("isFromBlockedMember")
    public Boolean isFromBlockMember;

    @SerializedName("isContentRemoved")
    private Boolean isContentRemoved;

    /**
     * Not annotated and private. It is set only by the constructors and setIsHeader, and it
     * changes what getStatus reports.
     */
    private boolean isHeader;

    /**
     * A header row carries only headerText. It has no type, so setType must be called before
     * getType, or toLowerCase throws on null.
     */
    public ChatItemResponse(String header) {
        headerText = header;
        isHeader = true;
    }

    /**
     * Gson uses this no-argument constructor when it builds an instance, so parsed messages start
     * as non-headers.
     */
    public ChatItemResponse() {
        isHeader = false;
    }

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

    public ChatStatus getStatus() {
        ChatStatus chatStatus;
        // Header rows report DELIVERED whatever status holds.
        if (getIsHeader()) {
            chatStatus = ChatStatus.DELIVERED;
        } else {
            // TextUtils.isEmpty treats null and "" alike, so both return PENDING before
            // toLowerCase is reached.
            if (TextUtils.isEmpty(status)) {
                return ChatStatus.PENDING;
            }

            switch (status.toLowerCase()) {
                case "pending":
                    chatStatus = ChatStatus.PENDING;
                    break;
                case "delivered":
                    chatStatus = ChatStatus.DELIVERED;
                    break;

                case "error":
                    chatStatus = ChatStatus.ERROR;
                    break;

                // Unknown text such as "sent" is reported as ERROR, the same as "error".
                default:
                    chatStatus = ChatStatus.ERROR;
                    break;
            }
        }

        return chatStatus;
    }

    /**
     * There is no null check here, unlike getStatus. A null type throws, and text not listed, such
     * as "image", returns null.
     */
    public ChatType getType() {
        ChatType chatType = null;
        switch (type.toLowerCase()) {
            case "text":
                chatType = ChatType.MESSAGE;
                break;
            case "url":
                chatType = ChatType.URL;
                break;

            case "audio":
                chatType = ChatType.AUDIO;
                break;

            case "header":
                chatType = ChatType.HEADER_ITEM;
                break;

            case "lastread":
                chatType = ChatType.LAST_READ_LOCATION;
                break;
        }
        return chatType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ChatDirection getDirection() {
        // Starts from INBOUND, so unknown text falls back to inbound. A null direction still
        // throws on toLowerCase.
        ChatDirection chatDirection = ChatDirection.INBOUND;
        switch (direction.toLowerCase()) {
            case "inbound":
                chatDirection = ChatDirection.INBOUND;
                break;

            case "outbound":
                chatDirection = ChatDirection.OUTBOUND;
                break;

            case "audio_outbound":
                chatDirection = ChatDirection.AUDIO_OUTBOUND;
                break;
        }
        return chatDirection;
    }

    public ChatItemResponse getParentMessage() {
        return parentMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ChatSenderResponse getSender() {
        return sender;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public List<Reaction> getReactionsList() {
        return reactionList;
    }

    public void setReactionCounts(List<Reaction> reactionCounts) {
        this.reactionList = reactionCounts;
    }

    public String getUserReaction() {
        return userReaction;
    }

    public Boolean getFromBlockMember() {
        return isFromBlockMember;
    }

    public void setFromBlockMember(Boolean fromBlockMember) {
        isFromBlockMember = fromBlockMember;
    }

    public Boolean getContentRemoved() {
        return isContentRemoved;
    }

    public void setContentRemoved(Boolean contentRemoved) {
        isContentRemoved = contentRemoved;
    }
}
