/*
 * Looks up each annotated view of PatrolDeviceAddListActivity in a root view and stores it in the
 * matching field. It also forwards clicks on the back button, the refresh icon and the search box
 * to limitClick. References to those three clickable views are kept so that unbind can remove
 * their listeners and set every bound field to null.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class PatrolDeviceAddListActivity_ViewBinding implements Unbinder {
  private PatrolDeviceAddListActivity target;

  private View view2131755375;

  private View view2131755399;

  private View view2131755378;

  @UiThread
  public PatrolDeviceAddListActivity_ViewBinding(PatrolDeviceAddListActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolDeviceAddListActivity_ViewBinding(final PatrolDeviceAddListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field or method in the message, so
    // a layout missing any of these views fails here.
    target.mLine = Utils.findRequiredView(source, R.id.view_line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755378 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'mEdSearch' and method 'limitClick'");
    target.mEdSearch = Utils.castView(view, R.id.ed_search, "field 'mEdSearch'", EditText.class);
    view2131755399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvHas = Utils.findRequiredViewAsType(source, R.id.tv_has_list, "field 'mTvHas'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeTargetAddList = Utils.findRequiredViewAsType(source, R.id.swipe_target_add_list, "field 'swipeTargetAddList'", RecyclerView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // The back view is looked up only for its click listener; no field receives it.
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
    PatrolDeviceAddListActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above fails on any later call.
    this.target = null;

    target.mLine = null;
    target.mIvMore = null;
    target.title = null;
    target.mEdSearch = null;
    target.mTvHas = null;
    target.swipeTarget = null;
    target.swipeTargetAddList = null;
    target.viewWaterMark = null;

    // Listeners are removed so the views no longer hold a reference to the activity after
    // unbinding.
    view2131755378.setOnClickListener(null);
    view2131755378 = null;
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
