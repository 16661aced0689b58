package co.dalvevel.sdk.shenas.model.exception;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

/**
 * base exception class carrying an error code
 */
public abstract class CustomException extends Exception {
    /**
     * error code
     */
    public final int errorCode;

    /**
     * @param message error message
     * @param errorCode error code
     */
    public CustomException(@NonNull String message, int errorCode) {
        super(message);
        Intrinsics.checkNotNullParameter(
                message, "message"
        );
        // Result.failed copies this code into the Error; throwables that are not a CustomException
        // get 8000 there.
        this.errorCode = errorCode;
    }

    /**
     * @return error code
     */
    public final int getError() {
        return errorCode;
    }
}
