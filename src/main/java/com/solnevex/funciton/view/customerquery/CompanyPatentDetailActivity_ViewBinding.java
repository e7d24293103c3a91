/*
 * Connects the views and clicks of a CompanyPatentDetailActivity through ButterKnife. The
 * constructor finds each view by id under a root view and stores it straight into a field of the
 * activity. It also puts debouncing click listeners on the back and literature views, and both
 * forward to the activity's limitClick. unbind undoes this: it nulls the same fields, removes both
 * listeners and drops the target. It can run only once.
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

public class CompanyPatentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call and
   * throw.
   */
  private CompanyPatentDetailActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View backView;

  private View tvLiteratureView;

  @UiThread
  public CompanyPatentDetailActivity_ViewBinding(CompanyPatentDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPatentDetailActivity_ViewBinding(final CompanyPatentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'mTvClassification'", TextView.class);
    target.mTvClassificationNum = Utils.findRequiredViewAsType(source, R.id.tv_classification_num, "field 'mTvClassificationNum'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPublicTime = Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'mTvPublicTime'", TextView.class);
    target.mTvPublicAccount = Utils.findRequiredViewAsType(source, R.id.tv_public_account, "field 'mTvPublicAccount'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'mTvAgency'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInventor = Utils.findRequiredViewAsType(source, R.id.tv_inventor, "field 'mTvInventor'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // Bound as a plain View, unlike the TextViews around it, so only View methods apply without a
    // cast.
    target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Both clickable views call the same limitClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_literature, "method 'limitClick'");
    tvLiteratureView = view;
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
    CompanyPatentDetailActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvApplyTime = null;
    target.mTvClassification = null;
    target.mTvClassificationNum = null;
    target.mTvDetail = null;
    target.mTvType = null;
    target.mTvPublicTime = null;
    target.mTvPublicAccount = null;
    target.mTvState = null;
    target.mTvAgency = null;
    target.mTvAddress = null;
    target.mTvName = null;
    target.mTvInventor = null;
    target.mTvTitle = null;
    target.mTvNum = null;
    target.viewWaterMark = null;

    // Removing the listeners drops the reference to the activity that each view held through its
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    tvLiteratureView.setOnClickListener(null);
    tvLiteratureView = null;
  }
}
