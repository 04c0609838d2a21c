/*
 * Loads, saves, decodes, scales, rotates and deletes bitmaps. Files live in a folder whose path is
 * kept in the shared static bitmapFolderName. createReceiptsFolder sets that path to a Receipts
 * subfolder of the app's first external files directory, and it has to succeed before the file
 * methods run, because each of them joins that folder with the name it is given. Decoding prefers
 * RGB_565, which uses two bytes per pixel instead of four. The width-limited load reads the image
 * bounds first and then decodes with a power-of-two sample size.
 */
package com.garvavan.antroshell.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.garvavan.pos.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class BitmapHelper {

    private static final String TAG = "BitmapHelper";
    /**
     * This stays null until createReceiptsFolder runs with storage mounted. Until then, combine
     * builds a File from a null path, which throws a NullPointerException.
     */
    public static String bitmapFolderName;
    private static final String RECEIPTS_FOLDER_NAME = "Receipts";
    private static final String TEMP_FOLDER_NAME = "pos_temp";
    /**
     * Evaluated once when the class loads, by the reflective search in setHasAlphaExists.
     */
    private static final boolean SETHASALPHA_EXISTS = setHasAlphaExists();

    /**
     * Joins the two parts with the platform path separator. For example, combine("/x/Receipts",
     * "logo.png") gives "/x/Receipts/logo.png".
     */
    public static String combine(String path1, String path2) {
        File file1 = new File(path1);
        File file2 = new File(file1, path2);
        return file2.getPath();
    }

    public static boolean bitmapExist(String url) {
        String filename = combine(bitmapFolderName, url);
        File file = new File(filename);
        return file.exists();
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap getBitmap(String filename) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        String path = combine(bitmapFolderName, filename);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The first decode has inJustDecodeBounds set, so it only fills outWidth and outHeight without
     * allocating pixels. The second decode, with the computed sample size, produces the real
     * bitmap.
     */
    public static Bitmap getBitmap(String filename, double targetWidth) {
        //Load just the dimensions of the source bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        String path = combine(bitmapFolderName, filename);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, targetWidth);
        options.inJustDecodeBounds = false;
        Bitmap b = BitmapFactory.decodeFile(path, options);

        Log.d(TAG, String.format("actual width : %s height : %s ", b.getWidth(), b.getHeight()));
        return b;
    }

    /**
     * Derives a height that keeps the aspect ratio. For a 2000 by 1000 image and targetWidth 500,
     * width / targetWidth is 4.0, so targetHeight is 1000 / 4.0 = 250.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, double targetWidth) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        Log.d(TAG, String.format("width : %s height : %s ", width, height));
        double targetHeight = height / (width / targetWidth);

        return calculateInSampleSize(options, (int)targetWidth, (int)targetHeight);
    }

    /**
     * Doubles the sample size while both dimensions, halved and divided by the current size, are
     * still at or above the request. For 2000 by 1000 with a 500 by 250 request, the halves are
     * 1000 and 500. The size goes 1 to 2 to 4 and stops at 4, because 500 / 4 is below 250. The
     * decoded image is 500 by 250, no smaller than requested.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image that already fits in both dimensions keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            // Half of the height and width of the image
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // We use power of 2 sample size to decrease size of resulting bitmap
            while (heightRatio / inSampleSize >= reqHeight
                    && widthRatio / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static File GetFilesRootLocation() {
        return  Environment.getExternalStorageDirectory();
    }

    /**
     * When external storage is not mounted, this does nothing and bitmapFolderName keeps its
     * previous value.
     */
    public static void createReceiptsFolder(Context c) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File[] files = ContextCompat.getExternalFilesDirs(c, null);
            File base = files[0];
            File root = GetFilesRootLocation();
            File dir = new File(combine(base.getAbsolutePath(), RECEIPTS_FOLDER_NAME));
            dir.mkdirs();
            // The second mkdirs runs only if the first left no folder; if it still does not exist,
            // only an error is logged and the path is set anyway.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!dir.exists()) {
                Logger.error("Error creating Receipts Folder");
            }
            bitmapFolderName = dir.getAbsolutePath();
        }
    }

    private static void ensureBitmapFolderExists() {
        File file = new File(bitmapFolderName);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Any existing file with the same name is deleted, then the new file is written at quality
     * 100.
     */
    public static void saveBitmap(Bitmap bitmap, String url) throws IOException {
        ensureBitmapFolderExists();
        String filename = combine(bitmapFolderName, url);

        File file = new File(filename);
        if (file.exists()) {
            file.delete();
        }
        Bitmap.CompressFormat compressFormat;
        // The extension is compared after upper-casing, so "png" and "PNG" both give PNG. Every
        // other extension, and a name with no dot (where lastIndexOf gives -1 and the whole name
        // is used), falls back to JPEG.
        switch (filename.substring(filename.lastIndexOf('.') + 1).toUpperCase()) {
            case "PNG":
                compressFormat = Bitmap.CompressFormat.PNG;
                break;
            case "JPG":
                compressFormat = Bitmap.CompressFormat.JPEG;
                break;
            default:
                compressFormat = Bitmap.CompressFormat.JPEG;
                break;
        }
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(compressFormat, 100, out);
        out.flush();
        out.close();
    }

    /**
     * Filtering is on. For angles that are not multiples of 90 degrees, the result is larger than
     * the source to hold the rotated corners.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * scalingAmount is a divisor: 2.0 halves each side of a 400 by 300 bitmap to 200 by 150.
     * Values within 0.001 of 1, and values at or below 0.001 (including zero and negatives),
     * return the source untouched, which avoids division by zero and negative sizes.
     */
    public static Bitmap getScaledBitmap(Bitmap source, double scalingAmount) {
        if (Math.abs(scalingAmount - 1.0) <= 0.001 || scalingAmount <= 0.001)
            return source;
        int newWidth = (int) (source.getWidth() / scalingAmount);
        int newHeight = (int) (source.getHeight() / scalingAmount);
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, false);
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input. After decoding, the image
     * passes through a JPEG round trip at quality 40, so any alpha is lost.
     */
    public static Bitmap loadFromBase64Bitmap(String base64Image) {
        byte[] b = Base64.decode(base64Image, Base64.DEFAULT);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length, options);
        bitmap = codec(bitmap, Bitmap.CompressFormat.JPEG, 40);
        return bitmap;
    }

    /**
     * Compresses to memory and decodes again with default options, so the returned bitmap is a new
     * object and not in RGB_565.
     */
    private static Bitmap codec(Bitmap src, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        src.compress(format, quality, byteArrayOS);
        byte[] array = byteArrayOS.toByteArray();
        return BitmapFactory.decodeByteArray(array, 0, array.length);
    }

    /**
     * Matches any public Bitmap method whose name contains "setHasAlpha". This runs only once,
     * through the static field initializer.
     */
    private static boolean setHasAlphaExists() {
        java.lang.reflect.Method[] methods = android.graphics.Bitmap.class.getMethods();
        for (Method method : methods) {
            if (method.getName().contains("setHasAlpha")) {
                Logger.info("method setHasAlpha was found");
                return true;
            }
        }
        Logger.info("couldn't find method setHasAlpha");
        return false;
    }

    /**
     * Returns early when the flag already matches, and calls setHasAlpha only if the reflective
     * check found the method.
     */
    private static void setHasAlpha(Bitmap bmp, boolean value) {
        if (bmp.hasAlpha() == value) {
            Logger.info("bitmap.hasAlpha() == value -> do nothing");
            return;
        }
        if (!SETHASALPHA_EXISTS) return;
        bmp.setHasAlpha(value);
    }

    /**
     * Returns false both when the file is absent and when deletion fails, so callers cannot tell
     * these cases apart.
     */
    public static boolean deleteBitmap(String bitmapUrl) {
        String filename = combine(bitmapFolderName, bitmapUrl);
        File file = new File(filename);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }
}
