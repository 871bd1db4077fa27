package com.fenvarix.artistexsalon.giftcards;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.header.Header;

public class amexpayment extends Activity {
    WebView webView;
    String url="";
    ProgressDialog pd;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amex_payment);
        webView = findViewById(R.id.webView1);
        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, "Payment");

        // Null when the starter supplied no "url" extra.
        url = getIntent().getStringExtra("url");

        Log.d("MainActivity", "onCreate: url of amex "+url);

        // The payment page runs scripts and uses DOM storage, so both are switched on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

         pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        pd.show();
        final Activity activity = this;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Activity.setProgress takes 0 to 10000, so the 0 to 100 percent is scaled, e.g.
                // 45 becomes 4500.
                activity.setProgress(progress * 100);
                if (progress == 100) {
                   pd.dismiss();
                }
            }
        });
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Load errors are only logged; the activity stays open and returns no result.
                Log.d("MainActivity", "onReceivedError: "+error.getDescription());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("MainActivity", "onPageStarted: "+url);
                if (url.startsWith("amex://success")){
                    webView.setVisibility(View.INVISIBLE);
                    String strarr[]=url.split("=");
                    Intent data = new Intent();
                    // Activity finished ok, return the data
                    data.putExtra("transid",strarr[1]);
                    setResult(RESULT_OK, data);
                    finish();
                }else if (url.startsWith("amex://error")){
                    webView.setVisibility(View.INVISIBLE);
                    setResult(RESULT_CANCELED);
                    finish();
                }
                else if(url.startsWith("amex://cancel")){
                    webView.setVisibility(View.INVISIBLE);
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("MainActivity", "onPageFinished: "+url);
                // The branches are empty, so results are reported only from onPageStarted.
                if (url.contains("amex://success")){
                }else if (url.contains("amex://error")){

                }
                else if(url.contains("amex://cancel")){

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dismisses here too, so the dialog is not left attached when the activity ends before
        // loading reaches 100 percent.
        pd.dismiss();
        super.onDestroy();
    }
}
