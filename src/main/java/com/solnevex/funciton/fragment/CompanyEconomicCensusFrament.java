/*
 * Shows one census year of a company as label and value pairs, two to a row, read from the
 * serialized item in the arguments.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevex.funciton.bean.companyeconomic.CompanyEconomicItem;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.widget.CompanyCustomItem;
import com.solnevex.park.function.R;

/**
 * One year of a company's economic census (argument "CompanyEconomicItem").
 */
public class CompanyEconomicCensusFrament extends ViewPagerFragment {

    private CompanyEconomicItem mItem;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.company_economic_census_item, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The item is looked up under its class's simple name; initWidget dereferences it, so the
        // argument must be present.
        mItem = (CompanyEconomicItem) bundle.getSerializable(CompanyEconomicItem.class.getSimpleName());
    }

    @Override
    protected void initWidget(View parentView) {
        CompanyCustomItem item = parentView.findViewById(R.id.company_custom_item);
        // Each call adds one row with two label and value pairs, here the year and the staff
        // count.
        item.addCustomItem("普查年度", mItem.getCensus_year(), "从业人员", mItem.getEmployees());
        item.addCustomItem("营业收入", mItem.getOperating_income(), "资产总计", mItem.getTotal_assets());
        item.addCustomItem("利润总额", mItem.getTotal_profit(), "税金总额", mItem.getTaxes_total());
        // The seventh figure has no partner, so the second pair is filled with single spaces.
        item.addCustomItem("研发费用", mItem.getRd_expense(), " ", " ");
    }
}
