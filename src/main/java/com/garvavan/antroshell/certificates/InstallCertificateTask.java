/*
 * Hands the first DownloadCertData to KeyChainHelper.installCertificate. That call starts the
 * system certificate install screen with the stored request code, so the outcome returns to the
 * activity's onActivityResult.
 */
package com.garvavan.antroshell.certificates;

import android.app.Activity;
import android.os.AsyncTask;

public class InstallCertificateTask extends AsyncTask<DownloadCertData, Integer, String>
{

    final Activity context;
    int requetsCode;
    DownloadCertData downloadCertData = null;

    public InstallCertificateTask(final Activity context, int requestCode) {

        this.context = context;
        this.requetsCode = requestCode;
    }


    @Override
    protected String doInBackground(DownloadCertData... params)
    {
        DownloadCertData downloadCertData = params[0];
        KeyChainHelper.installCertificate(context,downloadCertData,requetsCode);
        // The result string is always empty, and onPostExecute ignores it.
        return "";
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();


    }

    @Override
    protected void onPostExecute(String downloadCertData)
    {}
}
