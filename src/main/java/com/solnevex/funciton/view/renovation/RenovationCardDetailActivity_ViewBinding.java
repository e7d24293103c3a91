/*
 * Looks up the renovation card detail screen's views under a root view and stores them in the
 * activity's fields. Taps on the refuse, confirm, three photo views and the back view all go to
 * the activity's limitClick, through ButterKnife's DebouncingOnClickListener. The constructor must
 * run after the layout is set, since every lookup is required. unbind undoes that work: it drops
 * the target, nulls the fields and detaches each listener, and it may only be called once.
 */
package com.solnevex.funciton.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

public class RenovationCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields; null marks a binding that has already
   * been cleared.
   */
  private RenovationCardDetailActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can remove that listener later;
   * the back view has no field on the activity, so this class holds its only reference.
   */
  private View refuseView;
  private View comfirmView;
  private View positivePhotoView;
  private View otherPhotoView;
  private View photoView;
  private View backView;

  @UiThread
  public RenovationCardDetailActivity_ViewBinding(RenovationCardDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenovationCardDetailActivity_ViewBinding(final RenovationCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.itemGroupLin = Utils.findRequiredViewAsType(source, R.id.item_group_lin, "field 'itemGroupLin'", LinearLayout.class);
    // The view is found once and then cast, so the same instance fills mRefuse and receives the
    // click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.refuse, "field 'mRefuse' and method 'limitClick'");
    target.mRefuse = Utils.castView(view, R.id.refuse, "field 'mRefuse'", TextView.class);
    refuseView = view;
    // Each anonymous listener captures the final target, so the activity stays reachable through
    // the view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'mComfirm' and method 'limitClick'");
    target.mComfirm = Utils.castView(view, R.id.comfirm, "field 'mComfirm'", TextView.class);
    comfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.sex_txt, "field 'sexTxt'", TextView.class);
    target.nativeTxt = Utils.findRequiredViewAsType(source, R.id.native_txt, "field 'nativeTxt'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvUserName'", TextView.class);
    target.mTvWorkNature = Utils.findRequiredViewAsType(source, R.id.work_nature, "field 'mTvWorkNature'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positive_photo, "field 'mPositivePhoto' and method 'limitClick'");
    target.mPositivePhoto = Utils.castView(view, R.id.positive_photo, "field 'mPositivePhoto'", ImageView.class);
    positivePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_photo, "field 'mOtherPhoto' and method 'limitClick'");
    target.mOtherPhoto = Utils.castView(view, R.id.other_photo, "field 'mOtherPhoto'", ImageView.class);
    otherPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'limitClick'");
    target.mPhoto = Utils.castView(view, R.id.photo, "field 'mPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", LinItemView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // The back view is bound only for its click, so it is never cast or stored on the activity.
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
    RenovationCardDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.mTitle = null;
    target.bottomLin = null;
    target.itemGroupLin = null;
    target.mRefuse = null;
    target.mComfirm = null;
    target.sexTxt = null;
    target.nativeTxt = null;
    target.mTvUserName = null;
    target.mTvWorkNature = null;
    target.idCard = null;
    target.mPositivePhoto = null;
    target.mOtherPhoto = null;
    target.mPhoto = null;
    target.mItemView = null;
    target.viewWaterMark = null;

    // Removing the listeners breaks the view-to-listener-to-activity chain that the captured
    // target created.
    refuseView.setOnClickListener(null);
    refuseView = null;
    comfirmView.setOnClickListener(null);
    comfirmView = null;
    positivePhotoView.setOnClickListener(null);
    positivePhotoView = null;
    otherPhotoView.setOnClickListener(null);
    otherPhotoView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
