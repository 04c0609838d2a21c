/*
 * Hosts the POS page in a PosWebView and registers each bridge object as a JavaScript interface.
 * It also passes lifecycle and back-button events on to every bridge, in the order they were
 * registered. onCreate builds the view and bridges, loads the certificate issuers, picks a
 * customer display when a second screen exists, and then opens the stored URL. Settings,
 * certificate installs and the location dialog come back through onActivityResult, keyed by
 * request code. A barcode read is split between readBarCode, which stores the page's callback, and
 * returnBarCode, which answers it. The static instance lets code without a reference to this
 * activity reach it.
 */
package com.garvavan.pos;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garvavan.antroshell.belvino.BelvinoBridge;
import com.garvavan.antroshell.belvino.BelvinoManager;
import com.garvavan.antroshell.bridge.CardReaderAudio;
import com.garvavan.antroshell.bridge.CardReaderBridge;
import com.garvavan.antroshell.bridge.CashDrawerBridge;
import com.garvavan.antroshell.bridge.NativeShellBridge;
import com.garvavan.antroshell.bridge.PrinterBridge;
import com.garvavan.antroshell.bridge.WebBridgeBase;
import com.garvavan.antroshell.bridge.WeightScaleBridge;
import com.garvavan.antroshell.certificates.CertUtil;
import com.garvavan.antroshell.certificates.CertificateIssuerStorage;
import com.garvavan.antroshell.certificates.CertificateIssure;
import com.garvavan.antroshell.certificates.CertificateStorage;
import com.garvavan.antroshell.certificates.DownloadCertData;
import com.garvavan.antroshell.certificates.DownloadCertificateTask;
import com.garvavan.antroshell.certificates.DownloadCertificateTaskClient;
import com.garvavan.antroshell.certificates.InstallCertificateTask;
import com.garvavan.antroshell.customer_display.BaseCustomerDisplay;
import com.garvavan.antroshell.customer_display.ScreenManager;
import com.garvavan.antroshell.hardware.SyviViaUsbCardReader;
import com.garvavan.antroshell.hp.HpCustomerDisplay;
import com.garvavan.antroshell.hp.HpManager;
import com.garvavan.antroshell.printer.PrinterManagerFactory;
import com.garvavan.antroshell.printer.SunmiManager;
import com.garvavan.antroshell.sunmi.SunmiCustomerDisplay;
import com.garvavan.antroshell.util.BitmapHelper;
import com.garvavan.antroshell.util.PermissionsHelper;
import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.antroshell.web.WebViewHelper;
import com.honeywell.camera.CameraCapture;
import com.honeywell.camera.CameraController;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The shell: hosts the POS page in a PosWebView and registers the bridges that give it native jobs.
 */
public class ShellActivity extends FragmentActivity {

    /**
     * Set in onCreate and cleared in onDestroy; WebViewHelper's client reads the certificate
     * issuers through it.
     */
    private static ShellActivity instance;
    /**
     * onActivityResult checks each request code in its own if, so this code, 0 and
     * SettingsActivity.INSTALL_KEYSTORE_CODE must all differ, or one result would run two
     * handlers.
     */
    private static final int SETTINGS_REQUEST_CODE = 1;

    private PosWebView webView;
    private EditText addressBar;
    private NativeShellBridge nativeShellBridge;
    private String barCodeCallback; // the page's function for the capture readBarCode started
    private PrinterBridge printerBridge;
    /**
     * Lifecycle and back-button events reach the bridges in this list's order, which is the order
     * of the addBridge calls.
     */
    private final List<WebBridgeBase> bridges = new ArrayList<>();
    private final CertificateIssuerStorage certificateIssuerStorage = new CertificateIssuerStorage();
    private BaseCustomerDisplay customerDisplay; // on the second screen of a T2/T2s or HP Engage One Prime

    public static ShellActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so code reached from the bridges during setup can already use
        // getInstance.
        instance = this;
        BitmapHelper.createReceiptsFolder(this);
        // The issuers are loaded before the first page load, because client-certificate requests
        // look them up.
        certificateIssuerStorage.load();

        setContentView(R.layout.activity_shell);
        addressBar = (EditText) findViewById(R.id.addressBar);
        // Pressing the keyboard action stores the typed URL and reloads it at once; returning true
        // consumes the event.
        addressBar.setOnEditorActionListener((v, actionId, event) -> {
            setUrl(v.getText().toString(), true, false);
            return true;
        });

        webView = WebViewHelper.createWebView(this, this);
        ((FrameLayout) findViewById(R.id.webViewFrame)).addView(webView);
        // The bridge exists before instrumentWebView because the web view client reads the page's
        // rules from it.
        nativeShellBridge = new NativeShellBridge(this, webView, null, NativeShellBridge.BRIDGE_NAME);
        WebViewHelper.instrumentWebView(webView, true, nativeShellBridge);
        // JavaScript interfaces become visible to pages only on their next load, so every
        // addBridge call comes before openUrl at the end of onCreate.
        addBridge(nativeShellBridge, NativeShellBridge.BRIDGE_NAME);
        addBridge(new BelvinoBridge(this, webView), BelvinoBridge.BRIDGE_NAME);
        printerBridge = new PrinterBridge(this, webView, "PrinterBridge");
        addBridge(printerBridge, "PrinterBridge");
        addBridge(new CashDrawerBridge(this, webView, "CashDrawerBridge"), "CashDrawerBridge");
        if (SunmiManager.isSunmiTerminal()) {
            // Bound here and unbound in onDestroy.
            SunmiManager.getInstance().bindToService(this);
        }

        CardReaderBridge cardReaderBridge = new CardReaderBridge(this, webView, "CardReaderBridge");
        cardReaderBridge.addCardReader(new SyviViaUsbCardReader(this));
        addBridge(cardReaderBridge, "CardReaderBridge");
        addBridge(new CardReaderAudio(this, webView, "CardReaderAudio"), "CardReaderAudio");

        ScreenManager.getInstance().init(this);
        Display[] displays = ScreenManager.getInstance().getDisplays();
        // A customer display is made only when a second screen exists, and only on a Sunmi T2/T2s
        // or an HP Engage One Prime. Otherwise customerDisplay stays null.
        if (displays != null && displays.length > 1) {
            SunmiManager.SunmiModel sunmiModel = SunmiManager.getInstance().getSunmiModel();
            if (SunmiManager.isSunmiTerminal() && (sunmiModel == SunmiManager.SunmiModel.T2 || sunmiModel == SunmiManager.SunmiModel.T2s)) {
                customerDisplay = new SunmiCustomerDisplay(this, displays[1]);
            } else if (HpManager.isHpTerminal && HpManager.getInstance().getModel() == HpManager.HpModel.ENGAGE_ONE_PRIME) {
                customerDisplay = new HpCustomerDisplay(this, displays[1]);
            }
            if (customerDisplay != null) {
                customerDisplay.show();
            }
        }

        addBridge(new WeightScaleBridge(this, webView, "WeightScaleBridge"), "WeightScaleBridge");

        showAddressBar(AppSettings.getInstance().getShowAddressBar());
        // Opens the stored URL; on first run that is the default PROD address from AppSettings.
        webView.openUrl(AppSettings.getInstance().getAppUrl(), null);
    }

    private void addBridge(WebBridgeBase bridge, String name) {
        bridges.add(bridge);
        webView.addJavascriptInterface(bridge, name);
    }

    public PosWebView getWebView() {
        return webView;
    }

    public BelvinoManager getBelvinoManager() {
        return BelvinoManager.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bridges are told after the activity has resumed, and in onPause before it pauses.
        for (WebBridgeBase bridge : bridges) {
            bridge.fireOnResume();
        }
    }

    @Override
    protected void onPause() {
        for (WebBridgeBase bridge : bridges) {
            bridge.fireOnPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Bridges are told first, and then the display, the Sunmi service and the printer managers
        // are released.
        for (WebBridgeBase bridge : bridges) {
            bridge.fireOnDestroy();
        }
        if (customerDisplay != null) {
            customerDisplay.dismiss();
        }
        if (SunmiManager.isSunmiTerminal()) {
            SunmiManager.getInstance().unBind(this);
        }
        PrinterManagerFactory.releaseManagers();
        printerBridge.release();
        // Another activity may already have set itself as the instance, so the field is cleared
        // only when it still points here.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Asks the page first, off the UI thread (the bridge waits for its answer); goes back only
     * when every bridge lets it.
     */
    @Override
    public void onBackPressed() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean goBack = true;
                for (WebBridgeBase bridge : bridges) {
                    // The &= operator always evaluates its right side, so every bridge is asked,
                    // even after one has refused.
                    goBack &= bridge.fireOnBackButton();
                }
                if (goBack) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The web view's history is stepped back first; only with no history
                            // left does the activity's own back handling run, which normally
                            // closes it.
                            if (webView.canGoBack()) {
                                webView.goBack();
                            } else {
                                ShellActivity.super.onBackPressed();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The answers to the location request of the scale search (request code 0) go to
     * the log; the page searches again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are only logged; nothing retries the request here.
        PermissionsHelper.handleOnPermissionResult(this, permissions, grantResults, new PermissionsHelper.PermissionResultListener() {
            @Override
            public void onPermissionGranted(String permission) {
                Logger.info("Permission granted: " + permission);
            }

            @Override
            public void onPermissionDenied(String permission) {
                Logger.error("Permission denied: " + permission);
            }
        });
    }


    public String getPlatform() {
        // The result is "android" with the Sunmi or HP model string appended, or plain "android"
        // on other devices.
        String platform = "android";
        if (SunmiManager.isSunmiTerminal()) {
            platform += SunmiManager.getInstance().getModelString();
        } else if (HpManager.isHpTerminal) {
            platform += HpManager.getInstance().getModelString();
        }
        return platform;
    }

    public boolean isPortraitOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public String getScreenOrientation() {
        return isPortraitOrientation() ? "portrait" : "landscape";
    }

    /**
     * Stores url as the page's address; reload opens it now, clearCache drops the cached pages first.
     */
    public void setUrl(String url, boolean reload, boolean clearCache) {
        // The URL is stored first, so it stays the address even when reload is false, and the
        // address bar shows it at once.
        AppSettings.getInstance().setAppUrl(url);
        addressBar.setText(url);
        if (clearCache) {
            // The cache is cleared before the reload, so the reload cannot be served from the old
            // cache; true also removes disk files.
            webView.clearCache(true);
        }
        if (reload) {
            webView.openUrl(url, null);
        }
    }

    private void showAddressBar(boolean show) {
        // The bar is always filled with the stored URL, even when it is hidden.
        addressBar.setText(AppSettings.getInstance().getAppUrl());
        addressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void openUrlInActivityWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void showSettings() {
        startActivityForResult(new Intent(this, SettingsActivity.class), SETTINGS_REQUEST_CODE);
    }

    /**
     * Applies what the settings screen returns: Save stores the settings and reloads the page,
     * Open External also opens the page in the browser, the test-crash result crashes.
     */
    private void onSettingsResult(int resultCode, Intent data) {
        // Checked before the RESULT_OK test, because the crash code is a result of its own.
        if (resultCode == SettingsActivity.CRASH_RESULT_CODE) {
            throw new RuntimeException("Test crash from the settings screen");
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        String url = data.getStringExtra("url");
        AppSettings settings = AppSettings.getInstance();
        // These are stored before setUrl and showAddressBar run, since showAddressBar below reads
        // the stored flag back.
        settings.setKeepReceipts(data.getBooleanExtra("keepReceipts", false));
        settings.setShowAddressBar(data.getBooleanExtra("showAddressBar", false));
        if (data.hasExtra(SettingsActivity.PROMO_VIDEO_KEY)) {
            // Has no effect when there is no customer display.
            importPromoVideo(data.getStringExtra(SettingsActivity.PROMO_VIDEO_KEY));
        }
        setUrl(url, true, false);
        showAddressBar(settings.getShowAddressBar());
        // The page is still reloaded in the shell; the external browser opens the same URL in
        // addition.
        if (data.getBooleanExtra("externalView", false)) {
            nativeShellBridge.openUrlInExternalBrowser(url);
        }
    }

    public CertificateIssuerStorage getCertificateIssuerStorage() {
        return certificateIssuerStorage;
    }

    public JSONArray getAllCertificates() {
        return CertUtil.convertCertificatedListToJsonArray(
                CertUtil.getCertificatesFrom(new CertificateStorage().loadAllCertificatesData()));
    }

    public int removeCertificateWith(BigInteger serialNumber) {
        return new CertificateStorage().removeCertificates(serialNumber);
    }

    /**
     * Downloads the certificate with this serial from the issuer whose id is one of oids (comma
     * separated), keeps it and hands it to the system installer; onActivityResult gets the outcome.
     */
    public void installCertificate(String serial, String oids) throws Exception {
        CertificateIssure issuer = null;
        // Ids are trimmed, and the first one with a known issuer wins, so for "a, b" the id b is
        // tried only when a has no issuer.
        for (String oid : oids.split(",")) {
            if (issuer == null) {
                issuer = certificateIssuerStorage.findCertificateIssuerById(oid.trim());
            }
        }
        if (issuer == null) {
            throw new Exception("No certificate issuer for " + oids);
        }
        // The serial is added as a last path segment of the issuer's download URL, so a base
        // ending in /certs with serial 12 becomes /certs/12.
        String url = Uri.parse(issuer.getCertificateDownloadUrl()).buildUpon().appendPath(serial).build().toString();
        new DownloadCertificateTask(this, issuer, new DownloadCertificateTaskClient<DownloadCertData>() {
            @Override
            public void onFinished(DownloadCertData data) {
                try {
                    // A null result and a result carrying an error both go to the catch below.
                    if (data == null || data.getError() != null) {
                        throw new Exception(data == null ? "Certificate download failed" : data.getError());
                    }
                    CertUtil.saveCertificate(data);
                    // The install task is given INSTALL_KEYSTORE_CODE, so its outcome arrives in
                    // onActivityResult.
                    new InstallCertificateTask(ShellActivity.this, SettingsActivity.INSTALL_KEYSTORE_CODE).execute(data);
                } catch (Exception e) {
                    Logger.error(e);
                    // true reports a failure, as in onActivityResult, which passes resultCode !=
                    // RESULT_OK.
                    nativeShellBridge.onCertificateInstallResult(true);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // onFinished(null) follows
            }
        }).execute(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 comes only from the location settings dialog; its result is logged and nothing
        // else is done.
        if (requestCode == 0) { // location settings dialog of PermissionsHelper.enableLocationSettings
            if (resultCode == RESULT_OK) {
                Logger.info("Location settings enabled.");
            } else {
                Logger.error("Location settings not enabled.");
            }
        }
        if (requestCode == SETTINGS_REQUEST_CODE) {
            onSettingsResult(resultCode, data);
        }
        if (requestCode == SettingsActivity.INSTALL_KEYSTORE_CODE) {
            Logger.info("Certificate install result: " + resultCode);
            // Any result other than RESULT_OK, including a cancel, is reported to the page as a
            // failed install.
            nativeShellBridge.onCertificateInstallResult(resultCode != RESULT_OK);
        }
    }

    /**
     * Without a customer display this and changeModeCustomerDisplay throw NullPointerException,
     * which the shell bridge answers with false.
     */
    public void updateCustomerDisplay(String shoppingCart, boolean isShoppingCartEmpty) {
        customerDisplay.updateScreen(shoppingCart, isShoppingCartEmpty);
    }

    public void changeModeCustomerDisplay(JSONObject mode) {
        // Passes the page's mode object to the display unchanged.
        customerDisplay.setNewMode(mode);
    }

    /**
     * Copies the promo video that Settings returned (extra SettingsActivity.PROMO_VIDEO_KEY) into
     * the customer display's ad folder.
     */
    public void importPromoVideo(String promoVideoUri) {
        // Without a customer display, the video is silently dropped.
        if (customerDisplay != null) {
            customerDisplay.copyResolvedVideo(Uri.parse(promoVideoUri));
        }
    }

    /**
     * Takes one picture with the barcode camera chosen in Settings; its barcode's text goes to the
     * page's callbackFunc (returnBarCode), a picture without one goes nowhere.
     */
    public void readBarCode(String callbackFunc) {
        // Stored before the capture starts, so returnBarCode can find it. A second call before a
        // barcode returns replaces the first callback.
        barCodeCallback = callbackFunc;
        runOnUiThread(() -> { // the page calls on a thread of its own
            // The camera id is read from the settings on each call, so a change made in Settings
            // applies to the next capture.
            CameraController.getInstance(this).setCameraId(SettingsPref.get().getBarcodeCamera());
            CameraCapture.startCapture(this);
        });
    }

    /**
     * The text DecodeResultHandler found in the picture readBarCode took.
     */
    public void returnBarCode(String barcode) {
        // Answers the callback of the latest readBarCode call.
        nativeShellBridge.returnBarCode(barCodeCallback, barcode);
    }

    public void playSound() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Plays the standard keypress sound effect through the system; no media file is involved.
        audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
    }

    public void playAudio(String filePath) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            // Each player releases itself when playback ends, so calls that overlap each get their
            // own player.
            player.setOnCompletionListener(MediaPlayer::release);
            // prepare loads the file synchronously and blocks the calling thread until it is
            // ready.
            player.prepare();
            player.start();
        } catch (IOException e) {
            Logger.error(e);
            // A player whose file failed to load is released here, since its completion listener
            // will never fire.
            player.release();
        }
    }
}
