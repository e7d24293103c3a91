/*
 * Connects PicPreviewActivity's close icon, preview image and send text to their layout views, and
 * clears them on unbind so the activity drops its view references. The lookups fail at bind time
 * on a missing id or on a view of another type.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.R;

/**
 * Binds the photo preview's close button, picture and send button (their clicks are set by the screen).
 */
public class PicPreviewActivity_ViewBinding implements Unbinder {
    private PicPreviewActivity target;

    @UiThread
    public PicPreviewActivity_ViewBinding(PicPreviewActivity target) {
        // Uses the window's decor view as the search root, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicPreviewActivity_ViewBinding(PicPreviewActivity target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.previewPic = Utils.findRequiredViewAsType(source, R.id.preview_pic, "field 'previewPic'", ImageView.class);
        target.senPic = Utils.findRequiredViewAsType(source, R.id.sen_pic, "field 'senPic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.close = null;
        target.previewPic = null;
        target.senPic = null;
    }
}
