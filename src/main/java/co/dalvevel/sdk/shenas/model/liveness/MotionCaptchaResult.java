/*
 * Holds the progress and outcome of one motion captcha session: its id, captured frames, the
 * current FaceEvent, success and failure counters, and an overall ResultStatus. Per-action methods
 * (eventSuccess, eventFail) mark the current event and bump a counter without touching the overall
 * status. Session-level methods (success, pending, fail, cancel, sync) clear the event and set the
 * overall status, and syncDone or syncFail then record how syncing ended.
 */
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
    public int numberOfSuccess;
    public int numberOfFail;
    public int nextCommandTimeRemaining;

    /**
     * Starts Pending with an empty frame list and a fresh event whose type is null and whose
     * status is Unknown.
     */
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

    public void setNextCommandTimeRemaining(int nextCommandTimeRemaining) {
        this.nextCommandTimeRemaining = nextCommandTimeRemaining;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getNumberOfSuccess() {
        return numberOfSuccess;
    }

    public void setNumberOfSuccess(int numberOfSuccess) {
        this.numberOfSuccess = numberOfSuccess;
    }

    public int getNumberOfFail() {
        return numberOfFail;
    }

    public void setNumberOfFail(int numberOfFail) {
        this.numberOfFail = numberOfFail;
    }

    /**
     * Example: two passed actions take numberOfSuccess from 0 to 2 while resultStatus stays as it
     * was.
     */
    public void eventSuccess() {
        event.success();
        numberOfSuccess += 1;
    }

    /**
     * setType(null) would leave the event Pending, so unknown() must follow to reset it.
     */
    public void success() {
        event.setType(null);
        event.unknown();
        resultStatus = ResultStatus.Successful;
    }

    public void pending() {
        event.setType(null);
        event.unknown();
        resultStatus = ResultStatus.Pending;
    }

    public void eventFail() {
        event.fail();
        numberOfFail += 1;
    }

    public void fail() {
        event.setType(null);
        event.unknown();
        resultStatus = ResultStatus.Failed;
    }

    public void cancel() {
        event.setType(null);
        event.unknown();
        resultStatus = ResultStatus.Canceled;
    }

    public void sync() {
        event.setType(null);
        event.unknown();
        this.resultStatus = ResultStatus.Syncing;
    }

    /**
     * Leaves the event untouched, unlike sync(), which has already cleared it.
     */
    public void syncDone() {
        this.resultStatus = ResultStatus.Synced;
    }

    public void syncFail() {
        this.resultStatus = ResultStatus.SyncFailed;
    }

    /**
     * Returns the internal list itself, so changes made through it alter this result's frames.
     */
    @NonNull
    public List<Bitmap> getFrames() {
        return frames;
    }

    public void addFrame(@NonNull Bitmap image) {
        frames.add(image);
    }

    public enum ResultStatus {Successful, Pending, Failed, Canceled, Syncing, Synced, SyncFailed}
}
