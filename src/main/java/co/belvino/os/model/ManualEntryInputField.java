/*
 * Holds the settings for one manual entry input field and moves them two ways: across Android
 * process boundaries through Parcel, and into a fixed 8-byte record built by getBytes. The private
 * Parcel constructor reads values in exactly the order writeToParcel writes them, with enums sent
 * as ordinals and -1 standing for null. getBytes packs the identifiers, a flag byte, the length
 * limits, the date format and the timeout into that record. Instances are filled through the
 * setters after the no-argument constructor, or by CREATOR when unparceling.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Create the manual entry input field
 */

public class ManualEntryInputField implements Parcelable {
    ManualEntryFieldType inputFieldId;
    /**
     * Starts as 0xFF, which as a signed byte is -1; getBytes copies it unchanged into byte 1 of
     * the record.
     */
    byte redeFieldId = (byte) 0xFF;
    boolean hideDigits;
    boolean encrypt;
    boolean optional;
    DataEncodingType dataEncoding;
    int minLength;
    int maxLength;
    /**
     * Defaults to NA rather than null, so getBytes can read a type byte from a freshly built
     * object without calling setDateFormat first.
     */
    DateFormatType dateFormat = DateFormatType.NA;
    /**
     * With this default, getBytes writes 60 as 0x3C in byte 6 and 0x00 in byte 7.
     */
    int timeout = 60;
    boolean cancelReasonCodeRequired;
    boolean validate;
    boolean validateSelectValues;

    public ManualEntryInputField() {

    }

    /**
     * Must read in the same order and with the same widths as writeToParcel, or every later value
     * shifts. A stored ordinal is looked up in values(), so reordering an enum's constants changes
     * what an existing parcel decodes to.
     */
    private ManualEntryInputField(Parcel in) {
        int tmpInputFieldId = in.readInt();
        this.inputFieldId = tmpInputFieldId == -1 ? null : ManualEntryFieldType.values()[tmpInputFieldId];
        this.redeFieldId = in.readByte();
        this.hideDigits = in.readByte() != 0;
        this.encrypt = in.readByte() != 0;
        int tmpDataEncoding = in.readInt();
        this.dataEncoding = tmpDataEncoding == -1 ? null : DataEncodingType.values()[tmpDataEncoding];
        this.minLength = in.readInt();
        this.maxLength = in.readInt();
        int tmpDateFormat = in.readInt();
        this.dateFormat = tmpDateFormat == -1 ? null : DateFormatType.values()[tmpDateFormat];
        this.timeout = in.readInt();
        this.cancelReasonCodeRequired = in.readByte() != 0;
        this.validate = in.readByte() != 0;
        this.validateSelectValues = in.readByte() !=0;
    }

    public DataEncodingType getDataEncoding() {
        return dataEncoding;
    }

    public void setDataEncoding(DataEncodingType dataEncoding) {
        this.dataEncoding = dataEncoding;
    }

    public DateFormatType getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(DateFormatType dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isHideDigits() {
        return hideDigits;
    }

    public void setHideDigits(boolean hideDigits) {
        this.hideDigits = hideDigits;
    }

    public ManualEntryFieldType getInputFieldId() {
        return inputFieldId;
    }

    public void setInputFieldId(ManualEntryFieldType inputFieldId) {
        this.inputFieldId = inputFieldId;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public byte getRedeFieldId() {
        return redeFieldId;
    }

    public void setRedeFieldId(byte redeFieldId) {
        this.redeFieldId = redeFieldId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public boolean isCancelReasonCodeRequired() {
        return cancelReasonCodeRequired;
    }

    public void setCancelReasonCodeRequired(boolean cancelReasonCodeRequired) {
        this.cancelReasonCodeRequired = cancelReasonCodeRequired;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public boolean isValidateSelectValues() {
        return validateSelectValues;
    }

    public void setValidateSelectValues(boolean validateSelectValues) {
        this.validateSelectValues = validateSelectValues;
    }

    public enum DataEncodingType {
        ASCII, BCD
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null enums are written as -1 so the reader can restore null, and each boolean takes one
        // byte, 1 for true and 0 for false.
        dest.writeInt(this.inputFieldId == null ? -1 : this.inputFieldId.ordinal());
        dest.writeByte(this.redeFieldId);
        dest.writeByte(this.hideDigits ? (byte) 1 : (byte) 0);
        dest.writeByte(this.encrypt ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dataEncoding == null ? -1 : this.dataEncoding.ordinal());
        dest.writeInt(this.minLength);
        dest.writeInt(this.maxLength);
        dest.writeInt(this.dateFormat == null ? -1 : this.dateFormat.ordinal());
        dest.writeInt(this.timeout);
        dest.writeByte(this.cancelReasonCodeRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.validate ? (byte) 1 : (byte) 0);
        dest.writeByte((this.validateSelectValues) ? (byte) 1 : (byte) 0);
    }

    /**
     * Required by Parcelable; createFromParcel hands the source to the private reading
     * constructor.
     */
    public static final Parcelable.Creator<ManualEntryInputField> CREATOR = new Parcelable.Creator<ManualEntryInputField>() {
        @Override
        public ManualEntryInputField createFromParcel(Parcel source) {
            return new ManualEntryInputField(source);
        }

        @Override
        public ManualEntryInputField[] newArray(int size) {
            return new ManualEntryInputField[size];
        }
    };


    //convert to an 8-byte array
    public byte[] getBytes() {
        // Layout: byte 0 field type id, 1 redeFieldId, 2 flag bits, 3 minLength, 4 maxLength, 5
        // date format type, 6 and 7 timeout with the low byte first. inputFieldId, dataEncoding
        // and dateFormat must be non-null, since each is dereferenced here and switching on a null
        // enum throws NullPointerException.
        byte[] result= new byte[8];
        result[0] = inputFieldId.getId();
        result[1] = redeFieldId;
        /**
         * bit 7 - Not used = 0
         * bit 6 - Validate Select Value 1 - yes, 0 - no
         * bit 5 - validate – 1-yes, 0-no
         * bit 4 - Cancel reason code required- 1-yes, 0-no
         * bit 3 - Optional : 1-yes, 0- no
         * bit 2 - Data encoding decision: 0 -ASCII, 1- BCD
         * Bit 1 - Encrypt field decision: 1- yes, 0 – no
         * Bit 0 - Hide digits decision: 1- yes, 0- no
         */
        result[2] = 0;
        // Flags are ORed into byte 2 one bit at a time; for example hideDigits, BCD and validate
        // give 1 | 4 | 32 = 37, or 0x25.
        if (hideDigits){
            result[2]=1;
        }

        if (encrypt){
            result[2] = (byte) (result[2] | (1 << 1));
        }

        // ASCII leaves bit 2 clear, so only BCD changes the flag byte here.
        switch (dataEncoding){
            case BCD: //B'100
                result[2] = (byte)(result[2] | (1 << 2));
                break;
            case ASCII:
            default:
                break;
        }

        if (optional){
            result[2] = (byte)(result[2] | (1 << 3));
        }

        if (cancelReasonCodeRequired){
            result[2] = (byte)(result[2] | (1 << 4));
        }

        if (validate){
            result[2] = (byte)(result[2] | (1 << 5));
        }

        if (validateSelectValues){
            result[2] = (byte)(result[2] | (1 << 6));
        }

        // The casts keep only the low 8 bits: a minLength of 300 is written as 44, and 200 reads
        // back as -56 if the byte is treated as signed.
        result[3] = (byte) ((minLength));
        result[4] = (byte) ((maxLength));
        result[5] = dateFormat.getType();
        // Timeout is split into two bytes, low first: 300 becomes 0x2C then 0x01, and anything
        // above 65535 loses its upper bits.
        result[6] = (byte) ((timeout) & 0xff);
        result[7] = (byte) ((timeout >> 8) & 0xff);
        return result;
    }

}
