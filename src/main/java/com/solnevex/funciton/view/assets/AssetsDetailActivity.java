/*
 * Shows one asset, passed in as the serializable extra "item", across three tabbed pages. initData
 * reads the asset, sets the title and the back button, and fills mFragments with titled fragments.
 * It then gives the pager an adapter that hands each fragment that same asset as its "item"
 * argument. Finally it binds the tab indicator to the pager and styles it.
 */
package com.solnevex.funciton.view.assets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.funciton.fragment.AssetsDocFragment;
import com.solnevex.funciton.fragment.AssetsInfoFragment;
import com.solnevex.funciton.fragment.AssetsUseFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产详情: one asset (extra "item", an AssetsRecordResp) in three tabs: usage, basic information,
 * documents.
 */
@Route(path = "/assets_detail/main")
public class AssetsDetailActivity extends BaseFragmentActivity {

    /**
     * Pairs of tab title and fragment. Their order is the tab order, and the adapter takes its
     * titles, count and pages from this list.
     */
    private final List<ViewFragmentBase> mFragments = new ArrayList<>();
    private AssetsRecordResp mItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.advertising_home);
    }

    @Override
    protected void initData() {
        super.initData();
        // This is null if the caller sent no extra. It is forwarded unchanged to every tab.
        mItem = (AssetsRecordResp) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.title)).setText("资产详情");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order of these adds fixes the tab positions: 0 is usage, 1 is basic information and
        // 2 is documents.
        mFragments.add(new ViewFragmentBase("使用信息", new AssetsUseFragment()));
        mFragments.add(new ViewFragmentBase("基本信息", new AssetsInfoFragment()));
        mFragments.add(new ViewFragmentBase("资料文档", new AssetsDocFragment()));
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mFragments.get(position).getTitle();
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the instance already held in mFragments rather than a new one.
                // FragmentPagerAdapter asks for a position only when it has no fragment for it
                // yet.
                Fragment fragment = mFragments.get(position).getBaseFragment();
                Bundle bundle = new Bundle();
                // Every page gets the same asset under the key "item".
                bundle.putSerializable("item", mItem);
                fragment.setArguments(bundle);
                return fragment;
            }
        });
        TabPageIndicator tabs = findViewById(R.id.tabs);
        // The tabs follow this pager. The calls below draw unselected tabs in gray and the
        // selected tab in red_1.
        tabs.setViewPager(viewPager);
        tabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        tabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tabs.setTextColorSelected(ContextCompat.getColor(this, R.color.red_1));
    }
}
