/*
 * Static helpers the shell calls for the page. They make HTTP requests that report failure in an
 * HttpResponse instead of throwing, and keep string items in a private SharedPreferences file.
 * They write page files only inside files/resources, check connectivity, post notifications and
 * pass cart JSON to the Belvino second screen. Nothing is cached between calls.
 */
package com.garvavan.antroshell.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;

import com.garvavan.antroshell.belvino.BelvinoManager;
import com.garvavan.antroshell.entities.HttpResponse;
import com.garvavan.antroshell.entities.ShoppingCart;
import com.garvavan.pos.Json;
import com.garvavan.pos.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Util {

    private static final String ITEMS_PREFERENCES_NAME = "items";
    private static final String FILE_RESOURCES_DIR = "resources";
    private static final String NOTIFICATION_CHANNEL_ID = "pos_shell";
    /**
     * 60 000 ms, used as both the connect and the read timeout.
     */
    private static final int HTTP_TIMEOUT = 60 * 1000;

    /**
     * Sends an HTTP request (method GET, POST, PUT or DELETE; body may be null) and returns its
     * status and body, or the error message when it could not be made.
     */
    public static HttpResponse execHttpCommand(String url, String method, String body) {
        // Declared outside the try so that finally can disconnect after a failure too.
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(HTTP_TIMEOUT);
            connection.setReadTimeout(HTTP_TIMEOUT);
            if (body != null) {
                // Must come before getOutputStream, which would otherwise throw; only requests
                // with a body set it.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Sends the request if it has not gone yet and blocks until the status line arrives.
            int status = connection.getResponseCode();
            // From 400 up, the body is on the error stream; getInputStream would throw.
            // getErrorStream can be null, hence the check below. Example: a 404 gives that body
            // and the server's reason text as errorMessage.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String data = in != null ? readAll(in) : "";
            return new HttpResponse(status, data, status < 400 ? null : connection.getResponseMessage());
        } catch (IOException e) {
            Logger.error(e);
            // Status 0 with null data marks a request that got no response at all, such as an
            // unknown host or a 60 s timeout.
            return new HttpResponse(0, null, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads in 8 KB chunks and closes the stream even when a read fails.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        // Decodes the whole buffer once, so a UTF-8 character split across two chunks stays
        // intact.
        return out.toString("UTF-8");
    }

    public static void setItem(Context context, String key, String value) {
        // commit writes synchronously, so the value is on disk when this returns.
        items(context).edit().putString(key, value).commit();
    }

    public static String getItem(Context context, String key) {
        // Null for a key that was never set or was cleared.
        return items(context).getString(key, null);
    }

    public static void clearItems(Context context) {
        items(context).edit().clear().commit();
    }

    private static SharedPreferences items(Context context) {
        return context.getSharedPreferences(ITEMS_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void openAndroidMarket(Context context, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
        // Needed because context need not be an Activity; with no app for market: links,
        // startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean deleteFileOrDir(String path) {
        return deleteRecursively(new File(path));
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. Their results are
     * ignored, so only the top file's delete decides the result.
     */
    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // A plain file has no listing (null), so it is just deleted; a missing path returns false.
        return file.delete();
    }

    public static File getFileResourcesDir(Context context) {
        return new File(context.getFilesDir(), FILE_RESOURCES_DIR);
    }

    /**
     * Stores fileContent under path among the page's file resources and returns the content URL
     * that the page loads it from.
     */
    public static String addFileResource(Context context, String path, String fileContent) {
        File file = new File(getFileResourcesDir(context), path);
        // path may hold "..": for example "../x" resolves outside the resources directory and gets
        // null.
        if (!isInsideFileResources(context, file)) {
            return null;
        }
        // The mkdirs result is ignored; a failure shows up as an IOException when the file is
        // opened.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(fileContent.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error(e);
            return null;
        }
        // Built from the relative path as given, not the resolved one.
        return "content://" + context.getPackageName() + "/" + path;
    }

    public static boolean isInsideFileResources(Context context, File file) {
        try {
            // The trailing separator stops a sibling such as "resources2" from passing the prefix
            // check; the directory itself fails it too.
            String dir = getFileResourcesDir(context).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dir);
        } catch (IOException e) {
            Logger.error(e);
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return hasNetwork(context, -1);
    }

    public static boolean isWiFiNetworkAvailable(Context context) {
        return hasNetwork(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isMobileNetworkAvailable(Context context) {
        return hasNetwork(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean isEthernetNetworkAvailable(Context context) {
        return hasNetwork(context, NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    /**
     * Whether a connected network of that transport (-1: any) is there.
     */
    private static boolean hasNetwork(Context context, int transport) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // True as soon as any network has the transport and reports itself connected.
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            // -1 skips the transport test, so any connected network counts.
            if (capabilities != null && (transport == -1 || capabilities.hasTransport(transport))
                    && manager.getNetworkInfo(network) != null && manager.getNetworkInfo(network).isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the page's shopping cart (JSON of a ShoppingCart) on the Belvino terminal's second
     * screen, where there is one.
     */
    public static void shoppingCartChanged(Context context, String shoppingCart) {
        ShoppingCart cart = Json.fromJson(shoppingCart, ShoppingCart.class);
        // Without a Belvino terminal, the parsed cart is dropped.
        if (BelvinoManager.getIsBelvinoAvailable()) {
            BelvinoManager.getInstance().showOrderItemsOnScreen(cart);
        }
    }

    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }

    public static void showNotification(Context context, String subject, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not duplicate it. The subject is used as the
        // channel's name.
        manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, subject,
                NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(subject)
                .setContentText(message)
                .setAutoCancel(true)
                .build();
        // An id from the current time truncated to int gives each call its own id, so a new
        // notification does not replace the last one.
        manager.notify((int) System.currentTimeMillis(), notification);
    }

    /**
     * The extension of fileName, without the dot ("" when it has none).
     */
    public static String getFileExtension(String fileName) {
        // lastIndexOf takes the last dot. Example: "a.tar.gz" gives "gz", ".bashrc" gives "bashrc"
        // and "readme" gives "". A dot in a directory name counts too.
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot + 1) : "";
    }

    public static void copyFileFromFileDescriptor(FileDescriptor fileDescriptor, File file) throws IOException {
        // Overwrites file. try-with-resources closes both streams, and an IOException reaches the
        // caller.
        try (InputStream in = new FileInputStream(fileDescriptor);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
