/*
 * Lists the two store device kinds with their one-letter codes and finds a kind from its code.
 */
package co.belvino.api.model;

public enum StoreDeviceType {
    TERMINAL("T"), WIFI_SENSOR("W");

    private String type;

    StoreDeviceType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Matching is exact and case-sensitive, so "T" gives TERMINAL while "t", null or any other
     * code returns null.
     */
    public static StoreDeviceType findByType(String type) {
        StoreDeviceType[] values = StoreDeviceType.values();
        for (StoreDeviceType storeDeviceType : values) {
            if (storeDeviceType.type().equals(type)) {
                return storeDeviceType;
            }
        }
        return null;
    }
}
