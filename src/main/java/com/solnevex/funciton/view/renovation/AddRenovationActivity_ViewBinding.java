/*
 * Wires the application screen. Eleven fields are filled from the given view tree. Six views
 * (more, both dates, back, add licence, add worker) get listeners that call the same limitClick,
 * which switches on the view id. The three views that are both fields and click targets are found
 * once and then cast, so one lookup serves both. unbind reverses all of this and refuses a second
 * call.
 */
package com.solnevex.funciton.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

/**
 * Binds the screen's views into its fields and sends their clicks to limitClick through debounced
 * listeners. A lookup throws if its id is missing from the layout or has another type.
 */
public class AddRenovationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks bindings already cleared.
   */
  private AddRenovationActivity target;

  /**
   * Kept only so unbind can detach their listeners; the activity's fields do not cover back or the
   * two add buttons.
   */
  private View moreView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View backView;
  private View tvAddLicenceView;
  private View tvAddWorkerView;

  @UiThread
  public AddRenovationActivity_ViewBinding(AddRenovationActivity target) {
    // Uses the window's decor view, so any id in the activity's whole layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRenovationActivity_ViewBinding(final AddRenovationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // which bindings needed it.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // activity after this.target is nulled; removing it in unbind is what stops that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'limitClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'limitClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlLicence = Utils.findRequiredViewAsType(source, R.id.ll_licence, "field 'mLlLicence'", LinItemView.class);
    target.mLlWorker = Utils.findRequiredViewAsType(source, R.id.ll_worker, "field 'mLlWorker'", LinItemView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // Back, add licence and add worker are only click targets, so they are looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_licence, "method 'limitClick'");
    tvAddLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_worker, "method 'limitClick'");
    tvAddWorkerView = view;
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
    AddRenovationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later unbind fail the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTitle = null;
    target.mMore = null;
    target.mEtCompany = null;
    target.mEtName = null;
    target.mEtTel = null;
    target.mEtAddress = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLlLicence = null;
    target.mLlWorker = null;
    target.viewWaterMark = null;

    // Each listener is removed before its view reference is dropped, so clicks after unbind no
    // longer call limitClick.
    moreView.setOnClickListener(null);
    moreView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvAddLicenceView.setOnClickListener(null);
    tvAddLicenceView = null;
    tvAddWorkerView.setOnClickListener(null);
    tvAddWorkerView = null;
  }
}
