/*
 * Message directions from ChatItemResponse.getDirection, which falls back to INBOUND.
 */
package za.co.immedia.smartbillboards.models.enums;

public enum ChatDirection {
    INBOUND,
    OUTBOUND,
    AUDIO_OUTBOUND
}
