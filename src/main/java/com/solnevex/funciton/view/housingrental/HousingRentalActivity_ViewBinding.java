/*
 * Connects HousingRentalActivity's title, tab strip, pager and more-icon fields to its layout, and
 * sends taps on the more icon and on the back view to the activity's limitClick, which tells them
 * apart by view id. Each lookup throws at once if a required view is missing or has the wrong
 * type. unbind reverses all of this once: it nulls the fields and removes both listeners, and a
 * second call throws.
 */
package com.solnevex.funciton.view.housingrental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

/**
 * @Describe 预约租房界面视图
 */
public class HousingRentalActivity_ViewBinding implements Unbinder {
    private HousingRentalActivity target;

    private View ivMoreView;
    private View backView;

    @UiThread
    public HousingRentalActivity_ViewBinding(HousingRentalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HousingRentalActivity_ViewBinding(final HousingRentalActivity target, View source) {
        this.target = target;

        View view;
        // The more icon is both a field and a click source, so it is looked up once, cast for the
        // field and kept in ivMoreView so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // The back view has no field in the activity; it is found only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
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
        HousingRentalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the clears so that a repeated unbind throws instead of running
        // again.
        this.target = null;

        target.mIvMore = null;
        target.mTitle = null;
        target.mTabs = null;
        target.mViewPager = null;

        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
