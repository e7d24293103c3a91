/*
 * Connects MidnightSnackDataOutActivity to its layout. The constructor looks up five views by id
 * and stores them in the activity's fields. It also attaches a debouncing click listener to four
 * rows, and each listener forwards to the activity's limitClick, which then branches on the view
 * id. The four clickable views are kept in fields so that unbind can remove their listeners.
 * unbind clears the activity's fields and the stored views, and throws if it is called a second
 * time.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class MidnightSnackDataOutActivity_ViewBinding implements Unbinder {
    private MidnightSnackDataOutActivity target;

    /**
     * Hold the four clickable views so unbind can detach their listeners after the activity's own
     * fields are cleared.
     */
    private View view2131755375;
    private View view2131755492;
    private View view2131756055;
    private View view2131756056;

    @UiThread
    public MidnightSnackDataOutActivity_ViewBinding(MidnightSnackDataOutActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MidnightSnackDataOutActivity_ViewBinding(final MidnightSnackDataOutActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookup fails at bind time, naming the field in its message, if
        // the id is missing or the view has a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", EditText.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755375 = view;
        // Butter Knife's debouncing listener ignores further clicks on any bound view until the
        // current one has been handled, which blocks double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
        view2131755492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'limitClick'");
        view2131756055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'limitClick'");
        view2131756056 = view;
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
        MidnightSnackDataOutActivity target = this.target;
        // Clearing target first turns a second unbind into an IllegalStateException instead of a
        // null dereference later in the method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mEditEmail = null;
        target.viewWaterMark = null;

        // Removing the listeners drops their references to the activity through target, so the
        // views no longer hold it.
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
        view2131755492.setOnClickListener(null);
        view2131755492 = null;
        view2131756055.setOnClickListener(null);
        view2131756055 = null;
        view2131756056.setOnClickListener(null);
        view2131756056 = null;
    }
}
