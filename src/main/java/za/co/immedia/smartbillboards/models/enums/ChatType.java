/*
 * Message kinds that ChatItemResponse.getType maps raw type text onto.
 */
package za.co.immedia.smartbillboards.models.enums;

public enum ChatType {
    MESSAGE,
    AUDIO,
    HEADER_ITEM,
    LAST_READ_LOCATION,
    URL,
    VIDEOLINK
}
