/*
 * Countdown shown before each command. Each tick publishes the number of steps left with no event
 * type. The finish publishes the active command's type, asks the engine to capture the next frame,
 * enables both detectors, zeroes the HeadPoseDetector bound fields and starts the attempt timeout.
 */
package app.liveness;

import android.os.CountDownTimer;

import co.dalvevel.sdk.shenas.model.liveness.FaceEventType;

public final class CommandCountdown extends CountDownTimer {

    public final MotionCaptchaEngineImpl engine;

    /**
     * Decremented before each tick is published, so the first tick reports 3.
     */
    public int remaining = 4;

    public CommandCountdown(long countDownInterval, MotionCaptchaEngineImpl instance, long tickInterval) {
        super(countDownInterval, tickInterval);
        engine = instance;
    }

    @Override
    public void onFinish() {
        FaceEventType type = engine.getCommandState().getActiveCommand().type;
        engine.result.getEvent().setType(type);
        engine.result.setNextCommandTimeRemaining(0);
        if (engine.callback != null) {
            engine.callback.onMotionCaptchaEvent(engine.result);
        }

        // Every finish requests a frame capture; faceDetected is set here only for direction
        // commands.
        engine.pendingFrame = true;
        if (!engine.faceDetected) {
            if (engine.getCommandState().isDirectionCommand()) {
                engine.faceDetected = true;
                engine.pendingFrame = true;
            }
        }

        SmileBlinkDetector headDetector = engine.getHeadState();
        headDetector.setEnabled(true);
        HeadPoseDetector boundsDetector = engine.getBoundsState();
        boundsDetector.lastYawEvent = 0;
        boundsDetector.lastPitchEvent = 0;
        boundsDetector.lastRollEvent = 0;
        boundsDetector.lastBlinkEvent = 0;
        // The pose sample windows are cleared only when the detector was disabled.
        if (!boundsDetector.isEnabled()) {
            boundsDetector.yawWindow.samples.clear();
            boundsDetector.pitchWindow.samples.clear();
            boundsDetector.setEnabled(true);
        }

        // The attempt timeout starts only now, so countdown time is not charged to the attempt.
        if (engine.timeoutTimer != null) {
            engine.timeoutTimer.start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        engine.result.setNextCommandTimeRemaining(--remaining);
        engine.result.getEvent().setType(null);
        engine.result.getEvent().unknown();
        MotionCaptchaEngineImpl instance = engine;
        if (instance.callback != null) {
            instance.callback.onMotionCaptchaEvent(instance.result);
        }

    }
}
