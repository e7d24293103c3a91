/*
 * Fills the add screen's fields from its layout and routes the 发布 (more) and back clicks to
 * limitClick. The constructor must run after the content view exists, because every lookup is
 * required. unbind reverses the binding and may run only once.
 */
package com.solnevex.funciton.view.midnightsnack;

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
public class MidnightSnackAddActivity_ViewBinding implements Unbinder {
  private MidnightSnackAddActivity target;

  /**
   * moreView and backView are kept so unbind can remove their listeners; back has no field in the
   * activity.
   */
  private View moreView;
  private View backView;

  @UiThread
  public MidnightSnackAddActivity_ViewBinding(MidnightSnackAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidnightSnackAddActivity_ViewBinding(final MidnightSnackAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is found once as a View and then cast, so mMore and the click source are the same
    // instance.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // back needs only a click route and no field, because limitClick finishes the screen on its
    // id.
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
    MidnightSnackAddActivity target = this.target;
    // Throws on a second call, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mEtName = null;
    target.mEtRemark = null;
    target.viewWaterMark = null;

    // Detaching matters because each anonymous listener captures the final target, which keeps the
    // activity reachable from the view.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
