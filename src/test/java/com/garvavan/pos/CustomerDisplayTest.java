/*
 * Drives the customer display on a second screen through the shell bridge and ShellActivity, then
 * checks what the display's views show. Each test goes through start, which sets the Build
 * manufacturer and model, reruns HpManager's static initializer and clears its instance so the
 * terminal check is taken again, optionally adds a 1920x1080 dp screen, and sets up a
 * ShellActivity. The display under test is the latest shown dialog, and time passes only through
 * idle, which advances the main looper's clock. PickedVideos serves the content URI of the promo
 * video import, backed by the file held in its static field.
 */
package com.garvavan.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.Display;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvavan.antroshell.customer_display.AdDownloader;
import com.garvavan.antroshell.hp.HpCustomerDisplay;
import com.garvavan.antroshell.bridge.NativeShellBridge;
import com.garvavan.antroshell.hp.HpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The customer display on a second screen, driven through ShellActivity as the shell bridge drives
 * it. Sunmi models cannot be recognised (their names are hidden), so the HP path is used.
 * HpManager is instrumented so that its terminal check can be taken again after ShadowBuild.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garvavan.antroshell.hp.HpManager")
public class CustomerDisplayTest {

    private static final String HP_MODEL = "Engage One Prime";

    @Test
    public void cartShowsOnTheSecondScreenAndHidesWhenEmpty() {
        ShellActivity activity = start("HP", HP_MODEL, true).get();
        HpCustomerDisplay display = (HpCustomerDisplay) shownDisplay();
        // A display id other than the default one shows the dialog sits on the added screen.
        assertNotEquals(Display.DEFAULT_DISPLAY, display.getDisplay().getDisplayId());
        WebView basket = display.findViewById(R.id.wv_basket);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) basket.getLayoutParams();
        // The basket's end is tied to the root's start, which places it past the left edge; a
        // non-empty cart ties it to the root's end instead.
        assertEquals(R.id.cl_root, lp.endToStart); // starts hidden
        assertEquals(768, lp.width); // 0.4 x 1920 px of the second screen

        assertTrue(shellBridge(activity).customerDisplayShoppingCartChanged(
                "{\"shoppingCart\":\"<ul><li>Milk 1.20</li></ul>\",\"isShoppingCartEmpty\":false}"));
        // Advancing the main looper lets the posted load and layout change run before the checks.
        idle(Duration.ofSeconds(1));
        assertEquals("<ul><li>Milk 1.20</li></ul>", shadowOf(basket).getLastLoadDataWithBaseURL().data);
        lp = (ConstraintLayout.LayoutParams) basket.getLayoutParams();
        assertEquals(R.id.cl_root, lp.endToEnd);

        // The empty flag alone, with no shoppingCart field, is enough to move the basket back.
        assertTrue(shellBridge(activity).customerDisplayShoppingCartChanged("{\"isShoppingCartEmpty\":true}"));
        idle(Duration.ofSeconds(1));
        lp = (ConstraintLayout.LayoutParams) basket.getLayoutParams();
        assertEquals(R.id.cl_root, lp.endToStart);
    }

    @Test
    public void adModeSwitchesAndIsReplayedOnTheNextStart() throws Exception {
        // The controller is kept so that this activity can be paused, stopped and destroyed later
        // in the test.
        ActivityController<ShellActivity> controller = start("HP", HP_MODEL, true);
        FrameLayout ad = shownDisplay().findViewById(R.id.ad_view);
        assertTrue(ad.getChildAt(0) instanceof ImageView); // default image

        // Mode 4 with a url puts a WebView loading that url into the ad frame.
        shellBridge(controller.get()).changeAdModeOfSunmiT2CustomerDisplay(
                "{\"newMode\":4,\"params\":{\"url\":\"http://127.0.0.1:8080/ad/\"}}");
        idle(Duration.ofSeconds(3));
        assertEquals("http://127.0.0.1:8080/ad/", shadowOf((WebView) ad.getChildAt(0)).getLastLoadedUrl());

        // Two PNGs of different widths, so the shown slide can be told apart by its drawable's
        // intrinsic width.
        String first = image(4, 2);
        String second = image(6, 3);
        shellBridge(controller.get()).changeAdModeOfSunmiT2CustomerDisplay("{\"newMode\":1,\"params\":{\"imageUrls\":[\""
                + first + "\",\"" + second + "\"],\"changeDelay\":60000,\"changeEffects\":2}}");
        // Mode 1 replaces the WebView with an ImageView; with changeDelay 60000 the 4-pixel image
        // shows first and the 6-pixel one after 60 s of looper time.
        idle(Duration.ZERO);
        ImageView slide = (ImageView) ad.getChildAt(0);
        assertFalse(hasWebView(ad));
        awaitImageWidth(slide, 4);
        idle(Duration.ofSeconds(60));
        awaitImageWidth(slide, 6);

        shellBridge(controller.get()).changeAdModeOfSunmiT2CustomerDisplay(
                "{\"newMode\":4,\"params\":{\"url\":\"http://127.0.0.1:8080/ad2/\"}}");
        idle(Duration.ofSeconds(1));
        // Destroying the activity must also dismiss the customer display.
        controller.pause().stop().destroy();
        assertFalse(shownDisplay().isShowing());

        // The ad2 page, the last mode sent before destroy, is what the new start is expected to
        // show again.
        start("HP", HP_MODEL, false);
        FrameLayout replayed = shownDisplay().findViewById(R.id.ad_view);
        idle(Duration.ofSeconds(3));
        assertEquals("http://127.0.0.1:8080/ad2/", shadowOf((WebView) replayed.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void promoVideoIsCopiedIntoTheAdFolder() throws Exception {
        ShellActivity activity = start("HP", HP_MODEL, true).get();
        // Four known bytes, so the copy can be compared byte for byte.
        File picked = new File(activity.getCacheDir(), "picked.bin");
        Files.write(picked.toPath(), new byte[] {1, 2, 3, 4});
        Robolectric.setupContentProvider(PickedVideos.class, "picked.videos");
        PickedVideos.file = picked;

        // showSettings starts settings for a result; answering it with the promo video key
        // triggers the import into AdDownloader's folder as preloaded_video.mp4.
        activity.showSettings();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("url", "http://127.0.0.1:8080/pos/")
                .putExtra(SettingsActivity.PROMO_VIDEO_KEY, "content://picked.videos/promo.mp4"));
        File copy = new File(AdDownloader.getDownloadFolder(activity), "preloaded_video.mp4");
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Files.readAllBytes(copy.toPath()));
        assertEquals("Import Success", ShadowToast.getTextOfLatestToast());

        // This file does not exist, so openFile throws FileNotFoundException; the earlier copy
        // must stay as it was and the failure toast must show.
        PickedVideos.file = new File(picked.getParent(), "gone.mp4");
        activity.importPromoVideo("content://picked.videos/gone.mp4");
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Files.readAllBytes(copy.toPath()));
        assertEquals("Can't import this file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noDisplayWithoutASecondScreenOrOnAnUnrecognisedTerminal() {
        // Without a second screen the cart change is refused and returns false.
        ShellActivity activity = start("HP", HP_MODEL, false).get();
        assertFalse(shellBridge(activity).customerDisplayShoppingCartChanged("{\"shoppingCart\":\"<p/>\"}"));
        // The Engage One model and the Other manufacturer are not recognised, so none of the three
        // starts may show a dialog.
        start("HP", "Engage One", true);
        start("Other", HP_MODEL, false);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    private static ActivityController<ShellActivity> start(String manufacturer, String model, boolean addScreen) {
        AppSettings.getInstance().setAppUrl("http://127.0.0.1:8080/pos/");
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        // The method exists because @Config instruments HpManager; rerunning it makes the terminal
        // check read the ShadowBuild values just set.
        ReflectionHelpers.callStaticMethod(HpManager.class, "__staticInitializer__");
        // Clears the singleton so the next access builds it for the new terminal.
        HpManager.instance = null;
        if (addScreen) {
            // The qualifier gives a 1920x1080 dp screen; later calls add further screens, and this
            // is skipped when addScreen is false.
            ShadowDisplayManager.addDisplay("w1920dp-h1080dp");
        }
        return Robolectric.buildActivity(ShellActivity.class).setup();
    }

    private static NativeShellBridge shellBridge(ShellActivity activity) {
        return (NativeShellBridge) shadowOf(activity.getWebView()).getJavascriptInterface("ShellBridge");
    }

    private static Dialog shownDisplay() {
        return ShadowDialog.getLatestDialog();
    }

    private static boolean hasWebView(FrameLayout ad) {
        for (int i = 0; i < ad.getChildCount(); i++) {
            if (ad.getChildAt(i) instanceof WebView) {
                return true;
            }
        }
        return false;
    }

    private static String image(int width, int height) throws Exception {
        // Writes a blank ARGB PNG of the given size to the cache folder and returns its file URI,
        // e.g. 4x2.png for image(4, 2).
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), width + "x" + height + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** Picasso decodes on its own threads; the slide animation runs on the main looper's clock. */
    private static void awaitImageWidth(ImageView view, int width) throws InterruptedException {
        // Up to 300 rounds of 10 ms real sleep plus 10 ms of looper time, about 3 s in all, before
        // the width is asserted.
        for (int i = 0; i < 300 && (view.getDrawable() == null || view.getDrawable().getIntrinsicWidth() != width); i++) {
            Thread.sleep(10);
            idle(Duration.ofMillis(10));
        }
        assertEquals(width, view.getDrawable().getIntrinsicWidth());
    }

    private static void idle(Duration duration) {
        // idleFor runs each task that falls due within the duration on the main looper's fake
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The document picker's provider: a display name and the picked file. */
    public static class PickedVideos extends ContentProvider {
        /**
         * Set by the test before each import and read on every openFile, whatever URI is asked
         * for.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file set in the static field; a missing file throws FileNotFoundException,
            // which the import must handle.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as an mp4 video.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
