package com.garvavan.pos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

import castore.AndroidCAStore;

import com.garvavan.antroshell.belvino.BelvinoTerminalHost;
import com.garvavan.antroshell.bridge.PrinterBridgeTest;
import com.garvavan.antroshell.printer.SunmiManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.honeywell.camera.CameraCaptureTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import woyou.aidlservice.jiuiv5.IWoyouService;
import woyou.aidlservice.jiuiv5.WoyouPrinterStandIn;

/**
 * The start command: runs ShellActivity in Robolectric with the page URL -Durl and calls each line
 * of -Dcalls (BridgeName.method(json, ...)) on the bridge the shell registered, as the page would.
 * Prints each answer and every URL the web view loads. Not part of the plain test run. The shell
 * runs as a terminal has it: external storage mounted, native graphics (receipt images) and a
 * camera that takes the picture -Dcamera.picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraCaptureTest.PictureCamera.class)
public class ShellRun {

    /**
     * For example, `ShellBridge.getCertificates("onCerts");` gives bridge ShellBridge, method
     * getCertificates and arguments `"onCerts"`.
     */
    private static final Pattern CALL = Pattern.compile("\\s*(\\w+)\\.(\\w+)\\((.*)\\)\\s*;?\\s*");

    private ShadowWebView webView;
    private String lastUrl;
    private int startedServices;
    /**
     * Real time at the last pump, so each pump advances the looper clock by the real time that
     * passed since then.
     */
    private long clockTime = System.currentTimeMillis();
    private WoyouPrinterStandIn sunmi;
    private int sunmiCalls;

    @Test
    public void run() throws Exception {
        AppSettings.getInstance().setAppUrl(System.getProperty("url", "http://127.0.0.1:8080/pos/"));
        // Build is changed only when one of the two is given; a missing one becomes "".
        if (System.getProperty("model") != null || System.getProperty("manufacturer") != null) {
            // the terminal: e.g. -Dmanufacturer=HP "-Dmodel=Engage One Prime", or -Dmanufacturer=SUNMI -Dmodel=
            ShadowBuild.setManufacturer(System.getProperty("manufacturer", ""));
            ShadowBuild.setModel(System.getProperty("model", ""));
        }
        // This must come after the Build values are set, because the check reads them.
        if (SunmiManager.isSunmiTerminal()) { // the Sunmi print service stand-in (stubs/)
            sunmi = new WoyouPrinterStandIn();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName("woyou.aidlservice.jiuiv5", IWoyouService.class.getName()), sunmi);
            Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "hasPrinter", 1); // the T1-G's own setting
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (System.getProperty("display2") != null) { // a second screen, e.g. -Ddisplay2=w1920dp-h1080dp
            ShadowDisplayManager.addDisplay(System.getProperty("display2"));
        }
        BelvinoTerminalHost.installForRun(); // the Belvino terminal stand-in
        AndroidCAStore.install(); // the device's CA certificates: the PEM files of -Dandroid.ca.store
        PrinterBridgeTest.LoopbackUdp.install(); // printer discovery broadcasts stay on this machine
        PrinterBridgeTest.initNativeGraphics(); // before receipt threads draw
        String picture = System.getProperty("camera.picture"); // the JPEG held up to the camera; else a plain one
        CameraCaptureTest.PictureCamera.jpeg = picture != null ? Files.readAllBytes(Paths.get(picture)) : CameraCaptureTest.picture(null, 400, 120);
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        webView = shadowOf(activity.getWebView());
        pump(0);

        String calls = System.getProperty("calls");
        if (calls == null) {
            // Without -Dcalls the run only loads the page.
            return;
        }
        ExecutorService binderThread = Executors.newSingleThreadExecutor();
        BufferedReader reader = Files.newBufferedReader(Paths.get(calls)); // read as lines come, so a pipe works too
        // Blank lines, lines starting with # and lines that do not match CALL are skipped
        // silently.
        for (String line; (line = reader.readLine()) != null; ) {
            Matcher m = CALL.matcher(line);
            if (line.trim().isEmpty() || line.trim().startsWith("#") || !m.matches()) {
                continue;
            }
            Object bridge = webView.getJavascriptInterface(m.group(1));
            if (bridge == null) {
                System.out.println(m.group(1) + " is not registered");
                continue;
            }
            // The argument text is wrapped in brackets and read as one JSON array, so `"a", 5`
            // gives two arguments and `()` gives none.
            JsonArray args = JsonParser.parseString("[" + m.group(3) + "]").getAsJsonArray();
            Method method = find(bridge, m.group(2), args.size());
            // The call runs on a separate thread, as the page's calls do, while this thread keeps
            // pumping the main looper. A call that waits on work it posted to the main thread can
            // therefore finish.
            Future<Object> answer = binderThread.submit(() -> method.invoke(bridge, convert(method, args)));
            while (!answer.isDone()) {
                pump(10);
            }
            String result;
            try {
                Object value = answer.get();
                result = method.getReturnType() == void.class ? "(void)" : String.valueOf(value);
            } catch (ExecutionException e) { // the call threw, as the page would see it
                // The ExecutionException wraps the InvocationTargetException from invoke, which
                // wraps what the bridge method threw.
                result = "threw " + e.getCause().getCause();
            }
            System.out.println(line.trim() + " -> " + result);
            // After each call, main-looper work keeps running for -Dsettle milliseconds, 500 by
            // default.
            pump(Long.getLong("settle", 500));
            printSunmiCalls();
        }
        binderThread.shutdown();
    }

    /**
     * Runs the main looper's tasks one at a time for the given milliseconds, printing new loads. The
     * looper's clock moves along with the real time, so delayed tasks run when they fall due.
     */
    private void pump(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            long now = System.currentTimeMillis();
            // Uptime plus the real time elapsed since the last pass. For example, uptime 1000 with
            // 30 ms passed gives 1030.
            long due = SystemClock.uptimeMillis() + now - clockTime;
            clockTime = now;
            Duration next;
            // A zero time means no task is queued. Tasks run only up to the due time, so a delayed
            // task does not fire early.
            while (!(next = looper.getNextScheduledTaskTime()).isZero() && next.toMillis() <= due) {
                looper.runOneTask();
                printLoad();
            }
            // The clock moves to the due time, never backward.
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, due - SystemClock.uptimeMillis())));
            printLoad();
            startServices();
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs the services the shell started (e.g. PrintService), as the system would; intents that
     * only bound an outside service are passed over.
     */
    private void startServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Only services of this package are run; intents for other components are dropped.
            if (intent.getComponent() == null
                    || !RuntimeEnvironment.getApplication().getPackageName().equals(intent.getComponent().getPackageName())) {
                continue;
            }
            Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Each started service gets the next start id, counting from 1.
            Robolectric.buildService(service, intent).create().startCommand(0, ++startedServices);
        }
    }

    /**
     * Prints what the Sunmi print service stand-in was told since the last time.
     */
    private void printSunmiCalls() {
        if (sunmi == null) {
            return;
        }
        List<String> calls = sunmi.getCalls();
        // sunmiCalls remembers how many were already printed, so each call is printed once.
        for (; sunmiCalls < calls.size(); sunmiCalls++) {
            System.out.println("sunmi: " + calls.get(sunmiCalls));
        }
    }

    private void printLoad() {
        String url = webView.getLastLoadedUrl();
        if (url != null && url != lastUrl) {
            lastUrl = url;
            System.out.println("load: " + url);
        }
    }

    private static Method find(Object bridge, String name, int argCount) {
        // The first public method with this name, argument count and @JavascriptInterface. Among
        // same-count overloads, the one picked follows getMethods order, which is unspecified.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argCount
                    && method.isAnnotationPresent(JavascriptInterface.class)) {
                return method;
            }
        }
        throw new IllegalArgumentException("No JavaScript method " + name + " with " + argCount + " arguments");
    }

    private static Object[] convert(Method method, JsonArray args) {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            JsonElement arg = args.get(i);
            if (arg.isJsonNull()) {
                values[i] = null;
            } else if (types[i] == String.class) {
                // A primitive passes as its text (5 becomes "5"); objects and arrays pass as their
                // JSON text.
                values[i] = arg.isJsonPrimitive() ? arg.getAsString() : arg.toString();
            } else if (types[i] == int.class || types[i] == Integer.class) {
                values[i] = arg.getAsInt();
            } else if (types[i] == long.class || types[i] == Long.class) {
                values[i] = arg.getAsLong();
            } else if (types[i] == boolean.class || types[i] == Boolean.class) {
                values[i] = arg.getAsBoolean();
            } else {
                // Every other parameter type is given a double.
                values[i] = arg.getAsDouble();
            }
        }
        return values;
    }
}
