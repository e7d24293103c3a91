/*
 * Connects CompanyDevelopmentInfoActivity's view fields to the views with matching ids in a root
 * view and routes clicks on the back view to limitClick. The one-argument constructor searches the
 * activity's whole window. unbind reverses every assignment and detaches the click listener, and
 * it may run once per binding.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CompanyCustomItem;
import com.solnevex.park.function.R;

public class CompanyDevelopmentInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it; a second unbind then finds null and throws.
     */
    private CompanyDevelopmentInfoActivity target;

    /**
     * Keeps the back view so that unbind can remove the listener it was given.
     */
    private View view2131755375;

    @UiThread
    public CompanyDevelopmentInfoActivity_ViewBinding(CompanyDevelopmentInfoActivity target) {
        // The window's decor view is the search root, so any view in the activity layout can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public CompanyDevelopmentInfoActivity_ViewBinding(final CompanyDevelopmentInfoActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field being bound, for use in the failure message if
        // the id is missing or the view has the wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLLNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLLNoContent'", LinearLayout.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
        target.mRlScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mRlScrollView'", NestedScrollView.class);
        target.mCompanyCustomItem = Utils.findRequiredViewAsType(source, R.id.company_custom_item, "field 'mCompanyCustomItem'", CompanyCustomItem.class);
        target.mCustomItemEnd = Utils.findRequiredViewAsType(source, R.id.company_custom_end, "field 'mCustomItemEnd'", CompanyCustomItem.class);
        target.mTvProjectsServices = Utils.findRequiredViewAsType(source, R.id.tv_projects_services, "field 'mTvProjectsServices'", TextView.class);
        target.mTvBusinessChannels = Utils.findRequiredViewAsType(source, R.id.business_channels, "field 'mTvBusinessChannels'", TextView.class);
        target.mTvProfitmodel = Utils.findRequiredViewAsType(source, R.id.profitmodel, "field 'mTvProfitmodel'", TextView.class);
        target.mTvCostStructure = Utils.findRequiredViewAsType(source, R.id.cost_structure, "field 'mTvCostStructure'", TextView.class);
        // Bound as a plain View, so no type cast is checked for the watermark.
        target.viewWaterMark = Utils.findRequiredView(source, R.id.view_water_mark, "field 'viewWaterMark'");
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");

        view2131755375 = view;
        // The debouncing listener keeps rapid repeated taps on back from calling limitClick
        // several times in one burst.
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
        CompanyDevelopmentInfoActivity target = this.target;
        // Guards against a second unbind after the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field is nulled so the activity no longer holds the views once unbound.
        target.mTitle = null;
        target.mLLNoContent = null;
        target.mEmptyTv = null;
        target.mRlScrollView = null;
        target.mCompanyCustomItem = null;
        target.mCustomItemEnd = null;
        target.mTvProjectsServices = null;
        target.mTvBusinessChannels = null;
        target.mTvProfitmodel = null;
        target.mTvCostStructure = null;
        target.viewWaterMark = null;
        // The listener is removed before the saved view is dropped, so the view no longer
        // references the target.
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
    }
}
