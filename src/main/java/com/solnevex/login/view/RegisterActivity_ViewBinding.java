/*
 * Connects RegisterActivity to its layout. The constructor finds each required view in source,
 * stores it in the activity's fields, and attaches click listeners that all call limitClick, which
 * picks the action by view id. Each clickable view is also kept in a field of this class so unbind
 * can detach its listener. unbind clears the activity's view fields and those listeners and can
 * run once; a second call throws IllegalStateException. mLogo, mPhone, mVerificationCode,
 * mPassword, mContain and mLlAgreement get no listener.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as cleared.
   */
  private RegisterActivity target;

  private View view2131689933;

  private View view2131689941;

  private View view2131689942;

  private View view2131689944;

  private View view2131689712;

  private View view2131689946;

  private View view2131689945;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the string names
    // the field in that error.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", CleanEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", CleanEditText.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share one instance.
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'limitClick'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    view2131689933 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before they reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_login, "field 'mGoToLogin' and method 'limitClick'");
    target.mGoToLogin = Utils.castView(view, R.id.go_to_login, "field 'mGoToLogin'", TextView.class);
    view2131689941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mContain = Utils.findRequiredViewAsType(source, R.id.register_contain, "field 'mContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'mLlAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.is_agree, "field 'mIvAgree' and method 'limitClick'");
    target.mIvAgree = Utils.castView(view, R.id.is_agree, "field 'mIvAgree'", ImageView.class);
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // close, user_agreement and registered_agree have no field in the activity; they are looked up
    // only to receive a listener, and this class holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'limitClick'");
    view2131689946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_agree, "method 'limitClick'");
    view2131689945 = view;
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
    RegisterActivity target = this.target;
    // A second unbind stops here instead of reaching the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they cannot be used after unbinding.
    target.mLogo = null;
    target.mPhone = null;
    target.mVerificationCode = null;
    target.mPassword = null;
    target.mRegister = null;
    target.mGoToLogin = null;
    target.mContain = null;
    target.mGetCode = null;
    target.mLlAgreement = null;
    target.mIvAgree = null;

    // Each listener is removed before its field is cleared, because the field is the only handle
    // to that view.
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131689941.setOnClickListener(null);
    view2131689941 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689946.setOnClickListener(null);
    view2131689946 = null;
    view2131689945.setOnClickListener(null);
    view2131689945 = null;
  }
}
