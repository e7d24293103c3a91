/*
 * Hosts a four-tab list of rental appointment requests: a ViewPager fed by TagPagerAdapter with a
 * TabPageIndicator linked to it, and one HousingRentalFragment per tab title. initData sets the
 * title and scan icon and then builds the tabs, and the adapter gives each page a "type" argument
 * based on its position. The scan icon opens HousingScanActivity with request code 10000. When
 * that screen returns result code 10000, every tab page the fragment manager holds is refreshed,
 * and back closes the screen.
 */
package com.solnevex.funciton.view.housingrental;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.operation.park.R;
import com.solnevex.funciton.fragment.HousingRentalFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 预约租房界面
 */
@Route(path = "/housing_rental/home")
public class HousingRentalActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    /**
     * TITLES fixes both the number of tabs and their order; getItem's switch and mList both assume
     * these four positions.
     */
    public final String[] TITLES = new String[]{"全部", "待跟进", "已签约", "拒绝签约"};
    /**
     * initTabStrip fills this after attaching the adapter, and getItem indexes it by position, so
     * it needs TITLES.length entries before the pager first asks for a page.
     */
    public final List<HousingRentalFragment> mList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.housing_rental_home);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("预约处理");
        mIvMore.setImageResource(com.solnevex.park.function.R.mipmap.scan_1);
        mIvMore.setVisibility(View.VISIBLE);
        initTabStrip();
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.gray_c7));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.park.function.R.color.red_1));
        // One fragment per title, in title order, so mList.get(position) matches TITLES[position].
        for (String string : TITLES) {
            mList.add(new HousingRentalFragment());
        }
    }

    @OnClick({com.solnevex.park.function.R.id.back, com.solnevex.park.function.R.id.iv_more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        } else if (id == com.solnevex.park.function.R.id.iv_more) {
            // 10000 is the request code that onActivityResult checks for, and the same number is
            // expected back as the result code.
            startActivityForResult(new Intent(HousingRentalActivity.this, HousingScanActivity.class), 10000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10000, so a cancelled scan or any other result leaves the lists
        // untouched.
        if (requestCode == 10000 && resultCode == 10000) {
            // Every tab page the pager holds is refreshed, not only the visible one. After a
            // rotation these are the pages the fragment manager restored, not the ones in mList.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof HousingRentalFragment) {
                    ((HousingRentalFragment) f).onRefresh();
                }
            }
        }
    }

    /**
     * Maps each pager position to the matching entries in TITLES and mList. FragmentPagerAdapter
     * reuses the fragment it already holds for a position, so getItem normally runs only the first
     * time a page is shown.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {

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
        public Fragment getItem(final int position) {
            HousingRentalFragment f = mList.get(position);
            Bundle b = new Bundle();
            // Position to type: 0 → -1, 1 → 0, 2 → 1, 3 → 2, so for example the third tab gets
            // type 1. The values for positions 1 to 3 are the same 0 to 2 rent-status values that
            // HousingRentalDetailActivity switches on.
            switch (position) {
                case 0:
                    b.putInt("type", -1);
                    break;
                case 1:
                    b.putInt("type", 0);
                    break;
                case 2:
                    b.putInt("type", 1);
                    break;
                case 3:
                    b.putInt("type", 2);
                    break;
            }
            f.setArguments(b);
            return f;
        }
    }

}
