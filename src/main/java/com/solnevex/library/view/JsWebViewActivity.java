package com.solnevex.library.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

/**
 * A web page of the park site that talks back to the app: extras "title" and "url". The page calls
 * window.android.finishRefresh() when it changed something (the caller gets RESULT_REFRESH, 10000,
 * and reloads its list) or window.android.finishPage() to just close. back closes, empty_tv reloads.
 */
public abstract class JsWebViewActivity extends BaseActivity {

    /** The result a caller reloads on. */
    public static final int RESULT_REFRESH = 10000;
    /** The name the page reaches the app by. */
    public static final String JS_NAME = "android";

    TextView mTitle;
    ZLWebView mWebView;
    ProgressBar progressBar;

    private String mUrl;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress(msg.what);
        }
    };

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        mTitle.setText(StringUtils.isNotEmpty(title) ? title : "详情");
        mUrl = getIntent().getStringExtra("url");
        mWebView.addJavascriptInterface(new JsBridge(), JS_NAME);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(newProgress);
                }
            }
        });
        ZLLogger.debug("加载网页===" + mUrl);
        mWebView.loadSolneVexUrl(mUrl);
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.empty_tv) {
            mWebView.loadSolneVexUrl(mUrl);
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

    /** What the page may call (on a background thread: the work goes to the main thread). */
    public class JsBridge {

        @JavascriptInterface
        public void finishRefresh() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_REFRESH);
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void finishPage() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
