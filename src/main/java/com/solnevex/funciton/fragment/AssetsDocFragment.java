/*
 * Shows one asset record's attachments as three vertical lists. The first lists enclosure entries.
 * The second lists document files, which open in another app after a storage-permission request.
 * The third lists classifications, which open a knowledge screen. initBundle reads the record from
 * the "item" argument and derives the three lists. initData uses those fields and builds the
 * RecyclerViews only when a record was present. Each click handler indexes the same list object
 * its adapter displays, so an adapter position maps directly to an entry.
 */
package com.solnevex.funciton.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.operation.park.R;
import com.solnevex.funciton.bean.AssetsFileBean;
import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.funciton.bean.assets.Classification;
import com.solnevex.funciton.bean.assets.EnclosureInfo;
import com.solnevex.funciton.callback.OnItemClickCallBack;
import com.solnevex.funciton.utils.CallOtherOpeanFile;
import com.solnevex.funciton.view.assets.KnowledgeActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.status.PermissionsRequest;
import com.solnevex.library.widget.LinItemView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AssetsDocFragment extends ViewPagerFragment {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.rv_doc)
    RecyclerView mRvDoc;
    /**
     * Record passed under "item"; when it is null, none of the lists below get an adapter.
     */
    private AssetsRecordResp mItem;
    private CommonAdapter<EnclosureInfo> mCommonAdapter;
    private List<EnclosureInfo> mList;
    private List<Classification> mKnowledgeResps;
    /**
     * The fragment's own copy of the record's documents, shared by the document adapter and its
     * click handler.
     */
    private List<AssetsFileBean> mFileBeans;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.park.function.R.layout.frm_assets_doc, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        mItem = (AssetsRecordResp) bundle.getSerializable("item");
        // Created even without a record, so this list is never null after initBundle.
        mFileBeans = new ArrayList<>();
        if (mItem != null) {
            mList = mItem.getEnclosureInfoArray();
            // Without an asset type the classification list falls back to empty, so initRvItem can
            // call size() on it without a null check.
            if (mItem.getAssetsType() != null)
                mKnowledgeResps = mItem.getAssetsType().getClassifications();
            else
                mKnowledgeResps = new ArrayList<>();
            // Documents are copied only when StringUtils.isNotEmpty accepts the record's list;
            // otherwise mFileBeans stays empty and the document list shows no rows.
            if (StringUtils.isNotEmpty(mItem.getAssetsDoc()))
                mFileBeans.addAll(mItem.getAssetsDoc());
        }
    }

    @Override
    protected void initData() {
        // Without a record, mKnowledgeResps is never assigned, so the setup calls below must not
        // run.
        if (mItem == null) return;
        initSwipeTargetView();
        initRvDoc();
        initRvItem();
    }

    private void initSwipeTargetView() {
        mSwipeTarget.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // Each enclosure becomes one row of label/value pairs for name, specification, quantity
        // and remarks.
        mCommonAdapter = new CommonAdapter<EnclosureInfo>(getActivity(), com.solnevex.park.function.R.layout.item_assets_doc, mList) {
            @Override
            protected void convert(ViewHolder viewHolder, EnclosureInfo item, int i) {
                LinItemView mItemView = viewHolder.getView(com.solnevex.park.function.R.id.item_view);
                // Recycled holders still contain the rows of an earlier enclosure, so they are
                // cleared before the four pairs are added; otherwise rows would pile up.
                mItemView.removeAllViews();
                mItemView.addItemView("名称", item.getName());
                mItemView.addItemView("规格", item.getSpecifications());
                mItemView.addItemView("数量", item.getNum());
                mItemView.addItemView("备注", item.getRemarks());
            }
        };
        mSwipeTarget.setAdapter(mCommonAdapter);
    }

    private void initRvDoc() {
        mRvDoc.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDoc.setLayoutManager(manager);
        // The adapter is a local variable; later taps reach the data through mFileBeans rather
        // than through the adapter.
        CommonAdapter<AssetsFileBean> mCommonItemAdapter = new CommonAdapter<AssetsFileBean>(getActivity(), com.solnevex.park.function.R.layout.assets_item, mFileBeans) {
            @Override
            protected void convert(ViewHolder holder, AssetsFileBean item, int i) {
                holder.setText(com.solnevex.park.function.R.id.tv_name, item.getName());
                holder.setTextColor(com.solnevex.park.function.R.id.tv_name, ContextCompat.getColor(getActivity(), com.solnevex.park.function.R.color.travel_blue));
                // The same assets_item layout serves the classification list; both lists show the
                // arrow container and hide the state text.
                holder.getView(com.solnevex.park.function.R.id.ll_next).setVisibility(View.VISIBLE);
                holder.getView(com.solnevex.park.function.R.id.tv_state).setVisibility(View.GONE);
            }
        };
        mRvDoc.setAdapter(mCommonItemAdapter);
        mCommonItemAdapter.setOnItemClickListener(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // The tapped file is read before the permission request, and the success callback
                // uses it later.
                AssetsFileBean fileBean = mFileBeans.get(i);
                // The file is opened only from onSuccess, so a refused storage permission leaves
                // the tap with no effect in this code.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionsRequest reqPermission = new PermissionsRequest(getActivity());
                reqPermission.setValue(perms, "需要申请权限");
                reqPermission.setResult(new PermissionsResultImpl() {
                    @Override
                    public void onSuccess() {
                        String mName = fileBean.getName();
                        CallOtherOpeanFile.openFile(getActivity(), mName, fileBean.getUrl());
                    }
                });
                // The values and the result callback must be set before reqActivity starts the
                // request.
                reqPermission.reqActivity();
            }
        });
    }

    private void initRvItem() {
        // The description text is shown only when at least one classification exists, for example
        // hidden for an asset type whose classification list is empty.
        if (mKnowledgeResps.size() > 0) {
            mTvDesc.setVisibility(View.VISIBLE);
        } else {
            mTvDesc.setVisibility(View.GONE);
        }
        mRvItem.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvItem.setLayoutManager(manager);
        CommonAdapter<Classification> mCommonItemAdapter = new CommonAdapter<Classification>(getActivity(), com.solnevex.park.function.R.layout.assets_item, mKnowledgeResps) {
            @Override
            protected void convert(ViewHolder holder, Classification item, int i) {
                holder.setText(com.solnevex.park.function.R.id.tv_name, item.getClassificationName());
                holder.setTextColor(com.solnevex.park.function.R.id.tv_name, ContextCompat.getColor(getActivity(), com.solnevex.park.function.R.color.travel_blue));
                holder.getView(com.solnevex.park.function.R.id.ll_next).setVisibility(View.VISIBLE);
                holder.getView(com.solnevex.park.function.R.id.tv_state).setVisibility(View.GONE);
            }
        };
        mRvItem.setAdapter(mCommonItemAdapter);
        mCommonItemAdapter.setOnItemClickListener(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                Intent mIntent = new Intent(getActivity(), KnowledgeActivity.class);
                // The knowledge screen receives the tapped classification's id under the key
                // "classId".
                mIntent.putExtra("classId", mKnowledgeResps.get(i).getClassificationId());
                startActivity(mIntent);
            }
        });
    }
}
