package co.belvino.os.model;

/**
 * Date format of a manual entry field, sent to the PIN pad as one byte. Parcelled by ordinal.
 */
public enum DateFormatType {
    NA((byte) 0x00);

    /**
     * This byte goes to the PIN pad. It is unrelated to the ordinal used for parcelling.
     */
    private byte type;

    DateFormatType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }
}
