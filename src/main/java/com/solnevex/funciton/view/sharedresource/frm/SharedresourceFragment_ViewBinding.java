/*
 * Connects SharedresourceFragment's view fields to views found by id under a given root, and
 * clears them again. The constructor looks up five views with Utils.findRequiredViewAsType, which
 * throws when an id is missing or the view has another type, and stores each one on the target.
 * unbind nulls the same five fields and may run only once per binding.
 */
package com.solnevex.funciton.view.sharedresource.frm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.park.function.R;

public class SharedresourceFragment_ViewBinding implements Unbinder {
    private SharedresourceFragment target;

    @UiThread
    public SharedresourceFragment_ViewBinding(SharedresourceFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a failed lookup points to the field that
        // needs that id.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharedresourceFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mSwipeRefreshHeader = null;
        target.mSwipeLoadMoreFooter = null;
        target.viewWaterMark = null;
    }
}
