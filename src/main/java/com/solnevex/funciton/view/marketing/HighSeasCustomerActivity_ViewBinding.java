/*
 * Wires HighSeasCustomerActivity's annotated fields and back-button click. The constructor looks
 * up the title, tabs and pager in the source view, assigns them to the activity, and keeps the
 * back view so that unbind can later detach its listener. unbind nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.solnevex.funciton.view.marketing;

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

public class HighSeasCustomerActivity_ViewBinding implements Unbinder {
  private HighSeasCustomerActivity target;

  private View view2131755375;

  @UiThread
  public HighSeasCustomerActivity_ViewBinding(HighSeasCustomerActivity target) {
    // With no explicit source, the window's decor view is the root searched for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighSeasCustomerActivity_ViewBinding(final HighSeasCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
    // A required lookup, so a layout without the back id fails here instead of leaving a dead
    // button.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    // Each click on back is forwarded through the debouncing listener to the activity's
    // limitClick.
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
    HighSeasCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the released activity.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
