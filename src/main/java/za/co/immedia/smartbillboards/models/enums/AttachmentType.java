/*
 * Attachment kinds that Attachment.getAttachmentType derives from raw type text.
 */
package za.co.immedia.smartbillboards.models.enums;

public enum AttachmentType {
    AUDIO,
    VIDEO,
    PICTURE,
    HYPER_LINK,
    URL,
    FILE,
    VIDEOLINK,
    YOUTUBE,
    GIF
}
