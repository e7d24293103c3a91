/*
 * Connects AccountSafeActivity's fields and click handlers to its layout, and later detaches them.
 * The constructor looks up each required view under the given root and assigns the six view fields
 * on the activity. For each of the six clickable rows it installs a debouncing listener that
 * forwards to limitClick, and it keeps those rows in this object's own fields so unbind can reach
 * them. unbind clears the activity's fields and the row listeners, and it can succeed only once
 * per binding.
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

import com.solnevex.park.login.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    /**
     * These clickable views are held only so unbind can remove their listeners; the activity has
     * no fields of its own for them.
     */
    private View view2131689797;
    private View view2131689656;
    private View view2131689659;
    private View view2131689661;
    private View view2131689664;
    private View view2131689667;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails instead of returning null when an id is missing or has
        // another view type. The quoted text names the field in that failure.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mAccountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'mAccountPhone'", TextView.class);
        target.mAccountBindEmail = Utils.findRequiredViewAsType(source, R.id.account_bind_email, "field 'mAccountBindEmail'", TextView.class);
        target.mAccountRealNameMore = Utils.findRequiredViewAsType(source, R.id.account_real_name_more, "field 'mAccountRealNameMore'", TextView.class);
        target.mSafeLevel = Utils.findRequiredViewAsType(source, R.id.safe_level, "field 'mSafeLevel'", TextView.class);
        target.mAccountLevel = Utils.findRequiredViewAsType(source, R.id.account_level, "field 'mAccountLevel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131689797 = view;
        // Every row shares the same limitClick target, which tells the rows apart by view id. The
        // debouncing listener drops repeated taps that arrive before it re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_phone, "method 'limitClick'");
        view2131689656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_password, "method 'limitClick'");
        view2131689659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_bind_email, "method 'limitClick'");
        view2131689661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_real_name, "method 'limitClick'");
        view2131689664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_unband_wechat, "method 'limitClick'");
        view2131689667 = view;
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
        AccountSafeActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mAccountPhone = null;
        target.mAccountBindEmail = null;
        target.mAccountRealNameMore = null;
        target.mSafeLevel = null;
        target.mAccountLevel = null;

        // Listeners are removed so that these views no longer hold the activity through the
        // anonymous listener classes.
        view2131689797.setOnClickListener(null);
        view2131689797 = null;
        view2131689656.setOnClickListener(null);
        view2131689656 = null;
        view2131689659.setOnClickListener(null);
        view2131689659 = null;
        view2131689661.setOnClickListener(null);
        view2131689661 = null;
        view2131689664.setOnClickListener(null);
        view2131689664 = null;
        view2131689667.setOnClickListener(null);
        view2131689667 = null;
    }
}
