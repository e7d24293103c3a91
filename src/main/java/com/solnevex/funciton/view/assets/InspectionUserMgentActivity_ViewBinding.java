/*
 * Connects an InspectionUserMgentActivity to its layout with ButterKnife. It fills mTabs and
 * mViewPager and forwards clicks on back and ll_filter to limitClick, which tells them apart by
 * view id. unbind reverses this once, clearing the fields and the listeners.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class InspectionUserMgentActivity_ViewBinding implements Unbinder {
    private InspectionUserMgentActivity target;

    /**
     * Held only so unbind can remove the listeners; the activity keeps no field for these two
     * views.
     */
    private View backView;
    private View llFilterView;

    @UiThread
    public InspectionUserMgentActivity_ViewBinding(InspectionUserMgentActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionUserMgentActivity_ViewBinding(final InspectionUserMgentActivity target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // findRequiredView throws IllegalStateException if the id is absent, and the string names
        // the member that needed the view.
        View view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'limitClick'");
        llFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionUserMgentActivity target = this.target;
        // Nulling target first makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewPager = null;

        // Removing the listeners drops their captured references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        llFilterView.setOnClickListener(null);
        llFilterView = null;
    }
}
