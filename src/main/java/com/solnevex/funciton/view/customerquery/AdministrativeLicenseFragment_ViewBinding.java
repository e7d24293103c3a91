/*
 * The fragment's tab indicator and view pager are looked up in the given root view; either lookup
 * throws if its id is absent or has another type. unbind sets both fields to null, and there is no
 * click to detach.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class AdministrativeLicenseFragment_ViewBinding implements Unbinder {
  private AdministrativeLicenseFragment target;

  @UiThread
  public AdministrativeLicenseFragment_ViewBinding(final AdministrativeLicenseFragment target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministrativeLicenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above.
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
  }
}
