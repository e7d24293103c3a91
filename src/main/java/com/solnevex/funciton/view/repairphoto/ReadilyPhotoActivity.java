/*
 * Shows a titled screen whose ViewPager holds four tabs, each a ReadilyPhotoFragment built for one
 * state code. initData sets the title, then binds the adapter, the tab indicator and the starting
 * page. The back button finishes the activity.
 */
package com.solnevex.funciton.view.repairphoto;

import android.content.Intent;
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
import com.solnevex.funciton.fragment.ReadilyPhotoFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * @category 随手拍视图
 */
@Route(path = "/readily/photo_home")
public class ReadilyPhotoActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public void setRootView() {
        setContentView(R.layout.rp_readilyphoto_home);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("随手拍");
        initTabStrip();
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.red_1));
        // Opens on the second tab (position 1), whose fragment getItem builds with state 0.
        mViewPager.setCurrentItem(1);
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * TITLES drives both the tab labels and the page count, so adding a title adds a page. getItem
     * then needs a matching case, or the new page gets the default state -1.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"全部", "待处理", "已处理", "已审阅"};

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
            // Each position maps to a state code one lower: 0→-1, 1→0, 2→1, 3→2. -1 is also the
            // value for any position the switch does not list.
            int states = -1;
            switch (position) {
                case 0:
                    states = -1;
                    break;
                case 1:
                    states = 0;
                    break;
                case 2:
                    states = 1;
                    break;
                case 3:
                    states = 2;
                    break;
            }
            return ReadilyPhotoFragment.newInstance(states);
        }
    }

}
