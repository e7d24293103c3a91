/*
 * Binds PrivacyNotificationActivity's fields to layout views and installs a click listener on six
 * views, each forwarding to limitClick. The four SwitchViews and the back view are both fields and
 * click sources; the select_mgs_lin view is only a click source. Each view that gets a listener is
 * kept in its own field so unbind can detach it, and unbind then nulls all activity fields. The
 * one-argument constructor searches from the window's decor view, so the layout must already be
 * set.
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

public class PrivacyNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as a second call.
   */
  private PrivacyNotificationActivity target;

  /**
   * One field per view that carries a listener installed here; unbind clears each of them.
   */
  private View view2131689775;

  private View view2131690044;

  private View view2131690045;

  private View view2131690047;

  private View view2131690048;

  private View view2131690046;

  @UiThread
  public PrivacyNotificationActivity_ViewBinding(PrivacyNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyNotificationActivity_ViewBinding(final PrivacyNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required view is looked up once, cast to the field type and wired. A missing id or a
    // wrong type throws IllegalStateException naming the field or method from the description
    // string.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    view2131689775 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the main thread enables them again, so rapid taps do not flip a switch twice in one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The title is a plain field with no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receive_notification_message, "field 'mReceiveNotify' and method 'limitClick'");
    target.mReceiveNotify = Utils.castView(view, R.id.receive_notification_message, "field 'mReceiveNotify'", SwitchView.class);
    view2131690044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_message_preview, "field 'mDisplayMsg' and method 'limitClick'");
    target.mDisplayMsg = Utils.castView(view, R.id.display_message_preview, "field 'mDisplayMsg'", SwitchView.class);
    view2131690045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_receive_message, "field 'mAppReceiveMessage' and method 'limitClick'");
    target.mAppReceiveMessage = Utils.castView(view, R.id.app_receive_message, "field 'mAppReceiveMessage'", SwitchView.class);
    view2131690047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_receive_message, "field 'mShortReceiveMessage' and method 'limitClick'");
    target.mShortReceiveMessage = Utils.castView(view, R.id.short_receive_message, "field 'mShortReceiveMessage'", SwitchView.class);
    view2131690048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // This row has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.select_mgs_lin, "method 'limitClick'");
    view2131690046 = view;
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
    PrivacyNotificationActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvTitle = null;
    target.mReceiveNotify = null;
    target.mDisplayMsg = null;
    target.mAppReceiveMessage = null;
    target.mShortReceiveMessage = null;

    // Detaching each listener releases its reference to the activity.
    view2131689775.setOnClickListener(null);
    view2131689775 = null;
    view2131690044.setOnClickListener(null);
    view2131690044 = null;
    view2131690045.setOnClickListener(null);
    view2131690045 = null;
    view2131690047.setOnClickListener(null);
    view2131690047 = null;
    view2131690048.setOnClickListener(null);
    view2131690048 = null;
    view2131690046.setOnClickListener(null);
    view2131690046 = null;
  }
}
