/*
 * Prints receipt bitmaps and opens cash drawers on network printers through BixolonPrinter. Each
 * operation opens a connection for the descriptor's model name and address at its start and closes
 * it at its end. searchPrinters finds addresses with BXLNetwork and probes each one with the
 * supported model names. It builds descriptors holding the model, address and reported maximum
 * width, which the print and drawer methods later pass back to printerOpen.
 */
package com.garvavan.antroshell.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import co.belvino.os.model.AccessoryProvider;

import com.bxl.config.util.BXLNetwork;
import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.entities.PrinterManaufacture;
import com.garvavan.antroshell.entities.PrinterType;
import com.garvavan.antroshell.printer.Bixolon.BixolonPrinter;
import com.garvavan.antroshell.util.BitmapHelper;
import com.garvavan.pos.App;
import com.garvavan.pos.AppSettings;
import com.garvavan.pos.ShellActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jpos.JposException;

public class BixolonPrinterManager extends AbstractPrinterManager {

    private static final String TAG = "BixolonPrinterManager";

    /**
     * Model names are tried during detection in HashSet iteration order, which is unspecified; the
     * first one that opens wins.
     */
    private Set<String> supportedModels = new HashSet<String>(Arrays.asList("SRP-Q302", "SRP-275III"));

    @Override
    public boolean openCashDrawer(Context ctx, PrintTaskDescriptor ptd) {
        // Stays false when the printer or drawer fails to open; otherwise it holds drawerOpen's
        // result.
        boolean result = false;
        BixolonPrinter bp = new BixolonPrinter(ctx);

        if (bp.printerOpen(3,
                ptd.getPrinterDescriptor().getModelName(), ptd.getPrinterDescriptor().getAddress(), true)) {

            if (bp.cashDrawerOpen()) {
                result = bp.drawerOpen();
            }

            // The connection is held for 300 ms after the drawer command, then the drawer and
            // printer are closed in that order.
            SystemClock.sleep(300);
            bp.cashDrawerClose();
            bp.printerClose();
        }

        return result;
    }

    @Override
    public boolean printReceipt(Context ctx, PrintTaskDescriptor ptd) {
        boolean result = false;
        try {
            BixolonPrinter bp = new BixolonPrinter(ctx);

            // Returns true only when the image reached the printer; a failed open, or a missing
            // or unreadable bitmap, returns false.
            if (bp.printerOpen(3,
                    ptd.getPrinterDescriptor().getModelName(),
                    ptd.getPrinterDescriptor().getAddress(), true)) {
                // The finally closes the connection even when printing throws; the outer catch
                // then returns false.
                try {
                String bitmapName = ptd.getBitmapName();

                if (BitmapHelper.bitmapExist(bitmapName)) {
                    Bitmap srcBitmap = BitmapHelper.getBitmap(bitmapName);

                    if (srcBitmap != null) {

                        // Scales by width / 560, so a 1120-pixel-wide bitmap gives a ratio of 2.0.
                        Bitmap bitmap = BitmapHelper.getScaledBitmap(srcBitmap, getBitmapScaleRatio(srcBitmap));

                        result = bp.printImage(bitmap, (int) ptd.getPrinterDescriptor().getPrintableAreaWidth(),
                                BixolonPrinter.ALIGNMENT_CENTER, 50);
                        // Only printImage's result decides the return value; the six blank lines
                        // and the cut that follow do not affect it.
                        bp.printText("\n\n\n\n\n\n", BixolonPrinter.ALIGNMENT_LEFT, BixolonPrinter.ATTRIBUTE_FONT_A, 1);
                        bp.cutPaper();

                        // The bitmap file is deleted after printing unless receipts are kept; a
                        // missing file or a null bitmap leaves result false and deletes nothing.
                        if (!AppSettings.getInstance().getKeepReceipts()) {
                            BitmapHelper.deleteBitmap(bitmapName);
                        }
                    }
                }
                } finally {
                    bp.printerClose();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return result;
    }

    @Override
    public ArrayList<PrinterDescriptor> searchPrinters(Context ctx, boolean isUSBAttached) throws InterruptedException {

        Log.i(TAG, "SearchPrinters(...) ");

        ArrayList<PrinterDescriptor> printerList = new ArrayList<>();

        try {
            // Each discovered address is probed in turn, and addresses where no supported model
            // opens are left out.
            for (CharSequence ip : BXLNetwork.getNetworkPrinters(ShellActivity.getInstance(), 2)) {
                BixolonPrinter.PrinterModel model = detectModelForIP(ip);
                if (model != null) {
                    PrinterDescriptor pd = createPrinterDescriptor(PrinterType.BIXOLON, model.ip, model.modelName,
                            model.maxWidth, isUSBAttached, null);
                    printerList.add(pd);
                }
            }
        } catch (JposException e) {
            // A JposException returns the descriptors gathered before it.
            e.printStackTrace();
        }

        return printerList;
    }

    /**
     * Returns null when none of the supported models opens at the address.
     */
    private BixolonPrinter.PrinterModel detectModelForIP(CharSequence ip) {
        BixolonPrinter bp = new BixolonPrinter(App.getInstance().getBaseContext());
        for (String model : supportedModels) {
            boolean result = bp.printerOpen(3, model, ip.toString(), true);
            if (result) {
                BixolonPrinter.PrinterModel m = new BixolonPrinter.PrinterModel();
                m.modelName = model;
                m.ip = ip.toString();
                // Read while the connection is open and kept as the descriptor's printable area
                // width.
                m.maxWidth = bp.getPrinterMaxWidth();
                bp.printerClose();
                return m;
            }
        }
        return null;
    }

    @Override
    public boolean checkPrinterAvailability(Context ctx, PrinterDescriptor pd, long timeoutMsec) {
        // Reports every printer as available without contacting it; PrintService consults this
        // only for Bluetooth printers.
        return true;
    }

    private static PrinterDescriptor createPrinterDescriptor(PrinterType printerType, String address, String modelName,
                                                             float printableArea, boolean isUSBAttached, AccessoryProvider accessoryProvider) {
        PrinterDescriptor pd = new PrinterDescriptor();
        // The full address reads as the model name, " at ", then the address, e.g. "SRP-Q302 at "
        // followed by the discovered address.
        pd.setFullAddress(modelName + " at " + address);
        pd.setAddress(address);
        pd.setModelName(modelName);
        pd.setPrinterType(PrinterType.BIXOLON);
        pd.setPaperSizeName("80");
        pd.setPaperSizeNotSwitchable(true);
        pd.setScale(PrinterType.BIXOLON.scale());
        pd.setPrinterManaufacture(PrinterManaufacture.BIXOLON);
        pd.setPrintableAreaWidth(printableArea);
        pd.setDpi(205);
        pd.setDpiX(205);
        pd.setDpiY(205);
        return pd;
    }

    private static double getBitmapScaleRatio(Bitmap srcBitmap) {
        return srcBitmap.getWidth() / 560d;
    }

}
