/*
 * Drives a second, customer-facing screen that is split into an advertisement area and a shopping
 * cart WebView that slides in and out. One CDProcessor at a time owns the ad area, and each mode
 * switch deinitialises the current processor before it creates and initialises the next. Mode
 * commands arrive as JSON through setNewMode and run on the main thread. The last accepted command
 * is stored in SharedPreferences, so onStart, and a network connection that comes back, can replay
 * it after 500 ms. When nothing is stored, an imported preloaded video is used instead. Cart
 * visibility is tracked in isCartVisible and animated between two prepared ConstraintSets.
 */
package com.garvavan.antroshell.customer_display;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garvavan.antroshell.util.Util;
import com.garvavan.pos.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FilenameFilter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCustomerDisplay extends BasePresentation implements WorkHandlerProvider , ResetCDStateListener {

    /**
     * SharedPreferences key for the JSON of the last accepted command, kept in the preferences
     * file named after the package.
     */
    public static final String COMMAND_KEY = "CD_COMMAND";

    /**Variables for handling showing and hiding shopping cart*/
    public static final long SHOPPING_CART_APPEAR_TIME = 400;
    public static final long SHOPPING_CART_DISAPPEAR_TIME = 500;

    private static final String APP_ID = "garvavan";

    private DisplayMode currentMode = DisplayMode.IMAGE;
    /**
     * Views
     */
    protected ConstraintLayout root;
    private FrameLayout adContainer;
    private WebView wvBasket;

    /**
     * Cart layouts built by prepareAnimations. hideCart pins the basket's end to the root's start,
     * which puts it off-screen to the left, and showCart pins it to the guideline
     * g_customer_display.
     */
    protected ConstraintSet hideCart = new ConstraintSet();
    protected ConstraintSet showCart = new ConstraintSet();

    /**Current state of shopping cart*/
    private boolean isCartVisible = true;

    private BroadcastReceiver networkStateReceiver;

    /**Handler for animation and mode changer*/
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private int screenWidth = 0;
    /**
     * Starts true so the first CONNECTED broadcast does not replay the stored command; only a
     * CONNECTED broadcast that follows a loss does.
     */
    private boolean isConnected = true;

    private CDProcessor cdProcessor;

    public BaseCustomerDisplay(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sunmi_customer_dislpay);
        initViews();

        networkStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Broadcasts without extras are ignored and leave isConnected unchanged.
                if (intent == null || intent.getExtras() == null)
                    return;

                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = manager.getActiveNetworkInfo();

                if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
                    // The stored command is replayed only on a change from disconnected to
                    // connected, so repeated CONNECTED broadcasts do not restart the ad each time.
                    if (!isConnected && isNeedRestartCommandOnConnectionRestore()){
                        checkOldCommand();
                    }
                    isConnected = true;
                } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    isConnected = false;
                } else {
                    isConnected = false;
                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Order matters here. The cart is collapsed and sized first, so the ConstraintSets cloned
        // in prepareAnimations carry the computed basket width. An ImageProcessor is then
        // installed as a base before setUpDisplay schedules any saved or default command 500 ms
        // later.
        hideCartWithoutAnimation();
        prepareAnimations();
        showImage();
        setUpDisplay();
        getContext().registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        getContext().unregisterReceiver(networkStateReceiver);
        // The processor is only released here. onStart installs a new ImageProcessor on the next
        // start.
        if (cdProcessor != null) {
            cdProcessor.deinit();
        }
    }

    @Override
    public Handler getHandler() {
        return mainHandler;
    }

    @Override
    public void resetDisplayModeToDefault() {
        // Replaces whatever processor is active with a new ImageProcessor. setNewMode also lands
        // here when a command fails.
        showImage();
    }

    /**
     * Set new text for WebView in CustomerDisplay and animate it
     *
     * @param pHtml - HTML formated text for update
     * @param shouldHideCart - should we hide cart
     */
    public void updateScreen(final String pHtml, boolean shouldHideCart) {
        // Only the WebView load is posted to the main looper. The visibility check below runs on
        // the caller's thread, and hideCart and showCart post their own animations.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                wvBasket.loadDataWithBaseURL(null, pHtml, "text/html", "utf-8", null);
            }
        });
        // isCartVisible changes as soon as the animation is posted, so a second identical call
        // before it runs does not animate again. For example, two calls with shouldHideCart true
        // post one hide.
        if (shouldHideCart) {
            if (isCartVisible) {
                hideCart();
            }
        } else {
            if (!isCartVisible) {
                showCart();
            }
        }
    }

    public void setNewMode(final JSONObject command) {
        Log.d(TAG, "new mode: " + command);
        // Everything runs on the main thread because it swaps the processor that draws into
        // adContainer.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = adContainer.getContext().getSharedPreferences(adContainer.getContext().getPackageName(), Context.MODE_PRIVATE);
                try {
                    // A missing newMode falls back to id 1. Codes 1, 2 and 3 all resolve to IMAGE
                    // and 4 resolves to WEBVIEW, so only WEBVIEW leaves the showImage branches;
                    // any other code gives null.
                    DisplayMode newMode = DisplayMode.getMode(command.optInt("newMode",DisplayMode.IMAGE.id));
                    if (newMode != null) {
                        switch (newMode) {
                            case IMAGE:
                                showImage();
                                break;
                            case YOUTUBE:
                                showImage();
                                break;
                            case WEBVIEW:
                                showWebView();
                                break;
                            case VIDEO:
                                showImage();
                                break;
                            default:
                                showImage();
                                break;
                        }
                        // optJSONObject gives null when there is no params object
                        cdProcessor.setSourceAndParams(command.optJSONObject("params"));
                        // Saved only after the processor has taken its params; checkOldCommand
                        // replays this exact JSON on the next start.
                        prefs.edit().putString(COMMAND_KEY, command.toString()).apply();
                        return;
                    }

                    // An unknown mode code is only logged. Neither the processor nor the stored
                    // command changes.
                    Log.e(TAG, "Error incorrect mode code: " + command.optInt("newMode",DisplayMode.IMAGE.id));

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage());
                    // On any failure the display falls back to images and the stored command is
                    // dropped, so a bad command is not replayed at the next start.
                    resetDisplayModeToDefault();
                    prefs.edit().remove(COMMAND_KEY).apply();
                }
            }
        });
    }

    /**
     * A saved command takes priority. The preloaded video is used only when no command is stored
     * or the stored one fails to parse.
     */
    public void setUpDisplay() {
        if(!checkOldCommand()) {
            checkForDefaultVideo();
        }
    }

    /**
     * Copies a picked content URI into AdFiles, named preloaded_video. plus the extension taken
     * from its display name, so checkForDefaultVideo finds it on the next start. A null result or
     * an IOException along the way ends with a failure toast.
     */
    public void copyResolvedVideo(Uri uri) {
        try {
            String fileName = getName(uri, getContext());
            ParcelFileDescriptor parcelFileDescriptor = getContext().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            File dir = AdDownloader.getDownloadFolder(getContext());
            dir.mkdirs();
            File file = new File(dir, AdDownloader.PRELOADED_VIDEO_NAME + Util.getFileExtension(fileName));

            // Any earlier import with the same extension is deleted first, so createNewFile starts
            // from an empty file.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            Util.copyFileFromFileDescriptor(fileDescriptor, file);
            parcelFileDescriptor.close();
            Log.d(TAG, "Import Ad video - success");
            Toast.makeText(getContext(), "Import Success", Toast.LENGTH_SHORT).show();
        } catch (NullPointerException | IOException e) {
            e.printStackTrace();
            Log.w(TAG,"Can't import this file");
            Toast.makeText(getContext(), "Can't import this file", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        root = findViewById(R.id.cl_root);
        wvBasket = findViewById(R.id.wv_basket);
        adContainer = findViewById(R.id.ad_view);
        // JavaScript is enabled for the cart HTML that updateScreen loads.
        wvBasket.getSettings().setJavaScriptEnabled(true);
        if (!APP_ID.equals(APP_ID)) {
            findViewById(R.id.garvaVan_logo).setVisibility(View.GONE);
        }
    }

    private void hideCartWithoutAnimation() {
        try {
            //Some hack of getting width for Second (Customer) display
            Point p = new Point();
            final ConstraintSet set = new ConstraintSet();
            // Width is read from the second display in ScreenManager. With a display 1920 pixels
            // wide and the 0.4 multiplier, the basket gets 768 pixels. A NullPointerException
            // before applyTo leaves the layout and isCartVisible unchanged.
            ScreenManager.getInstance().getDisplays()[1].getSize(p);
            screenWidth = p.x;
            set.clone(root);
            set.connect(R.id.ad_view,
                    ConstraintSet.START, root.getId(), ConstraintSet.START);
            set.connect(R.id.wv_basket,
                    ConstraintSet.END, root.getId(), ConstraintSet.START);
            // START is cleared so that the fixed width alone sizes the basket while its end sits
            // at the root's left edge.
            set.clear(R.id.wv_basket, ConstraintSet.START);
            set.constrainWidth(R.id.wv_basket, (int) (screenWidth * getBasketWidthMultiplier()));
            set.applyTo(root);
            isCartVisible = false;
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Both sets clone the current root layout, so they must be built after
     * hideCartWithoutAnimation has set the basket width.
     */
    protected void prepareAnimations() {
        hideCart.clone(root);
        showCart.clone(root);
        hideCart.connect(R.id.ad_view,
                ConstraintSet.START, root.getId(), ConstraintSet.START);
        hideCart.connect(R.id.wv_basket,
                ConstraintSet.END, root.getId(), ConstraintSet.START);
        showCart.connect(R.id.ad_view,
                ConstraintSet.START, R.id.g_customer_display, ConstraintSet.START);
        showCart.connect(R.id.wv_basket,
                ConstraintSet.END, R.id.g_customer_display, ConstraintSet.START);
    }

    private void hideCart() {
        // The mode is read when hideCart is called, not when the runnable runs. The WEBVIEW cast
        // relies on showWebView having installed a WebViewProcessor, and the YOUTUBE path relies
        // on a VideoProcessor.
        if (currentMode == DisplayMode.YOUTUBE) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    animateCartDissappearingWithBorders();
                }
            });
        } else if(currentMode == DisplayMode.WEBVIEW) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((WebViewProcessor) cdProcessor).onCartDisappear(SHOPPING_CART_DISAPPEAR_TIME);
                    animateCartDisappearing();
                }
            });
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    animateCartDisappearing();
                }
            });
        }
        isCartVisible = false;
    }

    private void showCart() {
        // Only VIDEO shows the cart with borders. The cast relies on showVideo or showYoutube
        // having installed a VideoProcessor.
        if (currentMode == DisplayMode.VIDEO) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    animateCartAppearingWithBorders();
                }
            });
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    animateCartAppearing();
                }
            });
        }
        isCartVisible = true;
    }

    private void animateCartAppearing() {
        Transition mVerticalFadeTransition = new AutoTransition();
        mVerticalFadeTransition.setDuration(SHOPPING_CART_APPEAR_TIME);
        mVerticalFadeTransition.setInterpolator(new AccelerateDecelerateInterpolator());
        // beginDelayedTransition must come before applyTo so the constraint change is animated
        // over 400 ms instead of jumping.
        TransitionManager.beginDelayedTransition(root, mVerticalFadeTransition);
        showCart.applyTo(root);
    }

    /**
     * Borders appear at once, the cart starts moving after 200 ms (half of
     * SHOPPING_CART_APPEAR_TIME), and the borders are removed at 600 ms, once the 400 ms animation
     * has ended.
     */
    private void animateCartAppearingWithBorders() {
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((VideoProcessor) cdProcessor).showVideoBorders();
            }
        }, 0);
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCartAppearing();
            }
        }, SHOPPING_CART_APPEAR_TIME / 2);
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((VideoProcessor) cdProcessor).hideVideoBorders();
            }
        }, SHOPPING_CART_APPEAR_TIME + SHOPPING_CART_APPEAR_TIME / 2);
    }

    private void animateCartDisappearing() {
        Transition mVerticalFadeTransition = new AutoTransition();
        mVerticalFadeTransition.setDuration(SHOPPING_CART_DISAPPEAR_TIME);
        mVerticalFadeTransition.setInterpolator(new AccelerateDecelerateInterpolator());
        TransitionManager.beginDelayedTransition(root, mVerticalFadeTransition);
        hideCart.applyTo(root);
    }

    /**
     * Follows the same schedule as the appearing variant: borders at 0 ms, the cart animation at
     * 200 ms, and borders removed at 600 ms.
     */
    private void animateCartDissappearingWithBorders() {
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((VideoProcessor) cdProcessor).showVideoBorders();
            }
        }, 0);
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCartDisappearing();
            }
        }, SHOPPING_CART_APPEAR_TIME / 2);
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((VideoProcessor) cdProcessor).hideVideoBorders();
            }
        }, SHOPPING_CART_APPEAR_TIME + SHOPPING_CART_APPEAR_TIME / 2);
    }

    /**
     * Each show method releases the current processor with deinit before it creates the next, so
     * only one processor drives adContainer at a time.
     */
    private void showImage() {
        if (cdProcessor != null) {
            cdProcessor.deinit();
        }
        cdProcessor = new ImageProcessor(adContainer, this, this);
        cdProcessor.init();

        currentMode = DisplayMode.IMAGE;
    }

    private void showVideo() {
        if (cdProcessor != null) {
            cdProcessor.deinit();
        }
        cdProcessor = new VideoProcessor(adContainer, this);
        cdProcessor.init();

        currentMode = DisplayMode.VIDEO;
    }

    private void showYoutube() {
        if (cdProcessor != null) {
            cdProcessor.deinit();
        }
        cdProcessor = new VideoProcessor(adContainer, this);
        cdProcessor.init();

        currentMode = DisplayMode.YOUTUBE;
    }

    private void showWebView() {
        if (cdProcessor != null) {
            cdProcessor.deinit();
        }
        cdProcessor = new WebViewProcessor(adContainer, this, this);
        cdProcessor.init();

        currentMode = DisplayMode.WEBVIEW;
    }

    /**
     * Method for check old saved command (mode saved in SP)
     * @return - is there any old commands in memory
     */
    private boolean checkOldCommand() {
        String oldCommand = getOldCommand();
        if (!TextUtils.isEmpty(oldCommand)) {
            JSONObject command;
            try {
                command = new JSONObject(oldCommand);
                final JSONObject finalObj = command;
                // Replay is delayed 500 ms and goes through setNewMode. True is returned as soon
                // as the JSON parses, even if its mode code later proves invalid.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setNewMode(finalObj);
                    }
                }, 500);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Method for return stored json command
     * @return - stored json
     */
    private String getOldCommand() {
        SharedPreferences prefs = adContainer.getContext().getSharedPreferences(adContainer.getContext().getPackageName(), Context.MODE_PRIVATE);
        // This is the same file and key that setNewMode writes. An absent key yields an empty
        // string, which TextUtils.isEmpty treats as no command.
        String oldCommand = prefs.getString(COMMAND_KEY,"");
        return oldCommand;
    }

    /**
     * In donwnload mode and when we don't need to download all media files, we don't need restart command
     * (we have all media cached in memory)
     * @return - whether the stored command should be run again
     */
    private boolean isNeedRestartCommandOnConnectionRestore() {
        boolean isNeedRestart = false;
        String oldCommand = getOldCommand();
        if (!TextUtils.isEmpty(oldCommand)) {
            JSONObject command = null;
            try {
                command = new JSONObject(oldCommand);
                DisplayMode mode = DisplayMode.getMode(command.optInt("newMode",DisplayMode.IMAGE.id));
                if (mode == DisplayMode.YOUTUBE) {
                    isNeedRestart = true;
                }
                else if (!command.getJSONObject("params").optBoolean("isNeedDownload", false)) {
                    isNeedRestart = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isNeedRestart;
    }

    /**
     * Checking if we have any preloadet video and play it
     */
    private void checkForDefaultVideo() {
        File dir = AdDownloader.getDownloadFolder(getContext());
        dir.mkdirs();
        // Matches any name containing preloaded_video. and takes the first match from dir.list,
        // whose order is not defined.
        String[] fileNames = dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name.contains(AdDownloader.PRELOADED_VIDEO_NAME)) {
                    return true;
                }
                return false;
            }
        });
        if (fileNames.length > 0) {
            Uri uri = Uri.fromFile(new File(AdDownloader.getDownloadFolder(getContext()), fileNames[0]));
            JSONObject data = null;
            try {
                // Mode 2 resolves to IMAGE through DisplayMode.getMode, so these params, with the
                // file URI in videoUrls, go to an ImageProcessor. Because isNeedDownload is true,
                // a restored connection does not replay this command once setNewMode has saved it.
                data = new JSONObject("{\"newMode\": 2, \"params\":{\"videoUrls\":[\""+uri.toString()+"\"], \"isNeedDownload\": true}}");
                final JSONObject finalObj = data;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setNewMode(finalObj);
                    }
                }, 500);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads OpenableColumns.DISPLAY_NAME for the content URI and falls back to Unknown.mp4 when
     * the resolver returns no cursor.
     */
    public static String getName(Uri uri , Context context) {
        String fileName;

        String[] projection = {OpenableColumns.DISPLAY_NAME};
        Cursor metaCursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (metaCursor != null) {
            metaCursor.moveToFirst();
            fileName = metaCursor.getString(metaCursor.getColumnIndexOrThrow(projection[0]));
            metaCursor.close();
        } else {
            fileName = "Unknown.mp4";
        }
        return fileName;
    }

    /**
     * Fraction of the second display's width given to the basket; subclasses may override it.
     */
    protected float getBasketWidthMultiplier() {
        return 0.4f;
    }

    public enum DisplayMode {
        IMAGE(1),
        VIDEO(2),
        YOUTUBE(3),
        WEBVIEW(4);

        private int id;

        DisplayMode(int id) {
            // VIDEO and YOUTUBE store id 1, the same id as IMAGE.
            if (id == 2 || id == 3) {
                this.id = 1;
            } else {
                this.id = id;
            }
        }

        /**
         * Codes 2 and 3 are rewritten to 1, and IMAGE comes first in values(), so 1, 2 and 3 all
         * return IMAGE. Code 4 returns WEBVIEW and any other code returns null.
         */
        public static DisplayMode getMode(int id) {
            if (id == 2 || id == 3) {
                id = 1;
            }
            for (DisplayMode mode : DisplayMode.values()) {
                if (mode.id == id) {
                    return mode;
                }
            }
            return null;
        }

        /**
         * Returns 1 for IMAGE, VIDEO and YOUTUBE and 4 for WEBVIEW.
         */
        public int getId() {
            if (id == 2 || id == 3) {
                id = 1;
            }
            return id;
        }
    }

    /**
     * Contract for the processors of the ad area. init is called after construction, and
     * setSourceAndParams receives the command's params, which may be null. deinit is called before
     * the next processor replaces this one or when the display stops.
     */
    public interface CDProcessor {
        void init();

        void deinit();

        void setSourceAndParams(JSONObject argsJson);
    }
}
