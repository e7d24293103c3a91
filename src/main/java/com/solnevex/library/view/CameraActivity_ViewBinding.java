/*
 * Connects CameraActivity's shutter image, recording progress bar, button row and tip text to
 * their layout views, and clears those fields again on unbind. Each lookup goes through
 * ButterKnife's Utils, which fails at bind time if a view id is absent or belongs to a view of
 * another type.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.R;

/**
 * Binds the camera screen's shutter button, recording progress, button row and tip.
 */
public class CameraActivity_ViewBinding implements Unbinder {
    private CameraActivity target;

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        // Searches the whole window, since the decor view holds the content layout the activity
        // has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target, View source) {
        this.target = target;

        target.cameraImg = Utils.findRequiredViewAsType(source, R.id.camera_img, "field 'cameraImg'", ImageView.class);
        target.seekeBar = Utils.findRequiredViewAsType(source, R.id.seeke_bar, "field 'seekeBar'", ProgressBar.class);
        target.cameraLin = Utils.findRequiredViewAsType(source, R.id.camera_lin, "field 'cameraLin'", LinearLayout.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first one has already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraImg = null;
        target.seekeBar = null;
        target.cameraLin = null;
        target.tip = null;
    }
}
