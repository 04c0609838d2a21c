/*
 * Drives the built-in printer and its attached cash drawers through the BelvinoManager singleton.
 * Without USB accessories, searchPrinters returns one fixed descriptor for the built-in printer.
 * With them, it waits for findCashDrawer to fill a provider list and makes a descriptor for each
 * connected provider. Those descriptors carry a pipe-joined provider address that openCashDrawer
 * later splits back into its five parts.
 */
package com.garvavan.antroshell.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import co.belvino.os.model.AccessoryProvider;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.entities.PrinterManaufacture;
import com.garvavan.antroshell.entities.PrinterType;
import com.garvavan.antroshell.belvino.BelvinoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * This class is used to handle interaction, via BelvinoManager, with the BELVINO built-in printer.
 */
public class BelvinoPrinterManager extends AbstractPrinterManager {

    /**
     * Divisors for the bitmap scale ratios below: a bitmap 1040 pixels wide gives 1040 / 520 =
     * 2.0, or about 2.21 against 470.
     */
    public static final double BELVINO_MAX_WIDTH = 520d;
    public static final double BELVINO_KITCHEN_MAX_WIDTH = 470d;
    private static final String BELVINO_MODEL_NAME = "Belvino Built-in Printer";

    /**
     * PrinterManagerFactory registers this manager only when this returns true.
     */
    public static boolean isAvailable() {
        // Available only on Belvino devices other than the Belvino-P5 model.
        return BelvinoManager.getIsBelvinoAvailable() && !Build.MODEL.equals("Belvino-P5");
    }

    @Override
    public boolean openCashDrawer(Context ctx, PrintTaskDescriptor ptd) {
        // Expects the five pipe-separated fields that createPrinterDescriptor writes for a
        // USB-attached provider; the pipe is escaped because split takes a regular expression.
        String[] fullAddress = ptd.getPrinterDescriptor().getFullAddress().split("\\|");
        String id = fullAddress[0];
        String appId = fullAddress[1];
        String providerName = fullAddress[2];
        String packageName = fullAddress[3];
        String className = fullAddress[4];
        BelvinoManager.getInstance().openCashDrawer(id, appId, providerName, packageName, className);
        // Reports success without any result from BelvinoManager.
        return true;
    }


    private static double getBitmapScaleRatio(Bitmap srcBitmap) {
        return srcBitmap.getWidth() / BELVINO_MAX_WIDTH;
    }

    private static double getKitchenBitmapScaleRatio(Bitmap srcBitmap) {
        return srcBitmap.getWidth() / BELVINO_KITCHEN_MAX_WIDTH;
    }

    @Override
    public boolean printReceipt(Context ctx, PrintTaskDescriptor ptd) {
        // Always returns true; success depends entirely on BelvinoManager.
        BelvinoManager.getInstance().printReceipt(ptd);
        return true;
    }

    @Override
    public ArrayList<PrinterDescriptor> searchPrinters(Context ctx, boolean isUSBAttached) {

        ArrayList<PrinterDescriptor> printerList = new ArrayList<>();
        List<AccessoryProvider> providers = new ArrayList<>();

        // Count of one: the wait below ends when the latch reaches zero or after 30 seconds,
        // whichever comes first.
        CountDownLatch cdl = new CountDownLatch(1);

        if (BelvinoManager.getInstance().getIsBelvinoAvailable()) {
            if (isUSBAttached) {
                BelvinoManager.getInstance().findCashDrawer(providers, cdl);
                try {
                    // After a timeout or an interruption the code goes on with whatever providers
                    // holds at that moment.
                    Boolean paSucceeded = cdl.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Without USB, one descriptor is returned without probing; with USB, each connected
            // provider yields one, so the list can be empty.
            if (!isUSBAttached) {
                PrinterDescriptor pd = createPrinterDescriptor(PrinterType.BELVINO, isUSBAttached, null);
                printerList.add(pd);

            } else {
                for (AccessoryProvider ap : providers) {
                    if (ap.isConnected()) {
                        PrinterDescriptor pd = createPrinterDescriptor(PrinterType.BELVINO, isUSBAttached, ap);
                        printerList.add(pd);
                    }
                }
            }
        }

        return printerList;
    }

    @Override
    public boolean checkPrinterAvailability(Context ctx, PrinterDescriptor pd, long timeoutMSec) {
        // Ignores the descriptor and timeout and reports only whether BelvinoManager is available.
        return BelvinoManager.getInstance().getIsBelvinoAvailable();
    }

    /**
     * Every descriptor starts as the built-in printer: 58 paper without padding, 203 dpi on both
     * axes, printable width 576.
     */
    public static PrinterDescriptor createPrinterDescriptor(PrinterType printerType, boolean isUSBAttached, AccessoryProvider ap) {
        PrinterDescriptor pd = new PrinterDescriptor();

        pd.setFullAddress("BELVINO PRINTER");
        pd.setAddress("BELVINO");
        pd.setModelName(BELVINO_MODEL_NAME);
        pd.setPrinterType(PrinterType.BELVINO);
        pd.setPaperSizeName("58-nopadding");
        pd.setPaperSizeNotSwitchable(true);
        pd.setScale(PrinterType.BELVINO.scale());
        pd.setPrinterManaufacture(PrinterManaufacture.BELVINO);
        pd.setPrintableAreaWidth(576.0f);
        pd.setDpi(203);
        pd.setDpiX(203);
        pd.setDpiY(203);

        if (isUSBAttached && ap != null) {
            // For example, provider fields a, b, c, d and e become "a|b|c|d|e", the layout
            // openCashDrawer splits; the model name becomes the provider name.
            pd.setFullAddress(ap.getId() + "|" + ap.getAppId() + "|" + ap.getProviderName() + "|" + ap.getPackageName() + "|" + ap.getClassName());
            pd.setModelName(ap.getProviderName());
            pd.setAddress("BELVINO");
        }

        return pd;
    }

}
