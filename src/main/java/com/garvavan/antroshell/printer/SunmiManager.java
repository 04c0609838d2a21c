/*
 * Wraps a bound print service for the terminal. getInstance builds one shared instance and picks
 * its model from Build.MODEL. bindToService starts the binding, and the connection callback stores
 * the service interface that every printing, drawer and customer-display method checks before use.
 * Those methods do nothing, or return false, until the service has connected and again after it
 * disconnects, so bindToService must run first and unBind should follow on the same activity.
 * printReceipt turns a Receipt's lines into a sequence of font, alignment, text, barcode,
 * line-feed and cut calls on the service, while model checks decide which devices report a printer
 * or drive the small display.
 */
package com.garvavan.antroshell.printer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.garvavan.antroshell.entities.Receipt;
import com.garvavan.antroshell.entities.ReceiptLine;
import com.garvavan.antroshell.entities.ReceiptLineAlign;
import com.garvavan.antroshell.entities.ReceiptLineType;
import com.garvavan.pos.App;
import com.garvavan.pos.R;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiManager {
    public static final String DEFAULT_LCD_TEXT = "Welcome";
    private static final String TAG = "SunmiManager";

    /**
     * Set through double-checked locking in getInstance; volatile makes a fully built instance
     * visible to other threads.
     */
    public static volatile SunmiManager instance;

    /**
     * Alignment codes sent to setAlignment; the per-line alignment in printReceipt passes the same
     * values 0 and 1 as literals.
     */
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_RIGHT = 2;

    /**
     * Set once in getInstance; UNKNOWN when no constant's name matches the device model, which
     * makes isHasPrinter false and turns the display methods into no-ops.
     */
    private SunmiModel sunmiModel;

    private String serviceVersion;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; each service-using
     * method checks it first.
     */
    private IWoyouService woyouService;

    private static final float RECEIPT_FONT_SIZE = 32;
    private static final float KITCHEN_RECEIPT_FONT_SIZE = 48;


    /**
     * On non-kitchen receipts, headers longer than this are passed to ReceiptRenderer.splitText
     * with this width.
     */
    private static final int RECEIPT_HEADER_LINE_LENGTH = 24; // The characters in a single line


    /**
     * Evaluated once, when the class loads.
     */
    private static boolean isSunmiTerminal = "SUNMI".equals(Build.MANUFACTURER);

    public static SunmiManager getInstance() {
        if(instance == null) {
            synchronized (SunmiManager.class) {
                if(instance == null) {
                    // The instance is built in a local and assigned only after its model is set,
                    // so another thread never sees it with a null sunmiModel.
                    SunmiManager manager = new SunmiManager();
                    manager.sunmiModel = SunmiModel.getByModelString(Build.MODEL);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    private SunmiManager() { }

    /**
     * Only these five models report a printer; UNKNOWN and anything else return false.
     */
    public boolean isHasPrinter() {

        switch (sunmiModel){
            case T1_G:
            case T1mini_G:
            case T2:
            case T2s:
            case T2mini:
                return true;
            case UNKNOWN:
            default:
                return false;
        }

    }

    public static boolean isSunmiTerminal() {
        return isSunmiTerminal;
    }

    public enum SunmiModel {
        T1_G(""),
        T1mini_G(""),
        T2(""),
        T2mini(""),
        T2s(""),
        UNKNOWN("Unknown");


        private String modelName;

        SunmiModel(String modelName) {
            this.modelName = modelName;
        }

        public String getModelName() {
            return modelName;
        }

        /**
         * Scans the constants in declaration order and returns the first whose name equals
         * modelString; a null or unmatched string yields UNKNOWN.
         */
        public static SunmiModel getByModelString(String modelString) {
            for(SunmiModel model : SunmiModel.values()) {
                if(model.getModelName().equals(modelString))
                    return model;
            }
            return UNKNOWN;
        }

        @Override
        public String toString() {
            return "SunmiModel{" +
                    "modelName='" + modelName + '\'' +
                    '}';
        }
    }

    public SunmiModel getSunmiModel() {
        return sunmiModel;
    }

    /**
     * T2 and T2s share one suffix, and UNKNOWN falls through to the default branch.
     */
    public String getModelString() {
        switch (sunmiModel) {
            case T1_G:
                return ".sunmi";
            case T1mini_G:
                return "";
            case T2:
                return ".sunmit2";
            case T2mini:
                return "";
            case T2s:
                return  ".sunmit2";
            default:
                return  ".sunmi.Unknown";
        }
    }

    /**
     * Binding is asynchronous: the service becomes usable only once connService.onServiceConnected
     * runs, not when this method returns; a null activity is ignored.
     */
    public void bindToService(Activity activity) {
        if(activity != null) {
            Intent intent = new Intent();
            intent.setPackage("");
            intent.setAction("");
            activity.bindService(intent, connService, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Must be given the same activity that was used to bind, since the binding belongs to that
     * context.
     */
    public void unBind(Activity activity) {
        if(activity != null)
            activity.unbindService(connService);
    }

    private ServiceConnection connService = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "woyou.aidlservice service disconnected");
            // Clearing the reference makes printing, drawer and display calls no-ops until a new
            // connection arrives.
            woyouService = null;
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
            Log.d(TAG, "woyou.aidlservice service connected");
            try {
                // A RemoteException here is only printed; the service reference stays set and
                // printing still proceeds.
                serviceVersion = woyouService.getServiceVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Passed to most service calls but only logs the outcome, so a true result from printReceipt
     * means the calls went out without throwing, not that the paper printed.
     */
    private ICallback iCallback = new ICallback() {

        // The print service reports the result of each call through this callback
        // isSuccess indicates whether the printing was successful
        public void onRunResult(boolean isSuccess, int iError, String info) throws RemoteException {
            Log.i(TAG, "isSuccess: " + isSuccess);
        }

        public IBinder asBinder() {
            Log.i(TAG, "asBinder: ");
            return null;
        }
    };


    /**
     * Returns false when the print service is not bound or a call to it fails.
     */
    public boolean printReceipt(Receipt receipt) {

        // When the service is not bound, nothing is sent and the method falls through to return
        // false.
        if (woyouService != null) {
            try {

                // Case-sensitive match; a null type throws a NullPointerException, which the catch
                // below turns into false.
                boolean isKitchen = receipt.getType().equals("Kitchen");

                // lines[0] is always treated as the header; an empty array throws at the header
                // step and the method returns false.
                ReceiptLine[] lines = receipt.getLines();

                // The header is always printed centered at the kitchen size; non-kitchen receipts
                // drop to RECEIPT_FONT_SIZE only after it.
                woyouService.setFontSize(KITCHEN_RECEIPT_FONT_SIZE, iCallback);
                woyouService.setAlignment(ALIGN_CENTER, iCallback);
                woyouService.sendRAWData(new byte[]{}, iCallback);
                String headerText = String.format("", lines[0].getContent());

                // Example: a 30-character header on a normal receipt exceeds 24 and is split,
                // while kitchen headers are never split.
                if(!isKitchen && headerText.length() > RECEIPT_HEADER_LINE_LENGTH) {
                    headerText = ReceiptRenderer.splitText(headerText, RECEIPT_HEADER_LINE_LENGTH);
                }

                woyouService.printText(headerText, iCallback);
                woyouService.sendRAWData(new byte[]{}, iCallback);

                if (!isKitchen) {
                    woyouService.setFontSize(RECEIPT_FONT_SIZE, iCallback);
                }

                // Tracks the bold state already sent so a toggle goes out only on a change; for
                // lines bold, bold, plain, toggles are sent before the first and the third.
                boolean isBold = false;

                // Starts at 1 because lines[0] was printed as the header.
                for (int i = 1; i < lines.length; i++) {

                    // On kitchen receipts every feed line after index 1 is dropped; a feed at
                    // index 1 is still printed.
                    if (isKitchen && i > 1 && lines[i].getType() == ReceiptLineType.feed) {
                        continue;
                    }

                    // A feed directly before a barcode is skipped because the barcode branch adds
                    // its own wrap.
                    if (lines[i].getType() == ReceiptLineType.feed && lines.length > i + 1 && lines[i + 1].getType() == ReceiptLineType.barcode) {
                        continue;
                    }

                    boolean lineFeed = true;

                    // A general line followed by a barcode, or by a feed and then a barcode, is
                    // printed without its own line feed; the length check needs two lines after
                    // it, so with 5 lines a general line at index 3 before a barcode at 4 still
                    // gets a feed.
                    if (lines[i].getType() == ReceiptLineType.general && lines.length > i + 2 &&
                            (lines[i + 1].getType() == ReceiptLineType.feed && lines[i + 2].getType() == ReceiptLineType.barcode ||
                                    lines[i + 1].getType() == ReceiptLineType.barcode)) {
                        lineFeed = false;
                    }


                    String content = lines[i].getContent();

                    // Barcode lines bypass alignment and bold handling, so they leave isBold
                    // unchanged.
                    if (lines[i].getType() == ReceiptLineType.barcode) {
                        woyouService.printBarCode(content, 4, 80, 3, 0, iCallback);
                        woyouService.lineWrap(1, null);
                        continue;
                    }

                    // Every alignment other than center, including right, prints left-aligned.
                    if (lines[i].getFormat().getAlign() == ReceiptLineAlign.center) {
                        woyouService.setAlignment(1, iCallback);
                    } else {
                        woyouService.setAlignment(0, iCallback);
                    }

                    if (lines[i].getFormat().isBold() && !isBold) {
                        woyouService.sendRAWData(new byte[]{}, iCallback);
                        isBold = true;
                    }

                    if (!lines[i].getFormat().isBold() && isBold) {
                        woyouService.sendRAWData(new byte[]{}, iCallback);
                        isBold = false;
                    }


                    woyouService.printText(content, iCallback);

                    if (lineFeed) {
                        woyouService.lineWrap(1, null);
                    }
                }

                // One extra wrap then a cut after the last line; true is returned once every call
                // has returned without throwing.
                woyouService.lineWrap(1, null);
                woyouService.cutPaper(iCallback);
                return true;

            } catch (Exception e) {
                Log.e(TAG, "Printing failed", e);
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Outcome is not reported to the caller; nothing happens while the service is unbound.
     */
    public void openCashDrawer() {
        if (woyouService != null) {
            try {
                woyouService.openDrawer(iCallback);
            } catch (RemoteException e) {
                Log.e(TAG, "Print service call failed", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * True only means the raw-data call returned; false when the service is unbound or the call
     * throws.
     */
    public boolean openCashDrawerBytes() {
        if (woyouService != null) {
            try {
                woyouService.sendRAWData(new byte[]{}, iCallback);
                return true;
            } catch (RemoteException e) {
                Log.e(TAG, "Print service call failed", e);
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Send LCD string to the customer display of T1mini-G and T2mini models. Other models are ignored.
     * @param text Text to display.
     */
    public void sendLCDString(String text) {
        // Other models and an unbound service make this a no-op, and failures are printed rather
        // than reported.
        if(sunmiModel == SunmiModel.T1mini_G || sunmiModel == SunmiModel.T2mini) {
            if (woyouService != null) {
                try {
                    woyouService.sendLCDString(text, null);
                } catch(RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setDefaultLCDText() {
        sendLCDString(DEFAULT_LCD_TEXT);
    }

    /**
     * Same model and binding gate as sendLCDString.
     */
    public void sendLCDDoubleString(String topText, String bottomText) {
        if(sunmiModel == SunmiModel.T1mini_G || sunmiModel == SunmiModel.T2mini) {
            if(woyouService != null) {
                try {
                    woyouService.sendLCDDoubleString(topText, bottomText, null);
                } catch(RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decodes the bitmap from app resources on each call, using the application instance rather
     * than an activity.
     */
    public void setDefaultLCDBitmap() {
        if(sunmiModel == SunmiModel.T1mini_G || sunmiModel == SunmiModel.T2mini) {
            if(woyouService != null) {
                try {
                    woyouService.sendLCDBitmap(
                            BitmapFactory.decodeResource(App.getInstance().getResources(),
                            R.drawable.welcome_black_v4), null);
                } catch(RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
