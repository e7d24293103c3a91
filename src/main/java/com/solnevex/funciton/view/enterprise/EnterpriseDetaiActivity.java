/*
 * Builds a company page from the serialized EnterpriseItem in the intent. The company name becomes
 * the title, the visitor and visit time are shown when there is a visit, and seven tappable rows
 * follow. Each row's intent is built once, given the company id by entry, and started again on
 * every tap of that row. Three rows open CompanyIntellectualPropertyActivity and differ only in
 * the "state" and "title" extras that properties sets.
 */
package com.solnevex.funciton.view.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnevex.funciton.bean.enterprise.EnterpriseItem;
import com.solnevex.funciton.view.customerquery.CompanyBasicInfoActivity;
import com.solnevex.funciton.view.customerquery.CompanyDevelopmentInfoActivity;
import com.solnevex.funciton.view.customerquery.CompanyEconomicCensusActivity;
import com.solnevex.funciton.view.customerquery.CompanyIntellectualPropertyActivity;
import com.solnevex.funciton.view.customerquery.CompanyQueryEnterListActivity;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

/**
 * A company (extra "EnterpriseItem": a company, or a visit to it): the visit when there is one, and
 * the entries to the company's information screens.
 */
public class EnterpriseDetaiActivity extends BaseActivity {

    /**
     * Set at the start of initData; entry reads it as well, so it must be set before any row is
     * built.
     */
    private EnterpriseItem mItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.enterprise_detail);
    }

    @Override
    protected void initData() {
        mItem = (EnterpriseItem) getIntent().getSerializableExtra(EnterpriseItem.class.getSimpleName());
        ((TextView) findViewById(R.id.title)).setText(mItem.getCompanyName());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinItemView itemView = findViewById(R.id.item_view);
        // The visit rows appear only when a user name is present; otherwise the list starts
        // directly with the entries.
        if (StringUtils.isNotEmpty(mItem.getUserName())) {
            itemView.addItemView("走访人", mItem.getUserName());
            itemView.addItemView("走访时间", mItem.getVisitTime());
        }
        entry(itemView, "基本信息", new Intent(this, CompanyBasicInfoActivity.class));
        entry(itemView, "发展信息", new Intent(this, CompanyDevelopmentInfoActivity.class));
        // For example, this row opens CompanyIntellectualPropertyActivity with state 0, title 知识产权
        // and the company id.
        entry(itemView, "知识产权", properties(0, "知识产权"));
        entry(itemView, "工商信息", properties(1, "工商信息"));
        entry(itemView, "房产与车辆", properties(2, "房产与车辆"));
        entry(itemView, "经济普查", new Intent(this, CompanyEconomicCensusActivity.class));
        entry(itemView, "走访记录", new Intent(this, CompanyQueryEnterListActivity.class));
    }

    /** The company's records of a group of kinds (state) as tabs. */
    private Intent properties(int state, String title) {
        return new Intent(this, CompanyIntellectualPropertyActivity.class).putExtra("state", state).putExtra("title", title);
    }

    /**
     * Changes the given intent before the listener captures it, so the same intent, now carrying
     * company_id, is reused on every tap.
     */
    private void entry(LinItemView itemView, String name, final Intent intent) {
        intent.putExtra("company_id", mItem.getCompanyId());
        itemView.addItemView(name, "", false, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }
}
