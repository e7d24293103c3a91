package com.solnevex.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnevex.library.utils.StringUtils;

/**
 * The app's WebView: JavaScript and DOM storage on, links stay inside.
 */
public class ZLWebView extends WebView {

    public ZLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /** Loads url; an empty one loads nothing. */
    public void loadSolneVexUrl(String url) {
        if (StringUtils.isNotEmpty(url)) {
            loadUrl(url);
        }
    }
}
