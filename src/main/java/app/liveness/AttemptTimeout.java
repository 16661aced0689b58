package app.liveness;

import android.os.CountDownTimer;

/**
 * Per-command deadline. On expiry, a failure with no event is recorded. Ticks are ignored.
 */
public final class AttemptTimeout extends CountDownTimer {

    public final MotionCaptchaEngineImpl controller;

    public AttemptTimeout(MotionCaptchaEngineImpl controller, long timeOut) {
        super(timeOut,1000);
        this.controller = controller;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        controller.recordEvent(false, null);
    }
}
