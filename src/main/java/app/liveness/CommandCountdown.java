package app.liveness;

import android.os.CountDownTimer;

import co.dalvevel.sdk.shenas.model.liveness.FaceEventType;

/**
 * Countdown before a command. Ticks report the remaining count. Finishing opens the command by
 * enabling detectors and starting the attempt timeout.
 */
public final class CommandCountdown extends CountDownTimer {

    public final MotionCaptchaEngineImpl controller;

    /**
     * Decremented before each report, so ticks report 3, 2, 1. Each command gets a new instance
     * starting at 4.
     */
    public int remaining = 4;

    public CommandCountdown(long countDownInterval, MotionCaptchaEngineImpl instance, long tickInterval) {
        super(countDownInterval, tickInterval);
        controller = instance;
    }

    @Override
    public void onFinish() {
        FaceEventType type = controller.getCommandState().getActiveCommand().type;
        controller.result.getEvent().setType(type);
        controller.result.setNextCommandTimeRemaining(0);
        if (controller.callback != null) {
            controller.callback.onMotionCaptchaEvent(controller.result);
        }

        // A frame is always requested here. faceDetected is set only for direction commands, so a
        // later first smile won't request another.
        controller.pendingFrame = true;
        if (!controller.faceDetected) {
            if (controller.getCommandState().isDirectionCommand()) {
                controller.faceDetected = true;
                controller.pendingFrame = true;
            }
        }

        SmileBlinkDetector headDetector = controller.getHeadState();
        headDetector.setEnabled(true);
        HeadPoseDetector boundsDetector = controller.getBoundsState();
        boundsDetector.lastYawEvent = 0;
        boundsDetector.lastPitchEvent = 0;
        boundsDetector.lastRollEvent = 0;
        boundsDetector.lastBlinkEvent = 0;
        // Pose history is cleared only if the detector was disabled. A still-enabled detector
        // keeps its samples.
        if (!boundsDetector.isEnabled()) {
            boundsDetector.yawWindow.samples.clear();
            boundsDetector.pitchWindow.samples.clear();
            boundsDetector.setEnabled(true);
        }

        if (controller.timeoutTimer != null) {
            // start() restarts the timeout from its full duration.
            controller.timeoutTimer.start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        controller.result.setNextCommandTimeRemaining(--remaining);
        controller.result.getEvent().setType(null);
        controller.result.getEvent().unknown();
        MotionCaptchaEngineImpl instance = controller;
        if (instance.callback != null) {
            instance.callback.onMotionCaptchaEvent(instance.result);
        }

    }
}
