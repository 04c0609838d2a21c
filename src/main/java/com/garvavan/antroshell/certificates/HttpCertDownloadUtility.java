/*
 * Fetches a certificate file over HTTP into memory and returns it in a DownloadCertData. The
 * result also carries the issuer, its URL tag, a file name and an optional password read from a
 * response header. Cookies that the WebView cookie store holds for the URL are sent with the
 * request. A non-200 reply sets an error message instead of throwing, while connection and read
 * errors propagate to the caller.
 */
package com.garvavan.antroshell.certificates;

import android.webkit.CookieManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public class HttpCertDownloadUtility {
    private static final int BUFFER_SIZE = 4096;

    public static DownloadCertData downloadFile(String fileURL,
                                                CertificateIssure certificateIssure)
            throws IOException, KeyManagementException, NoSuchAlgorithmException {

        DownloadCertData downloadCertData = new DownloadCertData();
        downloadCertData.setCertificateIssure(certificateIssure);
        downloadCertData.setIssuerTag(certificateIssure.getUrlTag());

        URL url = new URL(fileURL);

        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();

        String cookie = CookieManager.getInstance().getCookie(httpConn.getURL().toString());
        if( cookie != null)
            httpConn.setRequestProperty("Cookie", cookie);

        httpConn.connect();

        int responseCode = httpConn.getResponseCode();

        // always check HTTP response code first
        if (responseCode == HttpURLConnection.HTTP_OK) {
            String fileName = "";
            String disposition = httpConn.getHeaderField("Content-Disposition");
            String contentType = httpConn.getContentType();
            int contentLength = httpConn.getContentLength();

            // The header name comes from the issuer; if the server omits that header, the stored
            // password is null.
            if(certificateIssure.getPasswordHeader() != null){
                String password = httpConn.getHeaderField(certificateIssure.getPasswordHeader());
                downloadCertData.setPassword(password);
            }
            if (disposition != null) {
                // extracts file name from header field
                int index = disposition.indexOf("filename=");
                if (index > 0) {
                    // Expects a quoted value. index + 10 skips the nine characters of filename=
                    // plus the opening quote, and length - 1 drops the closing quote. For
                    // attachment; filename="a.p12", index is 12 and the name is "a.p12". Without
                    // filename=, the name stays empty.
                    fileName = disposition.substring(index + 10,
                            disposition.length() - 1);
                }
            } else {
                // extracts file name from URL
                fileName = fileURL.substring(fileURL.lastIndexOf("/") + 1,
                        fileURL.length());
            }

            downloadCertData.setFileName(fileName);
            // opens input stream from the HTTP connection
            InputStream inputStream = httpConn.getInputStream();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            int bytesRead = -1;
            byte[] buffer = new byte[BUFFER_SIZE];

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                bos.write(buffer,0, bytesRead);
            }
            downloadCertData.setCertificate(bos.toByteArray());
            inputStream.close();

        } else {
            downloadCertData.setError("No file to download. Server replied HTTP code: " + responseCode);
        }
        httpConn.disconnect();
        return downloadCertData;
    }
}
