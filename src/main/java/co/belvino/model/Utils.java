/*
 * Compresses strings into GZIP bytes, turns such bytes back into text, and hands out one shared
 * Gson instance. compress encodes the text as UTF-8 and gzips it. decompress first checks the two
 * GZIP header bytes through isZipped. Input without that header is returned as plain text; gzipped
 * input is unzipped and read line by line. Both methods wrap I/O failures in RuntimeException and
 * close their streams in finally blocks, ignoring any error raised while closing.
 */
package co.belvino.model;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Utils {
    private static final String TAG = "Zipper";
    /**
     * One Gson built when the class loads and returned by getGsonObject to every caller. Gson
     * instances are thread-safe once built, so sharing one is fine.
     */
    private static Gson gson = new Gson();

    /**
     * Uses GZIP to compress the param
     *
     * @param string the String to compress
     * @return gzipped <code>byte[]</code>
     * @throws IllegalArgumentException if param is empty or null
     */
    public static byte[] compress(String string) throws IOException {
        ByteArrayOutputStream os = null;
        GZIPOutputStream gz = null;
        byte[] compressed = null;

        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException("Cannot zip null or empty string");
        }

        try {
            os = new ByteArrayOutputStream();
            gz = new GZIPOutputStream(os);
            gz.write(string.getBytes(StandardCharsets.UTF_8));
            // finish writes the GZIP trailer (CRC and length) into os; without it, toByteArray
            // would return a stream that GZIPInputStream cannot fully read.
            gz.finish();
            os.flush();
            compressed = os.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Failed to zip content", e);
        } finally {
            if (null != gz) {
                try {
                    gz.close();
                } catch (IOException ignore) {
                }
            }
            if (null != os) {
                try {
                    os.close();
                } catch (IOException ignore) {
                }
            }
        }

        return compressed;
    }

    public static String decompress(byte[] compressed) throws IOException {
        String modelText = "";
        ByteArrayInputStream bs = null;
        GZIPInputStream gz = null;
        InputStreamReader reader = null;
        BufferedReader in = null;

        if (compressed == null || compressed.length == 0) {
            throw new IllegalArgumentException("Cannot unzip null or empty bytes");
        }

        // Bytes lacking the GZIP header are taken as raw text, so decompress accepts both
        // compressed and uncompressed input.
        if (!Utils.isZipped(compressed)) {
            modelText = new String(compressed);
        }
        else {

            try {
                bs = new ByteArrayInputStream(compressed);
                gz = new GZIPInputStream(bs);
                // Decodes the unzipped bytes as UTF-8, the same encoding compress writes.
                reader = new InputStreamReader(gz, StandardCharsets.UTF_8);
                in = new BufferedReader(reader);

                String readed;
                while ((readed = in.readLine()) != null) {
                    modelText += readed;
                }
            } catch (IOException e) {
                throw new RuntimeException("Failed to unzip content", e);
            } finally {
                // Closes from the outermost wrapper inward. Each close is guarded separately, so
                // one failure does not stop the others.
                if (null != in)
                    try {
                        in.close();
                    } catch (IOException ignore) {
                    }
                if (null != reader)
                    try {
                        reader.close();
                    } catch (IOException ignore) {
                    }
                if (null != gz)
                    try {
                        gz.close();
                    } catch (IOException ignore) {
                    }
                if (null != bs)
                    try {
                        bs.close();
                    } catch (IOException ignore) {
                    }
            }
        }

        return modelText;
    }

    /**
     * Simple helper to test if data is GZIPed
     *
     * @param data the <code>byte[]</code> to check
     * @return true if working data is GZIPped
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean isZipped(final byte[] data) {
        // GZIP_MAGIC is 0x8b1f, and GZIP streams store it low byte first, so data[0] must be 0x1f
        // and data[1] must be 0x8b. Arrays shorter than two bytes return false; null data throws
        // NullPointerException at data.length.
        return data.length >= 2 && (data[0] == (byte) (GZIPInputStream.GZIP_MAGIC)) && (data[1] == (byte) (GZIPInputStream.GZIP_MAGIC >> 8));
    }

    public static Gson getGsonObject() { return gson; }
}
