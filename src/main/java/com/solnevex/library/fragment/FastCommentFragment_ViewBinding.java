/*
 * Connects the quick-comment view's "change" text to the fragment's onViewClicked and stores that
 * text and the tag layout in the fragment's fields. The clicked view is also kept in
 * changeCommentView, so unbind can detach the listener as well as clear the fields. Without that,
 * the view would keep reaching the fragment through the click listener.
 */
package com.solnevex.library.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TagLayout;
import com.solnevex.park.msg.R;

/**
 * Binds the quick comments' "change" button (click to onViewClicked) and tag layout.
 */
public class FastCommentFragment_ViewBinding implements Unbinder {
    private FastCommentFragment target;

    private View changeCommentView;

    @UiThread
    public FastCommentFragment_ViewBinding(final FastCommentFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.change_comment, "field 'mChangeComment' and method 'onViewClicked'");
        target.mChangeComment = Utils.castView(view, R.id.change_comment, "field 'mChangeComment'", TextView.class);
        changeCommentView = view;
        // The debouncing listener passes one click and ignores further clicks until it re-enables
        // itself on the next main-loop pass, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mFastCommentTag = Utils.findRequiredViewAsType(source, R.id.fast_comment_tag, "field 'mFastCommentTag'", TagLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChangeComment = null;
        target.mFastCommentTag = null;

        // The listener is removed before the view reference is dropped, so the view no longer
        // calls into the unbound fragment.
        changeCommentView.setOnClickListener(null);
        changeCommentView = null;
    }
}
