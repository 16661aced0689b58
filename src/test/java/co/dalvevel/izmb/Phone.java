package co.dalvevel.izmb;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * Makes Robolectric's device an ordinary phone, as the host does on a real device (with its build
 * values and an Android id). The process's
 * PATH is a phone's too (/system/bin:/system/xbin, set for the tests in the pom), so no `su` is
 * found on it.
 */
public final class Phone {
    private Phone() {
    }

    public static void setUp() {
        build();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a17be40d2e8");
    }

    /** The phone's build values; AppRunner sets them before the app starts, as they are on a phone. */
    static void build() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("SM-A525F");
        ShadowBuild.setDevice("a52q");
        ShadowBuild.setProduct("a52qnsxx");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:13/TP1A.220624.014/A525FXXU4CWB1:user/release-keys");
    }
}
