/*
 * Fills a MsgItemFragment's footer, pull-to-refresh layout and list fields from its view, and
 * unbind sets them back to null.
 */
package com.solnevex.shop.msg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.msg.R;

/**
 * Binds one message page's load-more footer, pull-to-refresh layout and list.
 */
public class MsgItemFragment_ViewBinding implements Unbinder {
    private MsgItemFragment target;

    /**
     * The caller passes the root view. Unlike the activity bindings, there is no one-argument form
     * that looks up a window.
     */
    @UiThread
    public MsgItemFragment_ViewBinding(MsgItemFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the named class, so a
        // layout change fails at binding rather than at first use.
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgItemFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so fragment code that runs later cannot reach the
        // views through them.
        target.mSwipeLoadMoreFooter = null;
        target.mSwipeToLoadLayout = null;
        target.mSwipeTarget = null;
    }
}
