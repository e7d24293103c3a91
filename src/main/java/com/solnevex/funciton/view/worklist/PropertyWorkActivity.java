/*
 * Shows property repair work orders in two pager tabs, "处理中" and "已完成". Each tab is a
 * PropertyWorkFragment told which state to list through a "position" argument. The scan icon opens
 * PropertyWorkScanActivity for a result. When that screen returns with code 10000, the processing
 * page is fetched from the pager and refreshed. setTitle rewrites the first tab label to include a
 * count and redraws the tab strip.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.park.function.R;
import com.solnevex.funciton.fragment.PropertyWorkFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

@Route(path = "/property_work/home")
public class PropertyWorkActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.add)
    TextView add;
    /**
     * Mutable: setTitle replaces element 0, and the adapter reads both its titles and its page
     * count from this array.
     */
    public final String[] TITLES = {"处理中", "已完成"};
    /**
     * The "处理中" page, where a new order shows. onActivityResult refreshes only that one.
     */
    private PropertyWorkFragment mProcessingPage;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_property_work_home);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("物业报修工单");
        mIvMore.setImageResource(R.mipmap.scan_1);
        mIvMore.setVisibility(View.VISIBLE);
        initTabStrip();
    }

    /**
     * Example: num 3 makes the first label "处理中(3)"; num 0 leaves the current label unchanged, so
     * an earlier count stays shown.
     */
    @Override
    public void setTitle(final int num) {
        if (num != 0) {
            this.TITLES[0] = "处理中(" + num + ")";
            mTabs.notifyDataSetChanged();
        }
    }

    private void initTabStrip() {
        // FragmentPagerAdapter keeps its pages in the fragment manager and calls getItem only when
        // a position has no page yet.
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The pager must have its adapter before the tab strip is attached, because the strip
        // builds its tabs from that adapter.
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(PropertyWorkActivity.this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(PropertyWorkActivity.this, R.color.red_1));
    }



    @OnClick({R.id.iv_more,R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if(id==R.id.back){
            finish();
        }else if(id==R.id.iv_more){
            Intent scanIntent = new Intent(PropertyWorkActivity.this, PropertyWorkScanActivity.class);
            // The request code 10000 is matched in onActivityResult.
            startActivityForResult(scanIntent,10000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the pages' own results (their work-order screens) on to them.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result returned with code 10000 for this request triggers a refresh; any other
        // result code, including RESULT_OK, is ignored.
        if(requestCode==10000&& resultCode==10000){
            // A recreated screen's pager reuses the restored pages without getItem: take page 0
            // from the pager.
            mProcessingPage = (PropertyWorkFragment) mViewPager.getAdapter().instantiateItem(mViewPager, 0);
            mProcessingPage.onRefresh();
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages are created through the activity's support fragment manager passed in from
         * initTabStrip.
         */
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
            // The state comes from the exact title text: "处理中" gives 0, "已完成" gives 1, and any
            // other text leaves -1.
            int states = -1;
            if (TITLES[position].equals("处理中")) {
                states = 0;
            } else if (TITLES[position].equals("已完成")) {
                states = 1;
            }
            PropertyWorkFragment page = new PropertyWorkFragment();
            Bundle b = new Bundle();
            b.putInt("position", states);
            page.setArguments(b);
            // Caches page 0 as it is created; onActivityResult still fetches it from the pager,
            // because restored pages never pass through here.
            if (position == 0) {
                mProcessingPage = page;
            }
            return page;
        }
    }

}
