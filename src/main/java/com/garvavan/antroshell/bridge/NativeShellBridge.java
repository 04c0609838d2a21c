/*
 * Exposes native shell features to page script through @JavascriptInterface methods, registered
 * under the bridge name given to the constructor. Quick calls return a string, number or boolean
 * directly. Slow work (certificate checks, installs and OkHttp requests) runs on another thread,
 * and the result goes back later through invokeAction to a page function whose name the caller
 * passes in. The overridden lifecycle hooks run script that the page registered through the
 * listener lists. fireOnPause stores a timestamp that fireOnResume compares with an idle period.
 * Page-added JsRule entries are matched by isMatchPatterns, and properties are written to both
 * SharedPreferences and AppSettings.
 */
package com.garvavan.antroshell.bridge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.garvavan.antroshell.certificates.CertUtil;
import com.garvavan.antroshell.certificates.CertificateInstallStatus;
import com.garvavan.antroshell.entities.HttpResponse;
import com.garvavan.antroshell.entities.LogEntry;
import com.garvavan.antroshell.entities.UserInfo;
import com.garvavan.antroshell.hp.HpManager;
import com.garvavan.antroshell.printer.SunmiManager;
import com.garvavan.antroshell.util.TCPIPClient;
import com.garvavan.antroshell.util.Util;
import com.garvavan.antroshell.web.JsRule;
import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.antroshell.web.WebViewHelper;
import com.garvavan.pos.App;
import com.garvavan.pos.AppSettings;
import com.garvavan.pos.Json;
import com.garvavan.pos.Logger;
import com.garvavan.pos.ShellActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeShellBridge extends WebBridgeBase {

    /**
     * Name of the page function that onCertificateInstallResult invokes with the JSON-serialized
     * CertificateInstallStatus, so the page must define a function with this exact name.
     */
    public final static String CERT_INSTALL_RESULT_FUNC = "onCertificateInstallResult";

    /**
     * Property key for the idle period in seconds that fireOnResume reads through getProperty;
     * nothing in this class writes it, so it only has a value if the page sets it with
     * setProperty.
     */
    private String TIME_PERIOD_OF_IDLE_MODE_KEY = "time_period_of_idle_mode_key";
    /**
     * Property key under which fireOnPause stores the pause time in epoch seconds, so it persists
     * in preferences across restarts.
     */
    private String LAST_ON_PAUSE_CALL_TIME_KEY = "last_on_pause_call_time";
    /**
     * Fallback idle period in seconds (4 × 3600 = 14400), used when the stored value is missing,
     * unparsable or zero.
     */
    private long TIME_PERIOD_OF_IDLE_MODE_DEFAULT_VALUE = 14400L; // 4h

    ShellActivity shellActivity;
    private String platform;
    /**
     * Each list holds script strings that invokeAction runs in insertion order; adding the same
     * string twice runs it twice, and remove(Object) drops only the first matching entry.
     */
    private ArrayList<String> resumeListeners = new ArrayList<>();
    private ArrayList<String> pauseListeners = new ArrayList<>();
    private ArrayList<String> destroyListeners = new ArrayList<>();

    SQLiteDatabase database;

    /**
     * Name of the single page function that fireOnBackButton asks; null means the default result
     * is used.
     */
    private String backPressedHandler = null;

    /**
     * Rules added by injectRule, ignoreXFrame, sniffRule and peekUrl. They stay until clearRules
     * removes the matching ones, and isMatchPatterns checks them in set order, which is not
     * defined.
     */
    protected HashSet<JsRule> jsRules = new HashSet<>();
    private int lastWebViewId = 0;

    public static String BRIDGE_NAME = "ShellBridge";
    private static final String TAG = "NativeShellBridge";

    /**
     * Job id of the certificate install whose result is still pending. installCertificate sets it
     * and onCertificateInstallResult clears it, so a second install started before the first
     * result overwrites the first job's id.
     */
    private String installCertJobId;

    /**
     * Built on first use by sendHttpRequest and then reused, so its 15-minute timeouts apply to
     * every later sendHttpRequest call.
     */
    OkHttpClient httpClient;

    private String memorizedHtml;

    public NativeShellBridge(ShellActivity shellActivity, PosWebView webView, SQLiteDatabase database, String bridgeName) {
        super(shellActivity, webView, bridgeName);
        this.database = database;
        this.shellActivity = shellActivity;
        // The platform string is read once here, so getPlatform keeps returning this value even if
        // the activity's value changes later.
        this.platform = shellActivity.getPlatform();
    }

    @JavascriptInterface
    public String getPlatform() {
        return platform;
    }

    @JavascriptInterface
    public int isPortraitOrientation() {
        // Reported to script as 1 or 0 rather than as a boolean.
        return shellActivity.isPortraitOrientation() ? 1 : 0;
    }

    @JavascriptInterface
    public int getAndroidBuildVersion() {
        return Build.VERSION.SDK_INT;
    }

    @JavascriptInterface
    public String test(String str) {
        // Parses the JSON as a LogEntry and returns its toString, showing how the shell reads a
        // log entry sent from script.
        LogEntry entry = (LogEntry) Json.fromJson(str, LogEntry.class);
        return ((LogEntry) Json.fromJson(str, LogEntry.class)).toString();
    }

    @JavascriptInterface
    public void openUrlInSeparateWebview(String params) {
        shellActivity.openUrlInActivityWebView(params);
    }

    @JavascriptInterface
    public String getShellVersion() {
        return App.getShellVersion();
    }

    @JavascriptInterface
    public String getAppUrl() {
        return App.getAppUrl();
    }

    @JavascriptInterface
    //this method runs in a separate thread and then invokes the js callback
    public void checkCertificate(String callbackFuncName, String newestCertificatePem) {
        // A separate thread keeps certificate parsing off the bridge thread. The callback receives
        // "true" or "false". If the check throws, the error is only logged and the callback is
        // never invoked, so the page gets no reply.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Boolean result = CertUtil.checkCertificate(newestCertificatePem);
                    invokeAction(callbackFuncName, result.toString());
                }catch (Exception e) {
                    Logger.error(e);
                }
            }
        }).start();
    }

    @JavascriptInterface
    //this method runs in a separate thread and then invokes the js callback
    public void getCertificates(String callbackFuncName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Certificates are collected on a worker thread, and the JSON array text is
                    // passed to the callback. On an exception the callback is skipped.
                    JSONArray certificates =((ShellActivity)activity).getAllCertificates();
                    invokeAction(callbackFuncName, certificates.toString());
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }).start();
    }

    @JavascriptInterface
    //this method runs in the calling thread and returns the result directly
    public String getAppCertificates() {
        // Synchronous version of getCertificates: the array is wrapped in a {value, message,
        // success} envelope and returned directly to the caller.
        JSONArray certificates =((ShellActivity)activity).getAllCertificates();
        JSONObject jObjResult = new JSONObject();
        try {
            jObjResult.put("value", certificates);
            jObjResult.put("message", "");
            jObjResult.put("success", true);
            return jObjResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // If the envelope cannot be built, the caller gets success false with the exception
            // message and no value.
            return "{\"success\":false, \"message\":\""+ e.getMessage() +"\"}";
        }

    }

    @JavascriptInterface
    //this method runs in the calling thread and returns the result directly
    public String removeCertificate(String jsonCertificateData) {
        try {
            JSONObject json = new JSONObject(jsonCertificateData);
            JSONObject jObjResult = new JSONObject();
            JSONObject value = new JSONObject();
            // Every field is read with getString, so a missing field throws JSONException, the
            // certificate is not removed, and the placeholder failure response below is returned.
            String commonName = json.getString("name");
            String issuerCommonName = json.getString("issuedBy");
            String validFrom = json.getString("validFrom");
            String validTill= json.getString("validTill");
            String certSerialNumber = json.getString("certSerialNumber");
            // The serial number must be a decimal digit string, because BigInteger(String) uses
            // radix 10; the removal is keyed only on this number.
            BigInteger certSerialNumberBI = new BigInteger(certSerialNumber);
            ((ShellActivity)activity).removeCertificateWith(certSerialNumberBI);
            // The response echoes the fields the caller sent; it does not read them back from the
            // removed certificate.
            value.put("name",commonName);
            value.put("issuedBy", issuerCommonName);
            value.put("certSerialNumber", certSerialNumber);
            value.put("validFrom", validFrom);
            value.put("validTill", validTill);

            jObjResult.put("success",true);
            jObjResult.put("message","");
            jObjResult.put("value",value);
            return jObjResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // The failure response keeps the same shape as success, with success false, the
            // exception message, and a fixed placeholder value object.
            return "{\"success\":false, \"message\":\""+ e.getMessage() +"\",\"value\":{\"name\":\"cert_name\"," +
                    "\"issuedBy\":\"cert_issuer\", " +
                    "\"certSerialNumber\":\"\","
                    + "\"validFrom\": \"2016-05-01T00:00:00Z\", \"validTill\": \"2021-04-02T00:00:00Z\"}}";
        }
    }

    /**
     * Reports the pending install's outcome to the page, inverting hasError into the installed
     * flag. With no pending job it does nothing. Clearing the id after reporting means a second
     * result for the same job is dropped.
     */
    public void onCertificateInstallResult(Boolean hasError) {
        if(installCertJobId == null) return;
        CertificateInstallStatus status = new CertificateInstallStatus();
        status.setJobId(installCertJobId);
        status.setInstalled(!hasError);
        invokeAction(CERT_INSTALL_RESULT_FUNC, Json.toJson(status));
        installCertJobId = null;
    }

    @JavascriptInterface
    public void installCertificate(String jobId, String serial, String oids){
        // The id is stored before the thread starts, so a result reported during the install
        // already finds the job.
        installCertJobId = jobId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((ShellActivity) activity).installCertificate(serial, oids);
                } catch (Exception e) {
                    Logger.error(e);
                    // Only the failure path reports from here; when installCertificate returns
                    // normally, nothing in this method reports success.
                    onCertificateInstallResult(true);
                }
            }
        }).start();
    }

    @JavascriptInterface
    public void loadUrl(final String url) {
        // Bridge calls arrive off the UI thread, while WebView navigation must run on it, so the
        // load is posted to the activity's UI thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.openUrl(url, null);
            }
        });
    }

    @JavascriptInterface
    public void setUrl(final String url) {
        // Posted to the UI thread like loadUrl. The three setUrl variants differ only in the two
        // flags they pass: (false, false) here, (true, false) in setUrlAndReload and (true, true)
        // in setUrlAndReload2.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ShellActivity)activity).setUrl(url, false, false);
            }
        });
    }

    @JavascriptInterface
    public void setUrlAndReload(final String url) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ShellActivity)activity).setUrl(url, true, false);
            }
        });
    }

    @JavascriptInterface
        public void setUrlAndReload2(final String url) {
    this.activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            ((ShellActivity)activity).setUrl(url, true, true);
        }
    });
    }

    @JavascriptInterface
    public String httpGet(String url) {
        // Runs synchronously and blocks the calling bridge thread until Util returns. The
        // HttpResponse is JSON-serialized for script. The GET call passes a null body, while POST,
        // PUT and DELETE forward data.
        HttpResponse result = Util.execHttpCommand(url, "GET", null);
        return Json.toJson(result);
    }

    @JavascriptInterface
    public String httpPost(String url, String data) {
        HttpResponse result = Util.execHttpCommand(url, "POST", data);
        return Json.toJson(result);
    }

    @JavascriptInterface
    public String httpPut(String url, String data) {
        HttpResponse result = Util.execHttpCommand(url, "PUT", data);
        return Json.toJson(result);
    }

    @JavascriptInterface
    public String httpDelete(String url, String data) {
        HttpResponse result = Util.execHttpCommand(url, "DELETE", data);
        return Json.toJson(result);
    }

    @JavascriptInterface
    public String getDeviceUUID() {
        return AppSettings.getInstance().getDeviceUUID();
    }

    @JavascriptInterface
    public String sendTerminalCommand(String tcpIp, String message) {
        // Blocking send of a message over TCP; the reply string from TCPIPClient is returned to
        // script unchanged.
        return TCPIPClient.send(tcpIp, message);
    }

    @JavascriptInterface
    public String getLogs(long sinceLastModifiedDate) {
        // The argument is epoch milliseconds, turned into a Date for the log query.
        return Logger.getLogs(new Date(sinceLastModifiedDate));
    }

    @JavascriptInterface
    public void removeCookie(String serverUrl) {
        WebViewHelper.removeCookie(serverUrl);
    }

    @JavascriptInterface
    public boolean logUserInfo(String info) {
        try {
            // Any Throwable, including malformed JSON, is logged and reported to script as false
            // instead of being thrown.
            UserInfo userInfo = new Gson().fromJson(info, UserInfo.class);
            Logger.logUser(userInfo);
        } catch (Throwable e) {
            Logger.error(e);
            return false;
        }

        return true;
    }

    @JavascriptInterface
    public String getBluetoothDevices() {
        List<com.garvavan.antroshell.hardware.BluetoothDevice> list = new ArrayList<>();
        // Only bonded (paired) devices are listed. Each is copied into the app's own device type
        // with just its name and address, and the list is serialized with Gson.
        Set<BluetoothDevice> deviceSet = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        for(BluetoothDevice bluetoothDevice : deviceSet) {
            com.garvavan.antroshell.hardware.BluetoothDevice device =
                    new com.garvavan.antroshell.hardware.BluetoothDevice();
            device.setName(bluetoothDevice.getName());
            device.setAddress(bluetoothDevice.getAddress());
            list.add(device);
        }

        return new Gson().toJson(list);
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        Util.setItem(this.activity, key, value);
    }

    @JavascriptInterface
    public String getItem(String key) {
        return Util.getItem(this.activity, key);
    }

    @JavascriptInterface
    public void openAndroidMarket(String appName) {
        Util.openAndroidMarket(this.activity, appName);
    }

    @JavascriptInterface
    public void removeItem(String path) {
        // Takes a filesystem path and hands it to Util.deleteFileOrDir, which may delete a file or
        // a directory.
        Util.deleteFileOrDir(path);
    }

    @JavascriptInterface
    public boolean shoppingCartChanged(String shoppingCart) {
        try {
            // Returns true only if Util finishes without throwing; any Throwable is logged and
            // false is returned.
            Util.shoppingCartChanged(this.activity, shoppingCart);
            return true;
        } catch (Throwable e) {
            Logger.error(e);
        }
        return false;
    }

    @JavascriptInterface
    public boolean customerDisplayShoppingCartChanged(String paramJson) {
        // Only three terminal models have a customer display handled here; on any other model the
        // method returns false before parsing the JSON.
        if (SunmiManager.getInstance().getSunmiModel() != SunmiManager.SunmiModel.T2 &&
                SunmiManager.getInstance().getSunmiModel() != SunmiManager.SunmiModel.T2s &&
                HpManager.getInstance().getModel() != HpManager.HpModel.ENGAGE_ONE_PRIME) {
            return false;
        }

        try {
            JSONObject cartObj = new JSONObject(paramJson);
            String shoppingCart = cartObj.optString("shoppingCart");
            // A missing flag defaults to true, so the display treats the cart as empty; a missing
            // cart gives an empty string from optString.
            boolean isShoppingCartEmpty = cartObj.optBoolean("isShoppingCartEmpty", true);
            ((ShellActivity)this.activity).updateCustomerDisplay(shoppingCart, isShoppingCartEmpty);

            return true;
        }  catch (JSONException | ClassCastException | NullPointerException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    @JavascriptInterface
    public boolean changeAdModeOfSunmiT2CustomerDisplay(String modeObj) {
        Log.d("T2DISPLAY", "Recieve cmd: " + modeObj);
        if (SunmiManager.getInstance().getSunmiModel() != SunmiManager.SunmiModel.T2 &&
            SunmiManager.getInstance().getSunmiModel() != SunmiManager.SunmiModel.T2s &&
            HpManager.getInstance().getModel() != HpManager.HpModel.ENGAGE_ONE_PRIME) {
            return false;
        }

        try {
            JSONObject modeObjJson = new JSONObject(modeObj);
            ((ShellActivity)this.activity).changeModeCustomerDisplay(modeObjJson);
            return true;
        } catch (JSONException | ClassCastException | NullPointerException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }

        return false;
    }

    @JavascriptInterface
    public boolean readBarCodeFromCamera(String callbackFunc) {
        // The camera scan is only started on terminals flagged by HpManager.isHpTerminal. A true
        // return means the scan was started, not that a barcode was read.
        if (!HpManager.isHpTerminal) {
            return false;
        }
        try {
            ((ShellActivity)this.activity).readBarCode(callbackFunc);
            return true;
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    public void returnBarCode(String callbackFunc, String barcode) {
        // A null or empty callback name drops the barcode silently instead of invoking an unnamed
        // function.
        if (TextUtils.isEmpty(callbackFunc)) {
            return;
        }
        invokeAction(callbackFunc, barcode);
    }

    @JavascriptInterface
    public void clear() {
        // Runs on the UI thread because clearing the WebView cache requires it. The order is:
        // WebView cache, app data, the preferences that setProperty writes to, app data files,
        // then the cache directory.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.clearCache(true);
                App.clearAppData(activity);
                activity.getPreferences(Context.MODE_PRIVATE).edit().clear().commit(); // what setProperty keeps
                App.deleteAppData();
                File rootDir = activity.getCacheDir();
                App.clearCacheFolder(rootDir, 0);
            }
        });
    }

    @JavascriptInterface
    public String addFileResource(String path, String fileContent) {
        return Util.addFileResource(this.activity, path, fileContent);
    }

    @JavascriptInterface
    public String getFileResourceScheme() {
        return "content://" + this.activity.getPackageName();
    }

    @JavascriptInterface
    public boolean isNetworkAvailable() {
        return Util.isNetworkAvailable(this.activity);
    }

    @JavascriptInterface
    public boolean isWiFiNetworkAvailable() {
        return Util.isWiFiNetworkAvailable(this.activity);
    }

    @JavascriptInterface
    public boolean isMobileNetworkAvailable() {
        return Util.isMobileNetworkAvailable(this.activity);
    }

    @JavascriptInterface
    public boolean isEthernetNetworkAvailable() {
        return Util.isEthernetNetworkAvailable(this.activity);
    }

    @JavascriptInterface
    public void setProperty(String key, String value) {
        // Write-through: the preference is committed synchronously with commit(), then mirrored
        // into AppSettings, which getProperty checks first.
        SharedPreferences preferences = this.activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
        AppSettings.getInstance().setProperty(key, value);
    }

    @JavascriptInterface
    public String getProperty(String key) {
        // Read-through: AppSettings is checked first, then the activity preferences, and a
        // preference hit is copied into AppSettings. If neither has the key the result is null,
        // and misses are not cached, so each miss reads the preferences again.
        String result = AppSettings.getInstance().getProperty(key);
        if(result == null) {
            SharedPreferences preferences = this.activity.getPreferences(Context.MODE_PRIVATE);
            result = preferences.getString(key, null);
            if (result != null) {
                AppSettings.getInstance().setProperty(key, result);
            }
        }

        return result;
    }

    @JavascriptInterface
    public void setBackPressedListener(String funcName) {
        // Only one handler is kept, so a later call replaces the earlier one, and passing null
        // restores the default back-button result.
        backPressedHandler = funcName;
    }

    @JavascriptInterface
    public void addDestroyListener(String js) {
        // Destroy listeners are script strings that fireOnDestroy runs as given, not function
        // names called with arguments.
        destroyListeners.add(js);
    }

    @JavascriptInterface
    public void removeDestroyListener(String js) {
        destroyListeners.remove(js);
    }

    @JavascriptInterface
    public void addResumeListener(String js) {
        resumeListeners.add(js);
    }

    @JavascriptInterface
    public void removeResumeListener(String js) {
        resumeListeners.remove(js);
    }

    @JavascriptInterface
    public void addPauseListener(String js) {
        pauseListeners.add(js);
    }

    @JavascriptInterface
    public void removePauseListener(String js) {
        pauseListeners.remove(js);
    }

    @JavascriptInterface
    public void showSettings() {
        ((ShellActivity) this.activity).showSettings();
    }

    @JavascriptInterface
    public void openUrlInExternalBrowser(String url) {
        try {
            // First tries an explicit launcher component of one browser package, using a different
            // component name from API 19 (KITKAT) on. Any exception, such as that app not being
            // installed, falls through to a plain ACTION_VIEW intent so the system picks a
            // handler.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            if (Util.getAPILevel() >= Build.VERSION_CODES.KITKAT) {
                intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.google.android.apps.chrome.Main"));
            } else {
                intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setData(Uri.parse(url));
            this.activity.startActivity(intent);
        }
        catch (Exception ex) {
            Logger.error("Cannot open url in Chrome Browser.", ex);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            this.activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void callWebRequest(String url, String callbackMethodName) {

        // A new client is built for each call. Every timeout is 2 minutes, and callTimeout caps
        // the whole call including redirects.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .callTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();




        // Request.Builder defaults to GET when no method is set.
        Request request = new Request.Builder().url(url).build();

        Call call = client.newCall(request);
        // enqueue returns at once; these callbacks run on an OkHttp worker thread. The page
        // callback receives either the body text for any HTTP status, the exception text, or one
        // of the fixed strings "emptyFailureResponse", "emptyResponse" or "emptyResponseBody".
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e == null) {
                    invokeAction(callbackMethodName, "emptyFailureResponse");
                } else {
                    e.printStackTrace();
                    invokeAction(callbackMethodName, e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response == null) {
                    invokeAction(callbackMethodName, "emptyResponse");
                } else {
                    try {
                        // string() reads the whole body into memory and closes it; the status code
                        // is not passed to the page.
                        String responseBody = response.body().string();

                        invokeAction(callbackMethodName, responseBody);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        invokeAction(callbackMethodName, "emptyResponseBody");
                    }
                }
            }
        });

    }

    /**
     * Returns the HMAC-SHA256 of message under key as lower-case hex, or null if any step throws.
     * getBytes uses the platform default charset, which is UTF-8 on Android.
     */
    private String generateHashWithHmac256(String message, String key) {
        try {
            final String hashingAlgorithm = "HmacSHA256"; //or "HmacSHA1", "HmacSHA512"

            byte[] bytes = hmac(hashingAlgorithm, key.getBytes(), message.getBytes());

            return bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Mac.getInstance throws NoSuchAlgorithmException for an unknown name. The key is wrapped for
     * that same algorithm before the single doFinal over the whole message.
     */
    public static byte[] hmac(String algorithm, byte[] key, byte[] message) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(message);
    }

    /**
     * Each byte becomes two hex characters, high nibble first, so the output is twice the input
     * length: a 32-byte SHA-256 MAC gives 64 characters. For example 0xFF gives "ff" and 0x0A
     * gives "0a".
     */
    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The & 0xFF turns the signed byte into 0..255. Without it, byte -1 would become int
            // -1, and -1 >>> 4 is a huge index outside the 16-entry table.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    @JavascriptInterface
    public void callWebRequestWithPairing(String url, String terminalCommand, String secret, String requestId, String callbackMethodName) {
        // The command is posted as text/plain. The Signature header is the HMAC of the exact
        // command text under the shared secret, so the receiver can check both with the same
        // secret. The requestId travels as a header.
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody body = RequestBody.create(mediaType,
                terminalCommand
        );
        // Each timeout here is 2 × 60 = 120 minutes, since the unit is MINUTES.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(2 * 60, TimeUnit.MINUTES)
                .callTimeout(2 * 60, TimeUnit.MINUTES)
                .writeTimeout(2 * 60, TimeUnit.MINUTES)
                .readTimeout(2 * 60, TimeUnit.MINUTES)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("ContentType", "text/plain")
                .addHeader("Belvino-Client", requestId)
                .addHeader("Signature", generateHashWithHmac256(terminalCommand, secret))
                .post(body)
                .build();

        Call call = client.newCall(request);
        // Reply handling matches callWebRequest: the body, the exception text, or one of the fixed
        // sentinel strings goes to the named callback.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e == null) {
                    invokeAction(callbackMethodName, "emptyFailureResponse");
                } else {
                    e.printStackTrace();
                    invokeAction(callbackMethodName, e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response == null) {
                    invokeAction(callbackMethodName, "emptyResponse");
                } else {
                    try {
                        String responseBody = response.body().string();

                        invokeAction(callbackMethodName, responseBody);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        invokeAction(callbackMethodName, "emptyResponseBody");
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void sendHttpRequest(String url, String httpMethod, String body, String callbackMethodName) {
        // The shared client is created on the first call only; later calls reuse it with its
        // connection pool.
        if(httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.MINUTES)
                    .callTimeout(15, TimeUnit.MINUTES)
                    .writeTimeout(15, TimeUnit.MINUTES)
                    .readTimeout(15, TimeUnit.MINUTES)
                    .build();
        }
        Request request = null;
        Request.Builder requestBuilder = new Request.Builder().url(url);
        // A null method is treated as GET. Any value other than "post" in any case, for example
        // "PUT", also becomes a GET, and the body is then ignored.
        if(httpMethod == null) httpMethod = "get";
        if(httpMethod.equalsIgnoreCase("post")) {
            // POST bodies are sent as UTF-8 JSON; the body string is passed through without
            // checking that it is valid JSON.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
            request = requestBuilder.post(requestBody).build();
        } else {
            request = requestBuilder.get().build();
        }

        Call call = httpClient.newCall(request);
        // Results reach the page the same way as in callWebRequest: the body text, the exception
        // text or a sentinel string.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e == null) {
                    invokeAction(callbackMethodName, "emptyFailureResponse");
                } else {
                    e.printStackTrace();
                    invokeAction(callbackMethodName, e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response == null) {
                    invokeAction(callbackMethodName, "emptyResponse");
                } else {
                    try {
                        String responseBody = response.body().string();
                        invokeAction(callbackMethodName, responseBody);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        invokeAction(callbackMethodName, "emptyResponseBody");
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void showNotification(String subject, String message) {
        Util.showNotification(this.activity, subject, message);
    }

    @JavascriptInterface
    public String getScreenOrientation() {
        return ((ShellActivity)this.activity).getScreenOrientation();
    }

    @JavascriptInterface
    public void playKeypressSound() {
        ((ShellActivity)this.activity).playSound();
    }

    @JavascriptInterface
    public void playAudio(String filePath) {
        ((ShellActivity)this.activity).playAudio(filePath);
    }

    @JavascriptInterface
    public void injectRule(String jsFileName, String urlPart, String options) {
        // Each rule call adds a JsRule to the set; injectRule is the only one that keeps a script
        // file name and options along with the URL part.
        jsRules.add(new JsRule(JsRule.Type.INJECT_RULE, jsFileName, urlPart, options));
    }

    @JavascriptInterface
    public void ignoreXFrame(String urlPart) {
        jsRules.add(new JsRule(JsRule.Type.IGNORE_X_FRAME, urlPart));
    }

    @JavascriptInterface
    public void sniffRule(String regex) {
        jsRules.add(new JsRule(JsRule.Type.SNIFF_RULE, regex));
    }

    @JavascriptInterface
    public void peekUrl(String urlPart) {
        jsRules.add(new JsRule(JsRule.Type.PEEK_URL, urlPart));
    }

    @JavascriptInterface
    public void clearRules(String filePath) {
        Logger.debug("Clear rules for: " + filePath);
        // Removal goes through the iterator because removing from the HashSet directly during the
        // loop would throw ConcurrentModificationException. Every rule whose isCorrectFor accepts
        // filePath is removed, whatever its type.
        Iterator<JsRule> iterator = jsRules.iterator();
        while(iterator.hasNext()) {
            JsRule rule = iterator.next();
            if (rule.isCorrectFor(filePath)) {
                iterator.remove();
            }
        }
    }

    @JavascriptInterface
    public void sendLCDString(String text) {
        // Each LCD call is silently ignored on terminals that SunmiManager.isSunmiTerminal does
        // not report.
        if (SunmiManager.isSunmiTerminal()) {
            SunmiManager.getInstance().sendLCDString(text);
        }
    }

    @JavascriptInterface
    public void sendLCDDoubleString(String top, String bottom) {
        if (SunmiManager.isSunmiTerminal()) {
            SunmiManager.getInstance().sendLCDDoubleString(top, bottom);
        }
    }

    @JavascriptInterface
    public void resetLCDToDefaultImage() {
        if (SunmiManager.isSunmiTerminal()) {
            SunmiManager.getInstance().setDefaultLCDBitmap();
        }
    }

    @Override
    public boolean isMatchPatterns(String str) {
        // Returns true at the first rule whose isCorrectFor accepts the string, whatever the rule
        // type, and false for an empty set.
        Iterator<JsRule> iterator = jsRules.iterator();
        while (iterator.hasNext()) {
            JsRule rule = iterator.next();
            if (rule.isCorrectFor(str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void fireOnResume() {
        long timePeriodOfIdleMode = 0;
        try {
            // seconds values
            timePeriodOfIdleMode = Long.parseLong(getProperty(TIME_PERIOD_OF_IDLE_MODE_KEY));
            if (timePeriodOfIdleMode == 0 ) {
                // set default value
                Logger.info("TIME_PERIOD_OF_IDLE_MODE string is NULL. Setting default value.");
                timePeriodOfIdleMode = TIME_PERIOD_OF_IDLE_MODE_DEFAULT_VALUE;
            }
        }catch (NumberFormatException e) {
            // set default value
            Logger.info("TIME_PERIOD_OF_IDLE_MODE string cannot be parsed as a long value. Setting default value.");
            timePeriodOfIdleMode = TIME_PERIOD_OF_IDLE_MODE_DEFAULT_VALUE;
        }

        try {
            // seconds values
            long lastOnPauseCallTime = Long.parseLong(getProperty(LAST_ON_PAUSE_CALL_TIME_KEY));
            if (lastOnPauseCallTime == 0) {
                Logger.info("LAST_ON_PAUSE_CALL_TIME string is NULL. Firing Logoff.");
            } else {
                long now = System.currentTimeMillis()/1000;
                // idle period not yet elapsed, no need to fire the listeners
                if (now - lastOnPauseCallTime < timePeriodOfIdleMode) {
                    return;
                }
            }
        }catch (NumberFormatException e) {
            Logger.info("LAST_ON_PAUSE_CALL_TIME string cannot be parsed as a long value. Firing Logoff.");
        }

        // Reached only when the idle period has elapsed or there is no usable pause time; a short
        // pause returns early above and runs none of the listeners.
        for (String s: resumeListeners) {
            invokeAction(s);
        }
    }

    @Override
    public void fireOnPause() {
        // The timestamp is written in seconds before the pause listeners run, and it goes through
        // setProperty so fireOnResume can read it even after a restart.
        setProperty(LAST_ON_PAUSE_CALL_TIME_KEY, ""+System.currentTimeMillis()/1000);
        for (String s: pauseListeners) {
            invokeAction(s);
        }
    }

    @Override
    public void fireOnDestroy() {
        for(String s : destroyListeners) {
            this.invokeAction(s);
        }
    }

    @Override
    public boolean fireOnBackButton() {
        // With no handler the result is true. Otherwise the handler is called with no argument: a
        // null reply also gives true, and any other reply gives true only if it equals "true"
        // ignoring case, so "false" or "0" gives false.
        if (backPressedHandler == null) {
            return true;
        }

        String result = invokeFunction(backPressedHandler, null);
        if (result == null) {
            return true;
        }

        return result.equalsIgnoreCase("true");
    }

    /**
     * Returns the live set itself, so callers that change it change the rules this bridge matches.
     */
    public HashSet<JsRule> getJsRules() {
        return jsRules;
    }

    @JavascriptInterface
    public boolean isServiceWorkerApiSupported() {
        // Always reports support to script; nothing is checked at runtime.
        return true;
    }
    @JavascriptInterface
    public void destroyFrame(int frameId) {

    }
    @JavascriptInterface
    public void moveFrame(int frameId, String measure) {

    }
    @JavascriptInterface
    public void setFrameHtml(int frameId, String htmlCode) {

    }
    @JavascriptInterface
    public void setFrameVisible(int frameId, boolean value) {

    }
}
