/*
 * initData reads the company id, the group number and the title from the intent, then getTypes
 * fetches the kinds. Only after that response is a pager adapter created and the tab strip
 * attached, so the screen shows no pages before it. Each kind becomes one page: a kind with
 * sub-kinds opens AdministrativeLicenseFragment, and any other kind opens
 * BusinessInfoBaseFragment. Tab titles append the kind's count, capped at 99+.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.IntellectualType;
import com.solnevex.funciton.fragment.BusinessInfoBaseFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A company's records (extra "company_id") of one group of kinds (extra "state": 0 intellectual
 * property, 1 business information, 2 rooms and cars), one tab per kind with its count. A kind
 * that groups others (administrative licences, penalties) has tabs of its own.
 */
public class CompanyIntellectualPropertyActivity extends BaseFragmentActivity {

    ViewPager mViewPager;
    TabPageIndicator mTabs;

    private String mCompanyId;
    private int mState;
    private final List<IntellectualType> mTypes = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.company_intellectual_property);
    }

    @Override
    protected void initData() {
        mCompanyId = getIntent().getStringExtra("company_id");
        // When the extra is absent, the group defaults to 0.
        mState = getIntent().getIntExtra("state", 0);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        getTypes();
    }

    private void getTypes() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", mCompanyId);
        params.put("state", "" + mState);
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/company_intellectual_property/GetIntellectualPropertyTypeList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // When the parse gives null, the list is left empty and the pager gets no pages.
                List<IntellectualType> types = JSONObject.parseArray(result.getRepData(), IntellectualType.class);
                mTypes.clear();
                if (types != null) {
                    mTypes.addAll(types);
                }
                // Each response builds a new adapter and then re-attaches the tabs to the pager.
                mViewPager.setAdapter(new ManagerPagerAdapter(getSupportFragmentManager()));
                mTabs.setViewPager(mViewPager);
                // The tab styling is applied after the pager is attached.
                mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
                mTabs.setTextColor(ContextCompat.getColor(CompanyIntellectualPropertyActivity.this, R.color.park_first_gray));
                mTabs.setTextColorSelected(ContextCompat.getColor(CompanyIntellectualPropertyActivity.this, R.color.light_black));
            }
        }, true);
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Only back is handled here; other clicks go only to the base class.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * A FragmentPagerAdapter keeps the fragments it creates in the FragmentManager and calls
     * getItem only for positions that do not have one yet.
     */
    private class ManagerPagerAdapter extends FragmentPagerAdapter {

        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            IntellectualType type = mTypes.get(position);
            int count = type.getPropertydata_count();
            // Examples: a count of 150 shows " 99+", 7 shows " 7", and 0 or a negative count shows
            // the name alone.
            return type.getProperty_typename() + (count >= 100 ? " 99+" : count > 0 ? " " + count : "");
        }

        @Override
        public int getCount() {
            return mTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            IntellectualType type = mTypes.get(position);
            if (type.getSub_types() != null && !type.getSub_types().isEmpty()) {
                // Only a kind with a non-empty sub_types list gets the tabbed fragment, and it
                // receives a new ArrayList holding those sub-kinds.
                return AdministrativeLicenseFragment.newInstance(mState, mCompanyId, type.getProperty_type(), new ArrayList<>(type.getSub_types()));
            }
            // Every other kind gets the plain list fragment, which is also given the page
            // position.
            return BusinessInfoBaseFragment.newInstance(position, mState, mCompanyId, type.getProperty_type(), type.getProperty_type());
        }
    }
}
