/*
 * Connects PatrolDeviceAdrActivity's fields to views in the given root and routes clicks on the
 * back, more, next and add views to its limitClick. The constructor looks up each required view by
 * id and casts it to the field's type. The four clickable views are kept in fields so unbind can
 * detach their listeners later. unbind may run only once: it clears the target's view fields and
 * listeners, and a second call throws IllegalStateException.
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

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.function.R;

/**
 * Binds the views and click handlers of PatrolDeviceAdrActivity using the
 * com.solnevex.park.function.R ids.
 */
public class PatrolDeviceAdrActivity_ViewBinding implements Unbinder {
  private PatrolDeviceAdrActivity target;

  private View view2131755375;

  private View view2131755377;

  private View view2131755466;

  private View view2131756152;

  @UiThread
  public PatrolDeviceAdrActivity_ViewBinding(PatrolDeviceAdrActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolDeviceAdrActivity_ViewBinding(final PatrolDeviceAdrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when an id is missing from
    // the layout or the view has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvParent = Utils.findRequiredViewAsType(source, R.id.tv_node_content, "field 'mTvParent'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.ed_addr_content, "field 'mEtName'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'mEtRemark'", CleanEditText.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to limitClick. The
    // same wiring repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'limitClick'");
    view2131755466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_adr, "method 'limitClick'");
    view2131756152 = view;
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
    // The target is copied to a local and the field is nulled first, so a repeated call hits the
    // guard.
    PatrolDeviceAdrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvParent = null;
    target.mEtName = null;
    target.mEtRemark = null;
    target.mTvTip = null;
    target.viewWaterMark = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755466.setOnClickListener(null);
    view2131755466 = null;
    view2131756152.setOnClickListener(null);
    view2131756152 = null;
  }
}
