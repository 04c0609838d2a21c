package co.belvino.os.model;

/**
 * Field of a PIN pad manual entry, sent to the PIN pad as a one-byte id. Parcelled by ordinal.
 */
public enum ManualEntryFieldType {
    ;

    /**
     * This id goes to the PIN pad. It is separate from the ordinal used for parcelling.
     */
    private byte id;

    ManualEntryFieldType(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }
}
