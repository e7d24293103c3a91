/*
 * Looks up the camera screen's views in the inflated layout and stores them in the fragment's
 * fields, then clears those fields again on unbind. The constructor must run on the UI thread once
 * the layout exists. Each lookup throws if its id is missing or the view has another type, so a
 * layout change that drops or retypes one of these ids fails at bind time rather than later.
 * unbind may run only once per binding.
 */
package com.solnevex.library.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.R;

/**
 * Binds the camera's preview, lens and flash buttons and the recording's discard/send row (their clicks are set by the fragment).
 */
public class CameraFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks a binding that has been cleared.
     */
    private CameraFragment target;

    @UiThread
    public CameraFragment_ViewBinding(CameraFragment target, View source) {
        this.target = target;

        target.shotClose = Utils.findRequiredViewAsType(source, R.id.shot_close, "field 'shotClose'", ImageView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.camera_previews, "field 'surfaceView'", SurfaceView.class);
        target.photoRl = Utils.findRequiredViewAsType(source, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
        target.shotHandover = Utils.findRequiredViewAsType(source, R.id.shot_handover, "field 'shotHandover'", ImageView.class);
        target.flashLampClose = Utils.findRequiredViewAsType(source, R.id.flash_lamp_close, "field 'flashLampClose'", ImageView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.itemCameraPreviewRl = Utils.findRequiredViewAsType(source, R.id.item_camera_preview_rl, "field 'itemCameraPreviewRl'", RelativeLayout.class);
        target.senCamera = Utils.findRequiredViewAsType(source, R.id.sen, "field 'senCamera'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraFragment target = this.target;
        // A second unbind fails here instead of quietly nulling the fields of a fragment that may
        // have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shotClose = null;
        target.surfaceView = null;
        target.photoRl = null;
        target.shotHandover = null;
        target.flashLampClose = null;
        target.close = null;
        target.itemCameraPreviewRl = null;
        target.senCamera = null;
    }
}
