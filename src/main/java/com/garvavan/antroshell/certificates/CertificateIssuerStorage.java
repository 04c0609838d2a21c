/*
 * Caches the server's certificate issuer list, fetched on a background thread by load, and offers
 * three lookups over it. Until that fetch finishes, or if it fails and is only logged, every
 * lookup returns null.
 */
package com.garvavan.antroshell.certificates;

import com.garvavan.pos.Logger;

public class CertificateIssuerStorage
{
    private CertificateIssure[] certificateIssures = null;

    public void load()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    certificateIssures = CertUtil.getCertificateIssures();
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
        }).start();
    }

    public CertificateIssure findCertificateIssuer(String uri)
    {
        if (uri == null) {
            return null;
        }
        if (certificateIssures == null) {
            return null;
        }
        for (CertificateIssure certificateIssure : certificateIssures) {
            // Matches when the URI contains an issuer's download URL; the first match in server
            // order wins.
            if (uri.contains(certificateIssure.getCertificateDownloadUrl())) {
                return certificateIssure;
            }
        }
        return null;
    }

    public CertificateIssure findCertificateIssuerByTag(String tag)
    {
        if (tag == null) {
            return null;
        }
        if (certificateIssures == null) {
            return null;
        }
        for (CertificateIssure certificateIssure : certificateIssures) {
            // The tag must contain the issuer's urlTag, which defaults to qpay123 when the server
            // leaves it out.
            if (tag.contains(certificateIssure.getUrlTag())) {
                return certificateIssure;
            }
        }
        return null;
    }

    public CertificateIssure findCertificateIssuerById(String id)
    {
        if (id == null) {
            return null;
        }
        if (certificateIssures == null) {
            return null;
        }
        for (CertificateIssure certificateIssure : certificateIssures) {
            // Exact, case-sensitive id comparison, unlike the substring tests above.
            if (certificateIssure.getId().equals(id)) {
                return certificateIssure;
            }
        }
        return null;
    }
}
