/*
 * Looks up SharedResourceHomeActivity's title, tab indicator and pager by id into its fields. It
 * attaches a debounced listener on back that calls limitClick. The back view is kept in
 * view2131755375 so unbind can remove that listener. Construct after setContentView, and unbind
 * only once.
 */
package com.solnevex.funciton.view.sharedresource;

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

/**
 * Binds the title, tabs and pager of SharedResourceHomeActivity and sends back clicks to its
 * limitClick.
 */
public class SharedResourceHomeActivity_ViewBinding implements Unbinder {
  private SharedResourceHomeActivity target;

  /**
   * Holds the view found for R.id.back, which unbind uses to remove its listener.
   */
  private View view2131755375;

  @UiThread
  public SharedResourceHomeActivity_ViewBinding(SharedResourceHomeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedResourceHomeActivity_ViewBinding(final SharedResourceHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The lookup throws unless the view with this id is a TabPageIndicator. Likewise, viewpager
    // must be a ViewPager.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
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
    // target is read and cleared first, so a second unbind throws IllegalStateException.
    SharedResourceHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;

    // Dropping the listener removes the back view's reference to the activity through the captured
    // target.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
