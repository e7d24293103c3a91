/*
 * Wires PropertyWorkScanActivity to its layout through ButterKnife. The constructor looks up each
 * required view in the source view, stores it in the activity's fields, and hooks debounced click
 * listeners on more and back that both call limitClick. unbind reverses this and may run only
 * once: it clears the target, the fields and both listeners.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

/**
 * Binds the repair form's views and routes back and more (提交) to limitClick.
 */
public class PropertyWorkScanActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind relies on this to reject a second call.
   */
  private PropertyWorkScanActivity target;

  /**
   * The back view, kept so unbind can detach its listener.
   */
  private View view2131755375;

  /**
   * The more view, kept so unbind can detach its listener.
   */
  private View view2131755377;

  @UiThread
  public PropertyWorkScanActivity_ViewBinding(PropertyWorkScanActivity target) {
    // The activity's decor view is the search root, so its layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyWorkScanActivity_ViewBinding(final PropertyWorkScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is needed as both a field and a click target, so it is found once as a View and then
    // cast. A missing view or a wrong type makes ButterKnife throw, with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'mEtLocation'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRgPriority = Utils.findRequiredViewAsType(source, R.id.rg_priority, "field 'mRgPriority'", RadioGroup.class);
    target.mWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mWaterMark'", LinearLayout.class);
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
    PropertyWorkScanActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mEtLocation = null;
    target.mEtContent = null;
    target.mRgPriority = null;
    target.mWaterMark = null;

    // The anonymous listeners captured the final target, so removing them ends their hold on the
    // activity.
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
