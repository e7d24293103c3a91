/*
 * Wires NetCacheActivity's annotated fields to views in its layout and sends clicks on the back,
 * auto-play and clean-cache views to limitClick. The one-argument constructor searches the
 * window's decor view; the two-argument one looks up each required view by id, casts it to the
 * field's type, and for the three clickable views keeps the view and attaches a debouncing click
 * listener. unbind reverses this: it clears every bound field and all three listeners, and a
 * second call throws IllegalStateException. Three views get listeners and four are bound as plain
 * fields.
 */
package com.solnevex.shop.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.SwitchView;
import com.solnevex.park.person.R;

public class NetCacheActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so a repeated call is detected.
   */
  private NetCacheActivity target;

  /**
   * The back view, kept so unbind can remove its listener.
   */
  private View view2131689775;

  /**
   * The auto-play switch view, kept for the same reason.
   */
  private View view2131690039;

  /**
   * The clean-cache view, kept for the same reason.
   */
  private View view2131690043;

  @UiThread
  public NetCacheActivity_ViewBinding(NetCacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetCacheActivity_ViewBinding(final NetCacheActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    view2131689775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_play, "field 'mAutoPlay' and method 'limitClick'");
    target.mAutoPlay = Utils.castView(view, R.id.auto_play, "field 'mAutoPlay'", SwitchView.class);
    view2131690039 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap toggles auto-play
    // once rather than flipping it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mAllCache = Utils.findRequiredViewAsType(source, R.id.all_cache, "field 'mAllCache'", TextView.class);
    target.mImgVideoCache = Utils.findRequiredViewAsType(source, R.id.img_video_cache, "field 'mImgVideoCache'", TextView.class);
    target.mAudioCache = Utils.findRequiredViewAsType(source, R.id.audio_cache, "field 'mAudioCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_cache, "field 'mCleanCache' and method 'limitClick'");
    target.mCleanCache = Utils.castView(view, R.id.clean_cache, "field 'mCleanCache'", TextView.class);
    view2131690043 = view;
    // Each tap that gets through builds and shows a fresh confirm dialog in limitClick.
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
    NetCacheActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mAutoPlay = null;
    target.mAllCache = null;
    target.mImgVideoCache = null;
    target.mAudioCache = null;
    target.mCleanCache = null;

    // The listeners capture the activity, so removing them keeps the views from holding on to it.
    view2131689775.setOnClickListener(null);
    view2131689775 = null;
    view2131690039.setOnClickListener(null);
    view2131690039 = null;
    view2131690043.setOnClickListener(null);
    view2131690043 = null;
  }
}
