/*
 * Builds the shell activity under Robolectric with the camera shadowed, so that takePicture hands
 * back a JPEG the test prepares, then asks the page's ShellBridge to read a barcode from the
 * camera. A Code 128 picture must reach the WebView as a javascript call to the named callback,
 * and a picture with no bars must load nothing new. The static jpeg field is the only link between
 * the test and the shadow, so it is set before each read. Each read opens the camera that the
 * settings name.
 */
package com.honeywell.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;

import com.garvavan.antroshell.bridge.NativeShellBridge;
import com.garvavan.antroshell.hp.HpManager;
import com.garvavan.pos.AppSettings;
import com.garvavan.pos.SettingsPref;
import com.garvavan.pos.ShellActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

/**
 * Puts PictureCamera in place of android.hardware.Camera; instrumentedPackages makes Robolectric
 * instrument HpManager, which gives it the __staticInitializer__ method called below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraCaptureTest.PictureCamera.class, instrumentedPackages = "com.garvavan.antroshell.hp.HpManager")
public class CameraCaptureTest {

    /** The camera: its picture is the JPEG the test puts here. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Static because Robolectric, not the test, creates the shadow; whatever this holds when
         * takePicture runs is what the reader gets.
         */
        public static byte[] jpeg;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpegCallback) {
            // Hands the bytes straight to the JPEG callback with a null Camera; the shutter and
            // raw callbacks are never called.
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    /** Dark blue on pale yellow: colours whose grey needs the channels read unsigned. */
    public static byte[] picture(BitMatrix code, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // As Java bytes, the channels 255 and 160 read as -1 and -96, and the bars' 128 reads as
        // -128.
        bitmap.eraseColor(Color.rgb(255, 255, 160));
        // With a null matrix nothing is drawn, which leaves a plain background: the picture with
        // no code.
        for (int y = 0; code != null && y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    bitmap.setPixel(x, y, Color.rgb(0, 0, 128));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    @Test
    public void theBarcodeInThePictureGoesToThePageAndAnEmptyPictureToNothing() {
        AppSettings.getInstance().setAppUrl("http://127.0.0.1:8080/pos/");
        SettingsPref.get().setBarcodeCamera(0);
        // Must come before the static initializer is re-run, so that anything HpManager works out
        // from the manufacturer at class load sees this value.
        ShadowBuild.setManufacturer("HP"); // the camera reader is offered on HP terminals
        ReflectionHelpers.callStaticMethod(HpManager.class, "__staticInitializer__");
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        NativeShellBridge bridge = (NativeShellBridge) shadowOf(activity.getWebView()).getJavascriptInterface("ShellBridge");

        PictureCamera.jpeg = picture(new Code128Writer().encode("POS-4006381", BarcodeFormat.CODE_128, 400, 120), 400, 120);
        assertTrue(bridge.readBarCodeFromCamera("onBarcode"));
        // Runs whatever is queued on the main looper, so work the read handed to the main thread
        // is done before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:onBarcode('POS-4006381');", shadowOf(activity.getWebView()).getLastLoadedUrl());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        SettingsPref.get().setBarcodeCamera(1);
        PictureCamera.jpeg = picture(null, 400, 120);
        // Still true for a picture without a code, so this result does not say whether anything
        // was decoded.
        assertTrue(bridge.readBarCodeFromCamera("onOtherBarcode"));
        shadowOf(Looper.getMainLooper()).idle();

        // Unchanged from the first read: no onOtherBarcode URL was loaded for the blank picture.
        assertEquals("javascript:onBarcode('POS-4006381');", shadowOf(activity.getWebView()).getLastLoadedUrl());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
