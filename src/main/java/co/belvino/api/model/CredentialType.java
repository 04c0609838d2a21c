/*
 * Pairs each constant with a type string; findByType compares each of values() by exact,
 * case-sensitive equals and returns the first match, else null.
 */
package co.belvino.api.model;

/**
 * Kind of a public user credential.
 */
public enum CredentialType {
    ;

    private String type;

    CredentialType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    public static CredentialType findByType(String type) {
        for (CredentialType it : CredentialType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
