/*
 * Connects CardDetailActivity's eleven view fields and three click targets to its layout, and
 * unbind reverses that connection. The phone and image views are both a field and a click target,
 * so each is found once with findRequiredView and then cast. The back view is only a click target.
 * Every tap reaches the activity's limitClick through a debouncing listener. The three clicked
 * views are held in fields until unbind detaches their listeners and nulls every binding.
 */
package com.solnevex.funciton.view.customerquery;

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

public class CardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that state makes a second unbind throw.
   */
  private CardDetailActivity target;

  private View view2131755249;

  private View view2131755467;

  private View view2131755375;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'mCardNum'", TextView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'mCardType'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    // The quoted text names both uses of this view in any missing-view error.
    view = Utils.findRequiredView(source, R.id.user_tel, "field 'mUserTel' and method 'limitClick'");
    // castView throws if the view with this id is not a TextView, before any listener is attached.
    target.mUserTel = Utils.castView(view, R.id.user_tel, "field 'mUserTel'", TextView.class);
    view2131755249 = view;
    // Debounced, so a rapid double tap does not call limitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mLLEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLLEndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'limitClick'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    view2131755467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Back has no field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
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
    CardDetailActivity target = this.target;
    // A repeat call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewWaterMark = null;
    target.mTitle = null;
    target.mCardNum = null;
    target.mCardType = null;
    target.mUserName = null;
    target.mUserTel = null;
    target.mType = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mLLEndTime = null;
    target.mIvImg = null;

    // Removing each listener releases the activity that the anonymous listener captured.
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
    view2131755467.setOnClickListener(null);
    view2131755467 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
