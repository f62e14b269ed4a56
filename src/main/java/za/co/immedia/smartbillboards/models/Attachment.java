/*
 * Holds one attachment of a chat message as plain public fields, and turns the raw type text in
 * messageAttachmentType into an AttachmentType. Instances sit in the attachments list of
 * ChatItemResponse and are Serializable along with it.
 */
package za.co.immedia.smartbillboards.models;

import java.io.Serializable;

import za.co.immedia.smartbillboards.models.enums.AttachmentType;

public class Attachment implements Serializable {

    public String id;
    public String messageAttachmentValue;
    public String messageAttachmentType;
    public String thumbnail;
    public String originalFileName;
    public int icon;
    public long duration = 0;

    public AttachmentType getAttachmentType() {
        AttachmentType type = null;
        // Matching is case-insensitive, so "Image" and "IMAGE" both give PICTURE. Text not listed
        // returns null. A null messageAttachmentType throws NullPointerException here.
        switch (messageAttachmentType.toLowerCase()) {
            case "youtube":
                type = AttachmentType.YOUTUBE;
                break;

            case "gif":
                type = AttachmentType.GIF;
                break;

            case "image":
                type = AttachmentType.PICTURE;
                break;

            case "video":
                type = AttachmentType.VIDEO;
                break;

            case "audio":
                type = AttachmentType.AUDIO;
                break;

            case "link":
                type = AttachmentType.HYPER_LINK;
                break;

            case "url":
                type = AttachmentType.URL;
                break;

            case "file":
                type = AttachmentType.FILE;
                break;

            case "videolink":
                type = AttachmentType.VIDEOLINK;
                break;
        }
        return type;
    }
}
