/*
 * Wires WelcomeActivity's read view to limitClick through a DebouncingOnClickListener, which drops
 * repeated taps that arrive before the previous click is handled. The one-argument constructor
 * searches the window's decor view; findRequiredView throws if the read view is absent. unbind
 * detaches the listener and drops both references; calling it a second time throws
 * IllegalStateException because target is already null.
 */
package com.belvivo.solnevex.park.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.park.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    /**
     * Kept only so unbind can remove the listener from the same view.
     */
    private View view2131755459;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        // read
        view = Utils.findRequiredView(source, R.id.read, "method 'limitClick'");
        view2131755459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.limitClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131755459.setOnClickListener(null);
        view2131755459 = null;
    }
}
