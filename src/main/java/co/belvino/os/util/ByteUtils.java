package co.belvino.os.util;

/**
 * Byte helpers for the TLV tags exchanged with the PIN pad.
 */
public class ByteUtils {

    /**
     * Turns a hex string of even length into its bytes, two digits a byte: "1F813A" gives
     * {0x1F, 0x81, 0x3A}. Upper and lower case digits are accepted.
     */
    public static byte[] hexStringToByteArray(String hex) {
        // A null hex throws NullPointerException here; an empty string gives an empty array.
        int len = hex.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("hex string must have an even length: " + hex);
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int hi = Character.digit(hex.charAt(i), 16);
            int lo = Character.digit(hex.charAt(i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            // Digits combine as hi*16+lo: "81" gives 129, stored as the byte -127.
            data[i / 2] = (byte) ((hi << 4) + lo);
        }
        return data;
    }
}
