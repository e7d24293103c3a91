/*
 * Binds PropertyWorkActivity's title, scan icon, tab strip, pager and "add" fields, and connects
 * the scan icon and back view to limitClick. The constructor looks up each view and attaches
 * debounced listeners, keeping the clickable views in numbered fields. unbind clears all five
 * activity fields, then detaches and drops those two views.
 */
package com.solnevex.funciton.view.worklist;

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
import com.solnevex.park.function.R;

public class PropertyWorkActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value makes any later unbind call throw.
     */
    private PropertyWorkActivity target;

    /**
     * Holds the scan icon and the back view so unbind can remove their listeners.
     */
    private View view2131755378;
    private View view2131755375;

    @UiThread
    public PropertyWorkActivity_ViewBinding(PropertyWorkActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyWorkActivity_ViewBinding(final PropertyWorkActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The scan icon is both a field and a click target: it is looked up once, cast to
        // ImageView, and given a debounced listener.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        view2131755378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // The tab strip, pager and "add" view are bound as fields only; no click is wired to "add"
        // here.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
        // "back" has no field and is looked up only so its taps reach limitClick.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755375 = view;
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
        PropertyWorkActivity target = this.target;
        // Guards against a second unbind call once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mIvMore = null;
        target.mTabs = null;
        target.mViewPager = null;
        target.add = null;

        // Listeners are removed after the fields are cleared, so neither view keeps calling into
        // the activity.
        view2131755378.setOnClickListener(null);
        view2131755378 = null;
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
    }
}
