/*
 * Connects the fragment's annotated fields to views in its inflated layout and sends clicks on
 * four views to limitClick through debouncing listeners. The constructor looks up each required
 * view by id and casts it where the field has a specific type. unbind clears the fields and
 * listeners and refuses to run a second time.
 */
package com.solnevex.funciton.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class PatrolAdrDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PatrolAdrDialogFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View llCityView;
  private View addDeviceAddrView;
  private View closeView;
  private View llProvinceView;

  @UiThread
  public PatrolAdrDialogFragment_ViewBinding(final PatrolAdrDialogFragment target, View source) {
    this.target = target;

    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mLineTvProvince = Utils.findRequiredView(source, R.id.line_tv_province, "field 'mLineTvProvince'");
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mLineTvCity = Utils.findRequiredView(source, R.id.line_tv_city, "field 'mLineTvCity'");
    View view;
    // ll_city is both a field and a click target, so it is looked up once and then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'limitClick'");
    target.mLlCity = Utils.castView(view, R.id.ll_city, "field 'mLlCity'", RelativeLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_device_addr, "field 'mLlAdd' and method 'limitClick'");
    target.mLlAdd = Utils.castView(view, R.id.add_device_addr, "field 'mLlAdd'", LinearLayout.class);
    addDeviceAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // close and ll_province have no field and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "method 'limitClick'");
    llProvinceView = view;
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
    PatrolAdrDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProvince = null;
    target.mLineTvProvince = null;
    target.mTvCity = null;
    target.mLineTvCity = null;
    target.mLlCity = null;
    target.mSwipeTarget = null;
    target.mLlAdd = null;

    // Detaching the listeners stops later clicks from calling limitClick on a fragment whose
    // fields are now null.
    llCityView.setOnClickListener(null);
    llCityView = null;
    addDeviceAddrView.setOnClickListener(null);
    addDeviceAddrView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
  }
}
