/*
 * Keeps public keys of capability providers and checks signatures made with them. savePublicKey
 * writes a key to a content provider; saveApplicationPublicKey extracts the key body from PEM
 * text, saves it, and adds it to the provider's in-memory key list. verifyTransaction and
 * verifyDiscount take the key hash named in a processor response and try each stored key with that
 * hash. They accept the record if any such key verifies an RSA SHA-256 signature over a message
 * built from the record's fields. Failures come back as null or false, not as exceptions.
 */
package co.belvino.os.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import co.belvino.api.model.Application;
import co.belvino.api.model.Discount;
import co.belvino.api.model.ProcessorResponse;
import co.belvino.api.model.ProviderVerification;
import co.belvino.api.model.Transaction;
import co.belvino.api.model.TransactionAmounts;
import co.belvino.os.model.CapabilityProvider;
import co.belvino.os.model.CapabilityProviderKeyInfo;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

public class CapabilityProviderHelper
{
    private static final String ALGORITHM_TYPE = "RSA";
    private static final String ENCODING_TYPE = "utf-8";
    private static final String CUSTOM_CAPABILITY_PROVIDER_URI =
            "content://co.belvino.capability.contentprovider/providers";
    public static final String TAG = "CapabilityHelper";

    public static final String COLUMN_CAPABILITY_ID = "capability_id";
    public static final String COLUMN_HASH = "hash";
    public static final String COLUMN_PUBLIC_KEY = "public_key";


    public static CapabilityProviderKeyInfo savePublicKey(
            Context context, int capabilityId, String keyHash, String publicKey
    )
    {
        Uri uri = Uri.parse(
                CUSTOM_CAPABILITY_PROVIDER_URI + "/" + capabilityId + "/" + "keys"
        );

        ContentValues cv = new ContentValues();
        cv.put(COLUMN_HASH, keyHash);
        cv.put(COLUMN_PUBLIC_KEY, publicKey);
        cv.put(COLUMN_CAPABILITY_ID, capabilityId);

        // Key info is returned only when the resolver reports a non-null inserted row URI;
        // otherwise the caller gets null.
        Uri inserted = context.getContentResolver().insert(uri, cv);
        if (inserted != null)
            return new CapabilityProviderKeyInfo(
                    keyHash, publicKey, capabilityId
            );
        else
            return null;
    }

    /**
     * Expects base64 of an X.509 SubjectPublicKeyInfo holding an RSA key; bad base64, a wrong
     * format or a non-RSA key is caught and gives null.
     */
    public static PublicKey getPublicKey(String base64PublicKey)
    {
        if (base64PublicKey == null)
            return null;

        PublicKey publicKey = null;
        try {
            byte[] decoded = Base64.decode(base64PublicKey, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoded);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_TYPE);
            publicKey = keyFactory.generatePublic(keySpec);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return publicKey;
    }

    /**
     * Same as the string overload, for bytes already decoded.
     */
    public static PublicKey getPublicKey(byte[] decodedBytes)
    {
        if (decodedBytes == null)
            return null;

        PublicKey publicKey = null;
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_TYPE);
            publicKey = keyFactory.generatePublic(keySpec);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return publicKey;
    }


    public static boolean verifyTransaction(
            CapabilityProvider provider, Transaction transaction
    )
    {
        ProcessorResponse processorResponse = transaction.getProcessorResponse();
        // A missing response or provider, or missing verification data below, rejects the
        // transaction outright.
        if (processorResponse == null || provider == null)
            return false;

        ProviderVerification providerVerification = processorResponse.getProviderVerification();
        if (providerVerification == null)
            return false;

        List<CapabilityProviderKeyInfo> keyInfoList = provider.getKeyInfo();

        if (keyInfoList != null && keyInfoList.size() > 0) {
            for (CapabilityProviderKeyInfo keyInfo : keyInfoList) {

                String publicKeyHash = providerVerification.getPublicKeyHash();
                // Only keys whose stored hash equals the one the response names are tried; a null
                // hash on the response matches nothing.
                if (keyInfo.getKeyHash() != null &&
                        keyInfo.getKeyHash().equals(publicKeyHash)) {

                    String base64PublicKey = keyInfo.getPublicKey();
                    PublicKey publicKey = getPublicKey(base64PublicKey);
                    // An undecodable key is skipped so another key with the same hash can still
                    // verify.
                    if (publicKey == null) {
                        Log.d(TAG, " transaction verification failed, checking with other key");
                        continue;
                    }
                    TransactionAmounts amounts = transaction.getAmounts();
                    // The signed message is the transaction id followed by the decimal total of
                    // the transaction and tip amounts: id abc with amounts 1000 and 150 gives
                    // abc1150.
                    long totalAmount = amounts.getTransactionAmount() + amounts.getTipAmount();
                    String toBeVerified = transaction.getId() + String.valueOf(totalAmount);
                    if (verify(publicKey, providerVerification.getSignature(), toBeVerified)) {
                        return true;
                    }
                }
            }
        }

        // Reached when there is no key list, no hash matches, or no matching key verifies.
        return false;
    }

    public static boolean verifyDiscount(CapabilityProvider provider, Discount discount)
    {
        ProcessorResponse processorResponse = discount.getProcessorResponse();
        if (processorResponse == null || provider == null)
            return false;

        ProviderVerification providerVerification = processorResponse
                .getProviderVerification();
        if (providerVerification == null)
            return false;

        List<CapabilityProviderKeyInfo> keyInfoList = provider.getKeyInfo();

        if (keyInfoList != null && keyInfoList.size() > 0) {
            for (CapabilityProviderKeyInfo keyInfo : keyInfoList) {

                String publicKeyHash = providerVerification.getPublicKeyHash();
                if (keyInfo.getKeyHash() != null &&
                        keyInfo.getKeyHash().equals(publicKeyHash)) {

                    String base64PublicKey = keyInfo.getPublicKey();
                    PublicKey publicKey = getPublicKey(base64PublicKey);
                    if (publicKey == null) {
                        Log.d(TAG, " discount verification failed, checking with other key");
                        continue;
                    }
                    // The signed message is the discount id followed by the amount's string form,
                    // e.g. id d1 with amount 500 gives d1500.
                    String toBeVerified = discount.getId() + discount.getAmount();
                    if (verify(publicKey, providerVerification.getSignature(), toBeVerified)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    public static String saveApplicationPublicKey(
            Context context,
            Application app,
            String storeId,
            CapabilityProvider capabilityProvider,
            ProcessorResponse processorResponse
    )
    {
        String pEM = null;

        // take only the value between start of the key and end of key
        if (app != null && app.getPublicKey() != null) {
            // Splitting drops trailing empty strings, so a final newline adds no line: a header
            // line, body lines AAA and BBB, a footer line and a trailing newline yield AAABBB.
            String[] pemLines = app.getPublicKey().split("\n");
            // Three or more lines: header and footer are dropped and the body lines joined. Two
            // lines yield null and nothing is saved.
            if (pemLines != null && pemLines.length >= 3) {
                //skip the first and last line, join the rest
                pEM = "";
                for (int i = 1; i < pemLines.length - 1; i++) {
                    pEM += pemLines[i];
                }
            } else {
                if (pemLines.length == 1) {
                    // single line: use it as is
                    pEM = pemLines[0];
                }
            }

            if (pEM == null) {
                return null;
            }

            // The hash stored with the key comes from the processor response's verification, which
            // is what the verify methods later match against; capabilityProvider and
            // processorResponse with its verification must be non-null here.
            CapabilityProviderKeyInfo cpk = CapabilityProviderHelper.savePublicKey(
                    context,
                    capabilityProvider.getId(),
                    processorResponse.getProviderVerification()
                            .getPublicKeyHash(),
                    pEM
            );

            // The in-memory list grows only when the insert succeeded; setKeyInfo covers the case
            // where the provider had no list yet.
            if (cpk != null) {
                List<CapabilityProviderKeyInfo> keyInfoList = capabilityProvider.getKeyInfo();
                if (keyInfoList == null)
                    keyInfoList = new ArrayList<>();
                keyInfoList.add(cpk);
                capabilityProvider.setKeyInfo(keyInfoList);
            }
            // The extracted key is returned even when the insert failed.
            return pEM;
        }

        return null;
    }


    /**
     * Checks a base64 SHA256withRSA signature over the UTF-8 bytes of message; any exception,
     * including bad base64, an unusable key or a null argument, gives false.
     */
    public static boolean verify(PublicKey signerPublicKey, String signature, String message)
    {
        try {

            Signature publicSignature = Signature.getInstance("SHA256withRSA");
            publicSignature.initVerify(signerPublicKey);

            byte[] messageBytes = message.getBytes(ENCODING_TYPE);
            publicSignature.update(messageBytes, 0, messageBytes.length);

            return publicSignature.verify(Base64.decode(signature, Base64.DEFAULT));
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }
}
