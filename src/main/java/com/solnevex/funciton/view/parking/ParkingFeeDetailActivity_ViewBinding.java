/*
 * Connects the activity's annotated fields to views found under a root view and sends clicks on
 * the pay and back buttons to limitClick. The constructor looks up each view by id and type and
 * attaches the click listeners, and unbind clears every field and listener again. unbind may run
 * only once per binding, because the cleared target is what marks it as done.
 */
package com.solnevex.funciton.view.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class ParkingFeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ParkingFeeDetailActivity target;

  /**
   * Holds the pay button view so unbind can remove its click listener.
   */
  private View view2131756132;

  /**
   * Holds the back button view, which has no field of its own, so unbind can remove its listener.
   */
  private View view2131755375;

  @UiThread
  public ParkingFeeDetailActivity_ViewBinding(ParkingFeeDetailActivity target) {
    // Binds against the window's decor view, so this must run after the content view is set, or
    // the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingFeeDetailActivity_ViewBinding(final ParkingFeeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mCollectFees = Utils.findRequiredViewAsType(source, R.id.collect_fees, "field 'mCollectFees'", TextView.class);
    target.mLlPayTop = Utils.findRequiredViewAsType(source, R.id.ll_pay_top, "field 'mLlPayTop'", RelativeLayout.class);
    target.mLlPayMid = Utils.findRequiredViewAsType(source, R.id.ll_pay_mid, "field 'mLlPayMid'", LinearLayout.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    target.mParkingLot = Utils.findRequiredViewAsType(source, R.id.parking_lot, "field 'mParkingLot'", TextView.class);
    // The pay button is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'mPayNow' and method 'limitClick'");
    target.mPayNow = Utils.castView(view, R.id.pay_now, "field 'mPayNow'", TextView.class);
    view2131756132 = view;
    // A debouncing listener is used so that rapid repeated taps do not each reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mPayTip = Utils.findRequiredViewAsType(source, R.id.parking_pay_tip, "field 'mPayTip'", TextView.class);
    target.mParkingInfo = Utils.findRequiredViewAsType(source, R.id.parking_info, "field 'mParkingInfo'", TextView.class);
    target.mTvEinlass = Utils.findRequiredViewAsType(source, R.id.tv_einlass, "field 'mTvEinlass'", TextView.class);
    target.mOrderingTime = Utils.findRequiredViewAsType(source, R.id.ordering_time, "field 'mOrderingTime'", TextView.class);
    target.mLlOrderingTime = Utils.findRequiredViewAsType(source, R.id.ll_ordering_time, "field 'mLlOrderingTime'", LinearLayout.class);
    target.mParkingLength = Utils.findRequiredViewAsType(source, R.id.parking_length, "field 'mParkingLength'", TextView.class);
    target.mParkingServiceFee = Utils.findRequiredViewAsType(source, R.id.parking_serviceFee, "field 'mParkingServiceFee'", TextView.class);
    target.mParkingDeductFee = Utils.findRequiredViewAsType(source, R.id.parking_deductFee, "field 'mParkingDeductFee'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNum'", TextView.class);
    target.mLLParkingDeductfee = Utils.findRequiredViewAsType(source, R.id.ll_parking_deductfee, "field 'mLLParkingDeductfee'", LinearLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // The back button is only a click target, so it is looked up without a type and never stored
    // on the activity.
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
    ParkingFeeDetailActivity target = this.target;
    // A second unbind throws rather than clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTotal = null;
    target.mCollectFees = null;
    target.mLlPayTop = null;
    target.mLlPayMid = null;
    target.mCarNum = null;
    target.mParkingLot = null;
    target.mPayNow = null;
    target.mPayTip = null;
    target.mParkingInfo = null;
    target.mTvEinlass = null;
    target.mOrderingTime = null;
    target.mLlOrderingTime = null;
    target.mParkingLength = null;
    target.mParkingServiceFee = null;
    target.mParkingDeductFee = null;
    target.mOrderNum = null;
    target.mLLParkingDeductfee = null;
    target.viewWaterMark = null;

    // The listeners capture target, so they are removed so the views no longer reach the activity
    // through them.
    view2131756132.setOnClickListener(null);
    view2131756132 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
