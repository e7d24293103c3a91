/*
 * Ties a BindSuccessActivity to its layout: the one-argument constructor uses the window's decor
 * view as root, and the two-argument one finds the confirm view, stores it in mComfirm and routes
 * its clicks to limitClick. unbind undoes both, and only its first call succeeds.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.login.R;

/**
 * Binds the confirm button and sends its clicks to limitClick.
 */
public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  private View viewComfirm;

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'mComfirm' and method 'limitClick'");
    target.mComfirm = Utils.castView(view, R.id.comfirm, "field 'mComfirm'", TextView.class);
    viewComfirm = view;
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
    BindSuccessActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComfirm = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewComfirm.setOnClickListener(null);
    viewComfirm = null;
  }
}
