/*
 * Lists the SDK's error kinds, each pairing a numeric code with a message template, and turns any
 * one of them into a Throwable. Every constant overrides exception the same way: it formats its
 * template with String.format under Locale.ENGLISH, filling %s from messageArgs, and returns an
 * InvalidFormatException that carries the formatted text and the constant's code. The first seven
 * templates hold one %s and need at least one argument. The rest hold no specifier, so any
 * arguments are ignored and the template comes back as written.
 */
package co.dalvevel.sdk.shenas.internal.data.model.error;

import co.dalvevel.sdk.shenas.model.exception.InvalidFormatException;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public enum ErrorCode {
    /**
     * exception("abc") yields "abc is invalid url." with code 8001; called with no arguments,
     * String.format throws MissingFormatArgumentException instead of returning.
     */
    INVALID_URL(8001, "%s is invalid url.") {
        @Override
        public Throwable exception(Object... messageArgs) {
            // A null array is rejected here, before any formatting.
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            // A fixed locale keeps the formatted text independent of the device's default locale.
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            // The single %s uses only the first argument; any further arguments are ignored by the
            // formatter.
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * exception("k1") gives "k1 is invalid api key." with code 8002.
     */
    INVALID_API_KEY(8002, "%s is invalid api key.") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * exception("r9") gives "r9 is request id key." with code 8003; a null argument prints as
     * "null is request id key.".
     */
    INVALID_REQUEST_ID(8003, "%s is request id key.") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * The argument is printed through its toString, so an Integer 123 gives "123 is invalid mobile
     * number." with code 8004.
     */
    INVALID_MOBILE_NUMBER(8004, "%s is invalid mobile number.") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * exception("a", "b") fills the one %s with "a" and drops "b", giving "a is invalid national
     * code." with code 8005.
     */
    INVALID_NATIONAL_CODE(8005, "%s is invalid national code.") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * exception("s1") gives "s1 is invalid serial." with code 8006.
     */
    INVALID_SERIAL(8006, "%s is invalid serial.") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * The value is inserted as given, without any date parsing: exception("x") gives "x is invalid
     * birth date." with code 8007.
     */
    INVALID_BIRTH_DATE(8007, "%s is invalid birth date.") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * No specifier: exception() returns "Another request is pending." unchanged, and any arguments
     * are ignored; code 8008.
     */
    ANOTHER_START_REQUEST_PENDING(8008, "Another request is pending.") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * Fixed text "Failed to convert to Bitmap" with code 8101; arguments have no effect.
     */
    BASE64_TO_BITMAP(8101, "Failed to convert to Bitmap") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * Fixed text "Invalid VIDEO FILE" with code 8102.
     */
    INVALID_VIDEO_FILE(8102, "Invalid VIDEO FILE") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * Fixed text "Invalid VIDEO LENGTH" with code 8103.
     */
    INVALID_VIDEO_LENGTH(8103, "Invalid VIDEO LENGTH") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * Fixed text "Invalid VIDEO SIZE" with code 8104.
     */
    INVALID_VIDEO_SIZE(8104, "Invalid VIDEO SIZE") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * Code 8201 with the fixed text "Connect error"; the result is still an
     * InvalidFormatException, like that of every other constant.
     */
    NETWORK_CONNECTION_ERROR(8201, "Connect error") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * Code 8202 with the fixed text "Timeout error".
     */
    NETWORK_TIMEOUT_ERROR(8202, "Timeout error") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * Code 8203 with the fixed text "SSL Error".
     */
    NETWORK_SSL_ERROR(8203, "SSL Error") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    },
    /**
     * Code 8204 with the fixed text "IO Error"; because all sixteen constants return the same
     * exception type, only getCode tells two errors apart.
     */
    NETWORK_IO_ERROR(8204, "IO Error") {
        @Override
        public Throwable exception(Object... messageArgs) {
            Intrinsics.checkNotNullParameter(messageArgs, "messageArgs");
            Locale locale = Locale.ENGLISH;
            String message = getMessage();
            Object[] args = Arrays.copyOf(messageArgs, messageArgs.length);
            String format = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            return new InvalidFormatException(format, getCode());
        }
    };

    /**
     * The sixteen codes are distinct, so a code identifies exactly one constant.
     */
    private final int code;
    private final String message;

    /**
     * Each constant supplies its own body; the returned Throwable is built here, not thrown.
     */
    public abstract Throwable exception(Object... messageArgs);

    private ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the raw template with any %s still in place, unlike the text inside the exception's
     * result.
     */
    public final String getMessage() {
        return this.message;
    }

    public final int getCode() {
        return this.code;
    }
}
