package app.liveness;

/**
 * Common type of the face events (FaceEvent2) and head-rotation events (RotationEvent) that
 * MotionCaptchaController records.
 */
public interface FaceEventMarker {
}
