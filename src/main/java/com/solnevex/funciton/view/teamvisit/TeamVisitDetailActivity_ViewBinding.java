/*
 * Connects TeamVisitDetailActivity's annotated fields to views found under a root view and routes
 * six clickable views to its limitClick. The constructor looks up each required view by id and
 * assigns it to the activity field. For each clickable view it also keeps a reference and installs
 * a DebouncingOnClickListener. unbind undoes this: it nulls the activity's view fields, detaches
 * the listeners and drops the kept references. A second unbind throws IllegalStateException.
 */
package com.solnevex.funciton.view.teamvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class TeamVisitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private TeamVisitDetailActivity target;

  /**
   * These references exist only so unbind can detach the listeners installed on them.
   */
  private View tvConfirmView;
  private View tabLeftRadiusView;
  private View tabRightRadiusView;
  private View tvConfirmReceptionView;
  private View tvRefuseReceptionView;
  /**
   * back has no field on the activity, so this is the only reference to that view.
   */
  private View backView;

  @UiThread
  public TeamVisitDetailActivity_ViewBinding(TeamVisitDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set; otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamVisitDetailActivity_ViewBinding(final TeamVisitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The view is looked up and then cast in two steps because the uncast view is also needed for
    // its click listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to limitClick,
    // which is shared by all six clickable views and dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mViewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mViewWaterMark'", LinearLayout.class);
    target.mLLStetaReturn = Utils.findRequiredViewAsType(source, R.id.ll_steta_return, "field 'mLLStetaReturn'", LinearLayout.class);
    target.mLLStetaConfirmn = Utils.findRequiredViewAsType(source, R.id.ll_steta_confirm, "field 'mLLStetaConfirmn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin' and method 'limitClick'");
    target.tabLeftRadiusLin = Utils.castView(view, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin'", LinearLayout.class);
    tabLeftRadiusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin' and method 'limitClick'");
    target.tabRightRadiusLin = Utils.castView(view, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin'", LinearLayout.class);
    tabRightRadiusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLLAuditName = Utils.findRequiredViewAsType(source, R.id.ll_audit_name, "field 'mLLAuditName'", LinearLayout.class);
    target.mLLAuditFail = Utils.findRequiredViewAsType(source, R.id.ll_audit_fail, "field 'mLLAuditFail'", LinearLayout.class);
    target.shopMgmtStatus = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_status, "field 'shopMgmtStatus'", TextView.class);
    target.shopMgmtClass = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class, "field 'shopMgmtClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_reception, "field 'mTvConfirmReception' and method 'limitClick'");
    target.mTvConfirmReception = Utils.castView(view, R.id.tv_confirm_reception, "field 'mTvConfirmReception'", TextView.class);
    tvConfirmReceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse_reception, "field 'mTvRefuseReception' and method 'limitClick'");
    target.mTvRefuseReception = Utils.castView(view, R.id.tv_refuse_reception, "field 'mTvRefuseReception'", TextView.class);
    tvRefuseReceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvVisitingTeam = Utils.findRequiredViewAsType(source, R.id.tv_visiting_team, "field 'mTvVisitingTeam'", TextView.class);
    target.mTvNameCount = Utils.findRequiredViewAsType(source, R.id.tv_name_count, "field 'mTvNameCount'", TextView.class);
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    target.mTvCompanyUser = Utils.findRequiredViewAsType(source, R.id.tv_company_user, "field 'mTvCompanyUser'", TextView.class);
    target.mTvCompanyUserTel = Utils.findRequiredViewAsType(source, R.id.tv_company_user_tel, "field 'mTvCompanyUserTel'", TextView.class);
    target.mTvReceptionName = Utils.findRequiredViewAsType(source, R.id.tv_reception_name, "field 'mTvReceptionName'", TextView.class);
    target.mTvInvestigation = Utils.findRequiredViewAsType(source, R.id.tv_investigation, "field 'mTvInvestigation'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    target.mTvAuditName = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'mTvAuditName'", TextView.class);
    target.mTvAuditFailContent = Utils.findRequiredViewAsType(source, R.id.tv_audit_fail_content, "field 'mTvAuditFailContent'", TextView.class);
    // This view has only a method binding, so it is looked up but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    TeamVisitDetailActivity target = this.target;
    // Guards against a second unbind; clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity instance is still
    // referenced.
    target.mBackIv = null;
    target.mTitle = null;
    target.mTvConfirm = null;
    target.mViewWaterMark = null;
    target.mLLStetaReturn = null;
    target.mLLStetaConfirmn = null;
    target.tabLeftRadiusLin = null;
    target.tabRightRadiusLin = null;
    target.mLLAuditName = null;
    target.mLLAuditFail = null;
    target.shopMgmtStatus = null;
    target.shopMgmtClass = null;
    target.mTvConfirmReception = null;
    target.mTvRefuseReception = null;
    target.mTvCreateTime = null;
    target.mTvTime = null;
    target.mTvCompanyName = null;
    target.mTvVisitingTeam = null;
    target.mTvNameCount = null;
    target.mTvCar = null;
    target.mTvCompanyUser = null;
    target.mTvCompanyUserTel = null;
    target.mTvReceptionName = null;
    target.mTvInvestigation = null;
    target.mTvOther = null;
    target.mTvAuditName = null;
    target.mTvAuditFailContent = null;

    // Detaching the listeners drops the anonymous classes, which capture target, so the views no
    // longer keep the activity reachable.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tabLeftRadiusView.setOnClickListener(null);
    tabLeftRadiusView = null;
    tabRightRadiusView.setOnClickListener(null);
    tabRightRadiusView = null;
    tvConfirmReceptionView.setOnClickListener(null);
    tvConfirmReceptionView = null;
    tvRefuseReceptionView.setOnClickListener(null);
    tvRefuseReceptionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
