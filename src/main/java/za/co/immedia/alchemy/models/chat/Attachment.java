package za.co.immedia.alchemy.models.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import za.co.immedia.alchemy.models.chat.enums.AttachmentType;

/**
 * One attachment of a chat message. Serializable so it travels inside a serialized
 * ChatItemResponse or push payload; Room stores a message's list of them as JSON.
 */
public class Attachment implements Serializable {

    @SerializedName("messageAttachmentValue")
    public String messageAttachmentValue;
    @SerializedName("messageAttachmentType")
    public String messageAttachmentType;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("originalFileName")
    public String originalFileName;
    /**
     * A JSON document held as text; stream attachments parse it into an AppUIHint.
     */
    @SerializedName("appUIHint")
    public String appUIHint;

    /**
     * Matches messageAttachmentType case-insensitively. A missing or unlisted value returns null.
     */
    public AttachmentType getAttachmentType() {
        if (messageAttachmentType == null) {
            return null;
        }
        switch (messageAttachmentType.toLowerCase(Locale.ROOT)) {
            case "youtube":
                return AttachmentType.YOUTUBE;
            case "gif":
                return AttachmentType.GIF;
            case "image":
                return AttachmentType.PICTURE;
            case "video":
                return AttachmentType.VIDEO;
            case "audio":
                return AttachmentType.AUDIO;
            // "link" and "url" are distinct server values and map to separate types.
            case "link":
                return AttachmentType.HYPER_LINK;
            case "url":
                return AttachmentType.URL;
            case "file":
                return AttachmentType.FILE;
            case "videolink":
                return AttachmentType.VIDEOLINK;
            case "location":
                return AttachmentType.LOCATION;
            case "stream":
                return AttachmentType.STREAM;
            case "contactcard":
                return AttachmentType.CONTACT_CARD;
            default:
                return null;
        }
    }
}
