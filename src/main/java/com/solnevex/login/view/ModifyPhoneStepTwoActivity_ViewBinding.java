/*
 * Binds the phone-change step-two screen. It finds the title, back row, get-code text, both inputs
 * and the submit button by id and stores them on ModifyPhoneStepTwoActivity. Clicks on back,
 * get-code and submit go through debouncing listeners to its limitClick. Each clickable view is
 * kept so unbind can remove the listener and then drop the reference, and unbind is valid once per
 * binding.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class ModifyPhoneStepTwoActivity_ViewBinding implements Unbinder {
  private ModifyPhoneStepTwoActivity target;

  private View mBackView;
  private View mGetCodeView;
  private View mSubmitView;

  @UiThread
  public ModifyPhoneStepTwoActivity_ViewBinding(ModifyPhoneStepTwoActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneStepTwoActivity_ViewBinding(final ModifyPhoneStepTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // This one lookup serves both the mBack field and the click listener, and a missing id or a
    // view that is not a LinearLayout throws with this description.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The get-code view is the same object the activity later enables, disables and relabels
    // during its countdown.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'limitClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    mSubmitView = view;
    // All three listeners call the same limitClick, which tells back, get-code and submit apart by
    // view id.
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
    ModifyPhoneStepTwoActivity target = this.target;
    // Throws on a second call, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mGetCode = null;
    target.mPhone = null;
    target.mVerificationCode = null;
    target.mSubmit = null;

    // Detaching the listeners drops the views' references to the anonymous listeners that hold the
    // activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
