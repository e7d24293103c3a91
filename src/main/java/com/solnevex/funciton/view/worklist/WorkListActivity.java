/*
 * Hosts a home screen with three tabs of work orders, each shown by a WorkListFragment, plus an
 * add button that opens a selection screen. initData sets a TagPagerAdapter on the ViewPager and
 * links the tab indicator to the pager. Tab text is gray, and red for the selected tab. @Route
 * registers the screen with ARouter under the path "/work_list/home".
 */
package com.solnevex.funciton.view.worklist;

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
import com.solnevex.funciton.fragment.WorkListFragment;
import com.solnevex.funciton.view.repairphoto.SelectRepairListActivity;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

@Route(path = "/work_list/home")
public class WorkListActivity extends BaseFragmentActivity {
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.activity_work_list_home);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter must be on the ViewPager before setViewPager, so the indicator can read the
        // page count and titles.
        initTabStrip();
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.park.function.R.color.red_1));
    }

    @Override
    @OnClick({com.solnevex.park.function.R.id.back, com.solnevex.park.function.R.id.add})
    public void limitClick(View view) {
        // super.limitClick runs first, then the id picks the action; back and add are the only ids
        // handled.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            this.finish();
        } else if (id == com.solnevex.park.function.R.id.add) { //添加事项
            Intent selectReadily = new Intent(WorkListActivity.this, SelectRepairListActivity.class);
            // The value 11 is used both as the "state" extra and as the request code.
            selectReadily.putExtra("state", 11);
            startActivityForResult(selectReadily, 11);
        }
    }

    /**
     * 根据参数来显示不同的 Fragment
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"待办工单", "已办工单", "我发起的"};

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager only asks for positions 0 to 2, which stay inside the array.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The title picks the value passed under "position": to-do gives 2, done gives 3,
            // started-by-me gives 1. For example, position 0 yields 2. -1 remains only if a title
            // matches none of the three.
            int states = -1;
            if (TITLES[position].equals("待办工单")) {
                states = 2;
            } else if (TITLES[position].equals("已办工单")) {
                states = 3;
            } else if (TITLES[position].equals("我发起的")) {
                states = 1;
            }

            // A fresh fragment is built on each call, with its state carried in the arguments
            // Bundle.
            WorkListFragment f = new WorkListFragment();
            Bundle b = new Bundle();
            b.putInt("position", states);
            f.setArguments(b);
            return f;
        }
    }
}
