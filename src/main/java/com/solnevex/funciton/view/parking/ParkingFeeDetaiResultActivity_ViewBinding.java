/*
 * Fills mTitle of ParkingFeeDetaiResultActivity and attaches debounced listeners to back and
 * tv_finish that call limitClick. unbind clears the title field, both listeners and the stored
 * views, and throws if called twice.
 */
package com.solnevex.funciton.view.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

/**
 * Binds the title of ParkingFeeDetaiResultActivity and sends back and tv_finish clicks to limitClick.
 */
public class ParkingFeeDetaiResultActivity_ViewBinding implements Unbinder {
    private ParkingFeeDetaiResultActivity target;

    /**
     * Holds the back view so unbind can detach its listener.
     */
    private View view2131755375;

    /**
     * Holds tv_finish for the same reason; neither view has a field in the activity.
     */
    private View viewFinish;

    @UiThread
    public ParkingFeeDetaiResultActivity_ViewBinding(ParkingFeeDetaiResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkingFeeDetaiResultActivity_ViewBinding(final ParkingFeeDetaiResultActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // back and tv_finish are required lookups, so a layout missing either one throws at bind
        // time.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'limitClick'");
        viewFinish = view;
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
        ParkingFeeDetaiResultActivity target = this.target;
        // Nulling target right after the check makes any later unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;

        // Detaching both listeners drops their captured reference to the activity.
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
