/*
 * Collects a card reader's raw output into one byte buffer, appending each chunk passed to setData
 * or handleData, and reads card fields out of that buffer at fixed byte positions. Each field is
 * either length-prefixed, with one length byte ahead of its data, or fixed-length, and comes back
 * as hex or text, or as an empty string when it is absent or does not fit. Card number, cardholder
 * name, expiry and service code are cut out of the masked track text by searching for separator
 * characters. isDataReady compares the buffer size with the threshold from setDataThreshold. Apart
 * from getBatteryLevel, the buffer readers use the buffer without a null check, so they need at
 * least one chunk first.
 */
package com.syvivia.mobile.android.mtlib;

class SyviViaCardData implements IMTCardData, IMTCardDataHandler {
    /**
     * Holds every chunk received since the last clearData, joined in arrival order; null means
     * nothing has arrived yet.
     */
    private byte[] data = null;
    private String configuration;
    /**
     * Minimum buffer size in bytes for isDataReady; it stays 0 until set, and then any received
     * chunk counts as ready.
     */
    private int dataThreshold;
    private static int cardTypeOffset = 854;
    private static int keyOffset = 855;
    private static int keyIdOffset = 856;
    private static int transactionOffset = 859;
    private static int deviceModelOffset = 867;
    private static int firmwareOffset = 887;
    private static int versionOffset = 888;
    private static int extendedStatusOffset = 920;
    private static int batteryLevelOffset = 930;
    /**
     * These four are true byte counts for fixed-length fields, paired with magneStatusOffset,
     * deviceSerialOffset, sessionIdOffset and ksnOffset.
     */
    private static int magneStatusLength = 4;
    private static int deviceSerialLength = 15;
    private static int sessionIdLength = 8;
    private static int ksnLength = 10;
    private static int trackStatusOffset = 0;
    private static int typeOne = 1;
    private static int typeTwo = 2;
    /**
     * In each length-prefixed pair below, the ...Offset constant is the index of the length byte
     * and the ...Length constant is the index where the field data begins; track 1, for example,
     * has its length at byte 3 and its data from byte 7.
     */
    private static int track1Offset = 3;
    private static int track2Offset = 4;
    private static int track3Offset = 5;
    private static int typeSix = 6;
    private static int track1Length = 7;
    private static int track2Length = 119;
    private static int track3Length = 231;
    private static int cardStatusOffset = 343;
    private static int magneStatusOffset = 344;
    private static int magnePrintOffset = 348;
    private static int magnePrintLength = 349;
    private static int deviceSerialOffset = 477;
    private static int encryptionStatusOffset = 493;
    private static int ksnOffset = 495;
    private static int track1MaskedOffset = 505;
    private static int track2MaskedOffset = 506;
    private static int track3MaskedOffset = 507;
    private static int track1MaskedLength = 508;
    private static int track2MaskedLength = 620;
    private static int track3MaskedLength = 732;
    private static int sessionIdOffset = 844;
    private static int keyInfoOffset = 852;
    private static int keyInfoLength = 853;

    public SyviViaCardData() {
        clearData();
    }

    public void clearData() {
        data = null;
    }

    public void setConfiguration(String config) {
        configuration = config;
    }

    public void setDataThreshold(int dataThreshold) {
        this.dataThreshold = dataThreshold;
    }

    public boolean isDataReady() {
        // With a threshold of 887, two 500-byte chunks give a 1000-byte buffer, and 1000 >= 887
        // makes this true.
        return data != null && data.length >= dataThreshold;
    }

    @Override
    public void setData(byte[] data) {
        // The first chunk is kept as the caller's array itself; each later chunk makes a new array
        // with the old bytes first, so 20 then 30 bytes give 50 bytes with the new chunk starting
        // at index 20.
        if (this.data == null) {
            this.data = data;
        } else {
            byte[] source = this.data;
            this.data = new byte[this.data.length + data.length];
            System.arraycopy(source, 0, this.data, 0, source.length);
            System.arraycopy(data, 0, this.data, source.length, data.length);
        }
    }

    /**
     * Incoming chunks arriving here are appended exactly as setData appends them.
     */
    public void handleData(byte[] data) {
        setData(data);
    }

    public byte[] getData() {
        return data;
    }

    public void clearBuffers() {
        clearData();
    }

    // The byte at lengthOffset holds the field length; the field itself starts at dataOffset.
    protected byte[] readLengthPrefixedBytes(int lengthOffset, int dataOffset) {
        byte length;
        byte[] bArr = data;
        // A buffer too short to hold the length byte counts as a zero length.
        if (bArr.length > lengthOffset) {
            length = bArr[lengthOffset];
        } else {
            length = 0;
        }
        // The length byte is a signed Java byte, so values 0x80 to 0xFF are negative and make the
        // field absent; the longest readable field is 127 bytes.
        if (length > 0 && bArr.length >= dataOffset + length) {
            byte[] value = new byte[length];
            // A length that runs past the buffer end makes the field read as absent.
            System.arraycopy(bArr, dataOffset, value, 0, value.length);
            return value;
        }
        return null;
    }

    protected String readLengthPrefixedHex(int lengthOffset, int dataOffset) {
        byte[] value = readLengthPrefixedBytes(lengthOffset, dataOffset);
        // An absent field yields an empty string rather than null.
        return (value == null || value.length <= 0) ? "" : MTParser.getHexString(value);
    }

    protected String readLengthPrefixedText(int lengthOffset, int dataOffset) {
        byte[] value = readLengthPrefixedBytes(lengthOffset, dataOffset);
        return (value == null || value.length <= 0) ? "" : MTParser.getTextString(value, 0);
    }

    protected byte[] readFixedBytes(int dataOffset, int length) {
        if (length > 0) {
            byte[] bArr = data;
            // The buffer must extend at least one byte past the field, so the 10-byte KSN at byte
            // 495 needs a buffer of 506 bytes or more.
            if (bArr.length > dataOffset + length) {
                byte[] value = new byte[length];
                System.arraycopy(bArr, dataOffset, value, 0, length);
                return value;
            }
        }
        return null;
    }

    protected String readFixedHex(int dataOffset, int length) {
        byte[] value = readFixedBytes(dataOffset, length);
        return (value == null || value.length <= 0) ? "" : MTParser.getHexString(value);
    }

    protected String readFixedText(int dataOffset, int length) {
        byte[] value = readFixedBytes(dataOffset, length);
        return (value == null || value.length <= 0) ? "" : MTParser.getTextString(value, 0);
    }

    public int getDataFieldCount() {
        return 0;
    }

    public String getMaskedTracks() {
        // Absent tracks add empty strings, so the result is just the masked tracks that are
        // present, in order.
        return String.valueOf(getTrack1Masked()) + getTrack2Masked() + getTrack3Masked();
    }

    public String getTrack1() {
        // A buffer longer than 505 bytes gets track 1 as hex; a shorter one gets it as text from
        // the same position.
        if (data.length > track1MaskedOffset) {
            return readLengthPrefixedHex(track1Offset, track1Length);
        }
        return readLengthPrefixedText(track1Offset, track1Length);
    }

    public String getTrack2() {
        if (data.length > track2MaskedOffset) {
            return readLengthPrefixedHex(track2Offset, track2Length);
        }
        // On the text path the data start moves back two bytes, to 117; a 400-byte buffer, for
        // example, reads the length at byte 4 and text from byte 117.
        return readLengthPrefixedText(track2Offset, track2Length - 2);
    }

    public String getTrack3() {
        if (data.length > track3MaskedOffset) {
            return readLengthPrefixedHex(track3Offset, track3Length);
        }
        // On the text path the data start moves back four bytes, to 227.
        return readLengthPrefixedText(track3Offset, track3Length - 4);
    }

    public String getTrack1Masked() {
        return readLengthPrefixedText(track1MaskedOffset, track1MaskedLength);
    }

    public String getTrack2Masked() {
        return readLengthPrefixedText(track2MaskedOffset, track2MaskedLength);
    }

    public String getTrack3Masked() {
        return readLengthPrefixedText(track3MaskedOffset, track3MaskedLength);
    }

    public String getMagnePrint() {
        return readLengthPrefixedHex(magnePrintOffset, magnePrintLength);
    }

    public String getMagnePrintStatus() {
        // Four bytes from byte 344 come back as eight hex digits.
        return readFixedHex(magneStatusOffset, magneStatusLength);
    }

    public String getDeviceSerial() {
        return readFixedText(deviceSerialOffset, deviceSerialLength);
    }

    public String getSessionID() {
        // Eight bytes from byte 844 come back as 16 hex digits.
        return readFixedHex(sessionIdOffset, sessionIdLength);
    }

    public String getKSN() {
        // Ten bytes from byte 495 come back as 20 hex digits.
        return readFixedHex(ksnOffset, ksnLength);
    }

    public String getDeviceName() {
        return "";
    }

    public long getBatteryLevel() {
        try {
            int offset = batteryLevelOffset;
            byte[] bArr = data;
            if (bArr != null && offset < bArr.length) {
                // The byte is signed, so stored values above 0x7F are returned as negative
                // numbers.
                return bArr[offset];
            }
        } catch (Exception e) {
        }
        // Reached when the buffer is null or has 930 bytes or fewer.
        return MTDeviceConstants.BATTERY_LEVEL_NA;
    }

    public long getSwipeCount() {
        return MTDeviceConstants.SWIPE_COUNT_NA;
    }

    public String getCapMagnePrint() {
        return "";
    }

    public String getCapMagnePrintEncryption() {
        return "";
    }

    public String getCapMagneSafe20Encryption() {
        return "";
    }

    public String getCapMagStripeEncryption() {
        return "";
    }

    public String getCapMSR() {
        return "";
    }

    public String getCapTracks() {
        return "";
    }

    public String getCardExpDate() {
        String expiry = getExpiry();
        // getExpiry yields seven characters when found; this returns the first four and
        // getCardServiceCode the last three, so "2512101" gives "2512".
        return expiry.length() > 6 ? expiry.substring(0, 4) : "";
    }

    public String getCardIIN() {
        String pan = getPan();
        // A PAN shorter than six characters gives an empty string.
        return pan.length() >= 6 ? pan.substring(0, 6) : "";
    }

    public String getCardLast4() {
        String pan = getPan();
        return pan.length() >= 4 ? pan.substring(pan.length() - 4) : "";
    }

    public String getCardName() {
        return extractCardholderName();
    }

    public int getCardPANLength() {
        String pan = getPan();
        // A PAN of fewer than three characters reports a length of 0.
        if (pan.length() >= 3) {
            return pan.length();
        }
        return 0;
    }

    public String getCardServiceCode() {
        String expiry = getExpiry();
        return expiry.length() > 6 ? expiry.substring(4) : "";
    }

    public String getCardStatus() {
        // One byte at 343 comes back as two hex digits.
        return readFixedHex(cardStatusOffset, 1);
    }

    public String getHashCode() {
        return "";
    }

    public String getDeviceConfig(String parameter) {
        return "";
    }

    public String getEncryptionStatus() {
        // Two bytes at 493 come back as four hex digits.
        return readFixedHex(encryptionStatusOffset, 2);
    }

    public String getFirmware() {
        return "";
    }

    public String getSyviViaDeviceSerial() {
        return "";
    }

    public String getResponseType() {
        return "";
    }

    public String getTagValue(String tag, String value) {
        return "";
    }

    public String getTLVVersion() {
        return "";
    }

    public long getCardDataCRC() {
        return 0;
    }

    public String getTrackDecodeStatus() {
        // The first three bytes of the buffer come back as six hex digits.
        return readFixedHex(trackStatusOffset, 3);
    }

    private String getPan() {
        String str = extractPanFromTrack2();
        // The track 2 PAN is preferred; track 1 is tried only when the track 2 result is empty or
        // all whitespace.
        return str.trim().length() == 0 ? extractPanFromTrack1() : str;
    }

    private String extractCardholderName() {
        String name = "";
        try {
            String t1 = getTrack1Masked();
            if (t1.length() > 0) {
                // The name is the text between the first and second '^', so "%B1234^DOE/J^2512"
                // gives "DOE/J"; with fewer than two '^' the result stays empty.
                int i1 = t1.indexOf("^");
                int i2 = -1;
                if (i1 != -1) {
                    i2 = t1.indexOf("^", i1 + 1);
                }
                if (!(i1 == -1 || i2 == -1)) {
                    name = t1.substring(i1 + 1, i2);
                }
            }
        } catch (Exception e) {
        }
        return name;
    }

    private String extractPanFromTrack1() {
        String pan = "";
        try {
            String t1 = getTrack1Masked();
            if (t1.length() > 0) {
                int i1 = t1.indexOf("%");
                int i2 = t1.indexOf("^");
                if (!(i1 == -1 || i2 == -1)) {
                    // Starting at i1 + 2 skips the '%' and the character after it, so "%B1234^..."
                    // gives "1234"; a '^' that comes before '%' makes substring throw, which is
                    // caught and leaves an empty string.
                    pan = t1.substring(i1 + 2, i2);
                }
            }
        } catch (Exception e) {
        }
        return pan;
    }

    private String extractPanFromTrack2() {
        String pan = "";
        try {
            String t2 = getTrack2Masked();
            if (t2.length() > 0) {
                int i1 = t2.indexOf(";");
                int i2 = t2.indexOf("=");
                if (!(i1 == -1 || i2 == -1)) {
                    // The PAN is the text between ';' and '=', so ";1234=2512101?" gives "1234".
                    pan = t2.substring(i1 + 1, i2);
                }
            }
        } catch (Exception e) {
        }
        return pan;
    }

    private String getExpiry() {
        String exp = extractExpiryFromTrack2();
        // As with the PAN, track 2 is preferred and track 1 is the fallback when the track 2
        // result is blank.
        return exp.trim().length() == 0 ? extractExpiryFromTrack1() : exp;
    }

    private String extractExpiryFromTrack1() {
        String exp = "";
        try {
            String t1 = getTrack1Masked();
            if (t1.length() > 0) {
                // Splitting "%B1234^DOE/J^2512101..." on '^' makes tokens[2] "2512101...", and its
                // first seven characters are "2512101".
                String[] tokens = t1.split("\\^");
                if (tokens != null && tokens.length > 2 && tokens[2].length() >= 7) {
                    exp = tokens[2].substring(0, 7);
                }
            }
        } catch (Exception e) {
        }
        return exp;
    }

    private String extractExpiryFromTrack2() {
        String exp = "";
        try {
            String t2 = getTrack2Masked();
            if (t2.length() > 0) {
                int i1 = t2.indexOf("=");
                if (i1 != -1) {
                    // Fewer than seven characters after '=' make substring throw; the exception is
                    // caught and an empty string is returned, so getExpiry falls back to track 1.
                    exp = t2.substring(i1 + 1, i1 + 8);
                }
            }
        } catch (Exception e) {
        }
        return exp;
    }

    public String getTLVPayload() {
        // This instance is passed to TLVPayloadBuilder.build, and its result is returned
        // unchanged.
        return TLVPayloadBuilder.build(this);
    }
}
