/*
 * Binds MsgFragment's title, back icon, tabs, pager and spacer views to its fields and sends
 * clicks on the "more" and back views to limitClick. Views are found under the given source root.
 * The two clickable views are kept so unbind can remove their listeners, and unbind clears
 * everything exactly once.
 */
package com.solnevex.shop.msg.fragment;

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
import com.solnevex.park.msg.R;

public class MsgFragment_ViewBinding implements Unbinder {
    private MsgFragment target;

    private View moreView;
    private View backView;

    @UiThread
    public MsgFragment_ViewBinding(final MsgFragment target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
        target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mMsgVp = Utils.findRequiredViewAsType(source, R.id.msg_vp, "field 'mMsgVp'", ViewPager.class);
        // mTopView is typed as a plain View, so no cast is needed.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        // The back view is bound for its click only and has no field in the fragment, so backView
        // is the only reference to it here.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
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
        MsgFragment target = this.target;
        // Clearing target first makes any second unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.backIv = null;
        target.mTvMore = null;
        target.mTabs = null;
        target.mMsgVp = null;
        target.mTopView = null;

        // Removing the listeners drops the anonymous classes' references back to the fragment.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
