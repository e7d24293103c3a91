package com.solnevex.library.view;

import com.solnevex.library.R;

/**
 * A park web page (work order audit and the like) that reports back to its caller (see
 * JsWebViewActivity).
 */
public class AndroidJsActivity extends JsWebViewActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_android_js);
    }
}
