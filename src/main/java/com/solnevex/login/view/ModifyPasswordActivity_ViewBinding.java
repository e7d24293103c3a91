/*
 * Connects the password-change screen's views to ModifyPasswordActivity's fields and sends clicks
 * on Done, back and forget-password to its limitClick. Done's view is both stored on a field and
 * given a listener. Back and forget-password only receive listeners, because the activity keeps no
 * field for them. Each clickable view is held privately so unbind can detach its listener. Unbind
 * clears the fields first, then the listeners, and may run only once.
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View mMoreView;
  private View mBackView;
  private View mForgetPasswordView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The decor view is the search root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    // If the id is missing or the view is not a TextView, the lookup or the cast throws an
    // exception carrying this description.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    mMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'mOldPassword'", CleanEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", CleanEditText.class);
    target.mNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.new_password_again, "field 'mNewPasswordAgain'", CleanEditText.class);
    // Found only for its click, so the description names just the method in any error.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'limitClick'");
    mForgetPasswordView = view;
    // All three listeners call the same limitClick, which tells them apart by view id.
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
    ModifyPasswordActivity target = this.target;
    // A null target marks the binding as already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mMore = null;
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mNewPasswordAgain = null;

    // Each held view loses its listener before its handle is dropped, so none keeps a path to the
    // activity.
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mForgetPasswordView.setOnClickListener(null);
    mForgetPasswordView = null;
  }
}
