/*
 * Connects a LoginFingerprintActivity to its layout. The constructor puts the head image and name
 * text into the activity's fields. It also gives four clickable views debounced listeners, and all
 * four forward to the activity's limitClick with the clicked view. Each clickable view is kept in
 * its own field so unbind can detach it, and unbind may run only once.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

public class LoginFingerprintActivity_ViewBinding implements Unbinder {
  private LoginFingerprintActivity target;

  private View view2131689916;

  private View view2131689919;

  private View view2131689920;

  private View view2131689921;

  @UiThread
  public LoginFingerprintActivity_ViewBinding(LoginFingerprintActivity target) {
    // Searching from the decor view lets the ids sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFingerprintActivity_ViewBinding(final LoginFingerprintActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description if the id is missing or the view has
    // another class, so layout mismatches show up at bind time.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'limitClick'");
    // Stored so unbind can clear this listener; the local view variable is reused by the next
    // lookup.
    view2131689916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fingerprint, "method 'limitClick'");
    view2131689919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fingerprint, "method 'limitClick'");
    view2131689920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'limitClick'");
    view2131689921 = view;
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
    LoginFingerprintActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second call fails here instead of
    // dereferencing nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;

    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view2131689919.setOnClickListener(null);
    view2131689919 = null;
    view2131689920.setOnClickListener(null);
    view2131689920 = null;
    view2131689921.setOnClickListener(null);
    view2131689921 = null;
  }
}
