/*
 * Downloads a certificate for one issuer on a background thread through HttpCertDownloadUtility,
 * then passes the result to an optional client on completion.
 */
package com.garvavan.antroshell.certificates;

import android.app.Activity;
import android.os.AsyncTask;

import com.garvavan.pos.Logger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

/**
 *  Async Task to download file from URL
 */
public class DownloadCertificateTask extends AsyncTask<String, Integer, DownloadCertData>
{

    Activity context;
    CertificateIssure certificateIssure;
    DownloadCertificateTaskClient client;
    /**
     * Holds the result of a successful download; an exception leaves it unassigned, so it stays
     * null when the download fails.
     */
    DownloadCertData downloadCertData = null;

    public DownloadCertificateTask(final Activity context, CertificateIssure certificateIssure, DownloadCertificateTaskClient<DownloadCertData> client) {

        this.context = context;
        this.certificateIssure = certificateIssure;
        this.client = client;
    }


    @Override
    protected DownloadCertData doInBackground(String... params)
    {
        try
        {
            // params[0] is the file URL. A non-200 reply does not throw; it comes back as data
            // with an error message set.
            downloadCertData = HttpCertDownloadUtility.downloadFile(params[0],certificateIssure);
            return downloadCertData;

        }
        catch (IOException ex)
        {
            Logger.error(ex);

            if(client != null){
                client.onError(ex);
            }
        } catch (NoSuchAlgorithmException ex) {
            Logger.error(ex);
            if(client != null){
                client.onError(ex);
            }
        } catch (KeyManagementException ex) {
            Logger.error(ex);
            if(client != null){
                client.onError(ex);
            }
        }

        return downloadCertData;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();


    }

    @Override
    protected void onPostExecute(DownloadCertData downloadCertData)
    {

        // Called on every run, so after an exception onError has already fired and onFinished
        // receives null.
        if(client != null){
            client.onFinished(downloadCertData);
        }
    }

}
