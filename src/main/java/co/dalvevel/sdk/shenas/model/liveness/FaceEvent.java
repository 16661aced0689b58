/*
 * Tracks one requested face action and whether it is pending, passed, failed or unknown. Assigning
 * a type always resets the status to Pending, and the success, fail and unknown methods overwrite
 * the status directly.
 */
package co.dalvevel.sdk.shenas.model.liveness;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FaceEvent {
    public FaceEventType type;
    @NonNull
    public FaceEventStatus status = FaceEventStatus.Unknown;

    public FaceEvent() {
    }

    @NonNull
    public FaceEventStatus getStatus() {
        return status;
    }

    /**
     * Calls pending() even when type is null, so callers that clear the type must reset the status
     * afterwards.
     */
    public void setType(@Nullable FaceEventType type) {
        this.type = type;
        pending();
    }

    public FaceEventType getType() {
        return type;
    }

    public void success() {
        status = FaceEventStatus.Success;
    }

    public void pending() {
        status = FaceEventStatus.Pending;
    }

    public void fail() {
        status = FaceEventStatus.Failed;
    }

    public void unknown() {
        status = FaceEventStatus.Unknown;
    }

    public boolean isFailed() {
        return status == FaceEventStatus.Failed;
    }

    public boolean isSuccessful() {
        return status == FaceEventStatus.Success;
    }

    public enum FaceEventStatus {Success, Pending, Failed, Unknown}

}
