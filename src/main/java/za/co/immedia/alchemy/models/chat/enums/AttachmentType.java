/*
 * Kinds of chat attachment, from audio and pictures to locations and contact cards.
 */
package za.co.immedia.alchemy.models.chat.enums;

public enum AttachmentType {
    AUDIO,
    VIDEO,
    PICTURE,
    HYPER_LINK,
    URL,
    FILE,
    VIDEOLINK,
    YOUTUBE,
    GIF,
    LOCATION,
    STREAM,
    CONTACT_CARD
}
