/*
 * Holds a token reply (expiry, access token, refresh token, scope and token type) and passes it
 * between Android components through a Parcel. writeToParcel turns the whole object into JSON with
 * the Gson object from Utils, compresses it with Utils.compress, and writes the compressed length
 * followed by the bytes. CREATOR reads them back in that same order, decompresses and parses, so
 * the two sides must change together. toString shows whether each token is present without
 * printing its value.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class TokenResponse implements Parcelable {
    private static final String TAG = "TokenResponse";
    protected Long expiresIn;
    protected String accessToken;
    protected String refreshToken;
    protected String scope;
    protected TokenType tokenType;

    /**
     * Leaves every field null; Gson parsing in CREATOR starts from this state, so a key missing
     * from the JSON stays null.
     */
    public TokenResponse() {
    }

    public TokenResponse(Long expiresIn, String accessToken, String refreshToken, String scope, TokenType tokenType) {
        this.expiresIn = expiresIn;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.tokenType = tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public TokenType getTokenType() {
        return tokenType;
    }

    public void setTokenType(TokenType tokenType) {
        this.tokenType = tokenType;
    }

    public static final Creator<TokenResponse> CREATOR = new Creator<TokenResponse>() {
        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }

        @Override
        public TokenResponse createFromParcel(Parcel in) {
            // Start time is taken only to log the elapsed milliseconds under the MEASURE_TIME tag.
            long start = System.currentTimeMillis();
            // The leading int is the compressed length written by writeToParcel. The array is
            // sized to it before readByteArray fills it, because readByteArray expects an array of
            // exactly the stored length.
            int sz = in.readInt();
            byte[] cData = new byte[sz];
            in.readByteArray(cData);
            try {
                String json = Utils.decompress(cData);
                Log.d(TAG, " MEASURE_TIME Received bytes " + sz + " json size:" + json.length());
                TokenResponse tokenResponse = Utils.getGsonObject().fromJson(json, TokenResponse.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return tokenResponse;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    @Override
    public String toString() {
        // Tokens print as ***masked*** when set and as null when absent, so a log shows presence
        // only.
        return "TokenResponse [expiresIn=" + expiresIn + ", accessToken="
                + (accessToken == null ? "null" : "***masked***") + ", refreshToken="
                + (refreshToken == null ? "null" : "***masked***") + ", scope=" + scope
                + ", tokenType=" + tokenType + "]";
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries only an int and a byte array, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();
        try {
            // Steps run in the order JSON, compress, length, bytes. The IOException caught below
            // can only come from Utils.compress, before any write, so on that failure dest
            // receives nothing for this object.
            String json = Utils.getGsonObject().toJson(this);
            byte[] cData = Utils.compress(json);
            dest.writeInt(cData.length);
            dest.writeByteArray(cData);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + json.length() + " compressedSize:" + cData.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
