/*
 * Connects HousingRentalDetailActivity's view fields to its layout and sends back-view taps to the
 * activity's limitClick. Each lookup throws if the id is missing or the view has a different type.
 * The two action buttons get no listener here, because the activity sets theirs in bindItems.
 * unbind reverses everything once and throws if it is called again.
 */
package com.solnevex.funciton.view.housingrental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

/**
 * @Describe 预约租房申请详情界面视图
 */
public class HousingRentalDetailActivity_ViewBinding implements Unbinder {
    private HousingRentalDetailActivity target;

    private View backView;

    @UiThread
    public HousingRentalDetailActivity_ViewBinding(HousingRentalDetailActivity target) {
        // Looking up views from the decor view covers the whole window, so the activity's content
        // must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HousingRentalDetailActivity_ViewBinding(final HousingRentalDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", LinItemView.class);
        target.mTvFollowUp = Utils.findRequiredViewAsType(source, R.id.tv_follow_up, "field 'mTvFollowUp'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
        target.viewWaterMark = Utils.findRequiredViewAsType(source, R.id.view_water_mark, "field 'viewWaterMark'", LinearLayout.class);
        // Back is the only click source bound here; it has no field, so it is kept only for
        // unbind.
        backView = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets target be nulled first, so a second unbind throws instead of
        // repeating the clears.
        HousingRentalDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mItemView = null;
        target.mTvFollowUp = null;
        target.mTvConfirm = null;
        target.mContent = null;
        target.mLLContent = null;
        target.viewWaterMark = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
