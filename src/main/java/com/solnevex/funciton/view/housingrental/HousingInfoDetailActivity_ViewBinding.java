/*
 * Connects HousingInfoDetailActivity's view fields to the views in its layout and sends taps on
 * the back view to the activity's limitClick. The one-argument constructor searches the window's
 * decor view, and the two-argument one does the lookups, each of which throws if the id is missing
 * or the view has the wrong type. unbind undoes this once: it nulls the fields, detaches the
 * listener and drops the activity, and a second call throws.
 */
package com.solnevex.funciton.view.housingrental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.HousingItem;
import com.solnevex.park.function.R;

/**
 * @Describe 预约租房信息详情界面视图
 */
public class HousingInfoDetailActivity_ViewBinding implements Unbinder {
    private HousingInfoDetailActivity target;

    private View backView;

    @UiThread
    public HousingInfoDetailActivity_ViewBinding(HousingInfoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HousingInfoDetailActivity_ViewBinding(final HousingInfoDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mRentalItem = Utils.findRequiredViewAsType(source, R.id.company_custom_item, "field 'mRentalItem'", HousingItem.class);
        target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
        // The back view has no field in the activity; it is kept here only so unbind can remove
        // its listener.
        backView = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HousingInfoDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.mTitle = null;
        target.mScrollView = null;
        target.mSwipeTarget = null;
        target.mRentalItem = null;
        target.viewWaterMark = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
