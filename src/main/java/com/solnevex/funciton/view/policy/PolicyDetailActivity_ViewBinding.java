/*
 * Binds PolicyDetailActivity's views and connects four click targets (refuse, comfirm, back and
 * the policy-next row) to its limitClick, then undoes all of it on unbind. Each lookup is
 * required, so a missing id or a view of the wrong type fails at construction and quotes the field
 * or method name. The one-argument constructor searches the activity's decor view. Views that are
 * both fields and click targets are looked up once and cast. Back and ll_policy_next are kept only
 * for their listeners.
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

public class PolicyDetailActivity_ViewBinding implements Unbinder {
    private PolicyDetailActivity target;

    /**
     * References to the four click targets, kept so that unbind can remove their listeners.
     */
    private View view942;
    private View view943;
    private View view8c5;
    private View view2f8;

    @UiThread
    public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyDetailActivity_ViewBinding(final PolicyDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mLLBottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'mLLBottomLin'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.refuse, "field 'mRefuse' and method 'limitClick'");
        // The view found above is cast instead of looked up again, so the field and the click
        // target are the same view.
        target.mRefuse = Utils.castView(view, R.id.refuse, "field 'mRefuse'", TextView.class);
        view942 = view;
        // The debouncing listener drops rapid repeat taps before they reach limitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.comfirm, "field 'mComfirm' and method 'limitClick'");
        target.mComfirm = Utils.castView(view, R.id.comfirm, "field 'mComfirm'", TextView.class);
        view943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // The back view has no field on the activity; it is kept here only so its listener can be
        // removed later.
        view8c5 = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view8c5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // This row is only a click target; limitClick opens the policy detail screen for it.
        view2f8 = Utils.findRequiredView(source, R.id.ll_policy_next, "method 'limitClick'");
        view2f8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyDetailActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared so the activity drops its view references.
        target.mTitle = null;
        target.viewWaterMark =null;

        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvTel = null;
        target.mTvCompanyName  =null;
        target.mTvCreateTime  =null;
        target.mTvOrderNum =null;
        target.mLLBottomLin  =null;

        target.mRefuse  =null;
        target.mComfirm  =null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        view942.setOnClickListener(null);
        view942 = null;

        view943.setOnClickListener(null);
        view943 = null;


        view8c5.setOnClickListener(null);
        view8c5 = null;


        view2f8.setOnClickListener(null);
        view2f8 = null;

    }
}
