/*
 * Attaches TeamVisitUpFileActivity to its views. The title, tab indicator and pager are looked up
 * from a root view into the activity's annotated fields. Three views, back, iv_more and more, get
 * listeners that all call limitClick. The one-argument constructor takes the activity window's
 * decor view as the root, and unbind detaches the listeners and clears every field.
 */
package com.solnevex.funciton.view.teamvisit;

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

public class TeamVisitUpFileActivity_ViewBinding implements Unbinder {
  private TeamVisitUpFileActivity target;

  /**
   * Kept so unbind can remove the listeners from the back, iv_more and more views in turn.
   */
  private View view2131755375;
  private View view2131755378;
  private View view2131755377;

  @UiThread
  public TeamVisitUpFileActivity_ViewBinding(TeamVisitUpFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamVisitUpFileActivity_ViewBinding(final TeamVisitUpFileActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Lookups throw IllegalStateException when a view is missing or not of the stated type, so the
    // layout must contain all three.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // iv_more and more share the same limitClick entry point as back, and the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'limitClick'");
    view2131755378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
    view2131755377 = view;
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
    TeamVisitUpFileActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabs = null;
    target.mViewPager = null;

    // Clearing the listeners drops the views' link to the activity, which is held by the anonymous
    // listeners.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755378.setOnClickListener(null);
    view2131755378 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
  }
}
