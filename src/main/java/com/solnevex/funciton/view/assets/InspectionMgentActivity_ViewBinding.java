/*
 * Connects InspectionMgentActivity to its layout. Seven views are found in the source view and
 * stored in the activity's fields: the title, the plan, task and missed-patrol texts, the two
 * badges and the watermark. Four clickable views, including back, are wired through debouncing
 * listeners to limitClick. Each clickable view is also kept here so unbind, which must be called
 * exactly once, can detach its listener before the fields and references are cleared.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class InspectionMgentActivity_ViewBinding implements Unbinder {
  private InspectionMgentActivity target;

  private View backView;

  private View llInspectionPlanView;

  private View llInspectionUserView;

  private View llInspectionListView;

  @UiThread
  public InspectionMgentActivity_ViewBinding(InspectionMgentActivity target) {
    // The decor view is the search root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionMgentActivity_ViewBinding(final InspectionMgentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field in its message, if the id is absent or
    // the view is not of the requested type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tvInspectionPlan = Utils.findRequiredViewAsType(source, R.id.tv_inspection_plan, "field 'tvInspectionPlan'", TextView.class);
    target.tvInspectionUserNum = Utils.findRequiredViewAsType(source, R.id.tv_inspection_user_num, "field 'tvInspectionUserNum'", TextView.class);
    target.tvInspectionUser = Utils.findRequiredViewAsType(source, R.id.tv_inspection_user, "field 'tvInspectionUser'", TextView.class);
    target.tvInspectionListNum = Utils.findRequiredViewAsType(source, R.id.tv_inspection_list_num, "field 'tvInspectionListNum'", TextView.class);
    target.tvInspectionList = Utils.findRequiredViewAsType(source, R.id.tv_inspection_list, "field 'tvInspectionList'", TextView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The plan row is bound even when initData later hides it; a view set to GONE receives no
    // clicks, so its listener then stays idle.
    view = Utils.findRequiredView(source, R.id.ll_inspection_plan, "method 'limitClick'");
    llInspectionPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_user, "method 'limitClick'");
    llInspectionUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_list, "method 'limitClick'");
    llInspectionListView = view;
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
    InspectionMgentActivity target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of on the
    // cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvInspectionPlan = null;
    target.tvInspectionUserNum = null;
    target.tvInspectionUser = null;
    target.tvInspectionListNum = null;
    target.tvInspectionList = null;
    target.viewWaterMark = null;

    // The row views are not fields of the activity, so this is the only place their listeners,
    // which capture target, are removed.
    backView.setOnClickListener(null);
    backView = null;
    llInspectionPlanView.setOnClickListener(null);
    llInspectionPlanView = null;
    llInspectionUserView.setOnClickListener(null);
    llInspectionUserView = null;
    llInspectionListView.setOnClickListener(null);
    llInspectionListView = null;
  }
}
