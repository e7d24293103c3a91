/*
 * Connects SelectRepairSubListActivity's annotated fields to views found by id under a root view,
 * and sends clicks on the more and back views to its limitClick. unbind undoes all of it. The
 * one-argument constructor uses the activity window's decor view as the root, so setContentView
 * must already have run. unbind may run only once.
 */
package com.solnevex.funciton.view.repairphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.park.function.R;

public class SelectRepairSubListActivity_ViewBinding implements Unbinder {
  private SelectRepairSubListActivity target;

  /**
   * Holds the more view so unbind can detach its click listener.
   */
  private View view2131755377;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131755375;

  @UiThread
  public SelectRepairSubListActivity_ViewBinding(SelectRepairSubListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRepairSubListActivity_ViewBinding(final SelectRepairSubListActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup of the more view serves both the field and the click listener. The description
    // string names both in the error raised if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755377 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps do
    // not reach limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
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
    SelectRepairSubListActivity target = this.target;
    // target also acts as the bound flag. It is nulled right after this check, so a second unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;

    // Removing the listeners ends the views' references back into the activity.
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
