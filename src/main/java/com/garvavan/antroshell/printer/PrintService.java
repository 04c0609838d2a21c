/*
 * Handles print intents on an IntentService worker thread. handleIntent reads the
 * PrintTaskDescriptor extra and calls sendToPrinter. That method looks up the manager through
 * PrinterManagerFactory, checks availability for Bluetooth printers only, and dispatches on the
 * descriptor's action. Failed attempts are retried through recursion, with the attempt count kept
 * on the descriptor itself, and a final failure is logged.
 */
package com.garvavan.antroshell.printer;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.antroshell.entities.PrinterType;
import com.garvavan.pos.Logger;

public class PrintService extends IntentService {

    private final IBinder mBinder = new PrintBinder();

    /**
     * Extra key also read by PrinterTaskReceiver, so both must agree on it.
     */
    public static final String PRINT_TASK_DESCRIPTOR_EXTRA_NAME = "print_Task_Descriptor";
    public static final String OPEN_CASH_DRAWER_ACTION_NAME = "open_cash_drawer";
    public static final String PRINT_ACTION_NAME = "print_receipt";
    public static final String PRINT_FAIL = "PRINT_FAIL";

    /**
     * With a tries count of 0, a failing task runs four times: the count goes 1, 2, 3 before
     * checkIfCanTry refuses at 3.
     */
    private static int MAX_TRIES_COUNT = 3;


    public PrintService() {
        super("PrintService");
    }

    public PrintService(String name) {
        super(name);
    }

    public class PrintBinder extends Binder {
        public PrintService getService() {
            return PrintService.this;
        }
    }

    private boolean openCashDrawer(PrintTaskDescriptor ptd) {
        return PrinterManagerFactory.getPrinterManager(ptd.getPrinterDescriptor()).openCashDrawer(this, ptd);
    }

    /**
     * Prints the task through the manager responsible for its printer.
     */
    private boolean printReceipt(PrintTaskDescriptor ptd) {
        return PrinterManagerFactory.getPrinterManager(ptd.getPrinterDescriptor()).printReceipt(this, ptd);
    }

    private boolean printHandler(PrintTaskDescriptor ptd) {
        // Any other action returns false, which counts as a failed attempt and is retried.
        switch (ptd.getAction()) {
            case PRINT_ACTION_NAME:
                return printReceipt(ptd);
            case OPEN_CASH_DRAWER_ACTION_NAME:
                return openCashDrawer(ptd);
            default:
                return false;
        }
    }

    public boolean sendToPrinter(PrintTaskDescriptor ptd) {
        boolean printSuccessful = false;

        PrinterDescriptor pd = ptd.getPrinterDescriptor();

        IPrinterManager manager = PrinterManagerFactory.getPrinterManager(pd);
        // No manager is registered for a maker whose hardware this device lacks.
        if (manager == null) {
            return false;
        }

        // Check whether the device is available:
        boolean printerAvailable = pd.getPrinterType() != PrinterType.Bluetooth
                || manager.checkPrinterAvailability(this, pd, 3000);

        // Short-circuits so that an unavailable printer never reaches the handler.
        printSuccessful = printerAvailable && printHandler(ptd);

        if (!printSuccessful) {

            // this method also increment tries count
            if (checkIfCanTry(ptd)) {

                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }

                sendToPrinter(ptd);
            }

        } else {
            try {
                // After a success the worker thread waits 3 seconds before returning, which delays
                // the next queued intent.
                Thread.sleep(3000);
            } catch (InterruptedException ignored) {
            }
        }
        return printSuccessful;
    }

    private boolean checkIfCanTry(PrintTaskDescriptor ptd) {
        Logger.debug("checkIfCanTry - TriesCount: " + ptd.getTriesCount());

        // Increments only when allowing another try, so the stored count stops at MAX_TRIES_COUNT.
        if (ptd.getTriesCount() < MAX_TRIES_COUNT) {
            ptd.setTriesCount(ptd.getTriesCount() + 1);
            return true;

        } else {
            return false;
        }
    }

    public void handleIntent(Intent intent) {
        // The intent must carry the descriptor extra; the action is read from the descriptor, not
        // from the intent.
        PrintTaskDescriptor ptd = (PrintTaskDescriptor) intent.getExtras().getSerializable(PRINT_TASK_DESCRIPTOR_EXTRA_NAME);

        if (!sendToPrinter(ptd)) {
            PrinterDescriptor pd = ptd.getPrinterDescriptor();
            Logger.error("Error printing receipt: " + ptd.getBitmapName() + ", printer: " + pd.getFullAddress());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService runs this on one worker thread, handling queued intents one at a time.
        handleIntent(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
