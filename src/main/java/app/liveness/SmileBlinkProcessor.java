/*
 * Runs one frame of smile and blink detection against the shared SmileBlinkDetector state. It
 * sends SmileEvent when a smile begins, BothEyesClosedEvent when both eyes first read closed, and
 * BlinkEvent when they reopen quickly.
 */
package app.liveness;

import com.google.mlkit.vision.face.Face;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final  class SmileBlinkProcessor extends Lambda implements Function0 {

    public final SmileBlinkDetector detector;
    public final Face face;

    public SmileBlinkProcessor(SmileBlinkDetector smileBlinkDetector, Face faceMeasurements) {
        super(0);
        this.detector = smileBlinkDetector;
        this.face = faceMeasurements;
    }

    @Override
    public Object invoke() {
        SmileBlinkDetector smileBlinkDetector = this.detector;
        Face faceMeasurements = this.face;
        smileBlinkDetector.getClass();
        Float smile = faceMeasurements.getSmilingProbability();
        // A null smile probability reads as 0, so a face without classification never counts as
        // smiling.
        float smileProbability = smile == null ? 0.0f : smile.floatValue();
        // a smile event is sent only when a smile starts
        if (smileProbability > 0.4f) {
            if (!smileBlinkDetector.smiling) {
                Float currentSmile = faceMeasurements.getSmilingProbability();
                // For example, a frame at 0.55 after one at 0.3 sends Smile(probability=0.55), and
                // a following frame at 0.7 sends nothing.
                smileBlinkDetector.dispatch(new FaceEvent.SmileEvent(currentSmile != null ? currentSmile.floatValue() : 0.0f));
            }
            smileBlinkDetector.smiling = true;
        } else {
            smileBlinkDetector.smiling = false;
        }
        Float leftEye = faceMeasurements.getLeftEyeOpenProbability();
        float leftEyeProbability = leftEye == null ? 0.0f : leftEye.floatValue();
        Float rightEye = faceMeasurements.getRightEyeOpenProbability();
        // Null eye probabilities also become 0, which falls in the closed range.
        float rightEyeProbability = rightEye == null ? 0.0f : rightEye.floatValue();
        // Values above 0.4 and up to 0.6 match neither test, so a half-open eye leaves the closed
        // timestamp unchanged.
        if (leftEyeProbability <= 0.4f && rightEyeProbability <= 0.4f) {
            long now = System.currentTimeMillis();
            // Only the first closed frame of an episode stamps the time and sends the event, which
            // carries the mean of both eyes.
            if (smileBlinkDetector.bothEyesClosedSince == -1) {
                smileBlinkDetector.bothEyesClosedSince = now;
                smileBlinkDetector.dispatch(new FaceEvent.BothEyesClosedEvent((leftEyeProbability + rightEyeProbability) / 2));
            }
        }
        // eyes reopened shortly after closing count as a blink
        if (leftEyeProbability > 0.6f && rightEyeProbability > 0.6f && smileBlinkDetector.bothEyesClosedSince != 0) {
            // Any reopening resets the marker to -1; only one within 500 ms of the first closed frame is a blink.
            boolean blink = System.currentTimeMillis() - smileBlinkDetector.bothEyesClosedSince < 500.0f;
            smileBlinkDetector.bothEyesClosedSince = -1L;
            // For example, closed first seen at 1000 ms and open at 1300 ms gives 300 < 500 and a
            // blink; open at 1700 ms gives none.
            if (blink) {
                smileBlinkDetector.dispatch(new FaceEvent.BlinkEvent());
            }
        }
        return Unit.INSTANCE;
    }
}
