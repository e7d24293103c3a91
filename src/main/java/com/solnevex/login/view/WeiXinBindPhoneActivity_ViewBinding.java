/*
 * Connects WeiXinBindPhoneActivity's fields and click handling to its layout. The constructor
 * finds the phone, next, head and name views by id, casts them and assigns them to the activity.
 * The next and close views get debouncing listeners that call limitClick, and those two views are
 * kept for unbind. unbind clears the fields and listeners and throws if called a second time.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class WeiXinBindPhoneActivity_ViewBinding implements Unbinder {
  private WeiXinBindPhoneActivity target;

  private View view2131690082;

  private View view2131689712;

  @UiThread
  public WeiXinBindPhoneActivity_ViewBinding(WeiXinBindPhoneActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinBindPhoneActivity_ViewBinding(final WeiXinBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'limitClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view2131690082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // Close has no field in the activity; it is looked up only to attach the click listener, and
    // the view is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131689712 = view;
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
    WeiXinBindPhoneActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mNext = null;
    target.mHead = null;
    target.mName = null;

    view2131690082.setOnClickListener(null);
    view2131690082 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
  }
}
