/*
 * Wires TeamVisitNoticeListActivity to its layout. Four required views are looked up from a root
 * view and stored in the activity's annotated fields, and the back and add-notice views get click
 * listeners that forward to limitClick. The one-argument constructor uses the activity window's
 * decor view as that root, and unbind reverses every assignment.
 */
package com.solnevex.funciton.view.teamvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class TeamVisitNoticeListActivity_ViewBinding implements Unbinder {
  private TeamVisitNoticeListActivity target;

  /**
   * Held so unbind can detach the back view's listener; the next field does the same for the
   * add-notice view.
   */
  private View view2131755375;
  private View view2131755845;

  @UiThread
  public TeamVisitNoticeListActivity_ViewBinding(TeamVisitNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamVisitNoticeListActivity_ViewBinding(final TeamVisitNoticeListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the view is absent
    // or of the wrong type, so a layout change breaks binding at once rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
    target.mViewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mViewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on a
    // later main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_visit_notice, "method 'limitClick'");
    view2131755845 = view;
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
    TeamVisitNoticeListActivity target = this.target;
    // A second unbind fails here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mRvMember = null;
    target.mViewWaterMark = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
  }
}
