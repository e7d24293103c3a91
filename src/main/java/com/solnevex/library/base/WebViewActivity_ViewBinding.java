/*
 * Sets WebViewActivity's view fields from a root view and routes clicks on back and empty_tv to
 * limitClick. unbind undoes every step, and after that the instance cannot be used again.
 */
package com.solnevex.library.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.ZLWebView;

/**
 * Binds the web page, title, empty view and progress bar, and sends clicks on back and empty_tv to
 * limitClick.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View view2131689775;

    private View view2131689942;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Binds against the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a layout without one of these ids, or with a view of another
        // type there, fails here.
        target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ZLWebView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empty_tv, "field 'mEmptyTv' and method 'limitClick'");
        target.mEmptyTv = Utils.castView(view, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
        // Kept only so that unbind can take its listener off.
        view2131689942 = view;
        // Debounced taps reach limitClick with the tapped view, which is how limitClick tells back
        // and empty_tv apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_horizontal, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131689775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above fails on any later call.
        this.target = null;

        target.mLlNoContent = null;
        target.mWebView = null;
        target.mTitle = null;
        target.mEmptyTv = null;
        target.progressBar = null;

        // Removing the listeners drops the views' reference to the activity through target.
        view2131689942.setOnClickListener(null);
        view2131689942 = null;
        view2131689775.setOnClickListener(null);
        view2131689775 = null;
    }
}
