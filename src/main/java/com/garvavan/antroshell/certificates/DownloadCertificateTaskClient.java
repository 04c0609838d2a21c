/*
 * Callbacks receiving a download result or the exception that stopped it.
 */
package com.garvavan.antroshell.certificates;

public interface DownloadCertificateTaskClient<T> {
    void onFinished(T downloadCertData);
    void onError(Throwable ex);
}
