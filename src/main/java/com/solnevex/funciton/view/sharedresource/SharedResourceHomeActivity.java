/*
 * Shows a resource booking review screen with two tabs, each a SharedresourceFragment, in a
 * ViewPager under a TabPageIndicator. initData sets the title, then bindViewPage fills
 * fragmentList and attaches an adapter, then initTabStrip attaches an adapter over the same list
 * and styles the indicator. The adapter reads titles and count from fragmentList, so the list must
 * be filled before any adapter is set.
 */
package com.solnevex.funciton.view.sharedresource;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.operation.park.R;
import com.solnevex.funciton.view.sharedresource.frm.SharedresourceFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shared_resource/home")
public class SharedResourceHomeActivity extends BaseFragmentActivity {
    /**
     * Pairs each tab title with its fragment; the list index is the pager position the adapter
     * reads.
     */
    private List<ViewFragmentBase> fragmentList;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private ManagerPagerAdapter managerPagerAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.advertising_home);
    }

    @Override
    protected void initData() {
        mTitle.setText("资源预订审核");
        bindViewPage();
        initTabStrip();
    }

    @Override
    @OnClick({2131755375})//返回按钮
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.park.function.R.id.back) {
            finish();
        }
    }

    //初始化标签栏
    private void initTabStrip() {
        // Sets an adapter over fragmentList and re-links the indicator so it reads the titles,
        // then sets the weight mode and the gray and red text colors for unselected and selected
        // tabs.
        ManagerPagerAdapter adapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        mTabs.setViewPager(mViewpager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.park.function.R.color.red_1));
    }

    /**
     * 填充页卡
     */
    private void bindViewPage() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new ViewFragmentBase("资源预订审批", new SharedresourceFragment()));
        fragmentList.add(new ViewFragmentBase("预定记录", new SharedresourceFragment()));
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(managerPagerAdapter);
        mTabs.setViewPager(mViewpager);
    }

    /**
     * FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so each
     * page gets its arguments once, when it is created.
     */
    private class ManagerPagerAdapter extends FragmentPagerAdapter {

        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentList.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            ViewPagerFragment frm = fragmentList.get(position).getBaseFragment();
            Bundle bundle = new Bundle();
            // Position 0 gets status 13 and position 1 gets -1; any other position would get an
            // empty Bundle, from which getInt reads 0.
            switch (position) {
                case 0:
                    bundle.putInt("status", 13);
                    break;
                case 1:
                    bundle.putInt("status", -1);
                    break;
            }
            frm.setArguments(bundle);
            return frm;
        }
    }
}
