/*
 * Carries the result of one certificate download as a bean with a getter and setter per field: the
 * issuer and its tag, the file's name and password, its raw bytes, and an error text. The fields
 * are set independently, so a reader checks error and certificate itself to tell success from
 * failure.
 */
package com.garvavan.antroshell.certificates;

/**
 * A certificate file downloaded from an issuer: its bytes, its name, its password, and the error
 * when the download failed.
 */
public class DownloadCertData {

    private CertificateIssure certificateIssure;
    private String issuerTag;
    private String password;
    private String fileName;
    private byte[] certificate;
    private String error;

    public CertificateIssure getCertificateIssure() {
        return certificateIssure;
    }

    public void setCertificateIssure(CertificateIssure certificateIssure) {
        this.certificateIssure = certificateIssure;
    }

    public String getIssuerTag() {
        return issuerTag;
    }

    public void setIssuerTag(String issuerTag) {
        this.issuerTag = issuerTag;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public byte[] getCertificate() {
        return certificate;
    }

    /**
     * The array reference is stored as given and handed back by getCertificate, so later changes
     * to it are seen by every holder.
     */
    public void setCertificate(byte[] certificate) {
        this.certificate = certificate;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
