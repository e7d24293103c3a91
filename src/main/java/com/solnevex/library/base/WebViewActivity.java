/*
 * Shows a web page with a title bar and a horizontal progress bar. initData reads the "title" and
 * "url" extras, falls back to a default title when the title is empty, then bindWebView attaches a
 * progress listener and loads the URL. Tapping the empty-text view reloads the same URL, and the
 * back view closes the screen.
 */
package com.solnevex.library.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.R;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

public class WebViewActivity extends BaseActivity {

    @BindView(2131689940)
    LinearLayout mLlNoContent;

    @BindView(R.id.webview)
    ZLWebView                         mWebView;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    @BindView(R.id.progressbar_horizontal)
    ProgressBar progressBar;

    private String mUrl;

    @Override
    public void setRootView() {
        setContentView(R.layout.webview_layout);
    }

    @Override
    protected void initData() {
        // An empty or missing title extra falls back to the default "详情" text.
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(title)) {
            mTitle.setText(title);
        } else {
            mTitle.setText("详情");
        }

        // Not checked here: a missing extra leaves mUrl null, and it is passed on as is.
        mUrl = getIntent().getStringExtra("url");

        bindWebView();
    }

    @Override
    @OnClick({R.id.back, R.id.empty_tv})
    public void limitClick(View v) {
        super.limitClick(v);

        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.empty_tv) {
            ZLLogger.debug("加载网页===" + mUrl);
            // Retries with the URL read in initData; nothing is re-read from the intent.
            mWebView.loadSolneVexUrl(mUrl);
        }

    }

    /**
     * The message's what field carries the page progress percentage, which is applied directly to
     * the bar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress(msg.what);
        }
    };

    /** 配置WebView */
    private void bindWebView() {

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden without a final message, so the bar keeps its last
                // value below 100 until the next load shows it again.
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
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView is released after the activity's
        // own teardown.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
