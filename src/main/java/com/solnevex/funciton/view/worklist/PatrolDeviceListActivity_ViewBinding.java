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
 * Binds the device list's views and routes back and more (添加) to limitClick.
 */
public class PatrolDeviceListActivity_ViewBinding implements Unbinder {
  private PatrolDeviceListActivity target;

  /**
   * The back view, kept for detaching its listener in unbind.
   */
  private View view2131755375;

  /**
   * The more view, which is both the mMore field and a click source.
   */
  private View view2131755377;

  @UiThread
  public PatrolDeviceListActivity_ViewBinding(PatrolDeviceListActivity target) {
    // Binds against the window's decor view, which needs the content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolDeviceListActivity_ViewBinding(final PatrolDeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Looked up once as a View, then cast, because one view serves the field and the click.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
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
    // back is only a click target, with no activity field.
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
    PatrolDeviceListActivity target = this.target;
    // target marks the binding as live; clearing it first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mWaterMark = null;

    // Both listeners capture target, so removing them lets the activity be collected.
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
