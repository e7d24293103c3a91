/*
 * Shows the park's operation events in three tabs, each an EnterpriseOperationScanFragment that
 * learns its time range from its tab index. initData first reads the park id from the login state.
 * It then sets a FragmentPagerAdapter on the ViewPager and links the tab indicator to it. The
 * adapter reads that id whenever it creates a page, so the id is assigned before the adapter.
 * limitClick either closes the screen or opens EnterpriseOperationScanActivity with the same id
 * under "projectId".
 */
package com.solnevex.funciton.view.customerquery;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.funciton.fragment.EnterpriseOperationScanFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

/**
 * The operation events of the park's companies of the last week, month and three months; iv_more
 * opens the search (EnterpriseOperationScanActivity) of the same project.
 */
@Route(path = RoutePath.ROUTE_ENTERPRISE_OPERATION_HOME)
public class EnterpriseOperationActivity extends BaseFragmentActivity {

    /**
     * initData uses these four views directly, so they must be set before it runs.
     */
    TextView title;
    ImageView mIvMore;
    TabPageIndicator mTabs;
    ViewPager mViewPager;

    /**
     * The tab order fixes the "type" each page receives: index 0, 1 and 2 for these titles in
     * turn.
     */
    private final String[] TITLES = {"近一周", "近一月", "近三月"};
    private String mProjectId;

    @Override
    public void setRootView() {
        setContentView(R.layout.enterprise_operation);
    }

    @Override
    protected void initData() {
        title.setText("企业运营");
        mProjectId = LoginUtils.getParkID(this);
        mViewPager.setAdapter(new TagPagerAdapter(getSupportFragmentManager()));
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray_c7));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.red_1));
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.iv_more) {
            Intent intent = new Intent(this, EnterpriseOperationScanActivity.class);
            intent.putExtra("projectId", mProjectId);
            startActivity(intent);
        }
    }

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

        /**
         * The pager calls this only for pages it does not already hold, so each tab's fragment is
         * built once while the fragment manager keeps it; for example, the second tab gets type 1.
         */
        @Override
        public Fragment getItem(int position) {
            EnterpriseOperationScanFragment f = new EnterpriseOperationScanFragment();
            Bundle b = new Bundle();
            b.putInt("type", position);
            f.setArguments(b);
            // Called before the fragment is attached, with null as the first argument, the park id
            // as the second and an empty string as the third.
            f.onRefreshID(null, mProjectId, "");
            return f;
        }
    }
}
