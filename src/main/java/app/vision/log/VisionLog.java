/*
 * Formatting wrappers around android.util.Log under the tag "Vision". Each checks isLoggable for
 * its level (2 verbose, 4 info, 6 error) before calling String.format, so formatting work happens
 * only when the line will be logged. Each returns Log's result, or 0 when the level is off.
 */
package app.vision.log;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

public class VisionLog {
    private static final String TAG = "Vision";

    public static int verbose(@NonNull String str, @NonNull Object... args) {
        if (Log.isLoggable(TAG, 2)) {
            return Log.v(TAG, String.format(str, args));
        }
        return 0;
    }

    public static int info(@NonNull String str, @NonNull Object... args) {
        if (Log.isLoggable(TAG, 4)) {
            return Log.i(TAG, String.format(str, args));
        }
        return 0;
    }

    public static int error(@NonNull String str, @NonNull Object... args) {
        if (Log.isLoggable(TAG, 6)) {
            return Log.e(TAG, String.format(str, args));
        }
        return 0;
    }

    @SuppressLint({"LogTagMismatch"})
    public static int errorWithCause(@NonNull Throwable th, @NonNull String str, @NonNull Object... args) {
        if (Log.isLoggable(TAG, 6)) {
            // A stack trace is written only when debug level 3 is also enabled; otherwise the
            // throwable is reduced to its toString after the message.
            if (Log.isLoggable(TAG, 3)) {
                return Log.e(TAG, String.format(str, args), th);
            }
            String format = String.format(str, args);
            String causeText = String.valueOf(th);
            // The capacity is sized exactly: message length plus 2 for ": " plus the cause text,
            // so message "id 7" with cause "E" gives 7, for "id 7: E".
            StringBuilder sb = new StringBuilder(format.length() + 2 + causeText.length());
            sb.append(format);
            sb.append(": ");
            sb.append(causeText);
            return Log.e(TAG, sb.toString());
        }
        return 0;
    }
}
