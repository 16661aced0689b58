/*
 * True only on API level 23 when the lowercased manufacturer or brand contains the vendor name
 * checked in the code.
 */
package app.helpers;

import android.os.Build;

public class SamsungMarshmallowCheck {
    public static boolean isSamsungSdk23() {
        return (android.os.Build.MANUFACTURER.toLowerCase().contains("samsung") || Build.BRAND.toLowerCase().contains("samsung")) && Build.VERSION.SDK_INT == 23;
    }
}
