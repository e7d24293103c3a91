/*
 * Binds the visit-work scan screen's views and click handlers into a VisitWorkScanActivity, and
 * clears them later. The constructor looks up each required view under the given root and assigns
 * the typed ones to the activity's fields. On six clickable views it installs a debouncing
 * listener that forwards to the activity's single limitClick. Each of those six views is also kept
 * in a field here so unbind can detach its listener. unbind works once per binding: it nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.solnevex.funciton.view.worklist;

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

public class VisitWorkScanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private VisitWorkScanActivity target;

  /**
   * This field and the five View fields below keep each clickable view only so unbind can remove
   * its listener.
   */
  private View view2131755207;

  private View view2131755208;

  private View view2131756325;

  private View view2131756326;

  private View view2131755375;

  private View view2131755711;

  @UiThread
  public VisitWorkScanActivity_ViewBinding(VisitWorkScanActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitWorkScanActivity_ViewBinding(final VisitWorkScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // start_time is both a field and a click source, so it is found once untyped, cast for
    // mStartTime, and then stored for unbind.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'limitClick'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    view2131755207 = view;
    // The debouncing listener drops a click that follows another too quickly and otherwise calls
    // doClick; all six views route to the same limitClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'limitClick'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    view2131755208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deadline_start_time, "field 'mDeadlineStartTime' and method 'limitClick'");
    target.mDeadlineStartTime = Utils.castView(view, R.id.deadline_start_time, "field 'mDeadlineStartTime'", TextView.class);
    view2131756325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deadline_end_time, "field 'mDeadlineEndTime' and method 'limitClick'");
    target.mDeadlineEndTime = Utils.castView(view, R.id.deadline_end_time, "field 'mDeadlineEndTime'", TextView.class);
    view2131756326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    // These three views are bound only as fields and get no click handling.
    target.mEdCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mEdCompanyName'", EditText.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // back and select have no field in the activity; they are looked up only to attach limitClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "method 'limitClick'");
    view2131755711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitWorkScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mDeadlineStartTime = null;
    target.mDeadlineEndTime = null;
    target.mEdCompanyName = null;
    target.mUserName = null;
    target.viewWaterMark = null;

    // Detaching each listener drops the views' reference to the anonymous listener, which captures
    // the activity.
    view2131755207.setOnClickListener(null);
    view2131755207 = null;
    view2131755208.setOnClickListener(null);
    view2131755208 = null;
    view2131756325.setOnClickListener(null);
    view2131756325 = null;
    view2131756326.setOnClickListener(null);
    view2131756326 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755711.setOnClickListener(null);
    view2131755711 = null;
  }
}
