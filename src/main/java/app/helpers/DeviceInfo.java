/*
 * Gathers facts about the running app and device for integrity checks: the APK's MD5 checksum, the
 * version code and name, the Android ID and the OS release. It also reports flags for
 * debuggability, an attached debugger, lock-screen security, emulator traits and root. Each public
 * method stands alone and reads from the Context given at construction; root detection goes to a
 * RootBeer instance created once in the constructor. Most failures are printed and turned into a
 * fallback value such as "", "0", null or false instead of being thrown.
 */
package app.helpers;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import com.scottyab.rootbeer.RootBeer;

public class DeviceInfo {

    private final Context context;
    private final RootBeer rootDetector;

    public DeviceInfo(Context context) {
        this.context = context;
        rootDetector = new RootBeer(context);
    }

    /**
     * Reads a system property through reflection on the hidden SystemProperties class; invoke gets
     * the Class object as receiver, which a static method ignores. Any reflection failure
     * propagates to the caller.
     */
    private String getSystemProperty(String name) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> systemPropertyClazz = Class.forName("android.os.SystemProperties");
        return (String) systemPropertyClazz.getMethod("get", new Class[]{String.class}).invoke(systemPropertyClazz, new Object[]{name});
    }

    /**
     * Only called on API 23 and above, where KeyguardManager.isDeviceSecure exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isDeviceSecure2() {
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
    }

    private boolean isKeyguardSecure2() {
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
    }

    /**
     * Returns false both when the setting is 0 and when it is absent.
     */
    private boolean isPatternLockEnabled() {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            if (Settings.Secure.getInt(contentResolver, Settings.Secure.LOCK_PATTERN_ENABLED) == 1) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
        }
        return false;
    }

    /**
     * Lookup table from a nibble value 0–15 to its lowercase hex character.
     */
    private static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Streams the input through MD5 in 4096-byte chunks and renders the 16-byte digest as 32
     * lowercase hex characters; on any failure it prints the trace and returns an empty string. It
     * does not close the stream; the caller owns it.
     */
    private String computeMd5(InputStream is) {
        try {
            byte[] buffer = new byte[4096];
            MessageDigest md = MessageDigest.getInstance("MD5");

            int n;
            while ((n = is.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            byte[] digest = md.digest();

            StringBuilder sb = new StringBuilder(32);

            for (byte digestByte : digest) {
                // Masking after the shift undoes sign extension. Byte 0xA3 (-93) shifts to -6 and
                // & 0x0f gives 10, so 'a' and then '3' are appended.
                sb.append(HEX_DIGITS[(digestByte >> 4) & 0x0f]).append(HEX_DIGITS[digestByte & 0x0f]);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getApkChecksum() {
        // Path of the installed APK, so the checksum covers the package file itself.
        String apkPath = context.getPackageCodePath();
        // try-with-resources closes the stream after hashing; an unopenable or unreadable file
        // returns null, unlike the empty string computeMd5 gives when hashing fails.
        try (FileInputStream fis = new FileInputStream(apkPath)) {
            return computeMd5(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getVersionCode() {
        try {
            PackageManager pm = context.getPackageManager();
            if (null != pm) {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                return String.valueOf(pi.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the package manager is null or the package name is not found.
        return "0";
    }

    public String getVersionName() {
        try {
            PackageManager pm = context.getPackageManager();
            if (null != pm) {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                // String.valueOf turns a null versionName into the text "null" instead of
                // returning null.
                return String.valueOf(pi.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    public boolean isDebuggable() {
        // Nonzero only when the application's flags carry the debuggable bit.
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    public boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }

    public boolean isDeviceSecured() {
        // Before API 23, counts the device as secured if the pattern-lock setting is on or the
        // keyguard reports itself secure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return isDeviceSecure2();
        } else {
            return isPatternLockEnabled() || isKeyguardSecure2();
        }
    }

    public boolean isEmulator() {
        try {
            // Android emulator
            boolean isGoldFish = (getSystemProperty("ro.hardware").contains("goldfish"));
            // Any value other than empty or "0" counts as an emulated kernel.
            String qemu = getSystemProperty("ro.kernel.qemu");
            boolean isQEmulator = !TextUtils.isEmpty(qemu) && !qemu.equals("0") && (qemu.length() > 0);
            boolean isSdk = (getSystemProperty("ro.product.model").equals("sdk"));
            // Genymotion
            boolean isGenymotion = (Build.MANUFACTURER.contains("Genymotion")
                    || Build.FINGERPRINT.contains("generic")
                    || getSystemProperty("ro.hardware").contains("vbox"));
            // True if any one heuristic matches; a reflection failure in any lookup lands in the
            // catch and reports false.
            return isQEmulator || isGoldFish || isSdk || isGenymotion;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isRooted() {
        return rootDetector.isRooted();
    }

    public String md5(String string) {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // charset's encoding.
            digest.update(string.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF keeps the byte unsigned, and the loop left-pads to two digits,
                // so 0x05 becomes "05", not "5".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
