/*
 * Shows one tab per IntellectualType in a ViewPager under a TabPageIndicator strip, for a company
 * whose id, state and property type arrive as fragment arguments. newInstance packs those values
 * and the type list into a Bundle. initBundle reads them back into fields, and initData then
 * builds the pager adapter and styles the tabs. The adapter reads the shared mIntellectualTypes
 * list for its page count, titles and page fragments, so the list must already be filled when the
 * adapter is set. Four known sub-type codes open a BusinessInfoBaseFragment, and any other code
 * opens a SuperAwesomeCardFragment.
 */
package com.solnevex.funciton.view.customerquery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jd.operation.park.R;
import com.solnevex.funciton.bean.IntellectualType;
import com.solnevex.funciton.fragment.BusinessInfoBaseFragment;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.fragment.SuperAwesomeCardFragment;
import com.solnevex.library.widget.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdministrativeLicenseFragment extends BaseFragment {
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ManagerPagerAdapter mAdapter;
    private int mState;
    private String mCompanyId;
    /**
     * Shared with the adapter and filled only from the arguments. If the argument list is missing
     * or empty, it stays empty and the pager has no pages.
     */
    private List<IntellectualType> mIntellectualTypes = new ArrayList<IntellectualType>();
    private String mPropertyType;

    @Override
    protected View inflaterView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so the layout's root parameters are not resolved against a
        // container.
        return layoutInflater.inflate(com.solnevex.park.function.R.layout.function_administrative_license, null);
    }

    public static AdministrativeLicenseFragment newInstance(int state,String companyId,String property_type,List<IntellectualType> mIntellectualTypes) {
        AdministrativeLicenseFragment instance = new AdministrativeLicenseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("companyId", companyId);
        bundle.putString("property_type", property_type);
        // The cast requires the passed List to be Serializable, such as an ArrayList; any other
        // list type throws ClassCastException here.
        bundle.putSerializable("mIntellectualTypes", (Serializable) mIntellectualTypes);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (null != bundle) {
            mState = bundle.getInt("state");
            mCompanyId = bundle.getString("companyId");
            mPropertyType = bundle.getString("property_type");
            List<IntellectualType> mData = (List<IntellectualType>) bundle.getSerializable("mIntellectualTypes");
            // A missing or empty list leaves the current entries as they are instead of clearing
            // them.
            if (mData != null && mData.size() > 0) {
                mIntellectualTypes.clear();
                mIntellectualTypes.addAll(mData);
            }
        }
    }

    @Override
    protected void initData() {
        bindViewPage();
        initTabStrip();
    }

    private void bindViewPage() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to its activity.
        mAdapter = new ManagerPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(mContext, com.solnevex.park.function.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(mContext, com.solnevex.park.function.R.color.light_black));
    }

    private class ManagerPagerAdapter extends FragmentPagerAdapter {
        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null entry gives an empty title. Otherwise the type name is followed by the record
            // count, which is capped in text at 99+.
            IntellectualType intellectualType = mIntellectualTypes.get(position);
            if(intellectualType == null){
                return "";
            }
            String title = intellectualType.getProperty_typename();

            int count = intellectualType.getPropertydata_count();
            // For example, a count of 7 gives "name 7" and a count of 150 gives "name 99+". A
            // count of 0 or below leaves the bare name.
            if( count > 0 && count < 100 ) {
                title = title + " " + count;
            } else if (count >= 100) {
                title = title + " 99+";
            }
            return title;
        }

        @Override
        public int getCount() {
            return mIntellectualTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The type code must be non-null, since a switch on a null String throws
            // NullPointerException.
            String mSubType = mIntellectualTypes.get(position).getProperty_type();
            Fragment fragment;
            // All four listed codes build the same BusinessInfoBaseFragment and pass the code
            // through as its sub-type. Any other code gets a SuperAwesomeCardFragment for that
            // position.
            switch (mSubType){
                case "permission_china":{
                    fragment = BusinessInfoBaseFragment.newInstance(position, mState,mCompanyId, mPropertyType,mSubType);
                    break;
                } case "penalty_china":{
                    fragment = BusinessInfoBaseFragment.newInstance(position, mState,mCompanyId, mPropertyType,mSubType);
                    break;
                } case "permission_eci":{
                    fragment = BusinessInfoBaseFragment.newInstance(position, mState,mCompanyId, mPropertyType,mSubType);
                    break;
                } case "penalty_eci":{
                    fragment = BusinessInfoBaseFragment.newInstance(position, mState,mCompanyId, mPropertyType,mSubType);
                    break;
                }
                default:{
                    fragment = SuperAwesomeCardFragment.newInstance(position);
                    break;
                }
            }
            return fragment;
        }
    }
}
