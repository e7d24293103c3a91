/*
 * Wires MyFragment to its inflated layout: the constructor finds each required view, stores the
 * ones the fragment holds as fields, and gives every clickable one a DebouncingOnClickListener
 * that forwards to limitClick. Each clickable view is also kept in a field here so unbind can
 * detach its listener later. unbind resets the fragment's view fields and listeners and works only
 * once per binding.
 */
package com.solnevex.shop.person.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.RoundImageView;
import com.solnevex.park.person.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Ten views take clicks; head and openFingerprint are also fragment fields, while the other
   * eight are kept only here so unbind can reach them.
   */
  private View view2131689789;

  private View view2131689798;

  private View view2131689797;

  private View view2131689802;

  private View view2131689795;

  private View view2131689799;

  private View view2131689793;

  private View view2131689791;

  private View view2131689801;

  private View view2131689800;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    // head is both a field and a click target, so it is found once, cast into the field,
    // remembered here, then given its listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'limitClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", RoundImageView.class);
    view2131689789 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvFingerAuth = Utils.findRequiredViewAsType(source, R.id.tv_finger_auth, "field 'mTvFingerAuth'", TextView.class);
    target.mTvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'mTvWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_fingerprint, "field 'openFingerprint' and method 'limitClick'");
    target.openFingerprint = Utils.castView(view, R.id.open_fingerprint, "field 'openFingerprint'", LinearLayout.class);
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mVersionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'mVersionNumber'", TextView.class);
    // Views bound only for clicks are not cast, as no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.mine_exit_login, "method 'limitClick'");
    view2131689801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cache_lin, "method 'limitClick'");
    view2131689798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_msg_lin, "method 'limitClick'");
    view2131689797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_pwd_lin, "method 'limitClick'");
    view2131689795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_we_chat_lin, "method 'limitClick'");
    view2131689793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_debug, "method 'limitClick'");
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'limitClick'");
    view2131689799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'limitClick'");
    view2131689800 = view;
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
    MyFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after its layout goes away.
    target.name = null;
    target.mTvPosition = null;
    target.head = null;
    target.mTvFingerAuth = null;
    target.mTvWeChat = null;
    target.openFingerprint = null;
    target.mVersionNumber = null;

    // Removing each listener drops that anonymous listener's reference to the fragment, and then
    // the view reference itself is released.
    view2131689789.setOnClickListener(null);
    view2131689789 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
    view2131689801.setOnClickListener(null);
    view2131689801 = null;
    view2131689798.setOnClickListener(null);
    view2131689798 = null;
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689799.setOnClickListener(null);
    view2131689799 = null;
    view2131689800.setOnClickListener(null);
    view2131689800 = null;
  }
}
