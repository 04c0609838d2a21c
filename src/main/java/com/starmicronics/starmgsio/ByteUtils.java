/*
 * Byte-array helpers for the scale code: a bounds-checked pattern match at an offset, and an
 * append that returns a new array one byte longer.
 */
package com.starmicronics.starmgsio;

import java.util.Arrays;

class ByteUtils {
    /**
     * Whether data holds pattern starting at offset.
     */
    static boolean matchesAt(byte[] data, int offset, byte[] pattern) {
        // A negative offset, or too few bytes left, gives false rather than an index error; e.g.
        // length 5, offset 3 and a 3-byte pattern leave only 2 bytes.
        if (offset < 0 || data.length - offset < pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (data[offset + i] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    static byte[] append(byte[] array, byte b) {
        byte[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = b;
        return result;
    }
}
