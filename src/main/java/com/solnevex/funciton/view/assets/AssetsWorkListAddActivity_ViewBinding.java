/*
 * Connects an activity's views to its fields and click handling. The constructor looks up each
 * required view under a root view and stores thirteen of them in the activity's fields. It also
 * routes clicks on nine views to the activity's single limitClick method. Those nine views are
 * kept in this object's own fields so that unbind can detach their listeners. Binding can only run
 * once the activity's layout holds every id used here. Unbind clears the activity fields and the
 * listeners, and calling it a second time throws.
 */
package com.solnevex.funciton.view.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.function.R;

public class AssetsWorkListAddActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind runs, so it doubles as the already-unbound marker checked there.
     */
    private AssetsWorkListAddActivity target;

    /**
     * The nine views below hold click listeners and are kept only so unbind can remove those
     * listeners; the activity gets no field for most of them.
     */
    private View moreView;
    private View backView;
    private View llAddView;
    private View llScanView;
    private View rlRepairDateView;
    private View rlRepairUserView;
    private View rlPicUserView;
    private View rlStateView;
    private View rlRepairResultView;

    @UiThread
    public AssetsWorkListAddActivity_ViewBinding(AssetsWorkListAddActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetsWorkListAddActivity_ViewBinding(final AssetsWorkListAddActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The view is both a field and a click source, so it is found once as a plain View and
        // then type-checked as a TextView by castView; the description string names both uses so a
        // failure message points at either.
        View view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        moreView = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // has run on the main thread, so a quick double tap reaches limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound view forwards itself as v, so limitClick must tell the nine sources
                // apart by the view passed in, for example by its id.
                target.limitClick(v);
            }
        });
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.tvRepairDate = Utils.findRequiredViewAsType(source, R.id.tv_repair_date, "field 'tvRepairDate'", TextView.class);
        target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
        target.tvRepairUser = Utils.findRequiredViewAsType(source, R.id.tv_repair_user, "field 'tvRepairUser'", TextView.class);
        target.tvPicUser = Utils.findRequiredViewAsType(source, R.id.tv_pic_user, "field 'tvPicUser'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvRepairResult = Utils.findRequiredViewAsType(source, R.id.tv_repair_result, "field 'tvRepairResult'", TextView.class);
        target.llRepairResult = Utils.findRequiredViewAsType(source, R.id.ll_repair_result, "field 'llRepairResult'", LinearLayout.class);
        // The view variable is reused for each click-only lookup; back, ll_add and the rows after
        // it get a listener and a field here but no field on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
        llAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'limitClick'");
        llScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_repair_date, "method 'limitClick'");
        rlRepairDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_repair_user, "method 'limitClick'");
        rlRepairUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pic_user, "method 'limitClick'");
        rlPicUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_state, "method 'limitClick'");
        rlStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_repair_result, "method 'limitClick'");
        rlRepairResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.limitClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetsWorkListAddActivity target = this.target;
        // Makes unbind strictly one-shot: a second call finds target already null and throws
        // instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the activity's fields means even a call that fails
        // partway leaves this object marked as unbound.
        this.target = null;

        target.mTitle = null;
        target.mMore = null;
        target.viewWaterMark = null;
        target.rvImg = null;
        target.swipeTarget = null;
        target.edContent = null;
        target.tvRepairDate = null;
        target.edPrice = null;
        target.tvRepairUser = null;
        target.tvPicUser = null;
        target.tvState = null;
        target.tvRepairResult = null;
        target.llRepairResult = null;

        // Each anonymous listener captures the activity, so detaching them stops these views from
        // keeping the activity reachable after unbind.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
        llAddView.setOnClickListener(null);
        llAddView = null;
        llScanView.setOnClickListener(null);
        llScanView = null;
        rlRepairDateView.setOnClickListener(null);
        rlRepairDateView = null;
        rlRepairUserView.setOnClickListener(null);
        rlRepairUserView = null;
        rlPicUserView.setOnClickListener(null);
        rlPicUserView = null;
        rlStateView.setOnClickListener(null);
        rlStateView = null;
        rlRepairResultView.setOnClickListener(null);
        // After this point every click field is null, so any later use of this object other than
        // the guarded unbind would hit a null reference.
        rlRepairResultView = null;
    }
}
