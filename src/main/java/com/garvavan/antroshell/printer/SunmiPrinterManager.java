/*
 * Adapts the shared SunmiManager to the AbstractPrinterManager contract. Searching yields at most
 * one descriptor, and only when the model reports a printer; availability is decided per model.
 * Drawer and receipt requests are forwarded to the singleton, with one retry after an
 * OutOfMemoryError. Until SunmiManager has bound its service, printing and drawer opening return
 * false.
 */
package com.garvavan.antroshell.printer;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import co.belvino.os.model.AccessoryProvider;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.entities.PrinterManaufacture;
import com.garvavan.antroshell.entities.PrinterType;
import com.garvavan.antroshell.entities.Receipt;

import java.util.ArrayList;

public class SunmiPrinterManager extends AbstractPrinterManager {

    private static final String TAG = "SunmiPrinterManager";

    private static final String SUNMI_PRINTER_MODEL_NAME = "Sunmi Printer";
    private static final String SUNMI_PRINTER_ADDRESS = "Sunmi";
    private static final String SUNMI_PRINTER_FULL_ADDRESS = "Sunmi Printer";
    private static final String SUNMI_DRAWER_MODEL_NAME = "Sunmi Cash Drawer";
    private static final String SUNMI_DRAWER_ADDRESS = "Sunmi";
    private static final String SUNMI_DRAWER_FULL_ADDRESS = "SUNMI Built-in printer";

    /**
     * Used as the printable area width of every descriptor built here.
     */
    public static final double SUNMI_MAX_WIDTH = 560;

    /**
     * True only for the models SunmiManager lists as having a printer.
     */
    public static boolean isAvailable(){
        return SunmiManager.getInstance().isHasPrinter();
    }

    /**
     * Open cash drawer, Sunmi style
     * @param context Context
     * @param printTaskDescriptor Print task descriptor
     * @return True on success
     */
    @Override
    public boolean openCashDrawer(final Context context, final PrintTaskDescriptor printTaskDescriptor) {
        Log.i(TAG, "Try openCashDrawer(...) ");
        // Uses the raw-data variant so the return value reflects whether the service call went
        // through; neither argument is consulted.
        return SunmiManager.getInstance().openCashDrawerBytes();
    }

    /**
     * Exceptions on the receipt path become false; a null task throws before the try is entered.
     */
    private boolean printText(PrintTaskDescriptor task) {
        boolean result = false;
        Receipt receipt = task.getReceipt();

        try {
            result = SunmiManager.getInstance().printReceipt(receipt);
        }
        catch(Exception e) {
            // Printing failed, report it through the result
        }
        return result;
    }

    @Override
    public boolean printReceipt(Context context, PrintTaskDescriptor printTaskDescriptor) {
        printTaskDescriptor.getPrinterDescriptor();


        // On OutOfMemoryError it requests a garbage collection, waits about 5.1 seconds and tries
        // once more; a second OutOfMemoryError propagates to the caller.
        try {
            return printText(printTaskDescriptor);
        }
        catch(OutOfMemoryError e) {
            Log.e(TAG, "Out of memory", e);
            System.gc();
            SystemClock.sleep(5100);
            return printText(printTaskDescriptor);
        }
    }

    @Override
    public ArrayList<PrinterDescriptor> searchPrinters(Context context, boolean reloadList) throws InterruptedException {
        Log.i(TAG, "SearchPrinters(...) ");

        ArrayList<PrinterDescriptor> result = new ArrayList<>();

        // reloadList is passed as the drawer flag, so true yields the cash-drawer names and false
        // the printer names.
        if(SunmiManager.getInstance().isHasPrinter())
            result.add(createPrinterDescriptor(PrinterType.SUNMI, reloadList, null));

        return result;
    }

    @Override
    public boolean checkPrinterAvailability(Context context, PrinterDescriptor host, long timeout) {

        Log.i(TAG, "CheckPrinterAvailability(...) ");

        // host and timeout are not consulted; T1_G reads a global setting, T1mini_G and the T2
        // family always report available, and UNKNOWN reports unavailable.
        switch(SunmiManager.getInstance().getSunmiModel()) {
            case T1_G:
                Log.e(TAG, "CheckPrinterAvailability(...) T1-G approach");
                return getIsPrinterAvailable(context);
            case T1mini_G:
                Log.e(TAG, "CheckPrinterAvailability(...) T1mini-G approach");
                return true;
            case T2:
            case T2mini:
            case T2s:
                return true;
            case UNKNOWN:
            default:
                Log.e(TAG, "CheckPrinterAvailability(...) Default approach");
                return false;
        }
    }

    private boolean getIsPrinterAvailable(Context context) {
        // A missing setting defaults to 0, which counts as no printer.
        return (Settings.Global.getInt(context.getContentResolver(), "hasPrinter", 0) == 1);
    }

    /**
     * The type is always SUNMI whatever printerType says; only the drawer flag chooses between the
     * drawer and printer strings.
     */
    private static PrinterDescriptor createPrinterDescriptor(PrinterType printerType, boolean drawer, AccessoryProvider accessoryProvider) {

        PrinterDescriptor printerDescriptor = new PrinterDescriptor();
        printerDescriptor.setFullAddress(drawer ? SUNMI_DRAWER_FULL_ADDRESS : SUNMI_PRINTER_FULL_ADDRESS);
        printerDescriptor.setAddress(drawer ? SUNMI_DRAWER_ADDRESS : SUNMI_PRINTER_ADDRESS);
        printerDescriptor.setModelName(drawer ? SUNMI_DRAWER_MODEL_NAME : SUNMI_PRINTER_MODEL_NAME);
        printerDescriptor.setPrinterType(PrinterType.SUNMI);
        // Paper size is fixed and marked not switchable, so callers cannot change it for this
        // printer.
        printerDescriptor.setPaperSizeName("80");
        printerDescriptor.setPaperSizeNotSwitchable(true);
        printerDescriptor.setScale(PrinterType.SUNMI.scale());
        printerDescriptor.setPrinterManaufacture(PrinterManaufacture.SUNMI);
        printerDescriptor.setPrintableAreaWidth((float)SUNMI_MAX_WIDTH);
        printerDescriptor.setDpi(205);
        printerDescriptor.setDpiX(205);
        printerDescriptor.setDpiY(205);
        return printerDescriptor;
    }
}
