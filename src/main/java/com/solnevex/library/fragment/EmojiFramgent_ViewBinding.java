/*
 * Puts the emoji list's RecyclerView into the fragment's mRecyclerView when the layout is bound,
 * failing at once if R.id.m_recycler_view is absent or is not a RecyclerView. unbind nulls the
 * field again and throws if it is called twice.
 */
package com.solnevex.library.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.R;

/**
 * Binds the emoji grid.
 */
public class EmojiFramgent_ViewBinding implements Unbinder {
    private EmojiFramgent target;

    @UiThread
    public EmojiFramgent_ViewBinding(EmojiFramgent target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmojiFramgent target = this.target;
        // The first unbind has already set target to null, so a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
