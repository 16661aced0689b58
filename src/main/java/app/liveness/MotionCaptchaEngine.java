/*
 * Contract the controller drives: start a session by id, feed camera preview frames, cancel, and
 * read the event callback.
 */
package app.liveness;

import co.dalvevel.sdk.shenas.model.liveness.MotionCaptchaCallback;

public interface MotionCaptchaEngine {

    MotionCaptchaCallback getCallback();

    void startSession(String sessionId);

    void onPreviewFrame(byte[] frame, int width, int height, int orientation, int imageFormat);

    void cancel();
}
