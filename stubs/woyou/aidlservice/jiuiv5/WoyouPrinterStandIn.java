/*
 * Stand-in for the print service of the Sunmi terminal (woyou.aidlservice), which is not here: it
 * prints nothing and records each call it is told, one line a call, for the shell's runs and tests
 * to read. Hand it over bindService (e.g. Robolectric's setComponentNameAndServiceForBindService).
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class WoyouPrinterStandIn extends IWoyouService.Stub {

    private final List<String> calls = new ArrayList<>();

    /**
     * The calls so far, e.g. "printText Total 12.00", "lineWrap 1", "cutPaper".
     */
    public synchronized List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    private synchronized void record(String call) {
        calls.add(call);
    }

    @Override
    public String getServiceVersion() {
        // A fixed value in this stub; the terminal's print service reports its own version.
        return "stand-in";
    }

    @Override
    public void setFontSize(float fontSize, ICallback callback) {
        record("setFontSize " + fontSize);
    }

    @Override
    public void setAlignment(int alignment, ICallback callback) {
        record("setAlignment " + alignment);
    }

    @Override
    public void sendRAWData(byte[] data, ICallback callback) {
        StringBuilder hex = new StringBuilder("sendRAWData");
        for (byte b : data) {
            hex.append(String.format(" %02X", b & 0xFF));
        }
        record(hex.toString());
    }

    @Override
    public void printText(String text, ICallback callback) {
        record("printText " + text);
    }

    @Override
    public void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback) {
        record("printBarCode " + data + " " + symbology + " " + height + " " + width + " " + textPosition);
    }

    @Override
    public void lineWrap(int lines, ICallback callback) {
        record("lineWrap " + lines);
    }

    @Override
    public void cutPaper(ICallback callback) {
        record("cutPaper");
    }

    @Override
    public void openDrawer(ICallback callback) {
        record("openDrawer");
    }

    @Override
    public void sendLCDString(String text, ICallback callback) {
        record("sendLCDString " + text);
    }

    @Override
    public void sendLCDDoubleString(String topText, String bottomText, ICallback callback) {
        record("sendLCDDoubleString " + topText + " / " + bottomText);
    }

    @Override
    public void sendLCDBitmap(Bitmap bitmap, ICallback callback) {
        record("sendLCDBitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
