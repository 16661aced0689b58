package app.liveness;

/**
 * The events a command is matched against: face events and rotation events.
 */
public interface FaceEventMarker {
}
