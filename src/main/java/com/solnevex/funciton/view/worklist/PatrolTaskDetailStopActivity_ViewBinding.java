/*
 * Connects PatrolTaskDetailStopActivity's annotated fields and its limitClick handler to views in
 * its layout. The constructor looks up each required view, stores it in the matching field, and
 * gives the clickable ones a debounced listener that forwards to limitClick. unbind undoes this in
 * reverse: it clears the fields and detaches the listeners, using the numbered fields that hold
 * the clickable views.
 */
package com.solnevex.funciton.view.worklist;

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

public class PatrolTaskDetailStopActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private PatrolTaskDetailStopActivity target;

    /**
     * Holds the "more" view and the "back" view so unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View view2131755377;
    private View view2131755375;

    @UiThread
    public PatrolTaskDetailStopActivity_ViewBinding(PatrolTaskDetailStopActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatrolTaskDetailStopActivity_ViewBinding(final PatrolTaskDetailStopActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view is not of the given type; the
        // quoted text names the field in that error.
        target.mWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'mWaterMark'", LinearLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEditText'", EditText.class);
        // "more" is both a bound field and a click target, so it is looked up once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755377 = view;
        // The debouncing listener ignores rapid repeated clicks before forwarding the view to
        // limitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // "back" has no field, only a click binding, so it is kept just for unbind.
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
        PatrolTaskDetailStopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWaterMark = null;
        target.mEditText = null;
        target.mMore = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view2131755377.setOnClickListener(null);
        view2131755377 = null;
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
    }
}
