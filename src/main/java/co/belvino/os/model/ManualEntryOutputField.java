/*
 * Lists the manual entry output fields, each tied to a tag given as hex text and turned into bytes
 * once, when the constant is created, by ByteUtils.hexStringToByteArray. getId hands back that
 * array, and the enum crosses processes as a Parcel holding only its ordinal.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.belvino.os.util.ByteUtils;

/**
 * Enum for Manual entry output fields
 */

public enum ManualEntryOutputField implements Parcelable{
    PAN("5A"),
    CSC("1F813A"),
    EXPIRY("5F24"),
    BIRTH_YEAR("1F813B"),
    BIRTH_MONTH("1F813C"),
    BIRTH_DAY("1F813D"),
    CNPJ("1F813E"),
    CLIENT_CODE("1F813F"),
    INVOICE_NUMBER("1F8140"),
    ELECTRONIC_REFERRAL("1F8138"),
    POSITIVE_ID("1F8139"),
    CPF_NUMBER("1F8141"),
    RG_NUMBER("1F8142"),
    RG_LAST_4("1F8144"),
    CPF_LAST_4("1F8143"),


    //shared values RG_LAST_4 and CPF_FIRST_6 are shared!
    CPF_FIRST_6("1F8144"),

    AGE("1F8145"),
    DIA_VENC_FATURA("1F8146"),
    ZIP_RESIDENTIAL("1F8147"),
    ZIP_COMMERCIAL("1F8148"),
    EXPIRY_MONTH("1F8149"),
    EXPIRY_YEAR("1F814A"),
    CURRENT_CTA("1F814B"),
    AGENCY_CODE("1F814C"),
    PHONE_RESIDENCE("1F814D"),
    PHONE_WORK("1F814E"),
    PHONE_CELL("1F814F"),
    NUMERIC_PASSWORD("1F8152"),
    PAN_FIRST_6("1F8103"),
    PAN_LAST_4("1F8104"),
    PIN("99");


    private final byte[] id;

    ManualEntryOutputField(String id) {
        this(ByteUtils.hexStringToByteArray(id));
    }

    ManualEntryOutputField(byte[] id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so a caller writing into it alters the tag every later
     * caller sees for this constant.
     */
    public byte[] getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so both sides must agree on the constant order; inserting
        // or moving a constant changes which field an existing parcel decodes to.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<ManualEntryOutputField> CREATOR = new Parcelable.Creator<ManualEntryOutputField>() {
        @Override
        public ManualEntryOutputField createFromParcel(Parcel source) {
            // Indexes values() directly with the read int; with 31 constants, anything outside 0
            // to 30 throws ArrayIndexOutOfBoundsException.
            return ManualEntryOutputField.values()[source.readInt()];
        }

        @Override
        public ManualEntryOutputField[] newArray(int size) {
            return new ManualEntryOutputField[size];
        }
    };

}
