package com.solnevex.library.view;

import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.R;

/**
 * WebViewJsActivity's page held in portrait (the manifest fixes the orientation).
 */
@Route(path = "/webview_portrait/home")
public class WebViewPortraitActivity extends JsWebViewActivity {

    RelativeLayout mTitleBar;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_webview_js);
    }
}
