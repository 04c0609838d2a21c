/*
 * Lists the four device states, each tied to a one-letter code, and looks a state up from its
 * code.
 */
package co.belvino.api.model;

public enum StoreDeviceStatus {
    CREATED("C"), ACTIVATED("A"), DEACTIVATED("D"), REMOVED("R");

    private String status;

    StoreDeviceStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Scans values() in order and matches codes with equals; for example "D" gives DEACTIVATED,
     * while null or an unknown code returns null.
     */
    public static StoreDeviceStatus findByStatus(String status) {
        StoreDeviceStatus[] values = StoreDeviceStatus.values();
        for (StoreDeviceStatus storeDeviceStatus : values) {
            if (storeDeviceStatus.status().equals(status)) {
                return storeDeviceStatus;
            }
        }
        return null;
    }
}
