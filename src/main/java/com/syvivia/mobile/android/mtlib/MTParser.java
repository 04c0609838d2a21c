/*
 * Hex and text conversions built on SyviViaTLVParser, which add a separator option for hex and a
 * start-and-length slice for text.
 */
package com.syvivia.mobile.android.mtlib;

import com.syvivia.mobile.android.scra.SyviViaTLVParser;

import java.util.Arrays;

/**
 * mtlib's hex and text helpers, which are SyviViaTLVParser's; a null separator means plain
 * upper-case hex.
 */
public class MTParser {
    public static String getHexString(byte[] data) {
        return SyviViaTLVParser.getHexString(data, 0);
    }

    public static String getHexString(byte[] data, int start, String separator) {
        if (separator == null || data == null) {
            return SyviViaTLVParser.getHexString(data, start);
        }
        StringBuilder hex = new StringBuilder();
        for (int i = start; i < data.length; i++) {
            // The separator goes only between bytes, so {0x0A, 0xFF} with ":" gives "0A:FF".
            hex.append(i > start ? separator : "").append(String.format("%02X", data[i]));
        }
        return hex.toString();
    }

    public static String getTextString(byte[] data, int start) {
        return SyviViaTLVParser.getTextString(data, start);
    }

    public static String getTextString(byte[] data, int start, int length) {
        if (data == null) {
            return "";
        }
        return SyviViaTLVParser.getTextString(Arrays.copyOfRange(data, start, start + length), 0);
    }

    public static byte[] getByteArrayFromHexString(String data, String separator) {
        // Stripping the separator first lets "0A:FF" parse as the two bytes 0x0A and 0xFF.
        return SyviViaTLVParser.getByteArrayFromHexString(separator == null ? data : data.replace(separator, ""));
    }
}
