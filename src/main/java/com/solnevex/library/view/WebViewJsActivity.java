package com.solnevex.library.view;

import android.widget.RelativeLayout;

import com.solnevex.library.R;

/**
 * A page of the park's v2 web app (work order flow, feedback) under a title bar, reporting back to
 * its caller (see JsWebViewActivity).
 */
public class WebViewJsActivity extends JsWebViewActivity {

    RelativeLayout mTitleBar;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_webview_js);
    }
}
