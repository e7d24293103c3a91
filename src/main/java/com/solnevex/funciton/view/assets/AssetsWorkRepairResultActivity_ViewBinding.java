/*
 * Wires an AssetsWorkRepairResultActivity to its layout: the constructor finds the title, more
 * button, item list and watermark views in the source view and stores them in the activity's
 * fields. It routes clicks on the more and back views through debouncing listeners to the
 * activity's limitClick. unbind must run once, after construction, and clears the activity's
 * fields and listeners so the views no longer point back at the activity.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class AssetsWorkRepairResultActivity_ViewBinding implements Unbinder {
  private AssetsWorkRepairResultActivity target;

  private View moreView;

  private View backView;

  @UiThread
  public AssetsWorkRepairResultActivity_ViewBinding(AssetsWorkRepairResultActivity target) {
    // Uses the whole window decor view as the search root, so the activity's content view must
    // already be set before this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsWorkRepairResultActivity_ViewBinding(final AssetsWorkRepairResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more view is both a field and a click source, so it is looked up untyped first and then
    // cast; keeping the raw view in moreView lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // The back view has no field on the activity; it is kept only in backView so its listener can
    // be removed later.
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
    AssetsWorkRepairResultActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.rvItem = null;
    target.viewWaterMark = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from its views.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
