// Stand-in for the Capture SDK's DataSource (not served by any registry): a symbology and its status.
package com.belvomex.capture.types;

public class DataSource {
    private final int id;
    private final int status;

    private DataSource(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public static DataSource create(int id, int status) {
        return new DataSource(id, status);
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
