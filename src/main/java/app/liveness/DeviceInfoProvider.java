/*
 * Device identity, brand and app and platform version lookups behind one interface.
 */
package app.liveness;

public interface DeviceInfoProvider {

    String getAndroidId();

    String getBrand();

    void logDeviceModel();

    String getAppVersion();

    String getSdkVersion();
}
