/*
 * Pairs each of three constants with a fixed two-character string and finds a constant by that
 * string.
 */
package co.belvino.api.model;

public enum Key {

    WCK("33"), WAEK("35"), WMACK("32");
 

    private String key;

    Key(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }

    /**
     * Exact string comparison over values(); an unmatched or null key returns null.
     */
    public static Key findByKey(String key) {
        for(Key valueCode: values()) {
            if(valueCode.key().equals(key)) {
                return valueCode;
            }
        }
        return null;
    }
}
