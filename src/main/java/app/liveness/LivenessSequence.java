/*
 * Builds a randomized liveness challenge as a list of FaceCommand entries, each pairing a face
 * event type with a duration in milliseconds, and exposes the current entry. The constructor calls
 * generateCommands, which shuffles the direction and duration lists, fills commands and points
 * active at the first entry. getActiveCommand and isDirectionCommand then read that entry.
 */
package app.liveness;

import co.dalvevel.sdk.shenas.model.liveness.FaceEventType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

public final class LivenessSequence {
    public FaceCommand active;
    public ArrayList<FaceCommand> commands;
    public int commandIndex;
    public boolean finished;
    /**
     * Shuffled in place on every generation, so each run starts from the previous order; indices 0
     * and 1 always give two different directions.
     */
    public final ArrayList<FaceEventType> directionTypes = CollectionsKt.arrayListOf(new FaceEventType[]{FaceEventType.ROTATE_DOWN, FaceEventType.ROTATE_UP, FaceEventType.ROTATE_LEFT, FaceEventType.ROTATE_RIGHT});
    /**
     * Thirteen distinct durations from 2500 to 5500 ms in 250 ms steps.
     */
    public final ArrayList<Long> times = CollectionsKt.arrayListOf(new Long[]{2500L, 2750L, 3000L, 3250L, 3500L, 3750L, 4000L, 4250L, 4500L, 4750L, 5000L, 5250L, 5500L});

    public LivenessSequence() {
        CollectionsKt.arrayListOf(new FaceEventType[]{FaceEventType.EYES_CLOSE, FaceEventType.SMILE});
        generateCommands();
    }

    public final FaceCommand getActiveCommand() {
        FaceCommand faceCommand = this.active;
        if (faceCommand != null) {
            return faceCommand;
        }
        // Reached only if active was never set; generateCommands sets it during construction.
        Intrinsics.throwUninitializedPropertyAccessException("active");
        return null;
    }

    public final boolean isDirectionCommand() {
        FaceEventType faceEventType = getActiveCommand().type;
        // True for any type other than EYES_CLOSE and SMILE, so all four rotation types count as
        // direction commands.
        return (faceEventType == FaceEventType.EYES_CLOSE || faceEventType == FaceEventType.SMILE) ? false : true;
    }

    // One smile command followed by two randomly chosen head rotations, each with a random duration.
    public final void generateCommands() {
        Collections.shuffle(this.times);
        Collections.shuffle(this.directionTypes);
        ArrayList<FaceCommand> arrayList = new ArrayList<>();
        this.commands = arrayList;
        FaceEventType faceEventType = FaceEventType.SMILE;
        // Smile takes index 4 and the rotations take indices 0 and 1, so the three durations
        // always differ. For example, shuffled times 3000, 5500, … with 4250 at index 4 give smile
        // 4250 and rotations of 3000 and 5500.
        Long smileTime = this.times.get(4);
        Intrinsics.checkNotNullExpressionValue(smileTime, "times[4]");
        arrayList.add(new FaceCommand(faceEventType, smileTime.longValue()));
        for (int i = 0; i < 2; i++) {
            ArrayList<FaceCommand> commandList = this.commands;
            if (commandList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commands");
                commandList = null;
            }
            FaceEventType directionValue = this.directionTypes.get(i);
            Intrinsics.checkNotNullExpressionValue(directionValue, "directionTypes[i]");
            FaceEventType direction = directionValue;
            Long directionTime = this.times.get(i);
            Intrinsics.checkNotNullExpressionValue(directionTime, "times[i]");
            commandList.add(new FaceCommand(direction, directionTime.longValue()));
        }
        // Resetting the index, the active entry and the finished flag lets a repeated call restart
        // the sequence from its first command.
        this.commandIndex = 0;
        ArrayList<FaceCommand> firstCommandList = this.commands;
        if (firstCommandList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commands");
            firstCommandList = null;
        }
        FaceCommand faceCommand = firstCommandList.get(0);
        Intrinsics.checkNotNullExpressionValue(faceCommand, "commands[0]");
        this.active = faceCommand;
        this.finished = false;
    }
}
