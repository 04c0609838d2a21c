/*
 * Static helpers for client certificates. They read user entries from Android's CA store, store a
 * downloaded .p12 file with its password in the app's internal data folder, fetch the issuer list
 * from the server's api/config/Issuers endpoint, and turn X.509 certificates into JSON objects.
 * The store readers keep only aliases containing "user", and the JSON builder relies on the name,
 * issuer and serial extractors at the end.
 */
package com.garvavan.antroshell.certificates;

import android.net.Uri;

import com.garvavan.antroshell.entities.HttpResponse;
import com.garvavan.antroshell.util.Util;
import com.garvavan.pos.App;
import com.garvavan.pos.AppSettings;
import com.garvavan.pos.Logger;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertUtil {
    /**
     * Quoted T and Z are literal text. Paired with the GMT zone set in createJsonFromCertificate,
     * this gives an ISO-8601 UTC timestamp with whole seconds.
     */
    private static final String CERT_PATTERN_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public static boolean checkCertificate(String certTag) {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null);
            Enumeration<String> certAliases = keyStore.aliases();
            while (certAliases.hasMoreElements()) {
                String alias = certAliases.nextElement();
                // Only aliases containing "user" are examined; the first certificate whose subject
                // DN text contains certTag anywhere as a substring returns true.
                if (alias.contains("user")) {
                    X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
                    // Every examined certificate is logged in full before the tag test.
                    Logger.info(certificate.toString());
                    if(certificate.getSubjectDN().getName().contains(certTag)){
                        return true;
                    }
                }
            }
        } catch (KeyStoreException e) {
            Logger.error(e);
        } catch (Exception e) {
            Logger.error(e);
        }
        // Reached when nothing matches or when an exception was logged, so an unreadable store
        // looks the same as a missing certificate.
        return false;
    }

    /**
     * Returns an empty list when no alias matches but null when the store cannot be read, so
     * callers must handle both.
     */
    public static ArrayList<X509Certificate> getCertificates(){
        ArrayList<X509Certificate> certificates = new ArrayList<>();
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null);
            Enumeration<String> certAliases = keyStore.aliases();
            while (certAliases.hasMoreElements()) {
                String alias = certAliases.nextElement();
                if (alias.contains("user")) {
                    certificates.add((X509Certificate)keyStore.getCertificate(alias));
                }
            }
            return certificates;
        }
        catch (KeyStoreException e) {
            Logger.error(e);
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Writes two files side by side under cert/: the raw certificate bytes as
     * <issuerTag>_<fileName>.p12 and the password as text in the matching .pwd file. For tag b2b
     * and name shop this gives b2b_shop.p12 and b2b_shop.pwd. Existing files with those names are
     * overwritten.
     */
    public static void saveCertificate(DownloadCertData certData) throws IOException {
        String ext = certData.getIssuerTag();
        String fileName = ext + "_" + certData.getFileName() + ".p12";
        String fileName2 = ext + "_" + certData.getFileName() + ".pwd";

        File file = new File(App.getInternalDataDir() + "/cert/" +fileName);
        File filePwd = new File(App.getInternalDataDir() + "/cert/" +fileName2);

        // Creates the cert folder on first save; if it cannot be made, opening the stream throws
        // IOException to the caller.
        file.getParentFile().mkdirs();
        FileOutputStream er = new FileOutputStream(file);
        er.write(certData.getCertificate());
        er.flush();
        er.close();
        FileOutputStream os = new FileOutputStream(filePwd);
        OutputStreamWriter out = new OutputStreamWriter(os);
        // The password is written with the platform default charset.
        out.write(certData.getPassword());
        out.close();
    }

    public static CertificateIssure[] getCertificateIssures() throws Exception {
        // Keeps the scheme and host of the configured app URL but drops its query and replaces its
        // whole path with api/config/Issuers.
        String url = Uri.parse(AppSettings.getInstance().getAppUrl()).buildUpon().clearQuery().path("api/config/Issuers").build().toString();
        HttpResponse response = Util.execHttpCommand(url, "GET", null);
        if (response.getErrorMessage() != null) {
            throw new Exception(response.getErrorMessage());
        }

        Gson gson = new Gson();
        // Gson fills a new CertificateIssure per array element through its no-arg constructor, so
        // fields absent from the JSON keep their declared defaults.
        CertificateIssure[] certificateIssures = gson.fromJson(response.getData(), CertificateIssure[].class);
        return certificateIssures;
    }

    /**
     * Takes only the first certificate of each entry, in input order; each entry must hold at
     * least one certificate.
     */
    public static ArrayList<X509Certificate> getCertificatesFrom(CertData[] certDatas){
        ArrayList<X509Certificate> arrayList = new ArrayList<>(certDatas.length);
        for (CertData value : certDatas) {
            arrayList.add(value.getCertificates()[0]);
        }
        return arrayList;
    }

    public static JSONArray convertCertificatedListToJsonArray(ArrayList<X509Certificate> certificates){
        JSONArray arrayList = new JSONArray();
        for (X509Certificate certificate:
                certificates) {
            try {
                // An entry that fails to convert is skipped after its stack trace is printed, so
                // the array can be shorter than the input.
                arrayList.put(createJsonFromCertificate(certificate));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public static JSONObject createJsonFromCertificate(X509Certificate certificate) throws JSONException {
        final JSONObject object = new JSONObject();
        final SimpleDateFormat dateFormat = new SimpleDateFormat(CERT_PATTERN_DATE_FORMAT, Locale.US);
        final Date notBefore = certificate.getNotBefore();
        final Date notAfter = certificate.getNotAfter();
        // Must be set before either date is formatted so that validFrom and validTill are both in
        // UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        object.put("name",getCertNameFromX509(certificate));
        object.put("issuedBy",getCertIssuerFromX509(certificate));
        object.put("certSerialNumber",getStringSerialFromX509(certificate));
        object.put("validFrom", dateFormat.format(notBefore));
        object.put("validTill",dateFormat.format(notAfter));
        return object;
    }

    public static String getCertNameFromX509(X509Certificate cert){
        String name = "";
        Principal principal = cert.getSubjectX500Principal();
        /* parse the string with name=value pairs separated by commas */
        int idx = principal.getName().indexOf("CN=");
        if (idx >= 0) {
            String sub = principal.getName().substring(idx+"CN=".length());
            int idx2 = sub.indexOf(",");
            if (idx2 > 0)
                sub = sub.substring(0, idx2);

            name = sub;
        }
        return name;
    }

    public static String getCertIssuerFromX509(X509Certificate cert){
        String name = "";
        Principal principal = cert.getIssuerX500Principal();
        /* parse the string with name=value pairs separated by commas */
        int idx = principal.getName().indexOf("O=");
        if (idx >= 0) {
            String sub = principal.getName().substring(idx+"O=".length());
            int idx2 = sub.indexOf(",");
            if (idx2 > 0)
                sub = sub.substring(0, idx2);

            name = sub;
        }
        return name;
    }

    public static String getStringSerialFromX509(X509Certificate cert){
        BigInteger serial = cert.getSerialNumber();
        // Decimal form of the serial, so serial 255 becomes "255", not hex.
        return serial.toString();
    }
}
