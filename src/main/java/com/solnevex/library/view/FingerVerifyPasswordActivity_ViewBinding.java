/*
 * Binds FingerVerifyPasswordActivity's title, password field and confirm button into its fields,
 * and routes clicks on confirm, back and forget-password to its limitClick. Every listener is a
 * debouncing one, so taps that come close together are dropped until the listener re-arms. This
 * keeps a quick double tap on confirm from posting the password twice. The three clickable views
 * are kept so unbind can remove their listeners after nulling the activity's fields. unbind works
 * once and throws on a repeat.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.CleanEditText;

public class FingerVerifyPasswordActivity_ViewBinding implements Unbinder {
  private FingerVerifyPasswordActivity target;

  private View tvConfirmView;

  private View backView;

  private View forgetPasswordView;

  @UiThread
  public FingerVerifyPasswordActivity_ViewBinding(FingerVerifyPasswordActivity target) {
    // Searching the decor view needs the content view in place, so this runs after setRootView has
    // set it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerVerifyPasswordActivity_ViewBinding(final FingerVerifyPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.modify_phone_et, "field 'mPasswordEt'", CleanEditText.class);
    // The confirm view is looked up once and used both as the mTvConfirm field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
    // castView throws if the view under tv_confirm is not a TextView.
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'limitClick'");
    forgetPasswordView = view;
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
    FingerVerifyPasswordActivity target = this.target;
    // A second unbind would find the listener fields below already null, so it is stopped here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPasswordEt = null;
    target.mTvConfirm = null;

    // Removing the listeners drops their references to the activity, which this object no longer
    // holds after unbind.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
