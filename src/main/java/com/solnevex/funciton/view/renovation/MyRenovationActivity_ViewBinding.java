/*
 * Binds the title, add button, tab strip and pager of a MyRenovationActivity layout to its fields,
 * and routes back and add clicks to its limitClick. References to the two clickable views are kept
 * so unbind can remove their listeners. unbind clears the fields and then the listeners, and it
 * throws if called again.
 */
package com.solnevex.funciton.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class MyRenovationActivity_ViewBinding implements Unbinder {
  private MyRenovationActivity target;

  private View moreView;
  private View backView;

  @UiThread
  public MyRenovationActivity_ViewBinding(MyRenovationActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRenovationActivity_ViewBinding(final MyRenovationActivity target, View source) {
    this.target = target;

    View view;
    // The add view is found once and then cast, so the field and the click target are the same
    // instance.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // Back is bound only for its click, so backView is its only reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    MyRenovationActivity target = this.target;
    // Because the target is cleared right after this check, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;

    // Removing the listeners drops each view's reference to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
