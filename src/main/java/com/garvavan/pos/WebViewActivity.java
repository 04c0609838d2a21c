/*
 * Shows the page named by the "url" extra inside a PosWebView that WebViewHelper builds and
 * configures, placed in the layout's frame. The close button loads about:blank first and then
 * finishes with RESULT_CANCELED, so the page is replaced before the activity goes away.
 */
package com.garvavan.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.antroshell.web.WebViewHelper;

public class WebViewActivity extends FragmentActivity {
    private PosWebView webView;
    private Button btnClose;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        btnClose = (Button) findViewById(R.id.btnClose);
        String url = getIntent().getStringExtra("url");

        webView = WebViewHelper.createWebView(this, this);
        FrameLayout frame = (FrameLayout) findViewById(R.id.frame);
        frame.addView(webView);
        WebViewHelper.instrumentWebView(webView, true, null);

        // A plain WebViewClient makes link navigation load inside this view. It is set after
        // instrumentWebView, so it is the client in effect afterwards.
        webView.setWebViewClient(new WebViewClient());

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrlInWebView("about:blank");
                cancel();
            }
        });

        openUrlInWebView(url);
    }

    public void cancel() {
        final Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }

    private void openUrlInWebView(final String url) {
        // Every load goes through runOnUiThread, which runs at once when already on the UI thread,
        // as in onCreate and the click handler, and posts the load otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.openUrl(url, null);
            }
        });
    }
}
