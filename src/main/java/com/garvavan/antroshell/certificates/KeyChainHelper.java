/*
 * Bridges the app to the Android KeyChain in two ways. For a WebView client certificate request,
 * loadPrivateKey lets the user pick a key alias. saveAlias then fetches that key and its chain,
 * keeps them in the public fields and answers the request with them, and the optional client hears
 * onAllow or onCancel. The static install methods put PKCS#12 bytes into a KeyChain install intent
 * and start it for a result with the caller's request code.
 */
package com.garvavan.antroshell.certificates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.security.KeyChainException;
import android.webkit.ClientCertRequest;

import com.garvavan.pos.Logger;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class KeyChainHelper {

    private static String TAG = "KeyChainHelper";
    public String Alias;
    public X509Certificate[] Certificates;
    public PrivateKey PrivateKey;

    KeyChainHelperClient client;
    public KeyChainHelper(KeyChainHelperClient client){

        this.client = client;
    }

    /**
     * Alias is set before the lookups, but Certificates and PrivateKey are set only when both
     * lookups succeed. On KeyChainException or interruption, the error is logged and
     * request.proceed is not called.
     */
    private void saveAlias(Context context, String alias, ClientCertRequest request)
    {
        Alias = alias;
        try
        {
            PrivateKey privateKey = KeyChain.getPrivateKey(context, Alias) ;

            Certificates = KeyChain.getCertificateChain(context, Alias);

            PrivateKey = privateKey;
            request.proceed(privateKey,Certificates);
        }
        catch (KeyChainException ex)
        {
            Logger.error(ex);
        }
        catch (InterruptedException eIn)
        {
           Logger.error(eIn);
        }
    }


    public void loadPrivateKey(final Activity activity, String alias, ClientCertRequest request) {

        KeyChain.choosePrivateKeyAlias(activity,
                new KeyChainAliasCallback() {
                    public void alias(final String chosenAlias) {
                        if (chosenAlias != null){
                            // onAllow follows saveAlias even when saveAlias logged a failure; a
                            // null alias means the user dismissed the chooser.
                            saveAlias(activity, chosenAlias, request);
                            if(client != null)
                                client.onAllow();
                        }
                        else {
                            if(client != null)
                                client.onCancel();
                        }

                    }

                },
                new String[] {"RSA", "DSA" }, // List of acceptable key types. null for any
                null, // issuer, null for any
                alias, // host name of server requesting the cert, null if unavailable
                443, // port of server requesting the cert, -1 if unavailable
                null); // alias to preselect, null if unavailable
    }

    /**
     * Downloads the file at str into memory and launches the install intent, named alias, with
     * those bytes. A read error is printed and the intent still starts with whatever bytes
     * arrived, possibly none.
     */
    private static void installCertificateInternal(final Activity activity, final String str, final String alias,
                                           int result) {
        try {
            URL href = new URL(str);
            Intent installIntent = KeyChain.createInstallIntent();
            ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
            InputStream is = null;
            try
            {
                is = href.openStream();
                final byte[] bytes = new byte[4096];
                // Reads in 4096-byte chunks and appends each one, stopping once read returns a
                // value that is not positive.
                for (int read = 0; (read = is.read(bytes)) > 0;)
                {
                    outBytes.write(bytes, 0, read);
                }
            } catch (final IOException e)
            {
                System.err.printf("Failed while reading bytes from %s: %s", href.toExternalForm(), e.getMessage());
                e.printStackTrace();
            } finally
            {
                if (is != null)
                {
                    is.close();
                }
            }
            installIntent.putExtra(KeyChain.EXTRA_PKCS12, outBytes.toByteArray());
            installIntent.putExtra(KeyChain.EXTRA_NAME, alias);
            activity.startActivityForResult(installIntent, result);
        } catch (MalformedURLException e) {
            Logger.error(e);
        } catch (FileNotFoundException e) {
            Logger.error(e);
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * Uses the downloaded bytes, and the file name as the suggested credential name; the install
     * outcome comes back under request code result.
     */
    public static void installCertificate(final Activity activity, DownloadCertData downloadCertData,int result) {

        Intent installIntent = KeyChain.createInstallIntent();
        installIntent.putExtra(KeyChain.EXTRA_PKCS12, downloadCertData.getCertificate());
        installIntent.putExtra(KeyChain.EXTRA_NAME, downloadCertData.getFileName());
        activity.startActivityForResult(installIntent, result);

    }
}
