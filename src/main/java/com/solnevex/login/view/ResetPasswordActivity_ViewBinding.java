/*
 * Connects ResetPasswordActivity's fields and click handling to its layout. The constructor finds
 * each required view by id in the source view, casts it to the field's type and assigns it. The
 * close, get_code and confirm_reset views get debouncing click listeners that all call limitClick,
 * and those three views are kept in fields. unbind clears the activity's fields and removes those
 * listeners. A second call throws, because target is already null.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131689712;

  private View view2131689942;

  private View view2131690035;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'limitClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", CleanEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", CleanEditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_reset, "field 'mConfirmReset' and method 'limitClick'");
    target.mConfirmReset = Utils.castView(view, R.id.confirm_reset, "field 'mConfirmReset'", TextView.class);
    view2131690035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mContain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'mContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Makes unbinding a one-time step: after the first call target is null and any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mTitle = null;
    target.mGetCode = null;
    target.mPhone = null;
    target.mVerificationCode = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;
    target.mConfirmReset = null;
    target.mContain = null;

    // Detaches the listeners so the views no longer call back into the activity.
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
    view2131690035.setOnClickListener(null);
    view2131690035 = null;
  }
}
