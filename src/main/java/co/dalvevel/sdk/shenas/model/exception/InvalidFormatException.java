package co.dalvevel.sdk.shenas.model.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

/**
 * Error indicates one or more parameter formats are invalid
 * <p>
 * such as [INVALID_MOBILE_NUMBER], [INVALID_SERIAL], [INVALID_BIRTH_DATE] and etc
 */
@SuppressWarnings("WeakerAccess")
public final class InvalidFormatException extends CustomException {
    /**
     * @param s          error message, describing which format is invalid
     * @param errorCode  error code
     */
    public InvalidFormatException(@NonNull String s, int errorCode) {
        // Any int is accepted as the code. The constants 10001 to 10004 below name the format
        // checks, and Result.failed carries the code through unchanged.
        super(s, errorCode);
        Intrinsics.checkNotNullParameter(
                s, "s"
        );
    }

    /**
     * error code indicates invalid mobile number format
     */
    public final static int INVALID_MOBILE_NUMBER = 10001;

    /**
     * error code indicates invalid national code format
     */
    public final static int INVALID_NATIONAL_CODE = 10002;

    /**
     * error code indicates invalid serial format
     */
    public final static int INVALID_SERIAL = 10003;

    /**
     * error code indicates invalid birth date format
     */
    public final static int INVALID_BIRTH_DATE = 10004;

    /**
     * companion class
     */
    public final static Companion Companion = new Companion(null);

    /**
     * Companion class
     */
    public final static class Companion {
        /**
         * Companion declares no members; it exists only as the static instance above.
         */
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
