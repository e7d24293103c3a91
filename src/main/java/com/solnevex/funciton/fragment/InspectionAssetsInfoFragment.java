/*
 * Shows the main data of an inspected asset as label rows, taken from the asset record inside the
 * task asset passed as argument item. It also adds a row whose tap routes to the full asset record
 * screen with that record.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.funciton.bean.assets.ParkTaskAssetsResp;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

/**
 * 资产详情 of an inspected asset (argument item, a ParkTaskAssetsResp): its main data, and a row
 * that opens the asset's full record.
 */
public class InspectionAssetsInfoFragment extends ViewPagerFragment {

    private AssetsRecordResp mRecord;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frm_assets_info, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        ParkTaskAssetsResp resp = (ParkTaskAssetsResp) bundle.getSerializable("item");
        // A missing argument leaves the record null, so initWidget shows no rows.
        mRecord = resp == null ? null : resp.getAssetsRecordResp();
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        if (mRecord == null) {
            return;
        }
        LinItemView itemView = parentView.findViewById(R.id.item_view);
        itemView.addItemView("资产编号", mRecord.getAssetsNumber());
        itemView.addItemView("资产名称", mRecord.getAssetsName());
        // A record without a type shows an empty category instead of failing.
        itemView.addItemView("资产类别", mRecord.getAssetsType() == null ? "" : mRecord.getAssetsType().getTypeName());
        itemView.addItemView("资产状态", mRecord.getStateDesc());
        itemView.addItemView("安装位置", mRecord.getInstalAddrName());
        itemView.addItemView("负责人", mRecord.getPicUserName());
        // The 查看 row carries the click that opens the record, which is passed on under the key
        // item.
        itemView.addItemView("资产档案", "查看", false, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the hosting activity as its context.
                ARouter.getInstance().build(RoutePath.ROUTE_ASSETS_DETAIL).withSerializable("item", mRecord).navigation(getActivity());
            }
        });
    }
}
