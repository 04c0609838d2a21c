/*
 * Holds a provider's key hash and public key tied to a positive provider id, and parcels them. id
 * stays 0 until setId is called; the Parcel form carries id, providerId, keyHash and publicKey in
 * that order, and appId is not part of it.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CapabilityProviderKeyInfo implements Parcelable {

    public static Creator<CapabilityProviderKeyInfo> CREATOR = new Creator<CapabilityProviderKeyInfo>() {
        @Override
        public CapabilityProviderKeyInfo createFromParcel(Parcel source) {
            return new CapabilityProviderKeyInfo(source);
        }

        @Override
        public CapabilityProviderKeyInfo[] newArray(int size) {
            return new CapabilityProviderKeyInfo[size];
        }
    };
    private int id;
    private int providerId;
    private String keyHash;
    private String publicKey;
    private String appId;

    /**
     * Rejects a null hash or key and any provider id of 0 or below; the setters and the Parcel
     * constructor do not repeat these checks.
     */
    public CapabilityProviderKeyInfo(String keyHash, String publicKey, int providerId) {
        if (keyHash == null || publicKey == null || providerId <= 0) {
            throw new IllegalArgumentException(" invalid parameter passed.");
        }
        this.keyHash = keyHash;
        this.publicKey = publicKey;
        this.providerId = providerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // appId is left out of the text, while the public key is printed in full.
        return "id:" + id + " keyHash:" + keyHash + " publicKey:" + publicKey + " providerId:" + providerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getKeyHash() {
        return keyHash;
    }

    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the private Parcel constructor below, field for field.
        dest.writeInt(this.id);
        dest.writeInt(this.providerId);
        dest.writeString(this.keyHash);
        dest.writeString(this.publicKey);
    }

    private CapabilityProviderKeyInfo(Parcel in) {

        this.id = in.readInt();
        this.providerId = in.readInt();
        this.keyHash = in.readString();
        this.publicKey = in.readString();
    }


}
