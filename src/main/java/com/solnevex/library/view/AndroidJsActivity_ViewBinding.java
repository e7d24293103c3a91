/*
 * Wires an AndroidJsActivity's title, web view and progress bar into its fields, and routes clicks
 * on the back and empty views to its limitClick through debouncing listeners. The two clickable
 * views are kept here so unbind can detach their listeners later. unbind also nulls the activity's
 * fields and works only once.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.ZLWebView;

public class AndroidJsActivity_ViewBinding implements Unbinder {
  private AndroidJsActivity target;

  private View backView;

  private View emptyTvView;

  @UiThread
  public AndroidJsActivity_ViewBinding(AndroidJsActivity target) {
    // Searching the window's decor view only finds these ids once the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AndroidJsActivity_ViewBinding(final AndroidJsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // The view is kept so unbind can remove its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_tv, "method 'limitClick'");
    emptyTvView = view;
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
    AndroidJsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any second call fails at the check above instead of
    // touching views that were already released.
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;
    emptyTvView.setOnClickListener(null);
    emptyTvView = null;
  }
}
