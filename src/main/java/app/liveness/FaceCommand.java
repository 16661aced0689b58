/*
 * Pairs a face event type with a time value as an immutable record with value equality, so two
 * commands are equal only when both type and time match.
 */
package app.liveness;

import co.dalvevel.sdk.shenas.model.liveness.FaceEventType;
import kotlin.jvm.internal.Intrinsics;

public final class FaceCommand {
    public final FaceEventType type;
    public final long time;

    public FaceCommand(FaceEventType type, long time) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.time = time;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the 31-multiplier pattern, using the same fields as equals so
        // that equal commands hash alike.
        return (type.hashCode() * 31) + Long.hashCode(time);
    }

    @Override
    public String toString() {
        return "FaceCommand(type=" + type + ", time=" + time + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaceCommand)) {
            return false;
        }
        FaceCommand faceCommand = (FaceCommand) other;
        return type == faceCommand.type && time == faceCommand.time;
    }
}
