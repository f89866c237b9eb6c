/*
 * Opens the page given by the "gifUrl" extra in a WebView, prefixing any value that does not start
 * with "http" with a fixed host.
 */
package com.quavenia.ui.view;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.quavenia.ui.R;

/**
 * <h3>gif网页界面</h3>
 * 
 */
public class JXGifWebViewActivity extends JXBaseActivity {
	public WebView webView;
	public String url;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_activity_web_view);
		webView = (WebView) findViewById(R.id.wv_gif);
		url = getIntent().getStringExtra("gifUrl");
		if (!url.startsWith("http")) {
			url = "http://robot.example" + url;
		}
		webView.loadUrl(url);
	}
}
