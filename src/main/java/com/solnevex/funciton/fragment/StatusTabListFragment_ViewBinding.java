package com.solnevex.funciton.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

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
public class StatusTabListFragment_ViewBinding implements Unbinder {
  private StatusTabListFragment target;

  @UiThread
  public StatusTabListFragment_ViewBinding(final StatusTabListFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusTabListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mFooter = null;

  }
}
