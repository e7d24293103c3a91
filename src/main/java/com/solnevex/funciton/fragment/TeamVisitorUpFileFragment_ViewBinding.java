/*
 * Connects TeamVisitorUpFileFragment to its inflated layout by filling three view fields and
 * sending taps on tv_add to limitClick. unbind undoes both and may run only once.
 */
package com.solnevex.funciton.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

/**
 * Binds the screen's views into its fields and sends their clicks to limitClick through debounced
 * listeners. A lookup throws if its id is missing from the layout or has another type.
 */
public class TeamVisitorUpFileFragment_ViewBinding implements Unbinder {
  private TeamVisitorUpFileFragment target;

  /**
   * Holds the tapped view so that unbind can remove its listener after the target's field is
   * nulled.
   */
  private View tvAddView;

  @UiThread
  public TeamVisitorUpFileFragment_ViewBinding(final TeamVisitorUpFileFragment target, View source) {
    this.target = target;

    View view;
    target.mRvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRvFile'", RecyclerView.class);
    // One lookup serves both the field and the click. castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'limitClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener ignores a tap that follows right after another one, so a double tap
    // opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamVisitorUpFileFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFile = null;
    target.mTvAdd = null;
    target.mEmptyTv = null;

    // Removing the listener stops the view from calling into the fragment after unbind.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
