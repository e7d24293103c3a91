/*
 * Connects TeamVisitNoticeDetaiActivity to its layout. The constructor fills the title, time,
 * remark, members and watermark fields from the given root and hooks back to limitClick; unbind
 * clears those fields and the listener. The binding keeps the activity and the back view until
 * unbind, which may run only once.
 */
package com.solnevex.funciton.view.teamvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
public class TeamVisitNoticeDetaiActivity_ViewBinding implements Unbinder {
  private TeamVisitNoticeDetaiActivity target;

  private View backView;

  @UiThread
  public TeamVisitNoticeDetaiActivity_ViewBinding(TeamVisitNoticeDetaiActivity target) {
    // Binds against the window's decor view, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamVisitNoticeDetaiActivity_ViewBinding(final TeamVisitNoticeDetaiActivity target, View source) {
    this.target = target;

    View view;
    // Field names in the message strings only label the exception when a view is missing or of
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvRemark'", TextView.class);
    target.mTvMembers = Utils.findRequiredViewAsType(source, R.id.tv_visiting_team, "field 'mTvMembers'", TextView.class);
    target.mViewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mViewWaterMark'", LinearLayout.class);
    // back has no field, only a click, so it is kept in backView solely for unbind.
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
    TeamVisitNoticeDetaiActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTime = null;
    target.mTvRemark = null;
    target.mTvMembers = null;
    target.mViewWaterMark = null;

    // The anonymous listener captures target, so it is detached to keep the view from holding the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
