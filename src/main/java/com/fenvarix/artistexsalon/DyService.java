package com.fenvarix.artistexsalon;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvarix.artistexsalon.header.Header;

/** A content page that SpaHome.dyService opens: the given title and the server's page at the given URL. */
public class DyService extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amex_payment);
		((Header) findViewById(R.id.header)).setActivityAndTitle(this, getIntent().getStringExtra("title"));
		WebView webView = findViewById(R.id.webView1);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
