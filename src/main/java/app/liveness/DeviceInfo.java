/*
 * Android implementation of DeviceInfoProvider that reads identity and version data from
 * Settings.Secure, Build and the PackageManager entry for the running app. Each getter queries the
 * platform on every call, and nothing is cached.
 */
package app.liveness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfo implements DeviceInfoProvider {

    public final Context context;

    public DeviceInfo(Context context){
        this.context = context;
    }

    @SuppressLint("HardwareIds")
    @Override
    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID).toString();
    }

    @Override
    public String getBrand() {
        String brand = Build.BRAND;

        // Falls back to MANUFACTURER and then to "-", so the result is never null.
        if (brand == null) {
            brand = Build.MANUFACTURER;
        }

        return brand != null ? brand : "-";
    }

    @Override
    public void logDeviceModel() {
        String model = Build.MODEL;
    }

    @Override
    public String getAppVersion() {

        // "Na" is what comes back when the package lookup throws NameNotFoundException.
        String versionCode = "Na";

        try {
            final PackageInfo pInfo =
                    context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0);

            // API 28 and later expose the long version code, while older releases only have the
            // int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = String.valueOf(pInfo.getLongVersionCode());
            } else {
                versionCode = String.valueOf(pInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException ignore) {}

        return versionCode;
    }

    @Override
    public String getSdkVersion() {
        // Returns the API level as text, for example "33".
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }
}
