/*
 * Describes the card currently being read: a session id plus either a list of EMV applications or
 * a BIN range string, from which getCardSessionType infers an EMV or magnetic-stripe read. It
 * crosses process boundaries as one object: writeToParcel maps it to JSON through Utils,
 * compresses that text, and writes a length followed by the byte array, and CREATOR reverses those
 * steps. Any failure while reading is logged and yields null rather than an exception.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.List;

public class CardSession implements Parcelable {
    /**
     * Card session id that represents the current card session.
     */
    private String cardSessionId;

    /**
     * List of EMV applications detected for the current card session.
     * Only populated for an EMV card.
     */
    private List<EMVApplication> applicationList;

    /**
     * Set by the two-string constructor or setBinRange; any non-empty value makes the session MSR.
     */
    private String binRange;

    public CardSession() {
    }

    public CardSession(String cardSessionId,
                       List<EMVApplication> applicationList) {
        this.cardSessionId = cardSessionId;
        this.applicationList = applicationList;
    }

    public CardSession(String cardSessionId, String binRange) {
        this.cardSessionId = cardSessionId;
        this.binRange = binRange;
    }

    public static final Parcelable.Creator<CardSession> CREATOR = new Parcelable.Creator<CardSession>() {
        @Override
        public CardSession createFromParcel(Parcel source) {
            try {
                long startTime = System.currentTimeMillis();
                int uncompressedSize = source.readInt();
                // The leading int is the length of the compressed array; a negative length or one
                // larger than the bytes left in the parcel is refused before a buffer of that size
                // is allocated.
                if (uncompressedSize < 0 || uncompressedSize > source.dataAvail()) {
                    Log.e("ContentValues", "Invalid CardSession payload size " + uncompressedSize);
                    return null;
                }
                byte[] buffer = new byte[uncompressedSize];
                source.readByteArray(buffer);
                // The inner catch covers decompression and JSON mapping failures; the outer one
                // covers runtime errors from reading the parcel before this point.
                try {
                    String json = Utils.decompress(buffer);
                    Log.d("ContentValues", " MEASURE_TIME Received bytes " +
                            uncompressedSize + " json size:" + json.length());
                    CardSession entity = Utils.getGsonObject().fromJson(json, CardSession.class);
                    Log.d("ContentValues", " Gson Json string size:" + json.length());
                    Log.d("ContentValues", " MEASURE_TIME Total read time " + (System.currentTimeMillis() -
                            startTime));
                    return entity;
                } catch (Exception e) {
                    Log.e("ContentValues", "Exception occured while unparceling CardSession object", e);
                }
            } catch (RuntimeException e) {
                Log.e("ContentValues", "Error while unparceling CardSession object", e);
            }

            return null;
        }

        @Override
        public CardSession[] newArray(int size) {
            return new CardSession[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            // The application list is carried inside the same JSON text as the id and BIN range.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            Log.d("ContentValues", " MEASURE_TIME Total write time " +
                    (System.currentTimeMillis() - startTime) + " size:" +
                    json.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            Log.e("ContentValues", "Failed to parcel Payment object", e);
        } catch (ConcurrentModificationException e) {
            Log.e("ContentValues", "Failed to parcel Payment object", e);
        }
    }

    public String getCardSessionId() {
        return cardSessionId;
    }

    public void setCardSessionId(String cardSessionId) {
        this.cardSessionId = cardSessionId;
    }

    public List<EMVApplication> getApplicationList() {
        return applicationList;
    }

    public void setApplicationList(List<EMVApplication> applicationList) {
        this.applicationList = applicationList;
    }

    public void setBinRange(String binRange) {
        this.binRange = binRange;
    }

    public String getBinRange() {
        return binRange;
    }

    public CardSessionType getCardSessionType() {

        // binRange is checked first, so a session with both a BIN range and applications reports
        // MSR; with neither, or only empty values, it is UNDEFINED.
        if (binRange != null && binRange.length() > 0) {
            return CardSessionType.MSR;
        }

        if (applicationList != null && applicationList.size() > 0) {
            return CardSessionType.EMV;
        }

        return CardSessionType.UNDEFINED;
    }

    public enum CardSessionType {
        EMV, MSR, UNDEFINED;
    }
}
