/*
 * Hosts four task-list fragments in a ViewPager under a tab strip, and refreshes all of them when
 * an EventBus MessageEvent with code 10000 arrives. initData registers for events, creates the
 * fragments and then attaches the adapter, and onDestroy unregisters. The adapter gives each
 * fragment its tab index as the position argument. The filter button opens
 * InspectionUserScanActivity.
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.operation.park.R;
import com.solnevex.funciton.fragment.InspectionUserTaskListFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡检管理
 */
@Route(path = "/inspection_user_mgent/main")
public class InspectionUserMgentActivity extends BaseFragmentActivity {

    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Index i serves tab i, so this list needs at least as many entries as TITLES; it is also the
     * list that onMoonEvent refreshes.
     */
    List<InspectionUserTaskListFragment> mFragments = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.inspection_user_mgent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The four instances are alike; each receives its tab index later through the arguments
        // set in getItem.
        mFragments.add(new InspectionUserTaskListFragment());
        mFragments.add(new InspectionUserTaskListFragment());
        mFragments.add(new InspectionUserTaskListFragment());
        mFragments.add(new InspectionUserTaskListFragment());
        // initTabStrip must come after the adds, since the adapter reads mFragments by tab
        // position.
        initTabStrip();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(InspectionUserMgentActivity.this, com.solnevex.park.function.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(InspectionUserMgentActivity.this, com.solnevex.park.function.R.color.red_1));
    }

    @OnClick({com.solnevex.park.function.R.id.back, com.solnevex.park.function.R.id.ll_filter})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        } else if (id == com.solnevex.park.function.R.id.ll_filter) {
            startActivity(new Intent(InspectionUserMgentActivity.this, InspectionUserScanActivity.class));
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {
        /**
         * The tab titles mean all, not started, in progress and completed; their count sets
         * getCount.
         */
        private final String[] TITLES = {"全部", "未开始", "巡检中", "已完成"};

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
            // FragmentPagerAdapter calls getItem only when that page's fragment is not yet in the
            // FragmentManager. The fragment's tab index is stored under the position key.
            InspectionUserTaskListFragment f = mFragments.get(position);
            Bundle b = new Bundle();
            b.putInt("position", position);
            f.setArguments(b);
            return f;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Only code 10000 is handled and other MessageEvents are ignored. ThreadMode.MAIN delivers
        // on the UI thread, so each fragment's onRefresh can touch views.
        if (messageEvent.getCode() == 10000) {
            for (InspectionUserTaskListFragment mf : mFragments) {
                mf.onRefresh();
            }
        }
    }
}
