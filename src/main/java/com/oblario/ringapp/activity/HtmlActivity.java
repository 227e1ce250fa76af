/*
 * Loads the address passed in the launching intent into one WebView, after BaseActivity has set
 * the layout.
 */
package com.oblario.ringapp.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oblario.ringapp.R;
import com.oblario.ringapp.base.activities.BaseActivity;

/**
 * Shows the page of the "url" extra; an empty url shows an empty page.
 */
public class HtmlActivity extends BaseActivity {
    WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_html;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        webView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null extra is skipped just like a zero-length one, so neither reaches loadUrl.
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }
}
