package co.dalvevel.sdk.shenas.model.exception;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

/**
 * Exception indicates that bitmap conversion cannot happen
 */
@SuppressWarnings("WeakerAccess")
public final class BitmapConversionException extends CustomException {
    /**
     * @param s          error message
     * @param errorCode  error code
     */
    public BitmapConversionException(@NonNull String s, int errorCode) {
        // Java requires super to come first, so the message check runs after CustomException has
        // already stored the message.
        super(s, errorCode);
        Intrinsics.checkNotNullParameter(
                s, "s"
        );
    }
}
