/*
 * Wires MyArticleActivity's views once its layout is set. The two-argument constructor looks up
 * the tabs, pager and title by id and stores them in the activity's fields. It also routes clicks
 * on the back view to limitClick through a debouncing listener. unbind undoes all of this, and it
 * can run only once.
 */
package com.solnevex.funciton.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

/**
 * Binds the tabs, pager and title of MyArticleActivity and sends back clicks to limitClick.
 */
public class MyArticleActivity_ViewBinding implements Unbinder {
    private MyArticleActivity target;

    /**
     * Kept so that unbind can remove the click listener from the back view.
     */
    private View view8c5;

    @UiThread
    public MyArticleActivity_ViewBinding(MyArticleActivity target) {
        // Uses the window's decor view as the root for every lookup, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyArticleActivity_ViewBinding(final MyArticleActivity target, View source) {
        this.target = target;

        View view;
        // The quoted string names the field in the error raised when the view is missing or has
        // another type.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view8c5 = view;
        // The debouncing listener ignores repeat taps made before the first one has finished
        // dispatching, so a quick double tap reaches limitClick once.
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
        MyArticleActivity target = this.target;
        // A second unbind fails here instead of clearing the fields of an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewpager = null;
        target.title = null;

        view8c5.setOnClickListener(null);
        view8c5 = null;
    }
}
