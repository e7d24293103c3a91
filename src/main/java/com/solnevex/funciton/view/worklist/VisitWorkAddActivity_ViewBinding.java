/*
 * Connects VisitWorkAddActivity's fields to the views of its layout and routes taps on six views
 * to its limitClick. The two-argument constructor looks up each view in the given root and assigns
 * it to the activity's field. For each clickable view it installs a debouncing listener and keeps
 * that view in a field of its own. unbind reverses this by clearing the fields and removing those
 * listeners, and it may run only once per binding.
 */
package com.solnevex.funciton.view.worklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.function.R;

public class VisitWorkAddActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses that null to detect a second unbind.
     */
    private VisitWorkAddActivity target;

    private View view2131755377;
    private View view2131756318;
    private View view2131755375;
    private View view2131756223;
    private View view2131756287;
    private View view2131756321;

    @UiThread
    public VisitWorkAddActivity_ViewBinding(VisitWorkAddActivity target) {
        // With only the activity given, the window's decor view is the root that is searched, so
        // the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitWorkAddActivity_ViewBinding(final VisitWorkAddActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or the view has another
        // type; the text names the field and method for that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // more is both a field and a click target, so it is found once, cast for the field, and
        // kept for its listener.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755377 = view;
        // Each listener only forwards the tapped view to limitClick, which tells the views apart
        // by id; debouncing keeps rapid repeat taps from reaching it back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mEdCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'mEdCompanyName'", EditText.class);
        target.mTvVisitingTime = Utils.findRequiredViewAsType(source, R.id.tv_visiting_time, "field 'mTvVisitingTime'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mEtType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mEtType'", EditText.class);
        target.mTvDeadlineStartTime = Utils.findRequiredViewAsType(source, R.id.tv_deadline_start_time, "field 'mTvDeadlineStartTime'", TextView.class);
        target.mEdFollowUp = Utils.findRequiredViewAsType(source, R.id.ed_follow_up, "field 'mEdFollowUp'", CleanEditText.class);
        target.mTvFollowUpNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_num, "field 'mTvFollowUpNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_contacts, "field 'mIvIconContacts' and method 'limitClick'");
        target.mIvIconContacts = Utils.castView(view, R.id.iv_contacts, "field 'mIvIconContacts'", ImageView.class);
        view2131756318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mIvVisiting = Utils.findRequiredViewAsType(source, R.id.iv_visiting, "field 'mIvVisiting'", ImageView.class);
        target.mIvUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'mIvUserName'", ImageView.class);
        target.mIvDeadlineStartTime = Utils.findRequiredViewAsType(source, R.id.iv_deadline_start_time, "field 'mIvDeadlineStartTime'", ImageView.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
        // back has no field and is only a click target, so it is looked up with findRequiredView
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'limitClick'");
        view2131756223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_visiting_time, "method 'limitClick'");
        view2131756287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_deadline_start_time, "method 'limitClick'");
        view2131756321 = view;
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
        VisitWorkAddActivity target = this.target;
        // A second unbind throws instead of running on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mTitle = null;
        target.mMore = null;
        target.mEdCompanyName = null;
        target.mTvVisitingTime = null;
        target.mTvUserName = null;
        target.mEtType = null;
        target.mTvDeadlineStartTime = null;
        target.mEdFollowUp = null;
        target.mTvFollowUpNum = null;
        target.mIvIconContacts = null;
        target.mIvVisiting = null;
        target.mIvUserName = null;
        target.mIvDeadlineStartTime = null;
        target.viewWaterMark = null;

        // Removing the listeners stops the views from holding the listeners, which reference the
        // activity.
        view2131755377.setOnClickListener(null);
        view2131755377 = null;
        view2131756318.setOnClickListener(null);
        view2131756318 = null;
        view2131755375.setOnClickListener(null);
        view2131755375 = null;
        view2131756223.setOnClickListener(null);
        view2131756223 = null;
        view2131756287.setOnClickListener(null);
        view2131756287 = null;
        view2131756321.setOnClickListener(null);
        view2131756321 = null;
    }
}
