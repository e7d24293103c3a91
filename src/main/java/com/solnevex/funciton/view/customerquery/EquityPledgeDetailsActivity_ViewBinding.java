/*
 * Connects the title, the watermark and eight text fields of the pledge detail screen to an
 * EquityPledgeDetailsActivity, and forwards debounced taps on the back view to its limitClick.
 * Views are found by id under a root and stored straight into the activity's fields. unbind nulls
 * that same set of fields, detaches the back listener and refuses to run twice.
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

public class EquityPledgeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: set in the constructor and null after unbind.
   */
  private EquityPledgeDetailsActivity target;

  private View backView;

  @UiThread
  public EquityPledgeDetailsActivity_ViewBinding(EquityPledgeDetailsActivity target) {
    // Searches from the window's decor view, which holds the content given to setContentView, so
    // call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquityPledgeDetailsActivity_ViewBinding(final EquityPledgeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Bound as a plain View, unlike the TextViews that follow.
    target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNum'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPledgee = Utils.findRequiredViewAsType(source, R.id.tv_pledgee, "field 'mTvPledgee'", TextView.class);
    target.mTvPledgeeNum = Utils.findRequiredViewAsType(source, R.id.tv_pledgee_num, "field 'mTvPledgeeNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // ButterKnife's debouncing listener ignores taps that come before the main thread has handled
    // the first one, so a quick burst of taps reaches limitClick only once.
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
    EquityPledgeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.viewWaterMark = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mTvState = null;
    target.mTvCardNum = null;
    target.mTvCount = null;
    target.mTvPledgee = null;
    target.mTvPledgeeNum = null;
    target.mTvTime = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
