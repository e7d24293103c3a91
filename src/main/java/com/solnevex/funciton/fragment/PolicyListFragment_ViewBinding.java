/*
 * Binds PolicyListFragment in the same way: the constructor finds four views by id in the source
 * and stores them in the fragment's fields, and unbind nulls those fields and its own target
 * reference.
 */
package com.solnevex.funciton.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;

/**
 * Assigns the list, footer, refresh layout and watermark of PolicyListFragment from its layout.
 */
public class PolicyListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind before the fields are, so any later unbind call sees null and throws.
     */
    private PolicyListFragment target;

    @UiThread
    public PolicyListFragment_ViewBinding(PolicyListFragment target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in the message, when the layout lacks the
        // id or holds a view of another type.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyListFragment target = this.target;
        // Guards against unbinding twice: the second call would otherwise null fields that may
        // already belong to a new binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeLoadMoreFooter = null;
        target.mSwipeToLoadLayout = null;
        target.viewWaterMark = null;
    }
}
