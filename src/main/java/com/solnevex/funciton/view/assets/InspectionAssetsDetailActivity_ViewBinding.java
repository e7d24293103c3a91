/*
 * Binds InspectionAssetsDetailActivity to its layout. The tab indicator, view pager and watermark
 * views are looked up and stored in the activity. The back, filter and submit views each get a
 * debouncing listener that forwards to the activity's single limitClick, which tells them apart by
 * view id. unbind reverses this once, clearing the fields and detaching the three listeners.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class InspectionAssetsDetailActivity_ViewBinding implements Unbinder {
  private InspectionAssetsDetailActivity target;

  private View backView;

  private View llFilterView;

  private View llSubmitView;

  @UiThread
  public InspectionAssetsDetailActivity_ViewBinding(InspectionAssetsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionAssetsDetailActivity_ViewBinding(final InspectionAssetsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views with these types.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The filter view is required even though it has no field, so the layout must contain it or
    // construction fails.
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'limitClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'limitClick'");
    llSubmitView = view;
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
    InspectionAssetsDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-cleared listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.viewWaterMark = null;

    // Detaching listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}
