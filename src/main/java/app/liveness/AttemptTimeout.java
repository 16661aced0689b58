/*
 * Per-attempt time limit: when it runs out without being cancelled, the engine records a failed
 * attempt with no triggering event.
 */
package app.liveness;

import android.os.CountDownTimer;

public final class AttemptTimeout extends CountDownTimer {

    public final MotionCaptchaEngineImpl engine;

    public AttemptTimeout(MotionCaptchaEngineImpl engine, long timeOut) {
        super(timeOut,1000);
        this.engine = engine;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        engine.recordEvent(false, null);
    }
}
