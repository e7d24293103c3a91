/*
 * Binds an ImagePreviewActivity: the back layout goes to mBack, with its clicks passed to
 * limitClick, and the title and PhotoView go to mTitle and mPhotoView. unbind clears the three
 * fields and the back view's listener, and throws if called a second time.
 */
package com.solnevex.shop.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.solnevex.park.person.R;

/**
 * Binds the preview's back button (click to limitClick), title and photo view.
 */
public class ImagePreviewActivity_ViewBinding implements Unbinder {
    private ImagePreviewActivity target;

    /**
     * Kept only so unbind can detach the listener set on the back view.
     */
    private View view2131689775;

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        // The window's decor view is the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
        this.target = target;

        View view;
        // castView then checks that the back view is a LinearLayout and throws if it is not.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131689775 = view;
        // DebouncingOnClickListener lets one click through until the main thread has run again, so
        // a quick double tap calls limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mPhotoView = null;

        // Without this, the back view would keep a listener that still holds the activity.
        view2131689775.setOnClickListener(null);
        view2131689775 = null;
    }
}
