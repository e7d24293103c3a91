/*
 * Connects SearchPickActivity's title, search field and list to the layout through ButterKnife and
 * routes taps on back to limitClick. unbind undoes this once, clearing the fields and the back
 * listener.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

/**
 * Binds the picker's views and routes back to limitClick.
 */
public class SearchPickActivity_ViewBinding implements Unbinder {
  private SearchPickActivity target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View view2131755375;

  @UiThread
  public SearchPickActivity_ViewBinding(SearchPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPickActivity_ViewBinding(final SearchPickActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mEdSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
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
    SearchPickActivity target = this.target;
    // A repeat unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEdSearch = null;
    target.mSwipeTarget = null;

    // Detaching the listener ends its hold on the activity, which the anonymous listener captured.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
  }
}
