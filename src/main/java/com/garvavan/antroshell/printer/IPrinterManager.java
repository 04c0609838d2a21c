/*
 * Contract that each vendor manager fulfils and that PrintService and PrinterManagerFactory call:
 * finding printers, checking availability, printing a task, opening a cash drawer, reading status
 * and releasing resources.
 */
package com.garvavan.antroshell.printer;

import android.content.Context;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.entities.PrinterStatus;

import java.util.ArrayList;

public interface IPrinterManager {
    void release();

    boolean checkPrinterAvailability(Context ctx, PrinterDescriptor pd, long timeoutMSec);

    ArrayList<PrinterDescriptor> searchPrinters(Context ctx, boolean includeAccessories) throws InterruptedException;

    boolean printReceipt(Context ctx, PrintTaskDescriptor ptd);

    boolean openCashDrawer(Context ctx, PrintTaskDescriptor ptd);

    PrinterStatus getPrinterStatus(Context ctx);
}
