package za.co.immedia.alchemy.models;

/**
 * What happened in a telemetry event.
 */
public enum TelemetryOriginAction {
    Received,
    Viewed
}
