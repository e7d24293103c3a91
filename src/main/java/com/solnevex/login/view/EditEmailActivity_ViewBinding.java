/*
 * Attaches EditEmailActivity's six view fields to its layout, and later detaches them. The back
 * area and the complete button get debouncing click listeners that call limitClick. Both clickable
 * views are also held here so unbind can remove their listeners, and unbind can succeed only once.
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

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

public class EditEmailActivity_ViewBinding implements Unbinder {
    private EditEmailActivity target;

    private View view2131689797;
    private View view2131689784;

    @UiThread
    public EditEmailActivity_ViewBinding(EditEmailActivity target) {
        // Views are looked up under the window's decor view, which must therefore already contain
        // the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditEmailActivity_ViewBinding(final EditEmailActivity target, View source) {
        this.target = target;

        View view;
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131689797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // mEditEmail must be a CleanEditText. initWidget adds a text watcher to it, so this lookup
        // has to succeed before initWidget runs.
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", CleanEditText.class);
        // The view is found once and then cast, so the complete button is both the mTvComplete
        // field and a click target. A wrong view type fails here with the field named.
        view = Utils.findRequiredView(source, R.id.edit_email_complete, "field 'mTvComplete' and method 'limitClick'");
        target.mTvComplete = Utils.castView(view, R.id.edit_email_complete, "field 'mTvComplete'", TextView.class);
        view2131689784 = view;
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
        EditEmailActivity target = this.target;
        // The null check guards against a second unbind, because target is cleared right after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mBackText = null;
        target.mBack = null;
        target.mTitle = null;
        target.mEditEmail = null;
        target.mTvComplete = null;

        // Detaching the listeners removes the views' references to the activity through the
        // anonymous listener classes.
        view2131689797.setOnClickListener(null);
        view2131689797 = null;
        view2131689784.setOnClickListener(null);
        view2131689784 = null;
    }
}
