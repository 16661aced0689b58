/*
 * Connects a liveness engine to a backend repository and to the host's callback. The constructor
 * registers the controller as the engine's callback, so engine events come back through
 * onMotionCaptchaEvent. That method moves to the main thread, forwards each event to the host and,
 * once a result is successful or failed, submits it. Repository work runs on the supplied handler,
 * while host callbacks are posted to a main-looper handler. After one submission, only a
 * successful startMotionCaptcha allows the next.
 */
package app.liveness;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import co.dalvevel.sdk.shenas.internal.data.network.model.liveness.StartLivenessResponse;
import co.dalvevel.sdk.shenas.model.Result;
import co.dalvevel.sdk.shenas.model.liveness.LivenessController;
import co.dalvevel.sdk.shenas.model.liveness.MotionCaptchaCallback;
import co.dalvevel.sdk.shenas.model.liveness.MotionCaptchaResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.otaliastudios.cameraview.CameraException;

public final class MotionCaptchaController extends LivenessController implements MotionCaptchaCallback {
    public final MotionCaptchaEngine liveness;
    /**
     * Background handler for the repository calls: starting a session and submitting results.
     */
    public final Handler handler;
    /**
     * Main-looper handler through which host callbacks are delivered.
     */
    public final Handler mainHandler;
    public MotionCaptchaCallback callback;
    /**
     * Set by the first submission and cleared only by a successful start, so at most one
     * submission runs per started session.
     */
    public boolean submitting;
    public final String requestId;
    public final SdkRepository repository;

    /**
     * The engine has to be a MotionCaptchaEngineImpl: the constructor casts it to register this
     * controller as its callback, and fails with ClassCastException otherwise.
     */
    public MotionCaptchaController(String requestId, SdkRepository repository, MotionCaptchaEngine livenessEngine, Handler handler) {
        this.requestId = requestId;
        this.repository = repository;
        liveness = livenessEngine;
        this.handler = handler;
        mainHandler = new Handler(Looper.getMainLooper());
        ((MotionCaptchaEngineImpl) livenessEngine).setCallback(this);
    }

    // Submits the final result once; later calls are ignored until a new session starts.
    public final void finishMotionCaptcha(MotionCaptchaResult result) {
        if (submitting) {
            return;
        }
        submitting = true;
        // After the submit, the result is re-dispatched through onMotionCaptchaEvent. If it still
        // reads as successful or failed, the nested finishMotionCaptcha call returns at once
        // because submitting is still set.
        handler.post(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(result, "$result");
            Result<Void> submitResult = repository.submitMotionCaptchaResult(requestId, result);
            // A failed submit marks the result syncFail and reports any error through onError; a
            // successful one marks it syncDone.
            if (submitResult.isFailed()) {
                co.dalvevel.sdk.shenas.model.Error errorOrException = submitResult.getErrorOrException();
                result.syncFail();
                if (errorOrException != null) {
                    onError(errorOrException);
                }
            }
            if (submitResult.isSuccessful()) {
                Void data = submitResult.getDataOrNull();
                result.syncDone();
            }
            onMotionCaptchaEvent(result);
        });
    }

    @Override
    public void cancelMotionCaptcha() {
        liveness.cancel();
        // Passing null removes every queued task, so a start or submit that has not yet run is
        // dropped as well.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public Fragment getMotionCaptchaFragment() {
        MotionCaptchaFragment motionCaptchaFragment = new MotionCaptchaFragment();
        Intrinsics.checkNotNullParameter(this, "livenessController");
        motionCaptchaFragment.setLivenessController(this);
        return motionCaptchaFragment;
    }

    @Override
    public void onCameraError$ShenasSDK_release(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        liveness.cancel();
        // Exceptions of type CameraException keep the code from their getReason(). Any other camera exception is
        // reported with code 10000.
        onError(exception instanceof CameraException ? new co.dalvevel.sdk.shenas.model.Error(((CameraException) exception).getReason(), (String) null, exception.getMessage(), (Throwable) exception) : new co.dalvevel.sdk.shenas.model.Error(10000, (String) null, exception.getMessage(), (Throwable) exception));
    }

    /**
     * The callback is read when the posted task runs, so an error arriving after removeCallback is
     * dropped.
     */
    @Override
    public void onError(co.dalvevel.sdk.shenas.model.Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        mainHandler.post(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(error, "$error");
            MotionCaptchaCallback callback = this.callback;
            if (callback != null) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void onMotionCaptchaEvent(MotionCaptchaResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Order on the main thread: the host sees the terminal result, then a fresh result in the
        // sync state, then submission starts.
        mainHandler.post(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(result, "$result");
            MotionCaptchaCallback callback = this.callback;
            if (callback != null) {
                callback.onMotionCaptchaEvent(result);
            }
            if (result.isSuccessful() || result.isFailed()) {
                MotionCaptchaCallback syncCallback = this.callback;
                if (syncCallback != null) {
                    MotionCaptchaResult doneResult = new MotionCaptchaResult("");
                    doneResult.sync();
                    syncCallback.onMotionCaptchaEvent(doneResult);
                }
                this.finishMotionCaptcha(result);
            }
        });
    }

    @Override
    public void process$ShenasSDK_release(byte[] data, int width, int height, int orientation, int format) {
        Intrinsics.checkNotNullParameter(data, "data");
        liveness.onPreviewFrame(data, width, height, orientation, format);
    }

    @Override
    public void removeCallback() {
        callback = null;
    }

    @Override
    public void setCallback(MotionCaptchaCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * The sync announcement goes out at once on the calling thread through the engine's callback,
     * which the constructor set to this controller. The session request then runs on the
     * background handler.
     */
    @Override
    public void startMotionCaptcha() {
        MotionCaptchaResult motionCaptchaResult = new MotionCaptchaResult("");
        motionCaptchaResult.sync();
        MotionCaptchaCallback motionCaptchaCallback = liveness.getCallback();
        if (motionCaptchaCallback != null) {
            motionCaptchaCallback.onMotionCaptchaEvent(motionCaptchaResult);
        }
        handler.post(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(motionCaptchaResult, "$motionCaptchaResult");
            Result<StartLivenessResponse> result = repository.startLiveness(requestId);
            if (result.isSuccessful()) {
                StartLivenessResponse data = result.getDataOrNull();
                // The response's reference id becomes the engine's session id, and clearing
                // submitting lets this session's terminal result be submitted.
                liveness.startSession(String.valueOf(data == null ? null : data.getReferenceId()));
                submitting = false;
            }
            if (result.isFailed()) {
                co.dalvevel.sdk.shenas.model.Error errorOrException = result.getErrorOrException();
                // The same result object is marked syncFail and, with the error, sent straight to
                // the engine's callback rather than through onError.
                motionCaptchaResult.syncFail();
                MotionCaptchaCallback callback = liveness.getCallback();
                if (callback != null) {
                    callback.onMotionCaptchaEvent(motionCaptchaResult);
                }
                if (errorOrException != null) {
                    MotionCaptchaCallback errorCallback = liveness.getCallback();
                    if (errorCallback != null) {
                        errorCallback.onError(errorOrException);
                    }
                }
            }
        });
    }
}
