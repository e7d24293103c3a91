/*
 * Hosts the policy list as two tabs over a ViewPager. initData builds a TagPagerAdapter, attaches
 * it to the pager, and links the tab indicator to that pager. Tab titles are gray, and the
 * selected tab's title is red. The adapter creates one PolicyListFragment per tab and passes it a
 * status value in its arguments.
 */
package com.solnevex.funciton.view.policy;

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
import com.solnevex.funciton.fragment.PolicyListFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * 列表页
 */
@Route(path = "/policy_list/home")
public class PolicyListActivity extends BaseFragmentActivity {
    /**
     * Tabs and pager come from the imported R, while the layout and back id use
     * com.solnevex.park.function.R. These ids must exist in the layout that is inflated.
     */
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.policy_list_home);
    }

    @Override
    protected void initData() {
        super.initData();
        initTabStrip();
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The indicator is linked only after the pager has its adapter, so the two titles are
        // available to it.
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.park.function.R.color.red_1));
    }

    @Override
    @OnClick({com.solnevex.park.function.R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {

        /**
         * Tab order fixes the pages: index 0 holds the items waiting for acceptance and index 1
         * holds the accepted ones.
         */
        private final String[] TITLES = {"待受理", "已受理"};

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions from 0 to getCount minus 1, so the index stays
            // within the array.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            //待受理 传 0，已受理 传 -1
            int states = -1;
            // The status is chosen by title text rather than by index. The waiting title gives 0
            // and any other gives -1, so position 0 passes 0 and position 1 passes -1.
            if (TITLES[position].equals("待受理")) {
                states = 0;
            }

            PolicyListFragment f = new PolicyListFragment();
            Bundle b = new Bundle();
            // The status is sent under the key "position", so the fragment has to read it under
            // that same key.
            b.putInt("position", states);
            f.setArguments(b);

            return f;
        }
    }
}
