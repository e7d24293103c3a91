/*
 * Attaches BindingEmailActivity's eight view fields to its layout, and later detaches them. Three
 * of those views are both assigned to fields and given debouncing click listeners that call
 * limitClick: the back area, the complete button and the resend text. Each of the three is also
 * kept here so unbind can clear its listener. unbind nulls every field on the activity and throws
 * if it is called a second time.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.VerificationCodeView;
import com.solnevex.park.login.R;

public class BindingEmailActivity_ViewBinding implements Unbinder {
    private BindingEmailActivity target;

    private View view2131689797;
    private View view2131689729;
    private View view2131689730;

    @UiThread
    public BindingEmailActivity_ViewBinding(BindingEmailActivity target) {
        // The decor view is the lookup root, so the content view must already be inflated before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingEmailActivity_ViewBinding(final BindingEmailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
        // A view that is both a field and a click target is found once untyped and then cast. A
        // type mismatch therefore fails with the field named in the message.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131689797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mTvEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.binding_email_complete, "field 'mComplete' and method 'limitClick'");
        target.mComplete = Utils.castView(view, R.id.binding_email_complete, "field 'mComplete'", TextView.class);
        view2131689729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.binding_email_resend, "field 'mTvResend' and method 'limitClick'");
        target.mTvResend = Utils.castView(view, R.id.binding_email_resend, "field 'mTvResend'", TextView.class);
        view2131689730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // The layout must hold a VerificationCodeView under this id. initWidget attaches its text
        // watcher to this field, so binding has to run before initWidget or that call meets a
        // null.
        target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", VerificationCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingEmailActivity target = this.target;
        // target is cleared straight after this check, so any second call hits this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBackIv = null;
        target.mBackText = null;
        target.mBack = null;
        target.mTvEmail = null;
        target.mComplete = null;
        target.mTvResend = null;
        target.mVerificationCode = null;

        // Removing the listeners drops the references to the activity held by the anonymous
        // listener classes.
        view2131689797.setOnClickListener(null);
        view2131689797 = null;
        view2131689729.setOnClickListener(null);
        view2131689729 = null;
        view2131689730.setOnClickListener(null);
        view2131689730 = null;
    }
}
