package co.dalvevel.izmb.util;

import android.os.Build;

/**
 * The android.os.Build values that CryptoUtils.deviceId derives the device id from.
 */
public final class BuildUtils {

    public static String getBuildBoard() {
        return Build.BOARD;
    }

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    public static String getBuildCpuABI() {
        return Build.CPU_ABI;
    }

    public static String getBuildDevice() {
        return Build.DEVICE;
    }

    public static String getBuildManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBuildModel() {
        return Build.MODEL;
    }

    public static String getBuildProduct() {
        return Build.PRODUCT;
    }

    public static String getBuildSerial() {
        return Build.SERIAL;
    }

    private BuildUtils() {
    }
}
