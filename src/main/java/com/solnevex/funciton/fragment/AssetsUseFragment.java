/*
 * Shows an asset record's usage details as label/value rows and its photos in a three-column grid.
 * Tapping a photo opens an image viewer at that photo. bindItem fills the rows and parses the
 * record's photo JSON into mFileBeans. It also builds mUrls, a URL list in the same order as
 * mFileBeans. It then calls initRv, which builds the grid adapter over mFileBeans and sends taps
 * to the viewer with mUrls.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.jd.operation.park.R;
import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.FileBean;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.widget.LinItemView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AssetsUseFragment extends ViewPagerFragment {
    @BindView(R.id.rv_img)
    RecyclerView swipeTarget;
    @BindView(R.id.item_view)
    LinItemView mItemView;
    private CommonAdapter pushImageAdapter;
    private AssetsRecordResp mItem;
    /**
     * Replaced in bindItem by the parsed photo list, or by a new empty list when parsing yields
     * none.
     */
    List<FileBean> mFileBeans = new ArrayList<>();
    /**
     * Photo URLs handed to the viewer.
     */
    List<String> mUrls = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.park.function.R.layout.frm_assets_use, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        mItem = (AssetsRecordResp) bundle.getSerializable("item");
    }

    @Override
    protected void initData() {
        bindItem();
    }

    private void bindItem() {
        if (mItem == null) return;
        mItemView.removeAllViews();
        mItemView.addItemView("资产编号", mItem.getAssetsNumber());
        // The category row stays in place with a blank value when the record has no asset type.
        if (mItem.getAssetsType() != null)
            mItemView.addItemView("资产类别", mItem.getAssetsType().getTypeName());
        else
            mItemView.addItemView("资产类别", "");
        mItemView.addItemView("资产名称", mItem.getAssetsName());
        mItemView.addItemView("资产状态", mItem.getStateDesc());
        mItemView.addItemView("安装位置", mItem.getInstalAddrName());
        mItemView.addItemView("产权单位", mItem.getPropertyUnitName());
        mItemView.addItemView("负责人", mItem.getPicUserName());
        mItemView.addItemView("启用日期", DateUtil.format(mItem.getEnableTime(), DateUtil.PATTERN_Y));
        // A null price shows as blank; any other price shows its toString text.
        mItemView.addItemView("购入价格", mItem.getPurchasePrice() == null ? "" : mItem.getPurchasePrice().toString());
        mItemView.addItemView("备注", mItem.getRemarks());
        // The photo field holds a JSON array of file entries; the null check below covers a parse
        // that produces no list.
        mFileBeans = JSONObject.parseArray(mItem.getAssetsPhoto(), FileBean.class);
        if (mFileBeans != null) {
            // mUrls is filled afresh in the same order as mFileBeans, so a grid position opens the
            // matching photo in the viewer.
            mUrls.clear();
            for (FileBean f : mFileBeans) {
                mUrls.add(f.getUrl());
            }
        } else {
            // An empty list keeps the adapter's data non-null, so the grid simply shows nothing.
            mFileBeans = new ArrayList<>();
        }
        initRv();
    }

    private void initRv() {
        // Photos are laid out three per row.
        swipeTarget.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) swipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        pushImageAdapter = new CommonAdapter<FileBean>(getActivity(), com.solnevex.park.function.R.layout.item_push_img, mFileBeans) {
            @Override
            protected void convert(ViewHolder holder, FileBean fileBean, int i) {
                ImageView sourIv = holder.getView(com.solnevex.park.function.R.id.comment_img_item_iv);
                // The delete badge in the shared photo layout is hidden, so photos here can only
                // be viewed.
                holder.getView(com.solnevex.park.function.R.id.comment_img_del).setVisibility(View.GONE);
                GlideUtils.loadImageViewGray(mContext, fileBean.getUrl(), sourIv);
            }
        };
        swipeTarget.setAdapter(pushImageAdapter);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The viewer opens only when URLs exist. The grid position is used as the start
                // index because mUrls follows mFileBeans order; for example, tapping the third
                // photo starts the viewer at index 2.
                if (mUrls.size() > 0) {
                    PicController p = new PicController(getActivity());
                    p.addImageListUrls(mUrls);
                    p.setPosition(position);
                    p.start();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
