package com.syvivia.mobile.android.mtlib;

import java.io.ByteArrayOutputStream;

/**
 * Writes a card read as a TLV payload: hex of a 2-byte big-endian length, then one item per card
 * field that has a value and a tag in MTDeviceConstants.TLV_PAYLOAD_TAGS, with BER lengths.
 */
class TLVPayloadBuilder {

    /**
     * Each entry pairs with TLV_PAYLOAD_TAGS at the same index. A null from any getter throws.
     * Text fields use the platform default charset.
     */
    static String build(SyviViaCardData card) {
        // Hex fields are written as their bytes, text fields as their characters.
        byte[][] fields = {
                hex(card.getTrackDecodeStatus()),
                hex(card.getTrack1()), hex(card.getTrack2()), hex(card.getTrack3()),
                card.getTrack1Masked().getBytes(), card.getTrack2Masked().getBytes(), card.getTrack3Masked().getBytes(),
                hex(card.getMagnePrintStatus()), hex(card.getMagnePrint()),
                card.getDeviceSerial().getBytes(), hex(card.getKSN())
        };
        ByteArrayOutputStream items = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i++) {
            String tag = MTDeviceConstants.TLV_PAYLOAD_TAGS[i];
            // An empty tag or an empty value writes no item.
            if (tag.isEmpty() || fields[i].length == 0) {
                continue;
            }
            // The tag is hex, so it takes tag.length() / 2 bytes.
            items.write(hex(tag), 0, tag.length() / 2);
            int length = fields[i].length;
            // BER lengths: 0-127 is one byte, 128-255 is 81 LL, and 256 or more is 82 HH LL. For
            // example, 300 gives 82 01 2C.
            if (length > 255) {
                items.write(0x82);
                items.write(length >> 8);
            } else if (length > 127) {
                items.write(0x81);
            }
            items.write(length & 0xFF);
            items.write(fields[i], 0, length);
        }
        int total = items.size();
        // The total is two big-endian bytes: 300 bytes of items give "012C".
        return String.format("%02X%02X", (total >> 8) & 0xFF, total & 0xFF) + MTParser.getHexString(items.toByteArray());
    }

    private static byte[] hex(String value) {
        return MTParser.getByteArrayFromHexString(value, null);
    }
}
