/*
 * Binds the fragment's image grid and label rows from the inflated layout and releases them on
 * unbind.
 */
package com.solnevex.funciton.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

/**
 * Assigns the fragment's photo grid and label rows from the inflated layout.
 */
public class AssetsUseFragment_ViewBinding implements Unbinder {
  private AssetsUseFragment target;

  @UiThread
  public AssetsUseFragment_ViewBinding(AssetsUseFragment target, View source) {
    this.target = target;

    // The field swipeTarget is bound to the rv_img view, not to a swipe_target id; each lookup
    // throws if its id is missing or the view type differs.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'swipeTarget'", RecyclerView.class);
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", LinItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsUseFragment target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.mItemView = null;
  }
}
