/*
 * Carries the data for signing a user up by email: a name, an email address, a signup code,
 * business and organization UUIDs, and a role within the organization. It is a Parcelable whose
 * parcel form is Gson JSON compressed through Utils, written as a byte count followed by the bytes
 * and read back in the same order by CREATOR. No field is checked or required anywhere in the
 * class, so callers decide which ones must be set.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.UUID;

public class SignupEmailRequest implements Parcelable {
    protected String firstName;
    protected String lastName;
    protected String email;
    protected String signupCode;
    protected UUID businessId;
    protected UUID organizationId;
    protected UserRole organizationRole;

    /**
     * Runs the empty constructor, then stores each argument as given, nulls included.
     */
    public SignupEmailRequest(String firstName, String lastName, String email,
                              String signupCode, UUID businessId,
                              UUID organizationId, UserRole organizationRole) {
        this();

        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.signupCode = signupCode;
        this.businessId = businessId;
        this.organizationId = organizationId;
        this.organizationRole = organizationRole;
    }

    public SignupEmailRequest() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSignupCode() {
        return signupCode;
    }

    public void setSignupCode(String signupCode) {
        this.signupCode = signupCode;
    }

    public UUID getBusinessId() {
        return businessId;
    }

    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    public UUID getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(UUID organizationId) {
        this.organizationId = organizationId;
    }

    public UserRole getOrganizationRole() {
        return organizationRole;
    }

    public void setOrganizationRole(UserRole organizationRole) {
        this.organizationRole = organizationRole;
    }

    @Override
    public String toString() {
        // Every field is printed as stored, and null fields show as null.
        return "SignupEmailRequest [firstName=" + firstName + ", lastName="
                + lastName + ", email=" + email + ", signupCode=" + signupCode
                + ", businessId=" + businessId + ", organizationId="
                + organizationId + ", organizationRole=" + organizationRole
                + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        long startTime = System.currentTimeMillis();
        try {
            // The request is serialized to JSON, compressed, and written as the length followed by
            // the bytes.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            out.writeInt(compressedBytes.length);
            out.writeByteArray(compressedBytes);
            // Timing and sizes go to the debug log: the character count of the JSON and the byte
            // count after compression.
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // If compressing throws IOException, the trace is printed and the parcel receives
            // nothing for this object.
            e.printStackTrace();
        }
    }

    private static final String TAG = "SignupEmailRequest";

    /**
     * Android calls this to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<SignupEmailRequest> CREATOR = new Parcelable.Creator<SignupEmailRequest>()
    {
        public SignupEmailRequest[] newArray(int size)
        {
            return new SignupEmailRequest[size];
        }

        public SignupEmailRequest createFromParcel(Parcel in)
        {
            long startTime = System.currentTimeMillis();
            // The length written first tells how big an array readByteArray must fill.
            int compressedLen = in.readInt();
            byte[] readCompressedBytes = new byte[compressedLen];
            in.readByteArray(readCompressedBytes);
            try {
                String readJson = Utils.decompress(readCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLen + " json size:" + readJson.length());
                // A decompression or parse failure is caught below, and the method returns null.
                SignupEmailRequest rsp = Utils.getGsonObject().fromJson(readJson, SignupEmailRequest.class);
                Log.d(TAG, " Gson Json string size:" + readJson.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return rsp;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

}
