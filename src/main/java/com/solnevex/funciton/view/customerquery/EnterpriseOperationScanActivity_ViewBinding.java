/*
 * Binds an EnterpriseOperationScanActivity's search box, tab strip, tab container and pager from a
 * root view. It also routes back clicks through a debouncing listener to limitClick. unbind clears
 * those fields and detaches the listener, and a second call throws.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class EnterpriseOperationScanActivity_ViewBinding implements Unbinder {
  private EnterpriseOperationScanActivity target;

  private View backView;

  @UiThread
  public EnterpriseOperationScanActivity_ViewBinding(
      EnterpriseOperationScanActivity target) {
    // Uses the window's decor view so that ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseOperationScanActivity_ViewBinding(final EnterpriseOperationScanActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mEdSearch'", EditText.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mLLTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'mLLTabs'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The back view has no field on the activity. It is kept here only so unbind can remove its
    // listener.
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
    EnterpriseOperationScanActivity target = this.target;
    // Nulling target before anything else makes any later unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdSearch = null;
    target.mTabs = null;
    target.mLLTabs = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
