/*
 * Connects PatrolDeviceDetailActivity's title, save button, item list and watermark fields to
 * views in the given root, and routes clicks on the save and back views to limitClick. Views with
 * listeners are stored so unbind can remove them. unbind clears the fields once and throws
 * IllegalStateException if called again.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

/**
 * Binds the views and click handlers of PatrolDeviceDetailActivity using the
 * com.solnevex.park.function.R ids.
 */
public class PatrolDeviceDetailActivity_ViewBinding implements Unbinder {
  private PatrolDeviceDetailActivity target;

  private View view2131755377;

  private View view2131755375;

  @UiThread
  public PatrolDeviceDetailActivity_ViewBinding(PatrolDeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolDeviceDetailActivity_ViewBinding(final PatrolDeviceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more view is both a field and a click target, so it is found once with findRequiredView
    // and then cast with castView.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", LinItemView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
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
    PatrolDeviceDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mItemView = null;
    target.viewWaterMark = null;

    // Detaching the listeners drops their references to the activity.
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
