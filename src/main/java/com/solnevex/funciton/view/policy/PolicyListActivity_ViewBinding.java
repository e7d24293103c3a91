/*
 * Fills PolicyListActivity's tab indicator and view pager fields, and sends clicks on the back
 * view to limitClick through a debounced listener. The one-argument constructor searches the
 * window's whole decor view. unbind clears the two fields and the listener, and a second call
 * throws.
 */
package com.solnevex.funciton.view.policy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

/**
 * Binds the tabs and pager of PolicyListActivity and sends back clicks to limitClick.
 */
public class PolicyListActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; a null value here means unbind has already
     * run.
     */
    private PolicyListActivity target;

    /**
     * The back view, kept only so unbind can remove its click listener.
     */
    private View view8c5;

    @UiThread
    public PolicyListActivity_ViewBinding(PolicyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyListActivity_ViewBinding(final PolicyListActivity target, View source) {
        this.target = target;

        View view;
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view8c5 = view;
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
        PolicyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewPager = null;

        view8c5.setOnClickListener(null);
        view8c5 = null;
    }
}
