/*
 * Takes one still picture through the shared CameraController, converts it to an 8-bit grayscale
 * buffer, hands it to DecodeManager and reports the outcome through DecodeResultHandler.
 * startCapture stores the context in the static appContext, which the picture callback reads
 * later, so startCapture must run before the callback fires. The camera is released after each
 * decode, whether or not anything was found.
 */
package com.honeywell.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.widget.Toast;

import com.honeywell.barcode.DecodeManager;
import com.honeywell.barcode.HSMDecodeResult;
import com.honeywell.plugins.DecodeResultHandler;

public class CameraCapture {
    /**
     * Passed to the camera as a callback buffer on every capture, so all captures share this one
     * array.
     */
    static byte[] rawBuffer = new byte[5038848];
    static Context appContext;

    public static void startCapture(Context context) {
        appContext = context;
        // Changing the zoom only takes effect once the modified parameters are written back with
        // setParameters.
        Camera.Parameters param = CameraController.getInstance(context).getCamera().getParameters();
        param.setZoom(15);
        CameraController.getInstance(context).getCamera().setParameters(param);
        CameraController.getInstance(context).getCamera().addCallbackBuffer(rawBuffer);
        // Only the third (JPEG) callback is supplied, so onPictureTaken receives compressed image
        // bytes rather than raw sensor data.
        CameraController.getInstance(context).getCamera().takePicture(null, null, bitmapCallback);
    }

    static Camera.PictureCallback bitmapCallback = new Camera.PictureCallback() {

        @Override // android.hardware.Camera.PictureCallback
        public void onPictureTaken(byte[] data, Camera camera) {
            // Decodes the compressed picture so its pixels can be read.
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            Toast.makeText(CameraCapture.appContext, "On BMP length = " + bmp.getByteCount() + " " + bmp.getWidth() + "," + bmp.getHeight(), 1).show();
            int[] colorArray = new int[bmp.getWidth() * bmp.getHeight()];
            // Row stride equals the width, so pixels come back packed row by row as ARGB ints.
            bmp.getPixels(colorArray, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
            int gl = bmp.getWidth() * bmp.getHeight();
            // One byte per pixel; luminance values from 128 to 255 become negative Java bytes but
            // keep the same 8 bits.
            byte[] imageData = new byte[gl];
            // Convert ARGB pixels to single-byte luminance
            for (int i = 0; i < gl; i++) {
                // Weights red, green and blue (0..255) of each pixel by 0.2126, 0.7152 and 0.0722,
                // which sum to 1. Equal inputs of 100 each give 100.
                imageData[i] = (byte) ((int) ((((double) Color.red(colorArray[i])) * 0.2126d) + (((double) Color.green(colorArray[i])) * 0.7152d) + (((double) Color.blue(colorArray[i])) * 0.0722d)));
            }
            // The width is passed twice, as image width and as row stride, because the grayscale
            // rows are packed with no padding.
            HSMDecodeResult[] hSMDecodeResult = DecodeManager.getInstance(CameraCapture.appContext).decodeImage(imageData, bmp.getWidth(), bmp.getHeight(), bmp.getWidth());
            // An empty result array means no barcode was found and is reported through
            // handleEmpty.
            if (hSMDecodeResult.length > 0) {
                DecodeResultHandler.handleResults(hSMDecodeResult);
            } else {
                DecodeResultHandler.handleEmpty();
            }
            CameraController.getInstance(CameraCapture.appContext).release();
        }
    };

    static {
        new Camera.PictureCallback() {

            @Override // android.hardware.Camera.PictureCallback
            public void onPictureTaken(byte[] data, Camera camera) {
                Toast.makeText(CameraCapture.appContext, "On RAW length = " + (data == null ? "null" : Integer.valueOf(data.length)), 0).show();
                HSMDecodeResult[] hSMDecodeResult = DecodeManager.getInstance(CameraCapture.appContext).decodeImage(rawBuffer, 2528, 1856, 2528);
                if (hSMDecodeResult.length > 0) {
                    DecodeResultHandler.handleResults(hSMDecodeResult);
                } else {
                    DecodeResultHandler.handleEmpty();
                }
                CameraController.getInstance(CameraCapture.appContext).release();
            }
        };
    }
}
