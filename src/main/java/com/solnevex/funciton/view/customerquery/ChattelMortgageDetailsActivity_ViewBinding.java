/*
 * Binds the views of ChattelMortgageDetailsActivity's layout into its fields, sends taps on the
 * back view to its limitClick, and undoes both in unbind. Lookups search the given source view, so
 * the activity's content must be set before construction, and a missing id fails at bind time.
 * unbind may be called just once.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CompanyCustomItem;
import com.solnevex.park.function.R;

public class ChattelMortgageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null target marks the bindings as already released.
   */
  private ChattelMortgageDetailsActivity target;

  /**
   * Keeps the back view so unbind can remove the listener given to it.
   */
  private View view7f0904d9;

  @UiThread
  public ChattelMortgageDetailsActivity_ViewBinding(ChattelMortgageDetailsActivity target) {
    // Uses the window's decor view as the search root, so each id may lie anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattelMortgageDetailsActivity_ViewBinding(ChattelMortgageDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming its description string, if the id is absent or the view is not of
    // the given type, so a layout change shows up here rather than as a later null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
    target.mTvRegistrationAuthority = Utils.findRequiredViewAsType(source, R.id.tv_registration_authority, "field 'mTvRegistrationAuthority'", TextView.class);
    target.mMortgageInfo = Utils.findRequiredViewAsType(source, R.id.mortgage_info, "field 'mMortgageInfo'", CompanyCustomItem.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPersonInfo = Utils.findRequiredViewAsType(source, R.id.person_info, "field 'mPersonInfo'", CompanyCustomItem.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTheTerm = Utils.findRequiredViewAsType(source, R.id.tv_the_term, "field 'mTvTheTerm'", TextView.class);
    target.mCreditInfo = Utils.findRequiredViewAsType(source, R.id.credit_info, "field 'mCreditInfo'", CompanyCustomItem.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view7f0904d9 = view;
    // The debouncing listener drops rapid repeat taps before they reach limitClick.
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
    ChattelMortgageDetailsActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.viewWaterMark = null;
    target.mTvRegistrationAuthority = null;
    target.mMortgageInfo = null;
    target.mTvName = null;
    target.mPersonInfo = null;
    target.mTvAddress = null;
    target.mTvTheTerm = null;
    target.mCreditInfo = null;
    target.mTvRange = null;
    target.mTvRemark = null;

    view7f0904d9.setOnClickListener(null);
    view7f0904d9 = null;
  }
}
