/*
 * Finds the bind screen's views under a root view and stores seven of them in the activity's
 * fields. It wires bind, get-code and close clicks through debouncing listeners to the activity's
 * limitClick. unbind can run once; it clears those fields and removes all three click listeners.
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

public class WeiXinLoginRegisterActivity_ViewBinding implements Unbinder {
  private WeiXinLoginRegisterActivity target;

  private View view2131690083;

  private View view2131689942;

  private View view2131689712;

  @UiThread
  public WeiXinLoginRegisterActivity_ViewBinding(WeiXinLoginRegisterActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinLoginRegisterActivity_ViewBinding(final WeiXinLoginRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", CleanEditText.class);
    // findRequiredView fails with the given description when the id is missing, and castView
    // checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.bind, "field 'mBind' and method 'limitClick'");
    target.mBind = Utils.castView(view, R.id.bind, "field 'mBind'", TextView.class);
    // The view is kept so unbind can remove its click listener.
    view2131690083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // tv_end, head and name are bound as fields only, with no click handling.
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // Close is bound only to the click method. No field receives it, and only this binding keeps
    // the view.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131689712 = view;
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
    WeiXinLoginRegisterActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mCode = null;
    target.mBind = null;
    target.mGetCode = null;
    target.mTvEnd = null;
    target.mHead = null;
    target.mName = null;

    // Removing the listeners drops the anonymous listeners that reference the activity, so the
    // views no longer reach it.
    view2131690083.setOnClickListener(null);
    view2131690083 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
  }
}
