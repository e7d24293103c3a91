/*
 * Connects CompanyBasicInfoActivity's annotated fields to views in its layout and sends taps on
 * six of them, plus the back view, to limitClick. Each clickable view is looked up once, cast into
 * its field and given a debouncing listener. It is also kept in a private View field so unbind can
 * detach that listener. unbind nulls the activity's fields and these listeners and may run only
 * once. Lookups throw during construction if the layout lacks an id or a view has the wrong type.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CompanyCustomItem;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.park.function.R;

public class CompanyBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind uses it as its already-cleared check.
   */
  private CompanyBasicInfoActivity target;

  /**
   * Each private View field holds one clicked view so unbind can remove its listener; which field
   * holds which id is fixed in the constructor.
   */
  private View view7f0904e2;

  private View view7f090519;

  private View view7f090518;

  private View view7f090517;

  private View view7f090350;

  private View view7f090513;

  private View view7f090511;

  @UiThread
  public CompanyBasicInfoActivity_ViewBinding(CompanyBasicInfoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyBasicInfoActivity_ViewBinding(CompanyBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in its description, when the id is absent or the view is not a
    // TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mCompanyCustomItem = Utils.findRequiredViewAsType(source, R.id.company_custom_item, "field 'mCompanyCustomItem'", CompanyCustomItem.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // Views that are both fields and click targets are found once as plain Views and then cast for
    // the field, so the same object gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.tv_desc_more, "field 'mTvDescMore' and method 'limitClick'");
    target.mTvDescMore = Utils.castView(view, R.id.tv_desc_more, "field 'mTvDescMore'", TextView.class);
    view7f090511 = view;
    // Every listener forwards to the same limitClick, which tells the views apart by id;
    // DebouncingOnClickListener drops fast repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_website, "field 'mTvWebsite' and method 'limitClick'");
    target.mTvWebsite = Utils.castView(view, R.id.tv_website, "field 'mTvWebsite'", TextView.class);
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'limitClick'");
    target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Fax and work address are bound as fields only and get no click listener, unlike the texts on
    // either side of them.
    target.mTvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'mTvFax'", TextView.class);
    target.mTvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'mTvWorkAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'mTvEmail' and method 'limitClick'");
    target.mTvEmail = Utils.castView(view, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view7f090517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'limitClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_scope, "field 'mTvBusinessScope' and method 'limitClick'");
    target.mTvBusinessScope = Utils.castView(view, R.id.tv_business_scope, "field 'mTvBusinessScope'", TextView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mTvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'mTvTurnover'", FolderTextView.class);
    // The watermark overlay is bound as a plain View because only its background is set.
    target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
    // back has no field in the activity, so it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view7f0904e2 = view;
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
    CompanyBasicInfoActivity target = this.target;
    // Clearing target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds references into its view tree.
    target.mTitle = null;
    target.mScrollView = null;
    target.mCompanyCustomItem = null;
    target.mTvDesc = null;
    target.mTvDescMore = null;
    target.mTvWebsite = null;
    target.mTvTel = null;
    target.mTvFax = null;
    target.mTvWorkAddress = null;
    target.mTvEmail = null;
    target.mTvAddress = null;
    target.mTvBusinessScope = null;
    target.mTvIndustry = null;
    target.mTvTurnover = null;
    target.viewWaterMark = null;

    // Each listener is removed before its field is nulled, since the field is the only handle this
    // class keeps to that view.
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    view7f090517.setOnClickListener(null);
    view7f090517 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
  }
}
