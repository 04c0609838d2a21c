package com.starmicronics.starmgsio;

/**
 * A scale to connect to. For Bluetooth LE the identifier is the device's address, which the
 * page gets from a scan and hands back to connect.
 */
public class ConnectionInfo {
    /**
     * The identifier and the MAC address are both this one value.
     */
    private final String bleInfo;
    private final String deviceName;

    private ConnectionInfo(String bleInfo, String deviceName) {
        this.bleInfo = bleInfo;
        this.deviceName = deviceName;
    }

    public String getIdentifier() {
        return bleInfo;
    }

    /**
     * The advertised name; null when the info was built from the address alone.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public String getMacAddress() {
        return bleInfo;
    }

    public static class Builder {
        private String bleInfo;
        private String deviceName;

        public Builder setBleInfo(String bleInfo) {
            this.bleInfo = bleInfo;
            return this;
        }

        /**
         * Package-private, so only the scan in this package sets a name.
         */
        Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        /**
         * Fields never set stay null; build checks nothing.
         */
        public ConnectionInfo build() {
            return new ConnectionInfo(bleInfo, deviceName);
        }
    }
}
