/*
 * Fills the fragment's three lists and its description text from the inflated layout and clears
 * them again on unbind, so those fields must be reachable from this package.
 */
package com.solnevex.funciton.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

/**
 * Assigns the fragment's three lists and the knowledge header from the inflated layout.
 */
public class AssetsDocFragment_ViewBinding implements Unbinder {
  private AssetsDocFragment target;

  @UiThread
  public AssetsDocFragment_ViewBinding(AssetsDocFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or its view is of
    // another type.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'mRvDoc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsDocFragment target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mRvItem = null;
    target.mTvDesc = null;
    target.mRvDoc = null;
  }
}
