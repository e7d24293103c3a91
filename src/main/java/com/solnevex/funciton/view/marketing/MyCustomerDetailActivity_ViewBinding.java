/*
 * Wires MyCustomerDetailActivity to its layout. Six views go into the activity's fields by id, and
 * both the back button and tv_tel send debounced clicks to the same limitClick, which must tell
 * them apart by view id. unbind nulls those fields, detaches both listeners and may run only once.
 */
package com.solnevex.funciton.view.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class MyCustomerDetailActivity_ViewBinding implements Unbinder {
  private MyCustomerDetailActivity target;

  private View backView;

  /**
   * Holds tv_tel, which is both a bound field and a click source, so unbind can remove its
   * listener.
   */
  private View tvTelView;

  @UiThread
  public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerDetailActivity_ViewBinding(final MyCustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mViewWaterMark'", LinearLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    // Binds R.id.tv_name into mTvNmae, so renaming that field in the activity means renaming it
    // here too.
    target.mTvNmae = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvNmae'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'mRvProperty'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // tv_tel is looked up once as a plain View, so the same instance is cast into mTvTel and also
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'limitClick'");
    // castView throws if tv_tel is not a TextView, and names mTvTel in the message.
    target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    tvTelView = view;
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
    MyCustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mViewWaterMark = null;
    target.mSwipeTarget = null;
    target.mTvNmae = null;
    target.mTvTel = null;
    target.mTvTime = null;
    target.mRvProperty = null;

    backView.setOnClickListener(null);
    backView = null;
    // Each click view is detached and dropped, so neither the binding nor the views keep a
    // listener that captures the activity.
    tvTelView.setOnClickListener(null);
    tvTelView = null;
  }
}
