/*
 * Holds one application record and carries it between Android components through a Parcel.
 * writeToParcel does not write the fields one by one. It turns the whole object into JSON with the
 * shared Gson instance from Utils, passes that string through Utils.compress, and writes an int
 * count followed by the resulting bytes. CREATOR reads the same two items in the same order and
 * rebuilds the object from the JSON. The nested permissions list travels inside that JSON, not
 * through ApplicationPermission's own Parcelable code. toString shows only whether certain fields
 * are set, never their values.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class Application implements Parcelable {
    private static final String TAG = "Application";

    protected ApplicationStatus status;
    protected ApplicationType type;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    /**
     * The setter and constructor store this list reference as given, so the caller and this object
     * share one list.
     */
    protected List<ApplicationPermission> permissions;
    protected String id;
    protected String applicationUrn;
    protected String name;
    protected String description;
    protected String publicKey;
    /**
     * toString prints only "***masked***" or "null" for this field, never its value.
     */
    protected String privateKey;
    protected String category;
    protected String websiteUrl;
    protected String email;
    protected String privacyPolicyUrl;
    protected String taxFormUrl;
    protected String paymentMethodFormUrl;
    protected String returnUrl;
    protected String packageName;
    protected UUID organizationId;

    /**
     * Every argument is assigned directly, with no checks or copies, so any of them may be null.
     * The lists and Calendars stay shared with the caller.
     */
    public Application(ApplicationStatus status, ApplicationType type,
                       Calendar createdAt, Calendar updatedAt, List<ApplicationPermission> permissions,
                       String id, String applicationUrn, String name, String description,
                       String publicKey, String privateKey, String category, String websiteUrl,
                       String email, String privacyPolicyUrl, String taxFormUrl,
                       String paymentMethodFormUrl, String returnUrl, String packageName,
                       UUID organizationId) {
        this();
        this.status = status;
        this.type = type;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.permissions = permissions;
        this.id = id;
        this.applicationUrn = applicationUrn;
        this.name = name;
        this.description = description;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.category = category;
        this.websiteUrl = websiteUrl;
        this.email = email;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.taxFormUrl = taxFormUrl;
        this.paymentMethodFormUrl = paymentMethodFormUrl;
        this.returnUrl = returnUrl;
        this.packageName = packageName;
        this.organizationId = organizationId;
    }

    /**
     * The full constructor chains here through this(). When present, Gson also uses a no-argument
     * constructor to create the instance that fromJson then fills.
     */
    public Application() {
    }

    public ApplicationStatus getStatus() {
        return status;
    }

    public void setStatus(ApplicationStatus status) {
        this.status = status;
    }

    public ApplicationType getType() {
        return type;
    }

    public void setType(ApplicationType type) {
        this.type = type;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<ApplicationPermission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<ApplicationPermission> permissions) {
        this.permissions = permissions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplicationUrn() {
        return applicationUrn;
    }

    public void setApplicationUrn(String applicationUrn) {
        this.applicationUrn = applicationUrn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getTaxFormUrl() {
        return taxFormUrl;
    }

    public void setTaxFormUrl(String taxFormUrl) {
        this.taxFormUrl = taxFormUrl;
    }

    public String getPaymentMethodFormUrl() {
        return paymentMethodFormUrl;
    }

    public void setPaymentMethodFormUrl(String paymentMethodFormUrl) {
        this.paymentMethodFormUrl = paymentMethodFormUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public UUID getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(UUID organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        // createdAt, updatedAt, name, publicKey, privateKey and email print as "***masked***" when
        // set and "null" when not. The other fields print as they are. For example, name "Shop"
        // with email unset gives "name=***masked***" and "email=null". permissions prints through
        // ApplicationPermission.toString.
        return "Application [status=" + status + ", type=" + type
                + ", createdAt=" + (createdAt == null ? "null" : "***masked***") + ", updatedAt=" + (updatedAt == null ? "null" : "***masked***")
                + ", permissions=" + permissions + ", id=" + id
                + ", applicationUrn=" + applicationUrn + ", name=" + (name == null ? "null" : "***masked***")
                + ", description=" + description + ", publicKey=" + (publicKey == null ? "null" : "***masked***")
                + ", privateKey=" + (privateKey == null ? "null" : "***masked***") + ", category=" + category
                + ", websiteUrl=" + websiteUrl + ", email=" + (email != null ? "***masked***": "null")
                + ", privacyPolicyUrl=" + privacyPolicyUrl
                + ", taxFormUrl=" + taxFormUrl + ", paymentMethodFormUrl=" + paymentMethodFormUrl
                + ", returnUrl=" + returnUrl + ", packageName=" + packageName
                + ", organizationId=" + organizationId + "]";
    }

    /* Parcelable methods */

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This timestamp is used only by the debug log below, which reports the elapsed
        // milliseconds.
        long start = System.currentTimeMillis();

        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);

            // Only Utils.compress can raise the IOException caught below. When it does, the method
            // fails before any write, so dest is left unchanged.
            byte[] bytes = Utils.compress(jsonString);
            // The count goes first so that createFromParcel can allocate an array of exactly this
            // size. Parcel.readByteArray(byte[]) rejects a destination whose length differs from
            // the one writeByteArray records. For 512 compressed bytes, the int 512 is written and
            // then the 512-byte array.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);

            // size counts the characters of the JSON, while compressedSize counts the bytes that
            // were actually written.
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)
                    + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            // After an IOException, only the stack trace is printed and nothing reaches dest.
            e.printStackTrace();
        }
    }

    /**
     * Parcel uses CREATOR to rebuild instances. It must read the int count and then the byte
     * array, in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<Application> CREATOR
            = new Parcelable.Creator<Application>() {

        public Application createFromParcel(Parcel in) {

            long start = System.currentTimeMillis();
            // This value is the byte count writeToParcel wrote ahead of the array. It sizes the
            // buffer that readByteArray must fill exactly.
            int uncompressedLen = in.readInt();
            byte[] unCompressedBytes = new byte[uncompressedLen];
            in.readByteArray(unCompressedBytes);

            String jsonString;
            // Only decompression and JSON parsing sit inside the try. A failure while reading the
            // Parcel above reaches the caller as an exception.
            try {
                 jsonString = Utils.decompress(unCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + uncompressedLen + " json size:" + jsonString.length());
                Gson gson = Utils.getGsonObject();
                // Gson creates a new Application and sets its fields from the matching JSON keys,
                // including the nested permissions.
                Application me = gson.fromJson(jsonString, Application.class);

                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return me;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        // The array comes back filled with nulls. Parcel fills its slots later, when it reads
        // typed arrays of this class.
        public Application[] newArray(int size) {
            return new Application[size];
        }
    };
}
