/*
 * Getters cover clear and masked tracks, MagnePrint values, device and session identifiers,
 * capability strings and card summary fields; most return String, while battery level and CRC are
 * long and PAN length and field count are int.
 */
package com.syvivia.mobile.android.mtlib;

/**
 * One card read: the raw data and the fields read from it.
 */
public interface IMTCardData {
    /**
     * The bytes the other getters read from; AscCardDataHandler parses its tracks from this as
     * text.
     */
    byte[] getData();

    String getMaskedTracks();

    /**
     * In AscCardDataHandler, a track that is absent comes back as "".
     */
    String getTrack1();

    String getTrack2();

    String getTrack3();

    String getTrack1Masked();

    String getTrack2Masked();

    String getTrack3Masked();

    String getMagnePrint();

    String getMagnePrintStatus();

    String getDeviceSerial();

    String getSessionID();

    String getKSN();

    long getBatteryLevel();

    String getCapMagnePrint();

    String getCapMagnePrintEncryption();

    String getCapMagneSafe20Encryption();

    String getCapMagStripeEncryption();

    String getCapMSR();

    String getCapTracks();

    long getCardDataCRC();

    String getCardExpDate();

    String getCardIIN();

    String getCardLast4();

    String getCardName();

    int getCardPANLength();

    String getCardServiceCode();

    String getCardStatus();

    String getHashCode();

    int getDataFieldCount();

    String getEncryptionStatus();

    String getSyviViaDeviceSerial();

    String getResponseType();

    String getTLVVersion();

    String getTrackDecodeStatus();
}
