/*
 * Binds the shared list screen's five views into MidnightSnackListActivity's fields and routes the
 * back button to limitClick. The target is typed as the raw base class, so these fields are set on
 * any subclass instance passed in, whatever its row type. unbind clears them once.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;

/**
 * Binds the screen's views into its fields and sends their clicks to limitClick through debounced
 * listeners. A lookup throws if its id is missing from the layout or has another type.
 */
public class MidnightSnackListActivity_ViewBinding implements Unbinder {
  private MidnightSnackListActivity target;

  private View backView;

  @UiThread
  public MidnightSnackListActivity_ViewBinding(MidnightSnackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a subclass layout must contain all five ids and back, or
   * construction throws.
   */
  @UiThread
  public MidnightSnackListActivity_ViewBinding(final MidnightSnackListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The swipe_load_more_footer id goes into mFooter, the view whose load-more-end state the list
    // toggles.
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mFooter'", FooterView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // Only back is bound for clicks here; row clicks go through the adapter's item listener
    // instead.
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
    MidnightSnackListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mFooter = null;
    target.viewWaterMark = null;

    // Detaching removes the listener's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
