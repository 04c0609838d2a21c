/*
 * Pairs each constant with a code string; findByCode returns the first constant whose string
 * equals the argument exactly, otherwise null.
 */
package co.belvino.api.model;

/**
 * Error code carried by <code>ErrorInfo</code>.
 */
public enum Code {
    ;

    private String code;

    Code(String code) {
        this.code = code;
    }

    public String code() {
        return code;
    }

    public static Code findByCode(String code) {
        for (Code it : Code.values()) {
            if (it.code().equals(code)) {
                return it;
            }
        }

        return null;
    }
}
