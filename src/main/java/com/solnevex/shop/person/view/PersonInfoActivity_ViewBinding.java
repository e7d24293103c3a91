/*
 * Binds PersonInfoActivity's annotated fields to views in its layout and forwards clicks on the
 * avatar and back views to limitClick. It keeps those two views so that unbind can detach their
 * listeners. The one-argument constructor searches from the window's decor view, so the content
 * view must already be set. unbind clears the references once, and a second call throws.
 */
package com.solnevex.shop.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.person.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private PersonInfoActivity target;

  /**
   * Views whose click listeners this class installed, kept so that unbind can remove them.
   */
  private View view2131689775;
  private View view2131689789;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // The head view is both a field and a click source. It is looked up once, cast for the field
    // and given a listener; a missing view or wrong type throws IllegalStateException with the
    // description string.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'limitClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    view2131689789 = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the main thread
    // enables them again, then forwards the click to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userNo = Utils.findRequiredViewAsType(source, R.id.user_no, "field 'userNo'", TextView.class);
    target.userDept = Utils.findRequiredViewAsType(source, R.id.user_dept, "field 'userDept'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.sysName = Utils.findRequiredViewAsType(source, R.id.sys_name, "field 'sysName'", TextView.class);
    // The back view has no field, only the click forwarding.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131689775 = view;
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
    PersonInfoActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.head = null;
    target.account = null;
    target.email = null;
    target.userName = null;
    target.userNo = null;
    target.userDept = null;
    target.department = null;
    target.positionName = null;
    target.sysName = null;

    // Removing the listeners drops their references to the activity.
    view2131689789.setOnClickListener(null);
    view2131689789 = null;
    view2131689775.setOnClickListener(null);
    view2131689775 = null;
  }
}
