/*
 * Connects a CardStopActivity's views and click handlers to its layout as a ButterKnife Unbinder,
 * and later undoes that connection. The one-argument constructor uses the window's decor view as
 * the search root. The two-argument constructor looks up six required views by id and stores them
 * in the activity's fields. It then routes taps on the back and image views to limitClick through
 * debouncing listeners. Those two views are kept in fields so unbind can detach their listeners.
 * Unbind may run only once, and after it the activity's view fields are null.
 */
package com.solnevex.funciton.view.cardapproval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;

public class CardStopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private CardStopActivity target;

  private View view2131755375;

  private View view2131755467;

  @UiThread
  public CardStopActivity_ViewBinding(CardStopActivity target) {
    // The whole window hierarchy is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardStopActivity_ViewBinding(final CardStopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mEdSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755375 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Both views share one handler, and limitClick tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_img, "method 'limitClick'");
    view2131755467 = view;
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
    CardStopActivity target = this.target;
    // A second unbind fails with an exception rather than acting on an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEdSearch = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.viewWaterMark = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds through target.
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755467.setOnClickListener(null);
    view2131755467 = null;
  }
}
