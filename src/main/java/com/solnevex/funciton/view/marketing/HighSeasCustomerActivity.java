/*
 * Shows the 公海客户 screen, which pages between two fragment tabs under a tab indicator: the
 * unallocated tab first, then the assigned tab. initData reads the optional "sale_charge" extra
 * into mSaleCharge, builds the pager adapter, links the indicator to the pager, then styles the
 * indicator. Each fragment the adapter creates receives that value under the argument key
 * "mSaleCharge", so both tabs get the same sales-charge value. The back button closes the
 * activity.
 */
package com.solnevex.funciton.view.marketing;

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
import com.solnevex.funciton.fragment.AssignedFragment;
import com.solnevex.funciton.fragment.UnallocatedFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * @packagename: com.solnevex.funciton.view.marketing
 * @description: 公海客户
 */
@Route(path = "/universal_marketing/home")
public class HighSeasCustomerActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView    mTitle;
    @BindView(R.id.tabs)
    TabPageIndicator  mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;


    private       ManagerPagerAdapter managerPagerAdapter;
    private String mSaleCharge;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_high_seas_customer);
    }

    @Override
    protected void initData() {
        mTitle.setText("公海客户");
        // The extra may be absent, in which case this is null; getItem then passes an empty string
        // instead.
        mSaleCharge = getIntent().getStringExtra("sale_charge");
        bindViewPage();
        initTabStrip();
    }

    private void initTabStrip() {
        // Only styling: indicator mode, plus the normal and selected tab text colours taken from
        // the function module's colour resources.
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this,com.solnevex.park.function.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this,com.solnevex.park.function.R.color.light_black));
    }


    private void bindViewPage() {
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(managerPagerAdapter);
        mTabs.setViewPager(mViewpager);

    }

    @OnClick({com.solnevex.park.function.R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // super.limitClick runs first for every click; only the back id then closes the screen.
        if (view.getId() == com.solnevex.park.function.R.id.back) {
            finish();
        }
    }

    private class ManagerPagerAdapter extends FragmentPagerAdapter {

        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The array length sets getCount, so the pager has exactly two pages, at positions 0 and
         * 1, titled by index.
         */
        private String[] titles = {"未分配", "已分配"};

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            ViewPagerFragment frm ;
            // Position 0 gives UnallocatedFragment and any other position gives AssignedFragment,
            // which with two pages means position 1.
            if (position == 0) {
                frm = new UnallocatedFragment();
            }else {
                frm = new AssignedFragment();
            }
            Bundle bundle = new Bundle();
            // When StringUtils.isEmpty reports the value empty, an empty string is stored instead,
            // so the "mSaleCharge" key is present in every fragment's arguments.
            if (!StringUtils.isEmpty(mSaleCharge)){
                bundle.putString("mSaleCharge",mSaleCharge);
            }else {
                bundle.putString("mSaleCharge","");
            }
            frm.setArguments(bundle);
            return frm;
        }
    }
}
