package za.co.immedia.alchemy.models.chat.enums;

/**
 * The row kinds the chat lists tell apart through ChatItemResponse.getType: the date header
 * rows and the last-read marker. Other type strings give null.
 */
public enum ChatType {
    HEADER_ITEM,
    LAST_READ_LOCATION
}
