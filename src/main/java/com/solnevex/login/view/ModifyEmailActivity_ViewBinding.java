/*
 * Wires the email-change screen's views into ModifyEmailActivity's fields and routes clicks on the
 * back row and the send-code button to the screen's limitClick. The constructor looks up each view
 * by id under the given root and stores it on the target. It keeps a private handle on each
 * clickable view so that unbind can later clear the fields, detach the listeners and drop those
 * handles. Construction must come first, and unbind may run only once.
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

public class ModifyEmailActivity_ViewBinding implements Unbinder {
  private ModifyEmailActivity target;

  private View mBackView;
  private View mSendCodeView;

  @UiThread
  public ModifyEmailActivity_ViewBinding(ModifyEmailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyEmailActivity_ViewBinding(final ModifyEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    // One lookup serves both the mBack field and the click listener, and the description text
    // names both uses in the exception ButterKnife throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The debouncing wrapper filters rapid repeat taps before limitClick sees them, so the screen
    // does not act twice on one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mModifyEmailEt = Utils.findRequiredViewAsType(source, R.id.modify_email_et, "field 'mModifyEmailEt'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'limitClick'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", TextView.class);
    mSendCodeView = view;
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
    ModifyEmailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mBack = null;
    target.mModifyEmailEt = null;
    target.mSendCode = null;

    // Removing the listeners drops the views' references to the anonymous listeners that hold the
    // activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSendCodeView.setOnClickListener(null);
    mSendCodeView = null;
  }
}
