package za.co.immedia.alchemy.ui.home;

/**
 * Sticky EventBus event that chat rows post when media playback starts (mMessage = 1).
 */
public class MessageEvent {
    public int mMessage;
}
