/*
 * Binds SharedResourceDetailActivity's title, row container and button bar to views found under a
 * root view. It sends clicks on back, tv_cancel and tv_confirm to limitClick, which tells them
 * apart by view id. The one-argument constructor takes the window's decor view as the root, so
 * setContentView must already have run. unbind clears the fields and the listeners and may be
 * called once.
 */
package com.solnevex.funciton.view.sharedresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class SharedResourceDetailActivity_ViewBinding implements Unbinder {
  private SharedResourceDetailActivity target;

  /**
   * Each of the three View fields keeps the clickable view assigned to it below, so unbind can
   * detach that view's listener.
   */
  private View view2131755375;

  private View view2131755838;

  private View view2131755398;

  @UiThread
  public SharedResourceDetailActivity_ViewBinding(SharedResourceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedResourceDetailActivity_ViewBinding(final SharedResourceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLlContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'mLlContain'", LinearLayout.class);
    target.mLlBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'mLlBom'", LinearLayout.class);
    // back, tv_cancel and tv_confirm are required: if any id is missing from the layout, the
    // lookup throws an error naming limitClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'limitClick'");
    view2131755838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    view2131755398 = view;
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
    SharedResourceDetailActivity target = this.target;
    // target is nulled right after this check, so a repeat call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLlContain = null;
    target.mLlBom = null;

    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755838.setOnClickListener(null);
    view2131755838 = null;
    view2131755398.setOnClickListener(null);
    view2131755398 = null;
  }
}
