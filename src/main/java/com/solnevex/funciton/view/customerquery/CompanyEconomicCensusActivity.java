/*
 * Shows one company's economic census records as tabbed pages, one page per census year. initData
 * reads the company id, prepares the watermark and empty text, and calls getData. A non-empty
 * response is copied into mList and sorted newest year first. The pager adapter is then bound and
 * the tabs styled. An empty response, an error or a connection callback shows the empty panel and
 * hides the watermark. The adapter reads mList directly for page count, titles and records, so the
 * list must be filled and sorted before bindViewPage runs.
 */
package com.solnevex.funciton.view.customerquery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.companyeconomic.CompanyEconomicItem;
import com.solnevex.funciton.fragment.CompanyEconomicCensusFrament;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyEconomicCensusActivity extends BaseFragmentActivity {

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @BindView(R.id.title)
    TextView title;//标题

    @BindView(R.id.tabs)
    TabPageIndicator mTabs;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    // 无内容显示
    @BindView(R.id.ll_no_content)
    LinearLayout mLLNoContent;

    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    @BindView(R.id.view_water_mark)
    View viewWaterMark;


    /**
     * A new adapter is created on each bindViewPage call.
     */
    private ManagerPagerAdapter managerPagerAdapter;

    /**
     * Never reassigned, only cleared and refilled, so the adapter always reads this same list.
     */
    private List<CompanyEconomicItem> mList = new ArrayList<>();

    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(R.layout.company_economic_census);
    }

    @Override
    protected void initData() {
        mCompanyId = getIntent().getStringExtra("company_id");
        title.setText("经济普查");

        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mLLNoContent.setVisibility(View.INVISIBLE);
        // The watermark stays hidden until a non-empty response makes the pages visible.
        viewWaterMark.setVisibility(View.INVISIBLE);
        // Set once up front because three different callbacks can show the empty panel.
        mEmptyTv.setText("暂无数据");

        getData(true);
    }

    private void getData(boolean showLoad) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/company_economic_census/GetEconomicCensusList");
        Map<String, String> params = new HashMap<>();
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyEconomicItem> mCompanyEconomicItem = JSONObject.parseArray(result.getRepData(), CompanyEconomicItem.class);
                // Cleared before the size check, so a new response never mixes with records from
                // an earlier one.
                mList.clear();
                if (mCompanyEconomicItem != null && mCompanyEconomicItem.size() > 0) {
                    mList.addAll(mCompanyEconomicItem);

                    // Sorting before binding makes the first tab the latest census year.
                    ListSort(mList);
                    bindViewPage();
                    initTabStrip();
                    mLLNoContent.setVisibility(View.GONE);
                    viewWaterMark.setVisibility(View.VISIBLE);
                } else {
                    mLLNoContent.setVisibility(View.VISIBLE);
                    viewWaterMark.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mLLNoContent.setVisibility(View.VISIBLE);
                viewWaterMark.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mLLNoContent.setVisibility(View.VISIBLE);
                viewWaterMark.setVisibility(View.INVISIBLE);
            }
        }, showLoad);
    }


    private void initTabStrip() {
        // Only style is set here; the tab pages come from the pager attached in bindViewPage.
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.light_black));
    }

    private class ManagerPagerAdapter extends FragmentPagerAdapter {

        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The tab label is the census year string exactly as returned.
            return mList.get(position).getCensus_year();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * Each page receives its record through a Serializable bundle argument.
         */
        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each position from the record at the same index of the
            // sorted list.
            ViewPagerFragment frm = new CompanyEconomicCensusFrament();
            Bundle bundle = new Bundle();
            bundle.putSerializable("CompanyEconomicItem", mList.get(position));
            frm.setArguments(bundle);
            return frm;
        }
    }

    private void bindViewPage() {
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(managerPagerAdapter);
        mTabs.setViewPager(mViewpager);
    }

    // list排序
    public static void ListSort(List<CompanyEconomicItem> list) {
        // Sorts in place by year, newest first. For years that parse, "2018", "2020", "2019"
        // become "2020", "2019", "2018". If either year fails to parse, the trace is printed and
        // the pair compares as equal (0). A new SimpleDateFormat is created for every comparison.
        Collections.sort(list, new Comparator<CompanyEconomicItem>() {
            @Override
            public int compare(CompanyEconomicItem o1, CompanyEconomicItem o2) {
                int ret = 0;
                SimpleDateFormat format = new SimpleDateFormat(DateUtil.PATTERN_YYYY);
                try {
                    Date dt1 = format.parse(o1.getCensus_year());
                    Date dt2 = format.parse(o2.getCensus_year());
                    // A later time returns -1 so that it sorts ahead of an earlier one.
                    if (dt1.getTime() > dt2.getTime()) {
                        ret = -1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        ret = 1;
                    } else {
                        ret = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ret;
            }
        });
    }

}
