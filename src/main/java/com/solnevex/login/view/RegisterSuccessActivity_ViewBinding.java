/*
 * Attaches click listeners to RegisterSuccessActivity's three buttons, each forwarding to
 * limitClick, which picks the route by view id. No view fields are set on the activity; the found
 * views are kept here only so unbind can detach their listeners. unbind can run once, and a second
 * call throws IllegalStateException.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.login.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View view2131690031;

  private View view2131690033;

  private View view2131690032;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the method binding in that error.
    view = Utils.findRequiredView(source, R.id.join_in, "method 'limitClick'");
    view2131690031 = view;
    // Debounced, so a burst of taps is filtered before reaching limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_at_look, "method 'limitClick'");
    view2131690033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_company, "method 'limitClick'");
    view2131690032 = view;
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
    RegisterSuccessActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners releases their hold on the activity, which each one reaches through
    // target.
    view2131690031.setOnClickListener(null);
    view2131690031 = null;
    view2131690033.setOnClickListener(null);
    view2131690033 = null;
    view2131690032.setOnClickListener(null);
    view2131690032 = null;
  }
}
