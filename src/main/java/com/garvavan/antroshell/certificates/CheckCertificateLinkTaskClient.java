/*
 * Callbacks for a link check: one success and two error variants.
 */
package com.garvavan.antroshell.certificates;

public interface CheckCertificateLinkTaskClient {
    void onFinished();
    void onError(int statusCode, String message);
    void onError(Throwable ex);
}
