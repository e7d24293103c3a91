/*
 * Connects the views of an AddRenovationItemActivity layout to the activity's fields and sends
 * clicks on seven views to its limitClick method. unbind undoes both steps. The two-argument
 * constructor looks up each view under the given root, type-checks it and stores it in the target
 * field. It also keeps its own reference to every clickable view so unbind can detach the
 * listeners later. A binding has to be created on the UI thread after the layout is set, and it
 * can be unbound only once.
 */
package com.solnevex.funciton.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

/**
 * Holds the activity only from construction until unbind. A null target marks the binding as
 * already released.
 */
public class AddRenovationItemActivity_ViewBinding implements Unbinder {
  private AddRenovationItemActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. The back view has no
   * field on the activity, so backView is its only reference.
   */
  private View moreView;
  private View positivePhotoView;
  private View otherPhotoView;
  private View photoView;
  private View tabLeftRadiusLinView;
  private View tabRightRadiusLinView;
  private View backView;

  @UiThread
  public AddRenovationItemActivity_ViewBinding(AddRenovationItemActivity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRenovationItemActivity_ViewBinding(final AddRenovationItemActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not a TextView. The
    // description string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // instance is stored and listened to.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // Every clickable view forwards to the single limitClick handler, which has to tell them apart
    // by view id. The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mWorkNature = Utils.findRequiredViewAsType(source, R.id.work_nature, "field 'mWorkNature'", EditText.class);
    target.nativePlace = Utils.findRequiredViewAsType(source, R.id.native_place, "field 'nativePlace'", EditText.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", EditText.class);
    // The three photo views and the two tab layouts follow the same pattern. limitClick receives
    // the clicked ImageView or LinearLayout as p0.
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
    view = Utils.findRequiredView(source, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin' and method 'limitClick'");
    target.tabLeftRadiusLin = Utils.castView(view, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin'", LinearLayout.class);
    tabLeftRadiusLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin' and method 'limitClick'");
    target.tabRightRadiusLin = Utils.castView(view, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin'", LinearLayout.class);
    tabRightRadiusLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopMgmtStatus = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_status, "field 'shopMgmtStatus'", TextView.class);
    target.shopMgmtClass = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class, "field 'shopMgmtClass'", TextView.class);
    // The back view is bound only for its click and is never stored in a field on the activity.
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
    AddRenovationItemActivity target = this.target;
    // A second unbind call fails here instead of dereferencing listener views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later call hit the check above.
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mEtName = null;
    target.mWorkNature = null;
    target.nativePlace = null;
    target.idNumber = null;
    target.mPositivePhoto = null;
    target.mOtherPhoto = null;
    target.mPhoto = null;
    target.tabLeftRadiusLin = null;
    target.tabRightRadiusLin = null;
    target.shopMgmtStatus = null;
    target.shopMgmtClass = null;

    // Removing each listener also removes the view's reference, through the anonymous listener, to
    // the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    positivePhotoView.setOnClickListener(null);
    positivePhotoView = null;
    otherPhotoView.setOnClickListener(null);
    otherPhotoView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    tabLeftRadiusLinView.setOnClickListener(null);
    tabLeftRadiusLinView = null;
    tabRightRadiusLinView.setOnClickListener(null);
    tabRightRadiusLinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
