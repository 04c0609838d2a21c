/*
 * Two range kinds, each with a one-letter code. findByType scans values() in order and returns
 * null when no code matches, including when the input is null.
 */
package co.belvino.api.model;

public enum CaptureAllRangeType {

    TIME("T"), TRANSACTION("X");
    private String type;

    CaptureAllRangeType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    public static CaptureAllRangeType findByType(String type) {
        for (CaptureAllRangeType captureAllRangeType : values()) {
            if (captureAllRangeType.type().equals(type)) {
                return captureAllRangeType;
            }
        }
        return null;
    }

}
