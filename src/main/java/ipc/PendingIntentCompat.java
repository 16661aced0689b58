/*
 * Helpers for building PendingIntents. getActivity passes straight through, and mutabilityFlag,
 * fixed once at class load, gives callers FLAG_MUTABLE to OR into their flags on Android 12 and
 * its previews.
 */
package ipc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentCompat {

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public static final int mutabilityFlag;

    static {

        int flag;

        // API 31+, or an API 30 preview named S..Z
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z')) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else {
            // FLAG_MUTABLE does not exist before API 31, so older releases get no extra flag.
            flag = 0;
        }

        mutabilityFlag = flag;
    }
}
