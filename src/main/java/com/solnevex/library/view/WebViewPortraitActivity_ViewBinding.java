/*
 * Links a WebViewPortraitActivity to its title, title bar, ZLWebView and progress bar. It also
 * routes debounced clicks on the back view and the empty-state text to the activity's limitClick.
 * Unbind reverses this: it nulls the four activity fields, removes both listeners and drops the
 * stored views. It must be called at most once after construction.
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

public class WebViewPortraitActivity_ViewBinding implements Unbinder {
  private WebViewPortraitActivity target;

  private View view2131689775;

  private View view2131689942;

  @UiThread
  public WebViewPortraitActivity_ViewBinding(WebViewPortraitActivity target) {
    // Taking the decor view as the root means lookups cover every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewPortraitActivity_ViewBinding(final WebViewPortraitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or the view's
    // class does not match.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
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
    // Both clickable views call the same limitClick, which gets the clicked view as its argument
    // to separate them.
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
    WebViewPortraitActivity target = this.target;
    // Once target is null the bindings are gone, so a second unbind throws instead of calling into
    // nulled views.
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
