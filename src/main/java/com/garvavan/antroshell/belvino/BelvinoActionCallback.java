/*
 * Callback contract: next receives a result object, and onError receives a message and its cause.
 */
package com.garvavan.antroshell.belvino;

public interface BelvinoActionCallback {

    void next(Object object);

    void onError(String message, Throwable error);
}
