/*
 * Connects an InspectionPreviousPeriodActivity to its layout with ButterKnife. The constructor
 * looks up each required view by id, stores it in the activity's fields, and wires five clickable
 * views so each click goes to the activity's limitClick. The clickable views are also kept in this
 * object's own fields so unbind can later detach their listeners and clear the activity's
 * references. Construction needs the activity's layout to be set already, and unbind may succeed
 * only once.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

public class InspectionPreviousPeriodActivity_ViewBinding implements Unbinder {
    private InspectionPreviousPeriodActivity target;

    /**
     * Kept only so unbind can remove each view's listener; the activity has no fields for back,
     * tab_date or tab_filter, so these are the only references to those three views.
     */
    private View tvDateView;
    private View transparentLinView;
    private View backView;
    private View tabDateView;
    private View tabFilterView;

    @UiThread
    public InspectionPreviousPeriodActivity_ViewBinding(InspectionPreviousPeriodActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionPreviousPeriodActivity_ViewBinding(final InspectionPreviousPeriodActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mCotentDate = Utils.findRequiredViewAsType(source, R.id.cotent_date, "field 'mCotentDate'", TextView.class);
        // findRequiredView throws if the id is absent from the layout, and the description string
        // becomes part of that error; castView then throws if the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'limitClick'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the current one, so a fast double tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        target.mCotentFilter = Utils.findRequiredViewAsType(source, R.id.cotent_filter, "field 'mCotentFilter'", TextView.class);
        target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
        target.mRvItemResultData = Utils.findRequiredViewAsType(source, R.id.rv_item_result_data, "field 'mRvItemResultData'", RecyclerView.class);
        target.mRvItemDate = Utils.findRequiredViewAsType(source, R.id.rv_item_date, "field 'mRvItemDate'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_transparent, "field 'mTransparentLin' and method 'limitClick'");
        target.mTransparentLin = Utils.castView(view, R.id.ll_transparent, "field 'mTransparentLin'", LinearLayout.class);
        transparentLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        target.mllItemDate = Utils.findRequiredViewAsType(source, R.id.ll_item_date, "field 'mllItemDate'", LinearLayout.class);
        target.itemInfoView = Utils.findRequiredViewAsType(source, R.id.item_info_view, "field 'itemInfoView'", LinItemView.class);
        // Back, tab_date and tab_filter bind only the click method, so no activity field is set
        // for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_date, "method 'limitClick'");
        tabDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_filter, "method 'limitClick'");
        tabFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionPreviousPeriodActivity target = this.target;
        // Clearing target before the rest of the work means a second unbind fails at this check
        // with IllegalStateException instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, so the activity holds no views after
        // unbinding.
        target.mTitle = null;
        target.mSwipeTarget = null;
        target.mCotentDate = null;
        target.tvDate = null;
        target.mCotentFilter = null;
        target.mLLContent = null;
        target.mRvItemResultData = null;
        target.mRvItemDate = null;
        target.mTransparentLin = null;
        target.mllItemDate = null;
        target.itemInfoView = null;

        // Each anonymous listener captures the activity, so removing it breaks the reference from
        // the view back to the activity.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        transparentLinView.setOnClickListener(null);
        transparentLinView = null;
        backView.setOnClickListener(null);
        backView = null;
        tabDateView.setOnClickListener(null);
        tabDateView = null;
        tabFilterView.setOnClickListener(null);
        tabFilterView = null;
    }
}
