/*
 * Runs one frame of head pose tracking against a shared HeadPoseDetector. It reads the face's yaw
 * and pitch, appends each to its window, and emits a rotation command the first time an angle
 * crosses its threshold. Every call ends by emitting NeutralEvent or CenteredEvent, so listeners
 * get one status command per frame besides any turn.
 */
package app.liveness;

import com.google.mlkit.vision.face.Face;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final   class HeadPoseProcessor extends Lambda implements Function0 {

    public final HeadPoseDetector detector;
    public final Face face;

    public HeadPoseProcessor(HeadPoseDetector headPoseDetector, Face faceMeasurements) {
        super(0);
        this.detector = headPoseDetector;
        this.face = faceMeasurements;
    }

    @Override
    public Object invoke() {
        RotationEvent rotationEvent;
        HeadPoseDetector headPoseDetector = this.detector;
        Face faceMeasurements = this.face;
        // Throws NullPointerException if no detector was given, before any sample is recorded.
        headPoseDetector.getClass();
        float yaw = faceMeasurements.getHeadEulerAngleY();
        headPoseDetector.yawWindow.samples.add(Float.valueOf(yaw));
        // a turn is reported once; it re-arms when the head is back near the center
        if (headPoseDetector.turnedSideways) {
            if (yaw < 3.0f && yaw > -3.0f) {
                headPoseDetector.turnedSideways = false;
            }
        } else if (!headPoseDetector.turnedSideways && yaw >= 25) {
            headPoseDetector.turnedSideways = true;
            // The oscillation flag comes from the window after this frame's sample has been added.
            headPoseDetector.emitCommand(new RotationEvent.RotateLeftEvent(headPoseDetector.yawWindow.hasOscillation()));
        } else if (!headPoseDetector.turnedSideways && yaw <= -25) {
            headPoseDetector.turnedSideways = true;
            headPoseDetector.emitCommand(new RotationEvent.RotateRightEvent(headPoseDetector.yawWindow.hasOscillation()));
        }

        float pitch = faceMeasurements.getHeadEulerAngleX();
        headPoseDetector.pitchWindow.samples.add(Float.valueOf(pitch));

        if (headPoseDetector.tilted) {
            if (pitch < 3.0f && pitch > -3.0f) {
                headPoseDetector.tilted = false;
            }
        } else if (!headPoseDetector.tilted && pitch >= 20) {
            headPoseDetector.tilted = true;
            headPoseDetector.emitCommand(new RotationEvent.RotateUpEvent(headPoseDetector.pitchWindow.hasOscillation()));
        } else if (!headPoseDetector.tilted && pitch <= -20) {
            headPoseDetector.tilted = true;
            headPoseDetector.emitCommand(new RotationEvent.RotateDownEvent(headPoseDetector.pitchWindow.hasOscillation()));
        }

        // NeutralEvent is sent only when neither axis is latched; a latch on yaw or pitch yields
        // CenteredEvent.
        if (!headPoseDetector.turnedSideways && !headPoseDetector.tilted) {
            rotationEvent = RotationEvent.NeutralEvent.INSTANCE;
        } else {
            rotationEvent = RotationEvent.CenteredEvent.INSTANCE;
        }
        headPoseDetector.emitCommand(rotationEvent);
        return Unit.INSTANCE;
    }
}
