/*
 * Looks up ReadilyPhotoReviewActivity's four view fields by id and routes clicks on more and back
 * to its limitClick through debounced listeners. moreView and backView keep the two clickable
 * views so unbind can remove their listeners. Construct this after setContentView, and call unbind
 * at most once.
 */
package com.solnevex.funciton.view.repairphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

/**
 * Binds the screen's views into its fields and sends their clicks to limitClick through debounced
 * listeners. A lookup throws if its id is missing from the layout or has another type.
 */
public class ReadilyPhotoReviewActivity_ViewBinding implements Unbinder {
  private ReadilyPhotoReviewActivity target;

  private View moreView;
  private View backView;

  @UiThread
  public ReadilyPhotoReviewActivity_ViewBinding(ReadilyPhotoReviewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadilyPhotoReviewActivity_ViewBinding(final ReadilyPhotoReviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is both the mMore field and a click target. One lookup feeds both castView and the
    // listener, so they refer to the same view.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEtReply = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtReply'", EditText.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // back has no field and is looked up only to attach the listener. It is still required, so a
    // layout without it throws here.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call fails with IllegalStateException before touching the
   * already-nulled views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReadilyPhotoReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mEtReply = null;
    target.viewWaterMark = null;

    // The listeners capture target, and removing them drops the views' references back to the
    // activity.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
