/*
 * Connects the title, the SwipeToLoadLayout with its list and footer, and the watermark to a
 * CompanyQueryEnterListActivity. Debounced taps on the back view go to the activity's limitClick.
 * The constructor fills the fields; unbind clears them, detaches the listener and can run only
 * once.
 */
package com.solnevex.funciton.view.customerquery;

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
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;

public class CompanyQueryEnterListActivity_ViewBinding implements Unbinder {
  private CompanyQueryEnterListActivity target;

  private View backView;

  @UiThread
  public CompanyQueryEnterListActivity_ViewBinding(CompanyQueryEnterListActivity target) {
    // The decor view root holds the content only after setContentView has run, and every lookup
    // below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyQueryEnterListActivity_ViewBinding(final CompanyQueryEnterListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // The SwipeToLoadLayout, its footer and the list are three separate lookups, and construction
    // throws if any of these ids is missing from the layout.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    CompanyQueryEnterListActivity target = this.target;
    // Throws on a second call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.viewWaterMark = null;

    // Removing the listener releases the reference to the activity that the back view held through
    // it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
