/*
 * Binds PropertyPatrolActivity's title and watermark fields and connects four views to its
 * limitClick handler. The constructor does the lookups and attaches a debounced listener to each
 * clickable view, keeping that view in a numbered field. unbind clears the two activity fields and
 * then detaches and drops each kept view.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class PropertyPatrolActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private PropertyPatrolActivity target;

    /**
     * The four numbered fields hold the back, task, listing and manager views, in that order, so
     * unbind can detach exactly the listeners added here.
     */
    private View view2131755375;
    private View view2131755833;
    private View view2131755834;
    private View view2131755835;

    @UiThread
    public PropertyPatrolActivity_ViewBinding(PropertyPatrolActivity target) {
        // Searches from the window's decor view, which requires the content view to be set
        // beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyPatrolActivity_ViewBinding(final PropertyPatrolActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or the view has the wrong
        // type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mWaterMark'", LinearLayout.class);
        // "back" and the three menu entries are click-only: each one is looked up, kept for
        // unbind, and given a listener that forwards to limitClick.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755375 = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not start
        // the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_task, "method 'limitClick'");
        view2131755833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_listing, "method 'limitClick'");
        view2131755834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_manager, "method 'limitClick'");
        view2131755835 = view;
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
        PropertyPatrolActivity target = this.target;
        // A second unbind call throws here instead of failing on views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mWaterMark = null;

        // Clearing each listener before dropping the reference stops the views from still calling
        // into the unbound activity.
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
        view2131755833.setOnClickListener(null);
        view2131755833 = null;
        view2131755834.setOnClickListener(null);
        view2131755834 = null;
        view2131755835.setOnClickListener(null);
        view2131755835 = null;
    }
}
