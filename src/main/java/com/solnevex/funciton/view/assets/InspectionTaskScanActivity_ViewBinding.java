/*
 * The constructor finds seven views in the given root and stores them in the activity's fields,
 * and it wires the back view to limitClick. unbind clears all of this in reverse. The one-argument
 * constructor searches the window's decor view, so the content view must already be set when it
 * runs.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;

/**
 * Binds the list, title bar and watermark of InspectionTaskScanActivity and sends back clicks to
 * its limitClick.
 */
public class InspectionTaskScanActivity_ViewBinding implements Unbinder {
  private InspectionTaskScanActivity target;

  /**
   * The back view is kept so that unbind can detach its listener.
   */
  private View view2131755375;

  @UiThread
  public InspectionTaskScanActivity_ViewBinding(InspectionTaskScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionTaskScanActivity_ViewBinding(final InspectionTaskScanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the error message
    // names the field.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    // The debouncing listener drops further clicks until the main thread runs its next posted
    // task, so a double tap calls limitClick once.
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
    InspectionTaskScanActivity target = this.target;
    // this.target is cleared below, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mTitle = null;
    target.mMore = null;
    target.mIvMore = null;
    target.viewWaterMark = null;

    // Detaching the listener stops the back view from holding a reference to the activity.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
