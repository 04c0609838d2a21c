/*
 * Static helpers for the scanning screen: loading bitmaps from the app's own resources, mapping
 * points between image and view coordinates under rotation, beep and vibration feedback, and
 * drawing a crosshair. The beep player and crosshair paint are created on first use and reused by
 * later calls. rotatePoint and unrotatePoint are inverses for the same sizes and rotation.
 * getDisplayRotation turns the display's rotation into degrees before CameraController adjusts it.
 */
package com.honeywell.plugins;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.WindowManager;

import com.honeywell.barcode.ResourceResolver;
import com.honeywell.camera.CameraController;
import com.honeywell.misc.HSMLog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ScanHelper {
    private static final boolean $assertionsDisabled;
    private static MediaPlayer beepPlayer;
    private static Paint crosshairPaint;

    static {
        // Set to true, so the check in vibrate never reaches the AssertionError branch.
        $assertionsDisabled = true;
    }

    public static Bitmap loadDrawable(Context context, String str) {
        return loadResource(context, "drawable", str);
    }

    private static Bitmap loadResource(Context context, String str, String str2) {
        try {
            Uri parse = Uri.parse("android.resource://" + context.getPackageName() + "/" + str + "/" +str2);
            InputStream openInputStream = context.getContentResolver().openInputStream(parse);
            try {
                return BitmapFactory.decodeStream(openInputStream, null, null);
            } finally {
                // The stream is closed whether decoding returns or throws.
                closeQuietly(openInputStream);
            }
        } catch (FileNotFoundException e) {
            // A missing resource is logged and yields null, so callers must handle a null bitmap.
            HSMLog.e(e);
            return null;
        }
    }

    /**
     * Maps a point in an i by i2 area into an i3 by i4 area turned by i5 degrees. For 90 with
     * source 640x480, target 480x640 and point (100,50): x = 50/480*480 = 50 and y =
     * (640-100)/640*640 = 540. Any i5 other than 0, 90, 180 or 270 gives (0,0).
     */
    public static Point rotatePoint(Point point, int i, int i2, int i3, int i4, int i5) {
        Point point2 = new Point();
        float f;
        float f2;
        switch (i5) {
            case 0:
                point2.x = (int) (((float) point.x / ((float) i)) * ((float) i3));
                f = (float) point.y;
                f2 = (float) i2;
                break;
            case 90:
                point2.x = (int) (((float) point.y / ((float) i2)) * ((float) i3));
                f = (float) (i - point.x);
                f2 = (float) i;
                break;
            case 180:
                point2.x = (int) (((float) (i - point.x)) / ((float) i) * ((float) i3));
                f = (float) (i2 - point.y);
                f2 = (float) i2;
                break;
            case 270:
                point2.x = (int) (((float) (i2 - point.y)) / ((float) i2) * ((float) i3));
                f = (float) point.x;
                f2 = (float) i;
                break;
            default:
                return point2;
        }
        // Each case leaves the numerator and the full source extent in f and f2, and y is scaled
        // to the target height i4.
        point2.y = (int) ((f / f2) * ((float) i4));
        return point2;
    }

    public static void playBeep(Context context) {
        try {
            // If MediaPlayer.create returns null, the following call throws, the exception is
            // logged and creation is tried again on the next call.
            if (beepPlayer == null) {
                beepPlayer = MediaPlayer.create(context, ResourceResolver.resolve(context,"raw", "hsm_beep"));
                beepPlayer.setLooping(false);
            }
            // A beep still playing is rewound and restarted, so quick repeated scans each sound
            // from the start.
            if (beepPlayer.isPlaying()) {
                beepPlayer.pause();
                beepPlayer.seekTo(0);
            }
            beepPlayer.start();
        } catch (Exception e) {
            HSMLog.e(e);
        }
    }

    public static void drawCrosshair(Canvas canvas, int i, int i2, int i3) {
        if (crosshairPaint == null) {
            crosshairPaint = new Paint();
            crosshairPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Opaque red, the value of Color.RED.
            crosshairPaint.setColor(-65536);
            crosshairPaint.setStrokeWidth(5.0f);
            crosshairPaint.setMaskFilter(new BlurMaskFilter(7.0f, BlurMaskFilter.Blur.SOLID));
        }
        drawCrosshairPaint(canvas, i, i2, i3, crosshairPaint);
    }

    public static void drawCrosshairPaint(Canvas canvas, int i, int i2, int i3, Paint paint) {
        // Draws two lines of length 2*i3 crossing at (i, i2); with center (100,100) and i3 20 the
        // horizontal line runs from x 80 to 120.
        canvas.drawLine((float) (i - i3), (float) i2, (float) (i + i3), (float) i2, paint);
        canvas.drawLine((float) i, (float) (i2 - i3), (float) i, (float) (i2 + i3), paint);
    }

    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                // A close failure is only logged and never rethrown.
                inputStream.close();
            } catch (IOException e) {
                HSMLog.e(e);
            }
        }
    }

    public static int getDisplayRotation(Context context) {
        int i;
        // Maps the display's rotation constants 0 to 3 to 0, 90, 180 and 270 degrees; any other
        // value counts as 0.
        switch (((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRotation()) {
            case 0:
                i = 0;
                break;
            case 1:
                i = 90;
                break;
            case 2:
                i = 180;
                break;
            case 3:
                i = 270;
                break;
            default:
                i = 0;
                break;
        }
        return CameraController.getInstance(context).adjustRotation(i);
    }


    /**
     * Reverses rotatePoint for the same sizes and rotation: the 90-degree example there maps
     * (50,540) back to (100,50). Unknown rotations give (0,0).
     */
    public static Point unrotatePoint(Point point, int i, int i2, int i3, int i4, int i5) {
        Point point2 = new Point();
        float f;
        float f2;
        switch (i5) {
            case 0:
                point2.x = (int) (((float) point.x / ((float) i3)) * ((float) i));
                f = (float) point.y;
                f2 = (float) i4;
                break;
            case 90:
                point2.x = (int) (((float) (i4 - point.y)) / ((float) i4) * ((float) i));
                f = (float) point.x;
                f2 = (float) i3;
                break;
            case 180:
                point2.x = (int) (((float) (i3 - point.x)) / ((float) i3) * ((float) i));
                f = (float) (i4 - point.y);
                f2 = (float) i4;
                break;
            case 270:
                point2.x = (int) (((float) point.y / ((float) i4)) * ((float) i));
                f = (float) (i3 - point.x);
                f2 = (float) i3;
                break;
            default:
                return point2;
        }
        point2.y = (int) ((f / f2) * ((float) i2));
        return point2;
    }

    public static void vibrate(Context context) {
        // A null vibrator makes the vibrate call throw inside the try, and that exception is
        // ignored.
        Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        if ($assertionsDisabled || vibrator != null) {
            try {
                // Vibrates once for 200 ms; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
                vibrator.vibrate(VibrationEffect.createOneShot(200, -1));
            } catch (Exception e) {
            }
        } else {
            throw new AssertionError();
        }
    }
}
