/*
 * Carries a list of device entries in a response that extends BasicResponse. Each ActiveDeviceItem
 * wraps one Device together with its own access time, app version, status and address values, so
 * callers walk getItems() and then call getDevice() to reach the fixed device details. Device and
 * ActiveDeviceItem are inner classes, so each instance is tied to an enclosing DeviceListResponse.
 * Every field of the two nested types is final, set only through their constructors and read back
 * through getters.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class DeviceListResponse extends BasicResponse {

    /**
     * Starts as an empty list, but the only constructor overwrites it, so passing null there
     * leaves items null.
     */
    private List<ActiveDeviceItem> items = new ArrayList<>();

    public DeviceListResponse(List<ActiveDeviceItem> items) {
        this.items = items;
    }


    /**
     * Returns the held list itself, not a copy, so changes made by the caller show up in this
     * response.
     */
    public List<ActiveDeviceItem> getItems() {
        return items;
    }

    public void setItems(List<ActiveDeviceItem> items) {
        this.items = items;
    }


    /**
     * Fixed description of one device whose values cannot change after construction, because every
     * field is final and only getters are exposed.
     */
    public class Device {
        private final long id;
        private final String os;
        private final String uniqueIdentity;
        private final String name;
        private final long firstRegisterTime;
        private final long lastRegisterTime;

        public Device(long id, String os, String uniqueIdentity, String name, long firstRegisterTime, long lastRegisterTime) {
            this.id = id;
            this.os = os;
            this.uniqueIdentity = uniqueIdentity;
            this.name = name;
            this.firstRegisterTime = firstRegisterTime;
            this.lastRegisterTime = lastRegisterTime;
        }

        public long getFirstRegisterTime() {
            return firstRegisterTime;
        }

        public long getId() {
            return id;
        }

        public long getLastRegisterTime() {
            return lastRegisterTime;
        }

        public String getName() {
            return name;
        }

        public String getOs() {
            return os;
        }

        public String getUniqueIdentity() {
            return uniqueIdentity;
        }
    }

    /**
     * One entry of the list, linking a Device to the values recorded for it here, such as last
     * access time, app version, status text and last address.
     */
    public class ActiveDeviceItem {

        private final long id;
        private final Device device;
        private final long lastAccess;
        private final String appVersion;
        private final String status;
        private final String lastIp;
        private final long registerDate;
        private final long firstRegisterDate;
        private final long lastUpdateDate;

        public ActiveDeviceItem(long id, Device device, long lastAccess, String appVersion, String status, String lastIp, long registerDate, long firstRegisterDate, long lastUpdateDate) {
            this.id = id;
            this.device = device;
            this.lastAccess = lastAccess;
            this.appVersion = appVersion;
            this.status = status;
            this.lastIp = lastIp;
            this.registerDate = registerDate;
            this.firstRegisterDate = firstRegisterDate;
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public Device getDevice() {
            return device;
        }

        public long getFirstRegisterDate() {
            return firstRegisterDate;
        }

        public long getId() {
            return id;
        }

        public long getLastAccess() {
            return lastAccess;
        }

        public String getLastIp() {
            return lastIp;
        }

        public long getLastUpdateDate() {
            return lastUpdateDate;
        }

        public long getRegisterDate() {
            return registerDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
