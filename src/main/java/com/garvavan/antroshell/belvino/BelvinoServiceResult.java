/*
 * Generic holder for a service call's reference id, result object and error. BelvinoBridge creates
 * it without a type argument, fills all three fields and serializes it with Gson.
 */
package com.garvavan.antroshell.belvino;

import co.belvino.os.model.BelvinoError;

public class BelvinoServiceResult<T> {
    private String referenceId;

    private T object;

    private BelvinoError belvinoError;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public BelvinoError getBelvinoError() {
        return belvinoError;
    }

    public void setBelvinoError(BelvinoError belvinoError) {
        this.belvinoError = belvinoError;
    }
}
