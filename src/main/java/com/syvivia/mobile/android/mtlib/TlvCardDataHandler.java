package com.syvivia.mobile.android.mtlib;

import com.syvivia.mobile.android.scra.SyviViaTLVParser;

import java.util.HashMap;
import java.util.List;

/**
 * Card data in the reader's TLV output: its fields are TLV items, read by tag. The data carries no
 * fixed-offset fields.
 */
class TlvCardDataHandler extends SyviViaCardData {

    @Override
    protected byte[] readLengthPrefixedBytes(int lengthOffset, int dataOffset) {
        // TLV data has no fixed offsets, so both readers give null.
        return null;
    }

    @Override
    protected byte[] readFixedBytes(int dataOffset, int length) {
        return null;
    }

    @Override
    public long getBatteryLevel() {
        // The TLV data carries no battery level.
        return MTDeviceConstants.BATTERY_LEVEL_NA;
    }

    @Override
    public int getDataFieldCount() {
        // The data is parsed again on each call.
        return SyviViaTLVParser.parseTLVData(getData(), false).size();
    }

    /**
     * The value (hex) of the first item with the tag, or value when there is none.
     */
    @Override
    public String getTagValue(String tag, String value) {
        // Parses on every call. The first matching item wins, and tags compare without regard to
        // case.
        List<HashMap<String, String>> items = SyviViaTLVParser.parseTLVData(getData(), false);
        for (HashMap<String, String> item : items) {
            if (item.get("tag").equalsIgnoreCase(tag)) {
                return item.get("value");
            }
        }
        return value;
    }
}
