package com.garvavan.antroshell.certificates;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * A stored client certificate: its private key, its chain and the password of its file.
 */
public class CertData {

    private String password;
    private PrivateKey privateKey;
    private X509Certificate[] certificates;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public X509Certificate[] getCertificates() {
        return certificates;
    }

    public void setCertificates(X509Certificate[] certificates) {
        this.certificates = certificates;
    }

    /**
     * Whether the key and at least one certificate were loaded.
     */
    public boolean isValid() {
        // An empty chain counts as invalid just as a missing one does; the password is not
        // checked.
        return privateKey != null && certificates != null && certificates.length > 0;
    }
}
