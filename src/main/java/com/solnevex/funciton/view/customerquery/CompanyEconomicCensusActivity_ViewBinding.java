/*
 * Connects CompanyEconomicCensusActivity's view fields to the views with matching ids and routes
 * clicks on the back view to limitClick. unbind clears those fields and the click listener, and it
 * may run once per binding.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

public class CompanyEconomicCensusActivity_ViewBinding implements Unbinder {
    private CompanyEconomicCensusActivity target;

    /**
     * Kept so that unbind can detach the back view's listener.
     */
    private View view2131755375;

    @UiThread
    public CompanyEconomicCensusActivity_ViewBinding(CompanyEconomicCensusActivity target) {
        // Searches the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public CompanyEconomicCensusActivity_ViewBinding(final CompanyEconomicCensusActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The tab indicator and pager are bound here; the activity connects them later in
        // bindViewPage.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mLLNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLLNoContent'", LinearLayout.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
        // Bound as a plain View with no type check.
        target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");

        view2131755375 = view;
        // Debounced so that a burst of taps on back calls limitClick only once.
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
        CompanyEconomicCensusActivity target = this.target;
        // A second unbind throws because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.mTabs = null;
        target.mViewpager = null;
        target.mLLNoContent = null;
        target.mEmptyTv = null;
        target.viewWaterMark = null;
        // The listener is removed before the saved back view is dropped.
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
    }
}
