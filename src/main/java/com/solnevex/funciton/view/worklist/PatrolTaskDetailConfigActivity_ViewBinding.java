/*
 * Connects PatrolTaskDetailConfigActivity's bound fields and click handler to the views of its
 * layout, and undoes that on unbind. The one-argument constructor searches the window's decor
 * view; the tip, more and back views each get a listener that forwards to limitClick, while the
 * list, refresh layout and watermark are only looked up. unbind clears the fields and listeners
 * and may run once.
 */
package com.solnevex.funciton.view.worklist;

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

public class PatrolTaskDetailConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private PatrolTaskDetailConfigActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the back view has no field on
   * the activity.
   */
  private View view2131755830;

  private View view2131755377;

  private View view2131755375;

  @UiThread
  public PatrolTaskDetailConfigActivity_ViewBinding(PatrolTaskDetailConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolTaskDetailConfigActivity_ViewBinding(final PatrolTaskDetailConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'limitClick'");
    target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view2131755830 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so limitClick is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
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
    PatrolTaskDetailConfigActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mTvMore = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mWaterMark = null;

    view2131755830.setOnClickListener(null);
    view2131755830 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
