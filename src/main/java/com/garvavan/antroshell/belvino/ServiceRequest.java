package com.garvavan.antroshell.belvino;

/**
 * A page's request for a Belvino service answer; the reference id comes back with the answer.
 */
public class ServiceRequest {

    /**
     * Nothing here checks the id: a null or empty one is kept as given.
     */
    private String referenceId;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
