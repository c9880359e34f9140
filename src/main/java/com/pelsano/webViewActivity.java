package com.pelsano;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a section: its title as the screen's title, and its link loaded in a WebView that keeps
 * the page and the links tapped in it inside the app.
 */
public class webViewActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		setTitle(getIntent().getStringExtra("title"));

		WebView web_view = findViewById(R.id.web_view);
		// Several sections are script-driven pages
		web_view.getSettings().setJavaScriptEnabled(true);
		web_view.setWebViewClient(new WebViewClient());
		web_view.loadUrl(getIntent().getStringExtra("link_address"));
	}
}
