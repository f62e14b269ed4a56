package za.co.immedia.alchemy.models.chat.enums;

/**
 * INBOUND is also the fallback for unrecognised or missing direction strings.
 */
public enum ChatDirection {
    INBOUND,
    OUTBOUND
}
