/*
 * Connects PatrolTaskDetailNFCConfigActivity's bound fields and click handler to the views of its
 * layout, and undoes that on unbind. Its bindings match those of PatrolTaskDetailConfigActivity,
 * plus the tv_nfc view, which both fills mTvNFC and forwards clicks to limitClick. The tip, more,
 * tv_nfc and back views get click listeners, and the list, refresh layout and watermark are only
 * looked up. unbind clears every field and listener and may run once.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.park.function.R;

public class PatrolTaskDetailNFCConfigActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so a second call throws.
   */
  private PatrolTaskDetailNFCConfigActivity target;

  private View view2131755830;

  private View view2131755377;

  /**
   * The tv_nfc view is kept so unbind can remove its click listener.
   */
  private View view2131755831;

  private View view2131755375;

  @UiThread
  public PatrolTaskDetailNFCConfigActivity_ViewBinding(PatrolTaskDetailNFCConfigActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolTaskDetailNFCConfigActivity_ViewBinding(final PatrolTaskDetailNFCConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'limitClick'");
    target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view2131755830 = view;
    // Each listener drops a click that comes right after another one before calling limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mWaterMark'", LinearLayout.class);
    // tv_nfc serves both as the mTvNFC field and as a click source for limitClick.
    view = Utils.findRequiredView(source, R.id.tv_nfc, "field 'mTvNFC' and method 'limitClick'");
    target.mTvNFC = Utils.castView(view, R.id.tv_nfc, "field 'mTvNFC'", TextView.class);
    view2131755831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The back view is found only to attach a listener; no activity field holds it.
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
    PatrolTaskDetailNFCConfigActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mTvMore = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mWaterMark = null;
    // mTvNFC is cleared with the other fields; its listener is removed below with the rest.
    target.mTvNFC = null;

    view2131755830.setOnClickListener(null);
    view2131755830 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755831.setOnClickListener(null);
    view2131755831 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
