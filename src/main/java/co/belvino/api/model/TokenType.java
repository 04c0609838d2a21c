/*
 * Pairs each token kind with a string code; findByType walks values() in declaration order and
 * returns the first constant whose code equals the argument, or null.
 */
package co.belvino.api.model;

/**
 * Kind of an issued access token.
 */
public enum TokenType {
    ;

    private String type;

    TokenType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    public static TokenType findByType(String type) {
        for (TokenType it : TokenType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
