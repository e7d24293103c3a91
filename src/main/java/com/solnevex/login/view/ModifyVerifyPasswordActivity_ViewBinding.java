/*
 * Butter Knife binding for ModifyVerifyPasswordActivity. It resolves the header views, the
 * password field and the forgot-password row from the given root into the activity's fields.
 * Clicks on back, more and forgot-password go to limitClick through debouncing listeners. unbind
 * nulls every field and detaches the three listeners; it may be called only once.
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

public class ModifyVerifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyVerifyPasswordActivity target;

  /**
   * Kept so that unbind can clear the click listener on each clickable view.
   */
  private View mBackView;

  private View mMoreView;

  private View mForgetPasswordView;

  @UiThread
  public ModifyVerifyPasswordActivity_ViewBinding(ModifyVerifyPasswordActivity target) {
    // The decor view serves as the root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyVerifyPasswordActivity_ViewBinding(final ModifyVerifyPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // These three views only get fields and no click handling.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    // findRequiredView fails immediately if the id is missing; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    mMoreView = view;
    // Debouncing limits rapid repeated taps on Next, which would otherwise send the password check
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The password field is bound by its type only; its text watcher is added later in initWidget.
    target.mModifyPhoneEt = Utils.findRequiredViewAsType(source, R.id.modify_phone_et, "field 'mModifyPhoneEt'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'limitClick'");
    target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", LinearLayout.class);
    mForgetPasswordView = view;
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
    ModifyVerifyPasswordActivity target = this.target;
    // Guards against a repeated unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven activity fields are nulled, so using any of them after unbind throws a
    // NullPointerException.
    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mBack = null;
    target.mMore = null;
    target.mModifyPhoneEt = null;
    target.mForgetPassword = null;

    // Removing the listeners releases the anonymous classes that hold the final target reference.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    mForgetPasswordView.setOnClickListener(null);
    mForgetPasswordView = null;
  }
}
