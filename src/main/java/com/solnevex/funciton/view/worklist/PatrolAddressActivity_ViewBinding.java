/*
 * Connects PatrolAddressActivity to its layout. The constructor fills the list, its refresh
 * layout, the title and the watermark from the given root and hooks back to limitClick; unbind
 * clears them again. The back view is kept in a field so its listener can be detached, and unbind
 * may run only once.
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

/**
 * Binds the location picker's list, refresh layout, title and watermark, and routes back to
 * limitClick.
 */
public class PatrolAddressActivity_ViewBinding implements Unbinder {
  private PatrolAddressActivity target;

  /**
   * The back view, held only so unbind can remove its click listener.
   */
  private View view2131755375;

  @UiThread
  public PatrolAddressActivity_ViewBinding(PatrolAddressActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run or each lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolAddressActivity_ViewBinding(final PatrolAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mViewWaterMark'", LinearLayout.class);
    // back is bound for its click only, with no field in the activity.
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
    PatrolAddressActivity target = this.target;
    // target is nulled before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mTitle = null;
    target.mViewWaterMark = null;

    // The listener holds target, so detaching it lets the activity be released.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
