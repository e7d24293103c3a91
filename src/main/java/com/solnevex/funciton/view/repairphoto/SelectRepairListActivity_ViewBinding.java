/*
 * Looks up SelectRepairListActivity's title, RecyclerView, SwipeToLoadLayout and watermark
 * container by id and assigns them to its fields. It also attaches a debounced listener on back
 * that calls limitClick. The back view is kept in view2131755375 so unbind can remove that
 * listener. unbind clears target first, so a second call throws.
 */
package com.solnevex.funciton.view.repairphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.park.function.R;

/**
 * Binds the category list's views and routes back to limitClick.
 */
public class SelectRepairListActivity_ViewBinding implements Unbinder {
  private SelectRepairListActivity target;

  /**
   * Holds the view found for R.id.back, and only unbind reads it again.
   */
  private View view2131755375;

  @UiThread
  public SelectRepairListActivity_ViewBinding(SelectRepairListActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRepairListActivity_ViewBinding(final SelectRepairListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    // Each typed lookup throws if the id is missing or the view found is not of the requested
    // class.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mWaterMark'", LinearLayout.class);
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
    SelectRepairListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw instead of dereferencing
    // the now-null back view.
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mWaterMark = null;

    // Removes the back listener, which captures target, so the view no longer reaches the
    // activity.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
