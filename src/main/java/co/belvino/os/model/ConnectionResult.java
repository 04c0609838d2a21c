/*
 * Reports what was found when connecting to a card: its ATR data, whether it was reached by
 * contact or contactless, and a finer card type. Like ConnectionOptions it crosses processes as
 * length-prefixed compressed JSON produced through Utils, and a read that fails on size,
 * decompression or mapping gives null. cardType has a setter but no getter, so outside this class
 * it is visible only through toString.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class ConnectionResult implements Parcelable {
    private static final String TAG = "ConnectionResult";
    private String atrData;
    private CardInterface cardInterface;
    private CardType cardType;

    public CardInterface getCardInterface() {
        return cardInterface;
    }

    public void setCardInterface(CardInterface cardInterface) {
        this.cardInterface = cardInterface;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public String getAtrData() {
        return atrData;
    }

    public void setAtrData(String atrData) {
        this.atrData = atrData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        long startTime = System.currentTimeMillis();
        // The start time feeds only the debug log; it does not affect what is written.
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            // This length is what createFromParcel checks against dataAvail before allocating its
            // buffer.
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " +
                    (System.currentTimeMillis() - startTime) + " size:" +
                    json.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ConnectionResult> CREATOR =
            new Parcelable.Creator<ConnectionResult>() {
                @Override
                public ConnectionResult[] newArray(int size) {
                    return new ConnectionResult[size];
                }

                @Override
                public ConnectionResult createFromParcel(Parcel source) {
                    long startTime = System.currentTimeMillis();
                    int uncompressedSize = source.readInt();
                    // A negative length, or one larger than the data left in the parcel, returns
                    // null without reading further.
                    if (uncompressedSize < 0 || uncompressedSize > source.dataAvail()) {
                        Log.e(TAG, "Invalid payload size " + uncompressedSize);
                        return null;
                    }
                    byte[] buffer = new byte[uncompressedSize];
                    source.readByteArray(buffer);
                    try {
                        String json = Utils.decompress(buffer);
                        Log.d(TAG, " MEASURE_TIME Received bytes " +
                                uncompressedSize + " json size:" + json.length());
                        ConnectionResult entity = Utils.getGsonObject().fromJson(json, ConnectionResult.class);
                        Log.d(TAG, " Gson Json string size:" + json.length());
                        Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() -
                                startTime));
                        return entity;
                    } catch (Exception e) {
                        // Decompression and mapping errors are printed and fall through to the
                        // null return, so callers must handle a null result.
                        e.printStackTrace();
                    }
                    return null;
                }
            };

    @Override
    public String toString() {
        return "ConnectionResult{" +
                "atrData='" + atrData + '\'' +
                ", cardInterface=" + cardInterface +
                ", cardType=" + cardType +
                '}';
    }

    public enum CardType {
        NONE, CONTACTLESS, CONTACT, SLE4442, SLE4428, SLE_OTHER;
    }

    public enum CardInterface {
        Contact, Contactless;
    }
}
