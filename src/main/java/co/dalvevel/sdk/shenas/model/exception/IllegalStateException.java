package co.dalvevel.sdk.shenas.model.exception;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

/**
 * Error indicating method could not be executed based on the current state
 */
@SuppressWarnings("WeakerAccess")
public final class IllegalStateException extends CustomException {
    /**
     * @param s          error message describing SDK's current illegal state
     * @param errorCode  error code
     */
    public IllegalStateException(@NonNull String s, int errorCode) {
        // This class shares its simple name with java.lang.IllegalStateException, so import it
        // explicitly wherever both are used.
        super(s, errorCode);
        Intrinsics.checkNotNullParameter(
                s, "s"
        );
    }
}
