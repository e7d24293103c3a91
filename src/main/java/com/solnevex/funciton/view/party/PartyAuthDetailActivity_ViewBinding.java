/*
 * Connects PartyAuthDetailActivity to its layout: the constructor looks up each view by id, stores
 * it in the activity's matching field, and attaches listeners that forward clicks on six views to
 * limitClick. Every lookup is required, so a missing view or a wrong type makes construction fail
 * instead of leaving a null field. unbind reverses this, clearing the activity's fields and every
 * listener, and may run only once per binding.
 */
package com.solnevex.funciton.view.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.youth.banner.Banner;
import com.solnevex.library.widget.SwitchView;
import com.solnevex.park.function.R;

public class PartyAuthDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means unbind has already run.
   */
  private PartyAuthDetailActivity target;

  /**
   * These fields keep the clickable views only so unbind can remove their listeners; user_img, the
   * two switches and the back, review and acceptance buttons each have one.
   */
  private View view2131755340;

  private View view2131755375;

  private View view2131755349;

  private View view2131755350;

  private View view2131755346;

  private View view2131755347;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs.
   */
  @UiThread
  public PartyAuthDetailActivity_ViewBinding(PartyAuthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyAuthDetailActivity_ViewBinding(final PartyAuthDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent under source or the view has another class; the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mPlayerStandard = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerStandard'", JZVideoPlayerStandard.class);
    target.rpText = Utils.findRequiredViewAsType(source, R.id.rp_text, "field 'rpText'", TextView.class);
    target.mRpRemark = Utils.findRequiredViewAsType(source, R.id.rp_remark, "field 'mRpRemark'", TextView.class);
    target.mRpState = Utils.findRequiredViewAsType(source, R.id.rp_state, "field 'mRpState'", ImageView.class);
    // Views that are both a field and a click target are found once untyped, then cast, so one
    // lookup serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'mUserImg' and method 'limitClick'");
    target.mUserImg = Utils.castView(view, R.id.user_img, "field 'mUserImg'", ImageView.class);
    view2131755340 = view;
    // The debouncing listener filters rapid repeat taps before passing the tapped view to
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mRpTime = Utils.findRequiredViewAsType(source, R.id.rp_time, "field 'mRpTime'", TextView.class);
    target.mRvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'mRvBanner'", RelativeLayout.class);
    target.mLlBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'mLlBom'", LinearLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    target.llSwitchView = Utils.findRequiredViewAsType(source, R.id.ll_switch_view, "field 'llSwitchView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.is_open_sv, "field 'mIsOpenSv' and method 'limitClick'");
    target.mIsOpenSv = Utils.castView(view, R.id.is_open_sv, "field 'mIsOpenSv'", SwitchView.class);
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_last_sv, "field 'mIsLastSv' and method 'limitClick'");
    target.mIsLastSv = Utils.castView(view, R.id.is_last_sv, "field 'mIsLastSv'", SwitchView.class);
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back, to_review and to_acceptance have no field in the activity and are kept here only for
    // their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_review, "method 'limitClick'");
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_acceptance, "method 'limitClick'");
    view2131755350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  /**
   * Overrides must call this; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartyAuthDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so a repeated call fails at the check above.
    this.target = null;

    target.mTitle = null;
    target.mBanner = null;
    target.mPlayerStandard = null;
    target.rpText = null;
    target.mRpRemark = null;
    target.mRpState = null;
    target.mUserImg = null;
    target.mUserName = null;
    target.mRpTime = null;
    target.mRvBanner = null;
    target.mLlBom = null;
    target.viewWaterMark = null;
    target.mLLContent = null;
    target.llSwitchView = null;
    target.mIsOpenSv = null;
    target.mIsLastSv = null;

    // Detaching the listeners drops the anonymous classes that reach the activity through target.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755350.setOnClickListener(null);
    view2131755350 = null;
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755340.setOnClickListener(null);
    view2131755340 = null;
  }
}
