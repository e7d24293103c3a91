/*
 * Binds the views of PolicyCCWDetailActivity and routes its back button to limitClick, then undoes
 * both on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a view of
 * the wrong type fails at bind time and quotes the field or method name.
 */
package com.solnevex.funciton.view.policy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class PolicyCCWDetailActivity_ViewBinding implements Unbinder {
    private PolicyCCWDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back view.
     */
    private View view8c5;

    @UiThread
    public PolicyCCWDetailActivity_ViewBinding(PolicyCCWDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyCCWDetailActivity_ViewBinding(final PolicyCCWDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvPeName = Utils.findRequiredViewAsType(source, R.id.tv_pe_name, "field 'mTvPeName'", TextView.class);
        target.mTvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'mTvDeptName'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
        target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view8c5 = view;
        // The debouncing listener filters rapid repeat taps before it forwards the click to
        // limitClick, which finishes the activity for the back id.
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
        PolicyCCWDetailActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the activity no longer holds these views after unbinding.
        target.mTitle = null;
        target.mTvPeName = null;
        target.mTvDeptName = null;
        target.mTvCreateTime = null;
        target.viewWaterMark = null;
        target.mLLContent = null;

        view8c5.setOnClickListener(null);
        view8c5 = null;

    }
}
