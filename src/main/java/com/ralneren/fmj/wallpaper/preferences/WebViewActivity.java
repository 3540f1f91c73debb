/*
 * Shows one page: onCreate sets the web view layout and loads the URL read from the launching
 * intent's data string, as the EULA and licenses preferences supply it.
 */
package com.ralneren.fmj.wallpaper.preferences;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ralneren.vangogh.R;

public class WebViewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        String uri = getIntent().getDataString();
        webView = (WebView) findViewById(R.id.web_view);
        webView.loadUrl(uri);
    }
}
