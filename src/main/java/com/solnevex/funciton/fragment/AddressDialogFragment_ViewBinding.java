/*
 * Connects an AddressDialogFragment's views and click handling to a given root view, and undoes
 * that connection on unbind. The constructor looks up each view by id and stores it in the
 * fragment's fields. Four of those views, the city row, the add-address row, close and the
 * province row, get a debouncing listener that forwards to the fragment's limitClick. Those four
 * views are also kept here so that unbind can detach their listeners. unbind works only once,
 * because it clears target before anything else.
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

public class AddressDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a repeated unbind is detected.
   */
  private AddressDialogFragment target;

  /**
   * These four references exist only so unbind can remove the click listeners it set; close and
   * the province row have no field on the fragment at all.
   */
  private View llCityView;
  private View addDeviceAddrView;
  private View closeView;
  private View llProvinceView;

  @UiThread
  public AddressDialogFragment_ViewBinding(final AddressDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout has no view with this id; the quoted text names the
    // field or method in that failure message.
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mLineTvProvince = Utils.findRequiredView(source, R.id.line_tv_province, "field 'mLineTvProvince'");
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mLineTvCity = Utils.findRequiredView(source, R.id.line_tv_city, "field 'mLineTvCity'");
    // The city row is both a field and a click source, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'limitClick'");
    target.mLlCity = Utils.castView(view, R.id.ll_city, "field 'mLlCity'", RelativeLayout.class);
    llCityView = view;
    // The debouncing listener suppresses a click that arrives while a previous click is still
    // pending, so rapid taps on any of these views reach limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_device_addr, "field 'addDeviceAddr' and method 'limitClick'");
    target.addDeviceAddr = Utils.castView(view, R.id.add_device_addr, "field 'addDeviceAddr'", LinearLayout.class);
    addDeviceAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    // Close has no fragment field, only a click handler, so the view is held just in closeView.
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
    AddressDialogFragment target = this.target;
    // A second unbind throws here instead of clearing already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fragment fields are nulled.
    this.target = null;

    target.mTvProvince = null;
    target.mLineTvProvince = null;
    target.mTvCity = null;
    target.mLineTvCity = null;
    target.mLlCity = null;
    target.addDeviceAddr = null;
    target.mSwipeTarget = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable through limitClick.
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
