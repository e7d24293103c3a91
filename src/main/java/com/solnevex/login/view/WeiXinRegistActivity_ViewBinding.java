/*
 * Binds the registration screen's views to WeiXinRegistActivity fields and sends clicks on the
 * close, bind and get-code views to its limitClick method. The constructor finds each view by id
 * under a root view, casts it to the field's type and stores it. It also keeps the three clickable
 * views, so unbind can remove their listeners. unbind clears every field and listener and can run
 * only once.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class WeiXinRegistActivity_ViewBinding implements Unbinder {
    private WeiXinRegistActivity target;

    private View closeView;
    private View bindView;
    private View getCodeView;

    @UiThread
    public WeiXinRegistActivity_ViewBinding(WeiXinRegistActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity layout; the content view must be set before this runs, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeiXinRegistActivity_ViewBinding(final WeiXinRegistActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent; the description
        // string only feeds that error message.
        view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'limitClick'");
        target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches limitClick
        // once; all three views share that handler, which tells them apart by the View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", CleanEditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", CleanEditText.class);
        view = Utils.findRequiredView(source, R.id.bind, "field 'mBind' and method 'limitClick'");
        target.mBind = Utils.castView(view, R.id.bind, "field 'mBind'", TextView.class);
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
        target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
        getCodeView = view;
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
        WeiXinRegistActivity target = this.target;
        // target doubles as the bound flag, so nulling it first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClose = null;
        target.mPhone = null;
        target.mCode = null;
        target.mPassword = null;
        target.mBind = null;
        target.mGetCode = null;

        // Removing the listeners drops the anonymous classes' references back to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        bindView.setOnClickListener(null);
        bindView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
    }
}
