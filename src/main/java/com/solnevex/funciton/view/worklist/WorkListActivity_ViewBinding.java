/*
 * Binds WorkListActivity's tab indicator and pager fields, and routes clicks on back and add to
 * its limitClick through debouncing listeners. The two clickable views are kept here only so
 * unbind can detach their listeners. unbind nulls the target first and throws if it is called
 * again.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class WorkListActivity_ViewBinding implements Unbinder {
  private WorkListActivity target;

  private View view2131755375;

  private View view2131755080;

  @UiThread
  public WorkListActivity_ViewBinding(WorkListActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkListActivity_ViewBinding(final WorkListActivity target, View source) {
    this.target = target;

    View view;
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // back and add have no field in the activity; they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'limitClick'");
    view2131755080 = view;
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
    WorkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;

    // Removing the listeners drops the views' references to the listeners, which capture the
    // activity.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755080.setOnClickListener(null);
    view2131755080 = null;
  }
}
