/*
 * Connects a ReadilyPhotoDetailActivity to its layout. The constructor looks up each view by id
 * and stores it in the activity's package-visible fields. Seven of those views also get a
 * debounced click listener that forwards to limitClick. The clickable views are also kept in this
 * object's own fields, because unbind needs them to remove the listeners later. The constructor
 * must run after the activity has set its content, and unbind may run only once after that.
 */
package com.solnevex.funciton.view.repairphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;
import com.solnevex.library.widget.SwitchView;
import com.youth.banner.Banner;
import com.solnevex.park.function.R;

/**
 * Binds the screen's views into its fields and sends their clicks to limitClick through debounced
 * listeners. A lookup throws if its id is missing from the layout or has another type.
 */
public class ReadilyPhotoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which uses null to mean the
   * bindings are already cleared.
   */
  private ReadilyPhotoDetailActivity target;

  /**
   * These are kept only for unbind. user_img, is_open_sv, phone and order_no are also assigned to
   * activity fields, while back, to_review and to_acceptance get only a listener.
   */
  private View userImgView;
  private View isOpenSvView;
  private View phoneView;
  private View orderNoView;
  private View backView;
  private View toReviewView;
  private View toAcceptanceView;

  @UiThread
  public ReadilyPhotoDetailActivity_ViewBinding(ReadilyPhotoDetailActivity target) {
    // Searches the whole window through its decor view, so every id is looked up across the
    // activity's full view tree. setContentView must already have run or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadilyPhotoDetailActivity_ViewBinding(final ReadilyPhotoDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView locates it once, castView type-checks that
    // same instance for the field, and the listener is set on it, so the field and the click
    // target are one view.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mRp_state = Utils.findRequiredViewAsType(source, R.id.rp_state, "field 'mRp_state'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRpRemark = Utils.findRequiredViewAsType(source, R.id.rp_remark, "field 'mRpRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_img, "field 'mUserImg' and method 'limitClick'");
    target.mUserImg = Utils.castView(view, R.id.user_img, "field 'mUserImg'", ImageView.class);
    userImgView = view;
    // The listener drops clicks that arrive while a previous one is still being handled, so a
    // rapid double tap reaches limitClick once. The clicked view is passed on so limitClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mPlayerStandard = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerStandard'", JZVideoPlayerStandard.class);
    target.retrunText = Utils.findRequiredViewAsType(source, R.id.rp_text, "field 'retrunText'", TextView.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    target.mRpTime = Utils.findRequiredViewAsType(source, R.id.rp_time, "field 'mRpTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_open_sv, "field 'mIsOpenSv' and method 'limitClick'");
    target.mIsOpenSv = Utils.castView(view, R.id.is_open_sv, "field 'mIsOpenSv'", SwitchView.class);
    isOpenSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mStates = Utils.findRequiredViewAsType(source, R.id.rp_type, "field 'mStates'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'limitClick'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no, "field 'mOrderNo' and method 'limitClick'");
    target.mOrderNo = Utils.castView(view, R.id.order_no, "field 'mOrderNo'", TextView.class);
    orderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mHandleUser = Utils.findRequiredViewAsType(source, R.id.handle_user, "field 'mHandleUser'", TextView.class);
    target.handleTime = Utils.findRequiredViewAsType(source, R.id.handle_time, "field 'handleTime'", TextView.class);
    target.mLlBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'mLlBom'", LinearLayout.class);
    target.mLlToHandle = Utils.findRequiredViewAsType(source, R.id.ll_to_handle, "field 'mLlToHandle'", LinearLayout.class);
    target.mLlToBeTreated = Utils.findRequiredViewAsType(source, R.id.ll_to_be_treated, "field 'mLlToBeTreated'", LinearLayout.class);
    target.mLlOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'mLlOrderNo'", LinearLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // back, to_review and to_acceptance have no activity field. Their lookup still throws if the
    // id is absent, even though only the listener uses them.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_review, "method 'limitClick'");
    toReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_acceptance, "method 'limitClick'");
    toAcceptanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  /**
   * Reads target and clears it before doing anything else. A second call therefore throws
   * IllegalStateException instead of dereferencing views that were already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReadilyPhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so activity code that runs after unbind sees null
    // rather than a detached view.
    target.mTitle = null;
    target.mUserName = null;
    target.mRp_state = null;
    target.mBanner = null;
    target.mRpRemark = null;
    target.mUserImg = null;
    target.mPlayerStandard = null;
    target.retrunText = null;
    target.mLLContent = null;
    target.mRpTime = null;
    target.mIsOpenSv = null;
    target.mStates = null;
    target.mPhone = null;
    target.mOrderNo = null;
    target.mHandleUser = null;
    target.handleTime = null;
    target.mLlBom = null;
    target.mLlToHandle = null;
    target.mLlToBeTreated = null;
    target.mLlOrderNo = null;
    target.viewWaterMark = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding the activity. Every stored view is non-null here because the constructor's required
    // lookups would have thrown otherwise.
    userImgView.setOnClickListener(null);
    userImgView = null;
    isOpenSvView.setOnClickListener(null);
    isOpenSvView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    orderNoView.setOnClickListener(null);
    orderNoView = null;
    backView.setOnClickListener(null);
    backView = null;
    toReviewView.setOnClickListener(null);
    toReviewView = null;
    toAcceptanceView.setOnClickListener(null);
    toAcceptanceView = null;
  }
}
