/*
 * Shows an asset record's basic properties as label/value rows in a single LinItemView, reading
 * the record from the "item" argument.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jd.operation.park.R;
import com.solnevex.funciton.bean.assets.AssetsCustomArray;
import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.widget.LinItemView;

public class AssetsInfoFragment extends ViewPagerFragment {
    @BindView(R.id.item_view)
    LinItemView mItemView;
    @BindView(R.id.iv_img)
    ImageView mImg;
    private AssetsRecordResp mItem;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.park.function.R.layout.frm_assets_info, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        mItem = (AssetsRecordResp) bundle.getSerializable("item");
    }

    @Override
    protected void initData() {
        bindItem();
    }

    /**
     * Rows are cleared and rebuilt in a fixed order, so a repeated call replaces the rows instead
     * of duplicating them. Both dates are formatted with DateUtil.PATTERN_Y.
     */
    private void bindItem() {
        if (mItem == null) return;
        mItemView.removeAllViews();
        mItemView.addItemView("资产名称", mItem.getAssetsName());
        mItemView.addItemView("品牌", mItem.getBrandName());
        mItemView.addItemView("型号", mItem.getAssetsModel());
        mItemView.addItemView("序列号", mItem.getAssetsSn());
        mItemView.addItemView("产地", mItem.getProducerAddrName());
        mItemView.addItemView("出厂日期", DateUtil.format(mItem.getExFactoryTime(), DateUtil.PATTERN_Y));
        mItemView.addItemView("保修日期", DateUtil.format(mItem.getWarrantyTime(), DateUtil.PATTERN_Y));
        // The supplier row is always present; it shows a blank value when the record has no
        // supplier.
        if (null != mItem.getAssetsSupplier()) {
            mItemView.addItemView("供应商", mItem.getAssetsSupplier().getName());
        } else {
            mItemView.addItemView("供应商", "");
        }
        // Custom fields follow the fixed rows, each using its own name as the label;
        // getExtendArray must return a non-null list here.
        for (AssetsCustomArray s : mItem.getExtendArray()) {
            mItemView.addItemView(s.getName(), s.getValue());
        }

    }
}
