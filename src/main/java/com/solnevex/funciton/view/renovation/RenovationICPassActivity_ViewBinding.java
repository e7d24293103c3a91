/*
 * Binds the access pass confirmation screen's title, "more" action and three input fields into the
 * activity. Taps on "more" and back both reach limitClick through debouncing listeners. unbind
 * nulls the fields, detaches both listeners and throws if it is called a second time.
 */
package com.solnevex.funciton.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class RenovationICPassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a repeated call.
   */
  private RenovationICPassActivity target;

  private View moreView;
  private View backView;

  @UiThread
  public RenovationICPassActivity_ViewBinding(RenovationICPassActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenovationICPassActivity_ViewBinding(final RenovationICPassActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mMore field and its click listener; a missing id or wrong type
    // throws with this description.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.userCarId = Utils.findRequiredViewAsType(source, R.id.user_car_id, "field 'userCarId'", EditText.class);
    target.carId = Utils.findRequiredViewAsType(source, R.id.car_id, "field 'carId'", EditText.class);
    target.auditRemark = Utils.findRequiredViewAsType(source, R.id.audit_remark, "field 'auditRemark'", EditText.class);
    // Back is bound only for clicks, so the activity has no field for it.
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
    RenovationICPassActivity target = this.target;
    // Clearing target first means a later unbind fails here rather than touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.userCarId = null;
    target.carId = null;
    target.auditRemark = null;

    // Listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
