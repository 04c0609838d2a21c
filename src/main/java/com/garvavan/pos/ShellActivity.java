package com.garvavan.pos;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garvavan.antroshell.belvino.BelvinoBridge;
import com.garvavan.antroshell.belvino.BelvinoManager;
import com.garvavan.antroshell.bridge.CashDrawerBridge;
import com.garvavan.antroshell.bridge.PrinterBridge;
import com.garvavan.antroshell.bridge.WebBridgeBase;
import com.garvavan.antroshell.certificates.CertUtil;
import com.garvavan.antroshell.certificates.CertificateStorage;
import com.garvavan.antroshell.hp.HpManager;
import com.garvavan.antroshell.printer.PrinterManagerFactory;
import com.garvavan.antroshell.printer.SunmiManager;
import com.garvavan.antroshell.util.BitmapHelper;
import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.antroshell.web.WebViewHelper;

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

    private static ShellActivity instance;

    private PosWebView webView;
    private EditText addressBar;
    private WebBridgeBase nativeShellBridge; // issue 3: NativeShellBridge
    private PrinterBridge printerBridge;
    private final List<WebBridgeBase> bridges = new ArrayList<>();

    public static ShellActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        BitmapHelper.createReceiptsFolder(this);

        setContentView(R.layout.activity_shell);
        addressBar = (EditText) findViewById(R.id.addressBar);
        addressBar.setOnEditorActionListener((v, actionId, event) -> {
            setUrl(v.getText().toString(), true, false);
            return true;
        });

        webView = WebViewHelper.createWebView(this, this);
        ((FrameLayout) findViewById(R.id.webViewFrame)).addView(webView);
        // issue 3: nativeShellBridge = new NativeShellBridge(this, webView, null, NativeShellBridge.BRIDGE_NAME);
        WebViewHelper.instrumentWebView(webView, true, nativeShellBridge);
        // issue 3: addBridge(nativeShellBridge, NativeShellBridge.BRIDGE_NAME);
        // issue 6: Belvino bridge here
        addBridge(new BelvinoBridge(this, webView), BelvinoBridge.BRIDGE_NAME);
        // issue 7: printer and cash drawer bridges here
        printerBridge = new PrinterBridge(this, webView, "PrinterBridge");
        addBridge(printerBridge, "PrinterBridge");
        addBridge(new CashDrawerBridge(this, webView, "CashDrawerBridge"), "CashDrawerBridge");
        if (SunmiManager.isSunmiTerminal()) {
            SunmiManager.getInstance().bindToService(this);
        }

        // issue 8: card reader bridges here

        // issue 9: customer display here

        // issue 10: weight scale bridge here

        showAddressBar(AppSettings.getInstance().getShowAddressBar());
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
        for (WebBridgeBase bridge : bridges) {
            bridge.fireOnDestroy();
        }
        if (SunmiManager.isSunmiTerminal()) {
            SunmiManager.getInstance().unBind(this);
        }
        PrinterManagerFactory.releaseManagers();
        printerBridge.release();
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
                    goBack &= bridge.fireOnBackButton();
                }
                if (goBack) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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

    public String getPlatform() {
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
        AppSettings.getInstance().setAppUrl(url);
        addressBar.setText(url);
        if (clearCache) {
            webView.clearCache(true);
        }
        if (reload) {
            webView.openUrl(url, null);
        }
    }

    private void showAddressBar(boolean show) {
        addressBar.setText(AppSettings.getInstance().getAppUrl());
        addressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void openUrlInActivityWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void showSettings() {
        // issue 3
    }

    public JSONArray getAllCertificates() {
        return CertUtil.convertCertificatedListToJsonArray(
                CertUtil.getCertificatesFrom(new CertificateStorage().loadAllCertificatesData()));
    }

    public int removeCertificateWith(BigInteger serialNumber) {
        return new CertificateStorage().removeCertificates(serialNumber);
    }

    public void installCertificate(String serial, String oids) throws Exception {
        // issue 4
    }

    public void updateCustomerDisplay(String shoppingCart, boolean isShoppingCartEmpty) {
        // issue 9
    }

    public void changeModeCustomerDisplay(JSONObject mode) {
        // issue 9
    }

    public void readBarCode(String callbackFunc) {
        // issue 11
    }

    public void playSound() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
    }

    public void playAudio(String filePath) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Logger.error(e);
            player.release();
        }
    }
}
