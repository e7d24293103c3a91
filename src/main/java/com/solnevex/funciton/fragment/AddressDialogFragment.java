/*
 * Builds a dialog in the action-sheet style that holds province and city tabs, an address list and
 * an add row, all bound to fields by ButterKnife. Only the close control acts, and it dismisses
 * the sheet. The other bound clicks reach just the base class handler.
 */
package com.solnevex.funciton.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.park.function.R;

/**
 * An address sheet on the layout of PatrolAdrDialogFragment (province and city tabs, a list and an
 * add row). Nothing in the app opens it; close dismisses it.
 */
public class AddressDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.line_tv_province)
    View mLineTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.line_tv_city)
    View mLineTvCity;
    @BindView(R.id.ll_city)
    RelativeLayout mLlCity;
    @BindView(R.id.add_device_addr)
    LinearLayout addDeviceAddr;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @Override
    protected Dialog setDialogView(Bundle savedInstanceState) {
        // Without a host activity there is no context for the dialog, so nothing is built.
        if (mActivity == null) {
            return null;
        }
        Dialog dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.frm_select_address);
        return dialog;
    }

    @Override
    @OnClick({R.id.close, R.id.ll_province, R.id.ll_city, R.id.add_device_addr})
    public void limitClick(View view) {
        // The base handler runs first for every bound click; of the four ids, only close is
        // handled further here.
        super.limitClick(view);
        if (view.getId() == R.id.close) {
            dismiss();
        }
    }
}
