/*
 * Connects MidnightSnackDetailActivity to its layout. The constructor looks up three views into
 * the activity's fields and puts a debouncing click listener on the back and rl_next rows. Both
 * listeners forward to limitClick, which branches on the view id. unbind reverses this, and a
 * second call throws.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.LinItemContentLeftView;
import com.solnevex.park.function.R;

public class MidnightSnackDetailActivity_ViewBinding implements Unbinder {
    private MidnightSnackDetailActivity target;

    /**
     * Keep the two clickable views so unbind can remove their listeners.
     */
    private View view2131755375;
    private View view2131755894;

    @UiThread
    public MidnightSnackDetailActivity_ViewBinding(MidnightSnackDetailActivity target) {
        // Searches from the window's decor view, so the whole activity layout is in scope.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MidnightSnackDetailActivity_ViewBinding(final MidnightSnackDetailActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
        // Fails at bind time if item_management_view is missing or is not a
        // LinItemContentLeftView.
        target.mItemManagementView = Utils.findRequiredViewAsType(source, R.id.item_management_view, "field 'mItemManagementView'", LinItemContentLeftView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755375 = view;
        // Debounced, so a quick double tap on rl_next produces one limitClick rather than two
        // downloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next, "method 'limitClick'");
        view2131755894 = view;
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
        MidnightSnackDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail later on the already-cleared
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.viewWaterMark = null;
        target.mItemManagementView = null;

        // Detaching listeners drops the references each one holds to the activity.
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
        view2131755894.setOnClickListener(null);
        view2131755894 = null;
    }
}
