package co.dalvevel.sdk.shenas.model.exception;

import H7.i_2;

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
        i_2.f(
                s, "s"
        );
    }
}
