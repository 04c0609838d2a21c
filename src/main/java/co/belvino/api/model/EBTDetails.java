/*
 * Records an EBT benefit type plus an electronic voucher serial number and approval code, and
 * parcels itself as compressed JSON. writeToParcel writes the compressed length then the bytes,
 * and createFromParcel reads them back in that order before decompressing and parsing them into a
 * new instance. The type field is an EBTType constant; its one-letter code is available through
 * EBTType.type(), and EBTType.findByType maps a code back.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * EBTDetails
 */
@SuppressWarnings("serial")
public class EBTDetails implements Parcelable {
    private static final String TAG = "EBTDetails";
    /**
     * May be null; nothing here requires a type before parceling.
     */
    protected EBTType type;
    protected String electronicVoucherSerialNumber;
    protected String electronicVoucherApprovalCode;

    /**
     * Values are stored unchecked, so either voucher string may be null or empty.
     */
    public EBTDetails(EBTType type, String electronicVoucherSerialNumber, String electronicVoucherApprovalCode) {
        this();
        this.type = type;
        this.electronicVoucherSerialNumber = electronicVoucherSerialNumber;
        this.electronicVoucherApprovalCode = electronicVoucherApprovalCode;
    }

    public EBTDetails() {
        // for GSON
    }

    public EBTType getType() {
        return this.type;
    }

    public void setType(EBTType type) {
        this.type = type;
    }

    public String getElectronicVoucherSerialNumber() {
        return this.electronicVoucherSerialNumber;
    }

    public void setElectronicVoucherSerialNumber(String electronicVoucherSerialNumber) {
        this.electronicVoucherSerialNumber = electronicVoucherSerialNumber;
    }

    public String getElectronicVoucherApprovalCode() {
        return this.electronicVoucherApprovalCode;
    }

    public void setElectronicVoucherApprovalCode(String electronicVoucherApprovalCode) {
        this.electronicVoucherApprovalCode = electronicVoucherApprovalCode;
    }

    @Override
    public String toString() {
        // Unlike EMVData, prints both voucher strings in full.
        return "EBTDetails [type=" + this.type + ", electronicVoucherSerialNumber="
                + this.electronicVoucherSerialNumber + ", electronicVoucherApprovalCode="
                + this.electronicVoucherApprovalCode + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        // An IOException from compression is printed and leaves the parcel without this object's
        // length or bytes.
        long startTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);

            byte[] gzipped = Utils.compress(json);

            // Written length-first; createFromParcel depends on this order to size its array.
            dest.writeInt(gzipped.length);
            dest.writeByteArray(gzipped);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length()+ " compressedSize:" + gzipped.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<EBTDetails> CREATOR = new Parcelable.Creator<EBTDetails>() {

        @Override
        public EBTDetails[] newArray(int size) {
            return new EBTDetails[size];
        }

        @Override
        public EBTDetails createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // This int must match the array length that writeByteArray stored, or readByteArray
            // throws outside the try.
            int size = source.readInt();
            byte[] obj = new byte[size];
            source.readByteArray(obj);
            EBTDetails entity = null;

            String json;

            // Decompression or parse errors are printed and the method returns null.
            try {
                json= Utils.decompress(obj);
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
                entity = Utils.getGsonObject().fromJson(json, EBTDetails.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return entity;

        }


    };
}
