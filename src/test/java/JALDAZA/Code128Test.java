package JALDAZA;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * CODE128 text as getCode128Char packs it for the printer: digit pairs after "{C" become one byte.
 */
@RunWith(RobolectricTestRunner.class)
public class Code128Test {

    private static byte[] packed(String info) {
        int[] length = new int[1];
        byte[] out = new JALDAZA_2().getCode128Char(info, length);
        return Arrays.copyOf(out, length[0]);
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void digitRunsArePackedAndTheRestKept() {
        // A trailing odd digit goes out as "{B" and the digit.
        assertArrayEquals(bytes("{C{B1"), packed("{C1"));
        // Text after an even run, and after an odd run with its last digit in front of it.
        assertArrayEquals(bytes("{C\fAB"), packed("{C12AB"));
        assertArrayEquals(bytes("{C\f3AB"), packed("{C123AB"));
        // A "{C" that no digit follows is sent as it stands.
        assertArrayEquals(bytes("AB{CX"), packed("AB{CX"));
    }
}
