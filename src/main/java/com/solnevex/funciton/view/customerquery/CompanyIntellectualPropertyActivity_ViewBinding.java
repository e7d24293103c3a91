/*
 * Connects a CompanyIntellectualPropertyActivity to its layout. It stores the view pager and tab
 * indicator in the activity's fields and sends clicks on the back and more views to limitClick.
 * The constructor must run on the UI thread after the layout is set. unbind undoes all of this
 * once and throws on any later call.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class CompanyIntellectualPropertyActivity_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind, which is how a second unbind is detected.
   */
  private CompanyIntellectualPropertyActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f080043;

  private View view7f0801b5;

  @UiThread
  public CompanyIntellectualPropertyActivity_ViewBinding(
      CompanyIntellectualPropertyActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIntellectualPropertyActivity_ViewBinding(
      final CompanyIntellectualPropertyActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view7f080043 = view;
    // Both clickable views share the same debounced listener type, so a quick second tap is
    // dropped before it reaches limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
    view7f0801b5 = view;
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
    CompanyIntellectualPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabs = null;

    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f0801b5.setOnClickListener(null);
    view7f0801b5 = null;
  }
}
