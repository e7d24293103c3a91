/*
 * Binds the fields of a LossOfTrustDetailActivity from a root view and wires its back click. The
 * constructor resolves each required id and assigns the result to the matching activity field. It
 * keeps the back view so its debouncing listener can later be removed. unbind nulls every field
 * and detaches that listener, and refuses a second call.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class LossOfTrustDetailActivity_ViewBinding implements Unbinder {
  private LossOfTrustDetailActivity target;

  private View backView;

  @UiThread
  public LossOfTrustDetailActivity_ViewBinding(LossOfTrustDetailActivity target) {
    // Passing the decor view lets lookups reach every view the activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LossOfTrustDetailActivity_ViewBinding(final LossOfTrustDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails on a missing id or a view of the wrong type. The error names
    // the field from the description string.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The watermark field is typed as a plain View, so it is looked up without a cast.
    target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'mTvCourt'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvHappening = Utils.findRequiredViewAsType(source, R.id.tv_happening, "field 'mTvHappening'", TextView.class);
    target.mTvBasisNumber = Utils.findRequiredViewAsType(source, R.id.tv_basis_number, "field 'mTvBasisNumber'", TextView.class);
    target.mTvCaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_case_number, "field 'mTvCaseNumber'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvObligation = Utils.findRequiredViewAsType(source, R.id.tv_obligation, "field 'mTvObligation'", TextView.class);
    target.mTvFilingTime = Utils.findRequiredViewAsType(source, R.id.tv_filing_time, "field 'mTvFilingTime'", TextView.class);
    target.mTvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'mTvReleaseTime'", TextView.class);
    // The back view only triggers limitClick and has no activity field. This local reference is
    // what lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The listener is a DebouncingOnClickListener, so rapid repeated taps do not call limitClick
    // more than once at a time.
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
    LossOfTrustDetailActivity target = this.target;
    // Because target was nulled on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.viewWaterMark = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mTvCourt = null;
    target.mTvUnit = null;
    target.mTvHappening = null;
    target.mTvBasisNumber = null;
    target.mTvCaseNumber = null;
    target.mTvDetail = null;
    target.mTvObligation = null;
    target.mTvFilingTime = null;
    target.mTvReleaseTime = null;

    // Removing the listener drops the anonymous class's hold on the activity through its captured
    // target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
