/*
 * Butter Knife binding for RealNameAuthResultActivity. It assigns nine views found under the given
 * root to the activity's fields and sends clicks on back and re-authenticate to limitClick through
 * debouncing listeners. unbind clears the target, the fields and both listeners, and throws if it
 * is called a second time.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.login.R;

public class RealNameAuthResultActivity_ViewBinding implements Unbinder {
  private RealNameAuthResultActivity target;

  /**
   * Only the two clickable views are kept, so that their listeners can be removed in unbind.
   */
  private View mBackView;

  private View mReAuthenticationView;

  @UiThread
  public RealNameAuthResultActivity_ViewBinding(RealNameAuthResultActivity target) {
    // Binding against the decor view means the ids are looked up across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthResultActivity_ViewBinding(final RealNameAuthResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id produces an
    // error that points to both.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // Debouncing keeps a double tap from running limitClick, and therefore finish, twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The remaining views are display-only and get fields without listeners.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    // Re-authenticate is bound both as a field and for clicks, like back.
    view = Utils.findRequiredView(source, R.id.re_authentication, "field 'mReAuthentication' and method 'limitClick'");
    target.mReAuthentication = Utils.castView(view, R.id.re_authentication, "field 'mReAuthentication'", TextView.class);
    mReAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", TextView.class);
    target.mIdNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'mIdNum'", TextView.class);
    target.mAuthState = Utils.findRequiredViewAsType(source, R.id.auth_state, "field 'mAuthState'", TextView.class);
    target.mAuthStateTip = Utils.findRequiredViewAsType(source, R.id.auth_state_tip, "field 'mAuthStateTip'", TextView.class);
    target.mAuthResultLl = Utils.findRequiredViewAsType(source, R.id.auth_result_ll, "field 'mAuthResultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthResultActivity target = this.target;
    // Prevents a double unbind; the first call clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // alive.
    target.mBack = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mReAuthentication = null;
    target.mRealName = null;
    target.mIdNum = null;
    target.mAuthState = null;
    target.mAuthStateTip = null;
    target.mAuthResultLl = null;

    // Listeners are cleared after the fields; the stored view references are still valid at that
    // point.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mReAuthenticationView.setOnClickListener(null);
    mReAuthenticationView = null;
  }
}
