/*
 * Shows one inspection task's asset in two tabs and lets the inspector submit the inspection
 * items. initData reads the task, plan id and clock flag from the launching intent and picks which
 * maintenance item list to use. It then builds a pager whose adapter passes the task, item list,
 * plan id and flag to both fragments as arguments. Submitting posts the task id with the item list
 * serialized by fastjson. On success the screen posts a MessageEvent, sets result code 10000 and
 * closes.
 */
package com.solnevex.funciton.view.assets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.jd.operation.park.R;
import com.solnevex.funciton.bean.assets.AssetsCustomArray;
import com.solnevex.funciton.bean.assets.ParkTaskAssetsResp;
import com.solnevex.funciton.fragment.InspectionAssetsInfoFragment;
import com.solnevex.funciton.fragment.InspectionAssetsResultFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 修改巡检状态
 */

@Route(path = "/inspection_assets_detail/main")
public class InspectionAssetsDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    /**
     * Maintenance items sent on submit; filled once in initData and handed to both fragments.
     */
    private List<AssetsCustomArray> mAssetsCustomArrays = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private ParkTaskAssetsResp mResp;
    /**
     * Fragments are created up front in tab order: index 0 is the result fragment and 1 the info
     * fragment, matching TITLES.
     */
    List<ViewPagerFragment> mFragments = new ArrayList<>();
    private String planId;
    /**
     * When false the submit bar is hidden, so updateParkTaskAssets cannot be reached from this
     * screen's UI.
     */
    private boolean isClock;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.inspection_assets_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // mResp is dereferenced below without a null check, so the launcher must supply the "item"
        // extra.
        mResp = (ParkTaskAssetsResp) getIntent().getSerializableExtra("item");
        planId = getIntent().getStringExtra("planId");
        isClock = getIntent().getBooleanExtra("isClock", false);
        if(!isClock){
            findViewById(com.solnevex.park.function.R.id.ll_submit).setVisibility(View.GONE);
        }


        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        // The item source depends on picUserId. Without one, the asset type's maintain array is
        // used, checked level by level so a missing record, type or array leaves the list empty.
        // With one, the task's own maintainArray is used.
        if(StringUtils.isEmpty(mResp.getPicUserId())){
            if(StringUtils.isNotEmpty(mResp.getAssetsRecordResp()) && StringUtils.isNotEmpty(mResp.getAssetsRecordResp().getAssetsType()) && StringUtils.isNotEmpty(mResp.getAssetsRecordResp().getAssetsType().getMaintainArray())){
                mAssetsCustomArrays.addAll(mResp.getAssetsRecordResp().getAssetsType().getMaintainArray());
            }

        }else{
            mAssetsCustomArrays.addAll(mResp.getMaintainArray());
        }

        // Order here must match TITLES in TagPagerAdapter, since getItem indexes mFragments by
        // position.
        mFragments.add(new InspectionAssetsResultFragment());
        mFragments.add(new InspectionAssetsInfoFragment());
        initTabStrip();
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // 设置TabPageIndicator
        mTabs.setViewPager(mViewPager);

        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);

        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.park.function.R.color.red_1));

    }

    // back, ll_filter, ll_submit
    @OnClick({2131755375, 2131755509, 2131755506})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        // Back closes the screen; submit sends the item results to the server.
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        } else if (id == com.solnevex.park.function.R.id.ll_submit) {
            updateParkTaskAssets();
        }
    }

    /**
     * 提交巡检项目结果
     */
    public void updateParkTaskAssets(){
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkTaskAssets/updateParkTaskAssets");

        Map<String, Object> map = new HashMap<>();
        map.put("id",mResp.getId());
        // JSON.toJSON turns the list into a JSON array, so it nests in the posted body as a
        // structured value rather than as a string.
        map.put("maintainArray", JSON.toJSON(mAssetsCustomArrays));
        NetHelper2.reqPostJson(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("巡检完成");
                // The same code 10000 is posted on the EventBus and set as the activity result, so
                // both event subscribers and a caller waiting for a result see the completion.
                EventBus.getDefault().post(new MessageEvent(10000));
                mActivity.setResult(10000);
                mActivity.finish();
            }
        }, true);
    }


    /**
     * Pager adapter for the two fixed tabs; getCount comes from TITLES, so TITLES and mFragments
     * must keep the same length.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"巡检项目", "资产详情"};

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built fragment for the position rather than a new one, attaching the
            // task, item list, plan id and clock flag as arguments.
            ViewPagerFragment fragment = mFragments.get(position);
            Bundle data = new Bundle();
            data.putSerializable("item", mResp);
            // The cast is needed because List is not declared Serializable; it succeeds because
            // mAssetsCustomArrays is an ArrayList.
            data.putSerializable("mAssetsCustomArrays", (Serializable) mAssetsCustomArrays);
            data.putString("planId", planId);
            data.putBoolean("isClock", isClock);
            fragment.setArguments(data);
            return fragment;
        }
    }
}
