/*
 * Butter Knife binding for ModifyRealNameActivity. It looks up each annotated view by id in the
 * given root, assigns it to the activity's fields, and routes clicks on back, submit and the
 * details link to limitClick through debouncing listeners. unbind reverses this.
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

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class ModifyRealNameActivity_ViewBinding implements Unbinder {
  private ModifyRealNameActivity target;

  /**
   * These click views are kept only so that unbind can detach their listeners.
   */
  private View mBackView;

  private View mSubmitAuthenticationView;

  private View mLookForView;

  @UiThread
  public ModifyRealNameActivity_ViewBinding(ModifyRealNameActivity target) {
    // Uses the window's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyRealNameActivity_ViewBinding(final ModifyRealNameActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", CleanEditText.class);
    target.mIDNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'mIDNum'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_authentication, "field 'mSubmitAuthentication' and method 'limitClick'");
    target.mSubmitAuthentication = Utils.castView(view, R.id.submit_authentication, "field 'mSubmitAuthentication'", TextView.class);
    mSubmitAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // look_for only has a click binding and no field, so only the listener needs to be tracked for
    // it.
    view = Utils.findRequiredView(source, R.id.look_for, "method 'limitClick'");
    mLookForView = view;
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
    ModifyRealNameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mName = null;
    target.mIDNum = null;
    target.mSubmitAuthentication = null;

    // Detaching the listeners stops the anonymous classes from keeping the activity reachable
    // after unbinding.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSubmitAuthenticationView.setOnClickListener(null);
    mSubmitAuthenticationView = null;
    mLookForView.setOnClickListener(null);
    mLookForView = null;
  }
}
