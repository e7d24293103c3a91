/*
 * Looks up MainActivity's views under a root view and stores them in the activity's fields, then
 * clears those fields again in unbind. The one-argument constructor uses the window's decor view
 * as that root. Each binding can be unbound only once, because unbind throws when its target
 * reference is already null. The activity's view fields are usable only between construction and
 * unbind.
 */
package com.belvivo.solnevex.park.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivo.solnevex.park.R;

/**
 * Binds the three tabs, the bottom bar, the fragment container, the unread badge and the messages
 * tab's frame. The tabs' clicks are set by MainActivity itself.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a second unbind is detected.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // A missing id makes findRequiredViewAsType raise an error; the quoted text names the
        // field in that error.
        target.homeMain = Utils.findRequiredViewAsType(source, R.id.home_main, "field 'homeMain'", TextView.class);
        target.homeStatistics = Utils.findRequiredViewAsType(source, R.id.home_statistics, "field 'homeStatistics'", TextView.class);
        target.homeMy = Utils.findRequiredViewAsType(source, R.id.home_my, "field 'homeMy'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.shortcutNum = Utils.findRequiredViewAsType(source, R.id.shortcut_num, "field 'shortcutNum'", TextView.class);
        // mRlMsg is bound to rl_home_statistics, the layout around the messages tab, and not to a
        // view named after the field.
        target.mRlMsg = Utils.findRequiredViewAsType(source, R.id.rl_home_statistics, "field 'mRlMsg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.homeMain = null;
        target.homeStatistics = null;
        target.homeMy = null;
        target.bottom = null;
        target.content = null;
        target.shortcutNum = null;
        target.mRlMsg = null;
    }
}
