/*
 * Connects SplashActivity's views to its fields and routes clicks on two layouts to its onClick,
 * then undoes all of this in unbind. Both click listeners are DebouncingOnClickListener, which
 * drops a rapid repeat tap. The clicked views are kept in fields of the binding, because the
 * activity has none for them and unbind must detach their listeners.
 */
package com.belvivo.solnevex.park.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.park.R;

/**
 * Binds the ad, video, splash image and countdown, and sends clicks on rl_detail and rl_adv_time to
 * onClick.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Holds the rl_detail view, so unbind can remove its listener.
     */
    private View view2131755460;

    /**
     * Holds the rl_adv_time view for the same reason.
     */
    private View view2131755462;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.mIvAdver = Utils.findRequiredViewAsType(source, R.id.advertisement, "field 'mIvAdver'", ImageView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
        target.mSplashIv = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'mSplashIv'", ImageView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        // Both layouts call the same onClick, which must tell them apart by the view it is passed.
        view = Utils.findRequiredView(source, R.id.rl_detail, "method 'onClick'");
        view2131755460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener keeps target alive until unbind removes it from the view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_adv_time, "method 'onClick'");
        view2131755462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAdver = null;
        target.mVideoView = null;
        target.mSplashIv = null;
        target.mTime = null;

        // Removing the listeners drops their reference to the activity; clearing the target field
        // alone would leave it in place.
        view2131755460.setOnClickListener(null);
        view2131755460 = null;
        view2131755462.setOnClickListener(null);
        view2131755462 = null;
    }
}
