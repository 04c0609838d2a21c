/*
 * Stand-in for Android's "AndroidCAStore" key store (the device's trusted CA certificates), which
 * the JVM lacks: a security provider of that key store type whose aliases "user:0", "user:1", ...
 * hold the CA certificates of the PEM files that the system property android.ca.store names
 * (comma separated), read at each load. Tests and ShellRun install it; it holds no keys and
 * stores nothing.
 */
package castore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class AndroidCAStore extends Provider {

    public static final String NAME = "AndroidCAStore";
    public static final String FILES_PROPERTY = "android.ca.store";

    public AndroidCAStore() {
        super(NAME, "1.0", "Stand-in for Android's CA certificate key store");
        put("KeyStore." + NAME, Spi.class.getName());
    }

    /** Makes KeyStore.getInstance("AndroidCAStore") answer from this provider. */
    public static synchronized void install() {
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidCAStore());
    }

    public static class Spi extends KeyStoreSpi {
        private final Map<String, Certificate> certificates = new LinkedHashMap<>();

        @Override
        public void engineLoad(InputStream stream, char[] password) throws IOException, CertificateException {
            certificates.clear();
            for (String file : System.getProperty(FILES_PROPERTY, "").split(",")) {
                if (file.trim().isEmpty()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(file.trim())) {
                    for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                        // Aliases here are "user:" plus a running count, restarted at each load;
                        // Android names user CAs "user:" plus the certificate's subject hash and a
                        // suffix, and lists its system CAs under "system:" aliases too.
                        certificates.put("user:" + certificates.size(), certificate);
                    }
                }
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(certificates.keySet());
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return certificates.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return certificates.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return certificates.size();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return certificates.containsKey(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            // Android's key store answers with the alias of a matching certificate; this stub
            // throws instead.
            throw new UnsupportedOperationException("not served by the stand-in");
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Android gives the date of the certificate's file; this stub always gives null.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("read only");
        }
    }
}
