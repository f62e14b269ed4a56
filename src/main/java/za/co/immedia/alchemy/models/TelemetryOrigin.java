package za.co.immedia.alchemy.models;

/**
 * Where a telemetry event came from. Also used by name (toString) to tag the list a playing item
 * was started from.
 */
public enum TelemetryOrigin {
    Podcast,
    MixedContentItem,
    Today,
    MyPlayList,
    RewindTab,
    ChatGroup,
    PushNotification
}
