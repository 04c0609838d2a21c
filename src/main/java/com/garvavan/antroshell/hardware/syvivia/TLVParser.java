package com.garvavan.antroshell.hardware.syvivia;

import com.syvivia.mobile.android.scra.SyviViaTLVParser;

import java.util.HashMap;
import java.util.List;

/**
 * The USB reader's TLV helpers, which are SyviViaTLVParser's.
 */
public class TLVParser {

    public static String getHexString(byte[] data) {
        // Always from offset 0, so the whole array is converted.
        return SyviViaTLVParser.getHexString(data, 0);
    }

    public static String getTextString(byte[] data, int start) {
        return SyviViaTLVParser.getTextString(data, start);
    }

    public static byte[] getByteArrayFromHexString(String data) {
        return SyviViaTLVParser.getByteArrayFromHexString(data);
    }

    /**
     * The flat tag/len/value list of the data; the third argument is not read.
     */
    public static List<HashMap<String, String>> parseEMVData(byte[] data, boolean hasLengthPrefix, String unused) {
        return SyviViaTLVParser.parseTLVData(data, hasLengthPrefix);
    }

    /**
     * The value of the first item with the tag, or "" when there is none.
     */
    public static String getTagValue(List<HashMap<String, String>> tlvs, String tag) {
        for (HashMap<String, String> item : tlvs) {
            // A null tag throws here; an item with no "tag" key never matches.
            if (tag.equals(item.get("tag"))) {
                // Null when the matching item has no "value" key.
                return item.get("value");
            }
        }
        // "" rather than null, so a missing tag and an empty value look the same to the caller.
        return "";
    }
}
