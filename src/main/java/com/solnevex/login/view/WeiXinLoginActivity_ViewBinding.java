/*
 * Finds the login screen's views under a root view and stores them in the activity's fields. It
 * wires close and bind clicks through debouncing listeners to the activity's limitClick. unbind
 * undoes all of this exactly once, clearing the activity's fields and removing both click
 * listeners.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class WeiXinLoginActivity_ViewBinding implements Unbinder {
  private WeiXinLoginActivity target;

  private View view2131689712;

  private View view2131690083;

  @UiThread
  public WeiXinLoginActivity_ViewBinding(WeiXinLoginActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinLoginActivity_ViewBinding(final WeiXinLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, and castView
    // checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'limitClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.bind, "field 'mTvBind' and method 'limitClick'");
    target.mTvBind = Utils.castView(view, R.id.bind, "field 'mTvBind'", TextView.class);
    view2131690083 = view;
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
    WeiXinLoginActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mPhone = null;
    target.mPassword = null;
    target.mTvBind = null;

    // Removing the listeners drops the anonymous listeners that reference the activity, so the
    // views no longer reach it.
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131690083.setOnClickListener(null);
    view2131690083 = null;
  }
}
