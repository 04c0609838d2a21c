/*
 * Fetches advertisement files through the system DownloadManager into an AdFiles folder under the
 * app's external files directory, and reports their local URIs to a DownloadListener. Callers
 * queue requests with addDownload. startDownloads then cancels any earlier batch, empties the
 * folder and enqueues the queued requests, keeping their ids. The completion receiver works only
 * between registerReceivers and unregisterReceivers, and it waits until every id in the batch has
 * ended before it calls the listener with either the URIs or an error. download() skips the
 * network when every file is already in the folder.
 */
package com.garvavan.antroshell.customer_display;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdDownloader {

    private static final String AD_DIR_NAME = "AdFiles";
    /**
     * Prefix of an imported video's file name. BaseCustomerDisplay appends the extension when it
     * writes the file and later looks for files whose names contain this prefix.
     */
    public static final String PRELOADED_VIDEO_NAME = "preloaded_video.";

    private Context context;
    private DownloadManager downloadManager;

    /**
     * Download ids of the current batch, in enqueue order. The completion checks and the reported
     * URI list all read from this list.
     */
    private List<Long> ids;
    /**
     * Requests queued by addDownload that are not yet enqueued. startDownloads empties this list.
     */
    private List<DownloadManager.Request> requests;

    private BroadcastReceiver onDownloadComplete;
    private DownloadListener listener;

    public AdDownloader(Context context, final DownloadListener listener) {
        this.context = context;
        this.listener = listener;

        requests = new ArrayList<>();
        ids = new ArrayList<>();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        onDownloadComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // A broadcast arrives for each finished download, possibly for downloads outside
                // this batch, so nothing is reported until every id in the batch is SUCCESSFUL or
                // FAILED.
                if (checkEndDownloads()) {
                    // One failed download turns the whole batch into downloadFinishedWithError.
                    if (checkSuccessDownload()) {
                        listener.downloadFinished(getDownloadedURIs());
                    } else {
                        listener.downloadFinishedWithError();
                    }
                }
            }
        };
    }

    public void download(Uri... advImages) {
        List<Uri> uris = getLocalUrisIfDownloaded(advImages);
        // if file exist - skip downloading and return
        if (uris != null) {
            listener.downloadFinished(uris);
        } else {
            addDownload(advImages);
            // startDownloads clears the folder first, so when only some files were present they
            // are deleted and fetched again along with the missing ones.
            startDownloads();
        }
    }

    public void addDownload(String... urls) {
        getDownloadFolder(context).mkdirs();
        for (String url : urls) {
            File destination = new File(getDownloadFolder(context), getFilenameFromURL(url));
            addRequest(Uri.parse(url), destination);
        }
    }

    public void addDownload(Uri... uris) {
        getDownloadFolder(context).mkdirs();
        for (Uri uri : uris) {
            File destination = new File(getDownloadFolder(context), getFilenameFromURL(uri.toString()));
            addRequest(uri, destination);
        }
    }

    private void addRequest(Uri uri, File destination) {
        // Allows Wi-Fi and mobile data but not roaming, shows a notification while the file
        // downloads, and writes the file to destination.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle("garvaVan downloader")
                .setDescription("Downloading advertisements...")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(destination));
        requests.add(request);
    }

    public void startDownloads() {
        // Removes the previous batch and deletes every file in the folder, so only one batch is
        // tracked at a time.
        cancelDownloads();

        ids = new ArrayList<>();
        for (DownloadManager.Request dr : requests) {
            long id = downloadManager.enqueue(dr);
            ids.add(id);
        }
        // Cleared so that a later startDownloads does not enqueue the same requests twice.
        requests.clear();
    }

    public void cancelDownloads() {
        // The guard keeps remove from being called with an empty id array.
        if (ids.size() > 0) {
            downloadManager.remove(toPrimitiveArray(ids));
        }
        ids.clear();
        // Deletes everything in AdFiles, including a preloaded video imported by
        // BaseCustomerDisplay.
        clearFolder();
    }

    public void registerReceivers(Context context) {
        context.registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void unregisterReceivers(Context context) {
        context.unregisterReceiver(onDownloadComplete);
    }

    /**
     * All-or-nothing: returns null when the folder or any single file is missing, and otherwise
     * one file URI per input in the same order. With no inputs and an existing folder, the result
     * is an empty list.
     */
    public List<Uri> getLocalUrisIfDownloaded(Uri... adImages) {
        List<Uri> uris = new ArrayList<>();
        if (!getDownloadFolder(context).exists()) {
            return null;
        }

        for (Uri adImage : adImages) {
            File file = new File(getDownloadFolder(context), getFilenameFromURL(adImage.toString()));
            if (!file.exists()) {
                return null;
            } else {
                uris.add(Uri.fromFile(file));
            }
        }
        return uris;
    }

    private void clearFolder() {
        File dir = getDownloadFolder(context);
        if (dir.exists() && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
         }
    }

    /**
     * Returns false while any row of the batch is in a state other than SUCCESSFUL or FAILED, for
     * example PENDING, RUNNING or PAUSED.
     */
    private boolean checkEndDownloads() {
        boolean allDownloadsEnded = true;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(toPrimitiveArray(ids));
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            do {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                    allDownloadsEnded = false;
                }
            } while (c.moveToNext());
            c.close();
        }
        return allDownloadsEnded;
    }

    private boolean checkSuccessDownload() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(toPrimitiveArray(ids));
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            do {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status != DownloadManager.STATUS_SUCCESSFUL) {
                    c.close();
                    return false;
                }
            } while (c.moveToNext());
            c.close();
        }
        return true;
    }

    /**
     * Built from ids in enqueue order, so the list lines up with the order in which the URLs were
     * added. An id with no row gives a null entry.
     */
    private ArrayList<Uri> getDownloadedURIs() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Long id : ids) {
            uris.add(getDownloadedUriById(id));
        }
        return uris;
    }

    private Uri getDownloadedUriById(Long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor c = downloadManager.query(query);
        Uri uri = null;
        if (c.moveToFirst()) {
            // COLUMN_LOCAL_URI holds the URI of the file DownloadManager wrote.
            uri = Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            c.close();
        }
        return uri;
    }

    public static File getDownloadFolder(Context context) {
        return new File(context.getExternalFilesDir(null), AD_DIR_NAME);
    }

    private static String getFilenameFromURL(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * DownloadManager.remove and setFilterById take a long array, not a List.
     */
    private long[] toPrimitiveArray(final List<Long> longs) {
        final long[] ret = new long[longs.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = longs.get(i);
        }
        return ret;
    }

    public interface DownloadListener {
        void downloadFinished(List<Uri> localUris);
        void downloadFinishedWithError();
    }
}
