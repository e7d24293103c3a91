/*
 * Hosts two tabs for uploading material for one team visit: a photo page backed by
 * TeamVisitorUpImageFragment and a file page backed by TeamVisitorUpFileFragment. TITLES sets both
 * the tab count and the tab labels, and TagPagerAdapter builds a fragment for each position.
 * TabPageIndicator follows the ViewPager to show and switch tabs. The TeamVisitorItem from the
 * launching intent is passed to each fragment in its arguments bundle, so the field must be set
 * before the pager asks for a page.
 */
package com.solnevex.funciton.view.teamvisit;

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

import com.jd.operation.park.R;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.funciton.fragment.TeamVisitorUpFileFragment;
import com.solnevex.funciton.fragment.TeamVisitorUpImageFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.widget.TabPageIndicator;

public class TeamVisitUpFileActivity extends BaseFragmentActivity {

    /**
     * Index 0 is the photo page and index 1 the file page; getCount and getPageTitle both read
     * this array.
     */
    public final String[] TITLES = {"照片", "文件"};

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tabs)
    TabPageIndicator mTabs;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private TeamVisitorUpImageFragment mImageFragment;
    private TeamVisitorUpFileFragment mFileFragment;
    private boolean isEdit;
    private TeamVisitorItem mTeamVisitorItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team_visit_up_file);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("上传访问资料");
        initTabStrip();
        // Read using the class's simple name as the key, which is the same key getItem uses to
        // pass it on to the fragments.
        mTeamVisitorItem = (TeamVisitorItem) getIntent().getSerializableExtra(TeamVisitorItem.class.getSimpleName());
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.red_1));
        mImageFragment = new TeamVisitorUpImageFragment();
        mFileFragment = new TeamVisitorUpFileFragment();
    }

    @OnClick({R.id.back, R.id.iv_more, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position comes from the pager and stays within 0 to TITLES.length - 1.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, so mImageFragment and mFileFragment only track the
            // most recently created instances.
            ViewPagerFragment mViewPagerFragment;
            // Any position other than 0 yields the file page, which matches the two entries in
            // TITLES.
            if (position == 0) {
                mImageFragment = new TeamVisitorUpImageFragment();
                Bundle b = new Bundle();
                // The item is read from the field when the page is created, not when the adapter
                // is made. FragmentPagerAdapter only calls getItem for a position whose fragment
                // is not already in the FragmentManager, so a restored fragment keeps the
                // arguments it was first given.
                b.putSerializable(TeamVisitorItem.class.getSimpleName(), mTeamVisitorItem);
                mImageFragment.setArguments(b);
                mViewPagerFragment = mImageFragment;
            } else {
                mFileFragment = new TeamVisitorUpFileFragment();
                Bundle b = new Bundle();
                b.putSerializable(TeamVisitorItem.class.getSimpleName(), mTeamVisitorItem);
                mFileFragment.setArguments(b);
                mViewPagerFragment = mFileFragment;
            }
            return mViewPagerFragment;
        }
    }
}
