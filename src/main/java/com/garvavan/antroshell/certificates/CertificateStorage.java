/*
 * Loads PKCS#12 key stores kept in the app's internal "cert" directory, where each ".p12" file is
 * paired with a ".pwd" text file of the same base name that holds its password. Each scanning
 * method builds the directory path, creates the directory if absent, lists the ".p12" files and
 * reads the matching password. It then passes both to loadCertificateAndPrivateKey, which fills a
 * CertData with the first private key and its chain. The two load methods keep only entries whose
 * isValid is true, while removeCertificates matches on the serial number of the first chain
 * certificate and deletes matching pairs. Failures inside readPassword and
 * loadCertificateAndPrivateKey are logged through Logger rather than thrown.
 */
package com.garvavan.antroshell.certificates;

import com.garvavan.pos.App;
import com.garvavan.pos.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

public class CertificateStorage {
    public HashMap<String, CertData> IssuerCertificates = new HashMap<>();

    /**
     * Re-parses each certificate from its encoded bytes with an X.509 CertificateFactory and keeps
     * the input order; the first element that fails to encode or parse ends the call with an
     * exception.
     */
    private X509Certificate[] convertCertificates(Certificate[] certs) throws CertificateException {
        X509Certificate[] result = new X509Certificate[certs.length];
        for (int i = 0; i < certs.length; i++)
            result[i] = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certs[i].getEncoded()));
        return result;
    }

    /**
     * Returns the usable entries of every ".p12" file in the directory. An exception raised while
     * handling one file is logged and only that file is skipped, so the result may be empty.
     */
    public  CertData[] loadAllCertificatesData(){

        File caCertsDir = new File(App.getInternalDataDir() + "/cert/");
        ArrayList<CertData> certData = new ArrayList<>();
        // mkdir creates only the last path level and its result is ignored; on an existing
        // directory it simply returns false.
        caCertsDir.mkdir();

        File filterFiles[] = caCertsDir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".p12");
            }
        });

        for (File certFile : filterFiles) {
            try {
                CertData data = new CertData();
                // Swaps the 4-character ".p12" suffix for ".pwd", so "shop.p12" is paired with
                // "shop.pwd". When that file is missing, readPassword returns null and the store
                // is opened with a null password.
                String passwordFileName = certFile.getName().substring(0, certFile.getName().length() - 4) + ".pwd";
                File passwordFile = new File(caCertsDir.getAbsolutePath() + "/" + passwordFileName );
                String password = readPassword(passwordFile);
                data.setPassword(password);
                loadCertificateAndPrivateKey(data, certFile);
                if(data.isValid())
                    certData.add(data);
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }

        return certData.toArray(new CertData[certData.size()]);
    }

    /**
     * Deletes downloaded certificates (and their password files) whose
     * first certificate has the given serial number.
     * @return number of deleted files
     */
    public int removeCertificates(final BigInteger expectedSKI){
         File caCertsDir = new File(App.getInternalDataDir() + "/cert/");
        ArrayList<File> filesToDelete = new ArrayList<>();
        caCertsDir.mkdir();

        File filterFiles[] = caCertsDir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".p12");
            }
        });

        for (File certFile : filterFiles) {
            try {
                CertData data = new CertData();
                String passwordFileName = certFile.getName().substring(0, certFile.getName().length() - 4) + ".pwd";
                File passwordFile = new File(caCertsDir.getAbsolutePath() + "/" + passwordFileName );
                String password = readPassword(passwordFile);
                data.setPassword(password);
                loadCertificateAndPrivateKey(data, certFile);
                // Only element 0 of the chain is compared. If loading did not set a chain, any
                // exception from this access is caught and logged below, and the file is kept.
                if( isAnyCertificateSatisfiesCondition(data.getCertificates()[0], expectedSKI))
                {
                    filesToDelete.add(certFile);
                    // The password file is queued together with its key store, and deletion waits
                    // until the scan ends. The returned count therefore includes both files, so
                    // one match normally yields 2.
                    filesToDelete.add(passwordFile);
                }
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }
        int deletedFilecount = 0;
        for(File file: filesToDelete) {
            // delete returns false for an absent file, such as a missing password file, and that
            // file is not counted.
            if (file.delete()){
                deletedFilecount++;
            }
        }
        return deletedFilecount;
    }

    /**
     * Returns true if the certificate matches the condition
     * for deleting (its serial number equals the expected one).
     */
    public boolean isAnyCertificateSatisfiesCondition(X509Certificate certificate, BigInteger expectedSKI ){
            // compareTo tests the numeric equality of the two BigInteger values, so distinct
            // instances holding the same number still match.
            return certificate.getSerialNumber().compareTo(expectedSKI) == 0;
    }

    /**
     * Same scan as loadAllCertificatesData, but limited to file names that start with issuerTag,
     * so tag "ab" matches "ab1.p12" and also "abc.p12". The loop has no catch of its own, so an
     * unchecked exception from one file ends the whole call.
     */
    public  CertData[] loadCertificatesOfIssure(final String issuerTag){
        File caCertsDir = new File(App.getInternalDataDir() + "/cert/");
        caCertsDir.mkdir();

        File filterFiles[] = caCertsDir.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.startsWith(issuerTag) && name.endsWith(".p12");
            }
        });
        ArrayList<CertData> data = new ArrayList();
        for (File certFile : filterFiles) {
            CertData cd = new CertData();
            String passwordFileName = certFile.getName().substring(0, certFile.getName().length() - 4) + ".pwd";
            String password = readPassword(new File(caCertsDir.getAbsolutePath() + "/" + passwordFileName ));
            cd.setPassword(password);
            loadCertificateAndPrivateKey(cd, certFile);
            if(cd.isValid()){
                data.add(cd);
            }
        }

        return data.toArray(new CertData[data.size()]);
    }

    /**
     * Concatenates every line without separators, so line breaks are dropped: a file holding
     * "secret" plus a trailing newline yields "secret". A missing or unreadable file is logged and
     * gives null.
     */
    private String readPassword(File passwordFile){
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(passwordFile));
            String line;
            while((line =br.readLine())!=null) sb.append(line);
            return sb.toString();

        } catch (FileNotFoundException e) {
            Logger.error(e);
        } catch (IOException e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Opens the file as a PKCS12 key store and fills certData from the first alias holding a
     * private key entry, then stops. If no such alias exists, certData keeps its previous key and
     * chain. Any failure is logged, and certData may be left with the key set but not the chain.
     */
    public void loadCertificateAndPrivateKey(CertData certData, File file) {
        try{
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            String password = certData.getPassword();
            try ( FileInputStream fis = new FileInputStream(file) ) {
                // A null password reaches load as a null char array instead of failing at this
                // point.
                char[] passArr = password != null ? password.toCharArray() : null;
                keyStore.load(fis,passArr);
            }

            Enumeration<String> aliases = keyStore.aliases();
            for (; aliases.hasMoreElements(); ) {
                String alias = aliases.nextElement();
                Logger.info(String.format("alias %s", alias));
                if (keyStore.entryInstanceOf(alias, KeyStore.PrivateKeyEntry.class)) {
                    // The key entry is read with the same password that opened the store.
                    Key key = keyStore.getKey(alias, password.toCharArray());
                    certData.setPrivateKey((PrivateKey) key);

                    Certificate[] certChain = keyStore.getCertificateChain(alias);

                    // Chain elements are cast directly rather than re-parsed; element 0 is the
                    // entry's own certificate.
                    X509Certificate[] certificates = new X509Certificate[certChain.length];
                    for(int index = 0; index < certChain.length; index++)
                        certificates[index] = (X509Certificate) certChain[index];
                    certData.setCertificates(certificates);
                    break;
                }
            }
        }
        catch(Exception ex){
            Logger.error(ex);
        }
    }

}
