/*
 * Binds the midnight-snack home screen. The title and watermark go into fields, and six tappable
 * views all send debounced clicks to the activity's single limitClick, which must branch on view
 * id: back, rl_data, rl_data_list, ll_content_ed, ll_ticket and ll_black_list. unbind clears the
 * two fields and all six listeners, and may run only once.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

/**
 * Binds the screen's views into its fields and sends their clicks to limitClick through debounced
 * listeners. A lookup throws if its id is missing from the layout or has another type.
 */
public class MidnightSnackHomeActivity_ViewBinding implements Unbinder {
  private MidnightSnackHomeActivity target;

  /**
   * These six views have no activity field; they are held only so unbind can detach their
   * listeners.
   */
  private View backView;
  private View rlDataView;
  private View rlDataListView;
  private View llContentEdView;
  private View llTicketView;
  private View llBlackListView;

  @UiThread
  public MidnightSnackHomeActivity_ViewBinding(MidnightSnackHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MidnightSnackHomeActivity_ViewBinding(final MidnightSnackHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    // The back lookup is required like the others, so a layout without R.id.back throws here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Each listener captures the final target, so the activity stays reachable from the view until
    // unbind removes the listener.
    view = Utils.findRequiredView(source, R.id.rl_data, "method 'limitClick'");
    rlDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_list, "method 'limitClick'");
    rlDataListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // A new tappable id needs three matching changes: a lookup here, a stored view field and a
    // detach step in unbind.
    view = Utils.findRequiredView(source, R.id.ll_content_ed, "method 'limitClick'");
    llContentEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ticket, "method 'limitClick'");
    llTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black_list, "method 'limitClick'");
    llBlackListView = view;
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
    MidnightSnackHomeActivity target = this.target;
    // Checking target before nulling it makes a repeated unbind throw rather than call
    // setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.viewWaterMark = null;

    // Detaching each listener breaks the link from view to listener to activity; missing one would
    // keep the activity reachable from that view.
    backView.setOnClickListener(null);
    backView = null;
    rlDataView.setOnClickListener(null);
    rlDataView = null;
    rlDataListView.setOnClickListener(null);
    rlDataListView = null;
    llContentEdView.setOnClickListener(null);
    llContentEdView = null;
    llTicketView.setOnClickListener(null);
    llTicketView = null;
    llBlackListView.setOnClickListener(null);
    llBlackListView = null;
  }
}
