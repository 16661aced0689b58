package co.dalvevel.sdk.shenas.model.liveness;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class MotionCaptchaResult {

    @NonNull
    public final String id;
    public final ArrayList<Bitmap> frames;
    @NonNull
    public ResultStatus resultStatus;
    @NonNull
    public FaceEvent event;
    /**
     * Counters start at zero. Only the event methods and setters change them, and no status change
     * resets them.
     */
    public int numberOfSuccess;
    public int numberOfFail;
    public int nextCommandTimeRemaining;

    public MotionCaptchaResult(@NonNull String id) {
        this.frames = new ArrayList<>();
        this.resultStatus = ResultStatus.Pending;
        this.event = new FaceEvent();
        this.id = id;
    }

    @NonNull
    public ResultStatus getStatus() {
        return resultStatus;
    }

    public boolean isSuccessful() {
        return resultStatus == ResultStatus.Successful;
    }

    public boolean isFailed() {
        return resultStatus == ResultStatus.Failed;
    }

    @NonNull
    public FaceEvent getEvent() {
        return event;
    }

    public int getNextCommandTimeRemaining() {
        return nextCommandTimeRemaining;
    }

    public void setNextCommandTimeRemaining$ShenasSDK_release(int nextCommandTimeRemaining) {
        this.nextCommandTimeRemaining = nextCommandTimeRemaining;
    }

    @NonNull
    public String getId$ShenasSDK_release() {
        return id;
    }

    public int getNumberOfSuccess$ShenasSDK_release() {
        return numberOfSuccess;
    }

    public void setNumberOfSuccess$ShenasSDK_release(int numberOfSuccess) {
        this.numberOfSuccess = numberOfSuccess;
    }

    public int getNumberOfFail$ShenasSDK_release() {
        return numberOfFail;
    }

    public void setNumberOfFail$ShenasSDK_release(int numberOfFail) {
        this.numberOfFail = numberOfFail;
    }

    /**
     * Marks only the current event and counts it. The overall resultStatus is left unchanged.
     */
    public void eventSuccess$ShenasSDK_release() {
        event.success$ShenasSDK_release();
        numberOfSuccess += 1;
    }

    /**
     * The type must be cleared before unknown is called, because setType resets the event to
     * Pending. Reversing these two calls leaves the event Pending.
     */
    public void success$ShenasSDK_release() {
        event.setType$ShenasSDK_release(null);
        event.unknown$ShenasSDK_release();
        resultStatus = ResultStatus.Successful;
    }

    public void pending$ShenasSDK_release() {
        event.setType$ShenasSDK_release(null);
        event.unknown$ShenasSDK_release();
        resultStatus = ResultStatus.Pending;
    }

    public void eventFail$ShenasSDK_release() {
        event.fail$ShenasSDK_release();
        numberOfFail += 1;
    }

    public void fail$ShenasSDK_release() {
        event.setType$ShenasSDK_release(null);
        event.unknown$ShenasSDK_release();
        resultStatus = ResultStatus.Failed;
    }

    public void cancel$ShenasSDK_release() {
        event.setType$ShenasSDK_release(null);
        event.unknown$ShenasSDK_release();
        resultStatus = ResultStatus.Canceled;
    }

    public void sync$ShenasSDK_release() {
        event.setType$ShenasSDK_release(null);
        event.unknown$ShenasSDK_release();
        this.resultStatus = ResultStatus.Syncing;
    }

    /**
     * Unlike sync, this keeps the event as it is.
     */
    public void syncDone$ShenasSDK_release() {
        this.resultStatus = ResultStatus.Synced;
    }

    public void syncFail$ShenasSDK_release() {
        this.resultStatus = ResultStatus.SyncFailed;
    }

    /**
     * Returns the live list, so changes by the caller show up in this result.
     */
    @NonNull
    public List<Bitmap> getFrames$ShenasSDK_release() {
        return frames;
    }

    /**
     * Frames keep insertion order, and nothing here limits how many are held.
     */
    public void addFrame$ShenasSDK_release(@NonNull Bitmap image) {
        frames.add(image);
    }

    public enum ResultStatus {Successful, Pending, Failed, Canceled, Syncing, Synced, SyncFailed}
}
