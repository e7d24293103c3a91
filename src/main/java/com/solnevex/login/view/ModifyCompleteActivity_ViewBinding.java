/*
 * Connects ModifyCompleteActivity's annotated fields and click handler to the views of a layout.
 * Each view is looked up by id in source, stored in the activity's field, and the two buttons get
 * listeners that forward to limitClick. The button views are also held here, so that unbind can
 * remove those listeners.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.login.R;

public class ModifyCompleteActivity_ViewBinding implements Unbinder {
  private ModifyCompleteActivity target;

  private View loginNowView;
  private View loginLaterView;

  @UiThread
  public ModifyCompleteActivity_ViewBinding(ModifyCompleteActivity target) {
    // Without a source view, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCompleteActivity_ViewBinding(final ModifyCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mBack'", LinearLayout.class);
    // A button is found once, cast for its field, and then given the click listener.
    view = Utils.findRequiredView(source, R.id.login_now, "field 'mLoginNow' and method 'limitClick'");
    target.mLoginNow = Utils.castView(view, R.id.login_now, "field 'mLoginNow'", TextView.class);
    loginNowView = view;
    // The debouncing listener drops clicks that arrive before its main-thread re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_later, "field 'mLoginLater' and method 'limitClick'");
    target.mLoginLater = Utils.castView(view, R.id.login_later, "field 'mLoginLater'", TextView.class);
    loginLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Throws if either text view is missing or is not a TextView.
    target.mModifyComplete = Utils.findRequiredViewAsType(source, R.id.loopView2, "field 'mModifyComplete'", TextView.class);
    target.mModifyCompleteTip = Utils.findRequiredViewAsType(source, R.id.selected_label_count, "field 'mModifyCompleteTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyCompleteActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mLoginNow = null;
    target.mLoginLater = null;
    target.mModifyComplete = null;
    target.mModifyCompleteTip = null;

    // Removing the listeners ends their references to the activity through target.
    loginNowView.setOnClickListener(null);
    loginNowView = null;
    loginLaterView.setOnClickListener(null);
    loginLaterView = null;
  }
}
