/*
 * Checks on a background thread whether a URL answers with HTTP 200, 301 or 302. Failures are
 * reported to an optional client during doInBackground, and success in onPostExecute.
 */
package com.garvavan.antroshell.certificates;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.garvavan.pos.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 *  Async Task to check that a certificate URL is reachable
 */
public class CheckCertificateLinkTask extends AsyncTask<String, Integer, Boolean>
{
    private static final String TAG = "CheckCertificateLinkTask";
    Activity context;
    CheckCertificateLinkTaskClient client;
    public CheckCertificateLinkTask(final Activity context, CheckCertificateLinkTaskClient client) {

        this.context = context;
        this.client = client;
    }

    /**
     * params[0] is the URL. Any other status calls onError with the code and message, and
     * malformed URLs or I/O errors call onError with the exception. All of these calls happen on
     * the background thread before false is returned.
     */
    @Override
    protected Boolean doInBackground(String... params)
    {
        try {
            URL href=null;
            href = new URL(params[0]);
            HttpURLConnection connection = (HttpURLConnection)href.openConnection();
            connection.connect();
            try {

                int statusCode = connection.getResponseCode();
                if(statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP)
                    return true;
                else {
                    String message = connection.getResponseMessage();
                    if(client != null)
                        client.onError(statusCode,message);
                    return false;
                }
            } finally {
                // Runs on every exit from the status check, including both return statements.
                connection.disconnect();
            }
        } catch (MalformedURLException ex) {
            Logger.error(ex);
            Log.e(TAG, ex.toString());
            if(client != null)
                client.onError(ex);
        } catch (IOException ex) {
            Logger.error(ex);
            Log.e(TAG, ex.toString());
            if(client != null)
                client.onError(ex);
        }
        return false;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();



    }

    @Override
    protected void onPostExecute(Boolean result)
    {

        // onFinished is sent only on success, because failures were already reported from
        // doInBackground.
        if(result && client != null){
            client.onFinished();
        }

    }

}
