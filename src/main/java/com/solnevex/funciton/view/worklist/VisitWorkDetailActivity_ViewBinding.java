/*
 * Looks up the visit work order detail's title bar, its info views and the watermark layer in the
 * source view and stores each in VisitWorkDetailActivity's fields. It also hooks debounced
 * listeners on more and back, and both forward to limitClick. Any of these views missing from the
 * layout, or of another type, makes the lookup throw during construction. unbind reverses this
 * once: it clears the target and every field, then detaches both listeners.
 */
package com.solnevex.funciton.view.worklist;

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

/**
 * Binds the visit work order detail's fields and routes back and more (编辑) to limitClick.
 */
public class VisitWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as a sign it already ran.
   */
  private VisitWorkDetailActivity target;

  /**
   * The more view, kept so unbind can remove its listener.
   */
  private View view2131755377;

  /**
   * The back view, kept so unbind can remove its listener.
   */
  private View view2131755375;

  @UiThread
  public VisitWorkDetailActivity_ViewBinding(VisitWorkDetailActivity target) {
    // The activity's decor view is the search root, so the content layout has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitWorkDetailActivity_ViewBinding(final VisitWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is found once as a View because it serves both the mMore field and the listener;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEdCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'mEdCompanyName'", TextView.class);
    target.mTvVisitingTime = Utils.findRequiredViewAsType(source, R.id.tv_visiting_time, "field 'mTvVisitingTime'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDeadlineStartTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_start_time, "field 'mTvDeadlineStartTime'", TextView.class);
    target.mTvFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_follow_up, "field 'mTvFollowUp'", TextView.class);
    // mIvDeadlineStartTime is the only info view checked as an ImageView; a different type in the
    // layout makes this lookup throw.
    target.mIvDeadlineStartTime = Utils.findRequiredViewAsType(source, R.id.iv_deadline_start_time, "field 'mIvDeadlineStartTime'", ImageView.class);
    target.mTvFollowUpNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_num, "field 'mTvFollowUpNum'", TextView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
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
    VisitWorkDetailActivity target = this.target;
    // A second unbind throws IllegalStateException rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mEdCompanyName = null;
    target.mTvVisitingTime = null;
    target.mTvUserName = null;
    target.mTvDeadlineStartTime = null;
    target.mTvFollowUp = null;
    target.mIvDeadlineStartTime = null;
    target.mTvFollowUpNum = null;
    target.viewWaterMark = null;

    // Both anonymous listeners captured the activity, so removing them ends that reference.
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
