/*
 * Binds CalendarDayActivity's close button, calendar picker and date-state row into its fields,
 * and routes clicks on close and complete to limitClick through debouncing listeners. The close
 * view is both a field and a click source, so it is looked up once, cast for the field and reused
 * for the listener. The clickable views are held so unbind can clear their listeners after nulling
 * the activity's fields. A second unbind throws.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.timessquare.CalendarPickerView;

public class CalendarDayActivity_ViewBinding implements Unbinder {
  private CalendarDayActivity target;

  private View closeView;

  private View completeView;

  @UiThread
  public CalendarDayActivity_ViewBinding(CalendarDayActivity target) {
    // The decor view holds the content view, so this only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarDayActivity_ViewBinding(final CalendarDayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'limitClick'");
    // castView throws if the found view is not an ImageView, and the message names the field.
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The picker field must be set here, because initData and initWidget both use it without
    // checking it.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarPickerView.class);
    target.dateStateLin = Utils.findRequiredViewAsType(source, R.id.date_state_lin, "field 'dateStateLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.complete, "method 'limitClick'");
    completeView = view;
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
    CalendarDayActivity target = this.target;
    // Guards against a second unbind, because the views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mCalendarView = null;
    target.dateStateLin = null;

    closeView.setOnClickListener(null);
    closeView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
