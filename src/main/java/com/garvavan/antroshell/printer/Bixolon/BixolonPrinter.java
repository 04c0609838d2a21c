package com.garvavan.antroshell.printer.Bixolon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * Drives one Bixolon network printer: opens a connection to its raw print port and sends ESC/POS
 * commands for images, text, the cutter and the cash drawer wired to the printer.
 */
public class BixolonPrinter {

    private static final String TAG = "BixolonPrinter";

    public static final int ALIGNMENT_LEFT = 0;
    public static final int ALIGNMENT_CENTER = 1;
    public static final int ALIGNMENT_RIGHT = 2;

    public static final int ATTRIBUTE_FONT_A = 0;

    /**
     * Port type of a printer on the network (Ethernet or Wi-Fi); the only one supported here.
     */
    private static final int PORT_TYPE_NETWORK = 3;
    /**
     * The port is fixed, so address has to be a bare host or IP with no port.
     */
    private static final int NETWORK_PORT = 9100;
    /**
     * Milliseconds; this bounds only the connect.
     */
    private static final int CONNECT_TIMEOUT = 3000;
    /**
     * Printable dots across 80 mm paper.
     */
    private static final int PRINTER_MAX_WIDTH = 576;
    /**
     * Image rows sent per raster command.
     */
    private static final int RASTER_BAND_HEIGHT = 128;

    public static class PrinterModel {
        public String modelName;
        public String ip;
        public int maxWidth;
    }

    private Socket socket;
    private OutputStream outputStream;
    private boolean drawerEnabled;

    public BixolonPrinter(Context context) {
    }

    /**
     * Connects to the printer at address and initializes it. The logical name is the model the
     * caller expects and is not checked against the device; writes go straight to the connection,
     * so asyncMode changes nothing.
     */
    public boolean printerOpen(int portType, String logicalName, String address, boolean asyncMode) {
        // Drops any earlier connection and the drawer claim first, so a failed open leaves the
        // printer closed.
        printerClose();
        if (portType != PORT_TYPE_NETWORK || address == null) {
            return false;
        }
        // Created unconnected so that connect can take a timeout.
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(address, NETWORK_PORT), CONNECT_TIMEOUT);
            // Stored only after connect succeeds, so socket never holds a half-open connection.
            socket = s;
            outputStream = s.getOutputStream();
        } catch (IOException e) {
            Log.e(TAG, "Cannot open " + logicalName + " at " + address, e);
            try {
                // It never became the field, so printerClose would not see it; it has to be closed
                // here.
                s.close();
            } catch (IOException ignored) {
            }
            return false;
        }
        // ESC @ resets the printer. A failed write returns false but leaves the connection open.
        return write(new byte[]{0x1B, 0x40});
    }

    public boolean printerClose() {
        // Cleared even when nothing was open.
        drawerEnabled = false;
        if (socket == null) {
            // False means there was nothing to close, not that closing failed.
            return false;
        }
        try {
            socket.close();
        } catch (IOException e) {
            Log.e(TAG, "Cannot close the printer", e);
        }
        // Cleared even when close threw, so the next open starts clean.
        socket = null;
        outputStream = null;
        return true;
    }

    /**
     * Takes the drawer wired to the open printer for drawerOpen.
     */
    public boolean cashDrawerOpen() {
        // Only while a connection is open; printerClose takes the claim back.
        drawerEnabled = socket != null;
        return drawerEnabled;
    }

    /**
     * Pulses drawer pin 2: on 50 ms, off 500 ms.
     */
    public boolean drawerOpen() {
        // ESC p with pin 0 (pin 2). 0x19 = 25 and 0xFA = 250, each counted in 2 ms units: 50 ms on
        // and 500 ms off.
        return drawerEnabled && write(new byte[]{0x1B, 0x70, 0x00, 0x19, (byte) 0xFA});
    }

    public boolean cashDrawerClose() {
        // Returns whether the drawer was held; the connection stays open.
        boolean wasEnabled = drawerEnabled;
        drawerEnabled = false;
        return wasEnabled;
    }

    /**
     * Prints the bitmap in black and white, scaled down to width dots when it is wider. Brightness
     * runs from 0 to 100: the higher it is, the fewer pixels print black.
     */
    public boolean printImage(Bitmap bitmap, int width, int alignment, int brightness) {
        if (bitmap == null) {
            return false;
        }
        // width 0 or less means no scaling. The aspect ratio is kept with integer math: 1000×300
        // at width 576 becomes 576×172.
        if (width > 0 && bitmap.getWidth() > width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), false);
        }
        // Brightness 0 gives threshold 255 (all but pure white prints), 50 gives 128, and 100
        // gives 0 (nothing prints). Values outside 0–100 are not clamped.
        int threshold = 255 - brightness * 255 / 100;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Rounded up: 577 dots need 73 bytes, and the last byte is padded with white bits.
        int bytesPerRow = (w + 7) / 8;

        ByteArrayOutputStream commands = new ByteArrayOutputStream();
        commands.write(0x1B);
        commands.write(0x61);
        // ESC a takes the ALIGNMENT_ values 0–2 as given, for everything that follows.
        commands.write(alignment);
        for (int top = 0; top < h; top += RASTER_BAND_HEIGHT) {
            // The last band may be shorter: h = 300 gives bands of 128, 128 and 44 rows.
            int rows = Math.min(RASTER_BAND_HEIGHT, h - top);
            // GS v 0: normal density, width in bytes, height in dots, then the rows, 8 dots a byte.
            commands.write(new byte[]{0x1D, 0x76, 0x30, 0x00,
                    (byte) (bytesPerRow & 0xFF), (byte) (bytesPerRow >> 8),
                    (byte) (rows & 0xFF), (byte) (rows >> 8)}, 0, 8);
            for (int y = top; y < top + rows; y++) {
                for (int xByte = 0; xByte < bytesPerRow; xByte++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int x = xByte * 8 + bit;
                        // Bits past the image width stay 0 and print white.
                        if (x < w && isDark(bitmap.getPixel(x, y), threshold)) {
                            // The most significant bit is the leftmost dot.
                            b |= 0x80 >> bit;
                        }
                    }
                    commands.write(b);
                }
            }
        }
        // The whole image is built in memory and sent in a single write.
        return write(commands.toByteArray());
    }

    /**
     * Transparent pixels count as white paper.
     */
    private static boolean isDark(int color, int threshold) {
        // Alpha under 128 means half transparent or more.
        if (Color.alpha(color) < 128) {
            return false;
        }
        // Weights 0.299, 0.587 and 0.114 in thousandths: pure red gives 255 × 299 / 1000 = 76.
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < threshold;
    }

    /**
     * Prints the text in the given font; size 1 is the normal size, up to 8 times.
     */
    public boolean printText(String text, int alignment, int attribute, int size) {
        // Clamped to 0–7: size 0 or less prints normal, and 9 or more prints at 8 times.
        int magnify = Math.max(0, Math.min(7, size - 1));
        // GS ! puts the width factor in the high nibble and the height factor in the low one: size
        // 3 gives 0x22, three times each way.
        byte[] setup = {0x1B, 0x61, (byte) alignment, 0x1B, 0x4D, (byte) attribute, 0x1D, 0x21, (byte) (magnify << 4 | magnify)};
        // Characters outside ISO-8859-1 are encoded as '?'. No line feed is added, so the caller
        // ends its own lines.
        byte[] content = text.getBytes(Charset.forName("ISO-8859-1"));
        byte[] commands = new byte[setup.length + content.length];
        System.arraycopy(setup, 0, commands, 0, setup.length);
        System.arraycopy(content, 0, commands, setup.length, content.length);
        return write(commands);
    }

    /**
     * Feeds to the cutter and cuts partially.
     */
    public boolean cutPaper() {
        return write(new byte[]{0x1D, 0x56, 0x42, 0x00});
    }

    public int getPrinterMaxWidth() {
        // A fixed value; the printer is not asked.
        return PRINTER_MAX_WIDTH;
    }

    private boolean write(byte[] commands) {
        // Returns false when no connection is open, and nothing is kept for later.
        if (outputStream == null) {
            return false;
        }
        try {
            outputStream.write(commands);
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Cannot write to the printer", e);
            return false;
        }
    }
}
