/*
 * Connects LoginActivity to its layout: each annotated view is found under a source view, cast,
 * and stored in the activity's field. Six clickable views get a DebouncingOnClickListener that
 * forwards to limitClick. Those views are kept so that unbind can detach the listeners and clear
 * the fields, and unbind may be called only once.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the sign that the bindings are already
   * cleared.
   */
  private LoginActivity target;

  /**
   * Each view that received a click listener is kept here so unbind can remove that listener.
   */
  private View loginView;
  private View canNotLoginView;
  private View tvChoseServiceView;
  private View closeView;
  private View registerView;
  private View wechatLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes this call throw, and the description string names the
    // field in the error.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mIvLogo'", ImageView.class);
    // The view is found once and then cast, because the same view fills a field and also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'limitClick'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the click to
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.can_not_login, "field 'mCanNotLogin' and method 'limitClick'");
    target.mCanNotLogin = Utils.castView(view, R.id.can_not_login, "field 'mCanNotLogin'", TextView.class);
    canNotLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mContain = Utils.findRequiredViewAsType(source, R.id.login_contain, "field 'mContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvChoseService, "field 'mTvChose' and method 'limitClick'");
    target.mTvChose = Utils.castView(view, R.id.tvChoseService, "field 'mTvChose'", TextView.class);
    tvChoseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    // close, register and wechat_login get click handlers only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'limitClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'limitClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of failing on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPassword = null;
    target.mIvLogo = null;
    target.mLogin = null;
    target.mCanNotLogin = null;
    target.mContain = null;
    target.mTvChose = null;

    // Clearing the listeners releases the anonymous listeners, which capture target, so the views
    // no longer hold the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    canNotLoginView.setOnClickListener(null);
    canNotLoginView = null;
    tvChoseServiceView.setOnClickListener(null);
    tvChoseServiceView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
