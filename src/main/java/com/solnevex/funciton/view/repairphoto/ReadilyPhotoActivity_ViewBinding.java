/*
 * Fills ReadilyPhotoActivity's title, tab indicator and view pager fields from the window or a
 * given view tree, and wires only the back view to limitClick. unbind nulls those three fields,
 * detaches the back listener and throws on a second call.
 */
package com.solnevex.funciton.view.repairphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

/**
 * Binds the screen's views into its fields and sends their clicks to limitClick through debounced
 * listeners. A lookup throws if its id is missing from the layout or has another type.
 */
public class ReadilyPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on this.
   */
  private ReadilyPhotoActivity target;

  /**
   * The only view given a listener, kept so unbind can remove it.
   */
  private View backView;

  @UiThread
  public ReadilyPhotoActivity_ViewBinding(ReadilyPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadilyPhotoActivity_ViewBinding(final ReadilyPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The listener holds the final target parameter, not this.target, so only removing it in
    // unbind stops clicks reaching the activity.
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
    ReadilyPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabs = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
