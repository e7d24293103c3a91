/*
 * Binds a WebViewJsActivity's title text, title bar, ZLWebView and progress bar into its fields.
 * It also makes the back view and the empty-state text forward debounced clicks to the activity's
 * limitClick. Both clickable views are kept so unbind can drop their listeners, and unbind also
 * nulls the four fields; it may run only once.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.ZLWebView;

public class WebViewJsActivity_ViewBinding implements Unbinder {
  private WebViewJsActivity target;

  private View view2131689775;

  private View view2131689942;

  @UiThread
  public WebViewJsActivity_ViewBinding(WebViewJsActivity target) {
    // Uses the window's decor view as the search root, covering the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewJsActivity_ViewBinding(final WebViewJsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    // Typed lookup: the view under this id must be a ZLWebView, or binding throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131689775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // This view shares limitClick with the back view; the method receives the clicked view, which
    // is how it can tell the two apart.
    view = Utils.findRequiredView(source, R.id.empty_tv, "method 'limitClick'");
    view2131689942 = view;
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
    WebViewJsActivity target = this.target;
    // target doubles as the bound flag, so a repeat unbind fails fast rather than touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleBar = null;
    target.mWebView = null;
    target.progressBar = null;

    view2131689775.setOnClickListener(null);
    view2131689775 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
  }
}
