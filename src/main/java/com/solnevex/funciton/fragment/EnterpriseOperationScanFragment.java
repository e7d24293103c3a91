/*
 * Pages company operation events from the operation list endpoint. They are filtered by a period
 * argument plus the building, project and search text that the host supplies through onRefreshID.
 * Each row shows company, event type, building and time. A tap opens the company detail with a
 * minimal company item built from the event.
 */
package com.solnevex.funciton.fragment;

import android.content.Intent;

import com.solnevex.funciton.bean.companyquery.EnterpriseOperationItem;
import com.solnevex.funciton.bean.enterprise.EnterpriseItem;
import com.solnevex.funciton.view.enterprise.EnterpriseDetaiActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * The companies' operation events of the last week, month or three months (argument "type" 0, 1,
 * 2), of a building and project and matching a name; a row opens the company.
 */
public class EnterpriseOperationScanFragment extends PageListFragment<EnterpriseOperationItem> {

    private String mBuildingId;
    private String mProjectId;
    private String mSearch;

    /** The filters of the next load (before the page has a view too). */
    public void onRefreshID(String buildingId, String projectId, String search) {
        // Only stores the filters; nothing is loaded here, and the next request reads them in
        // putParams.
        mBuildingId = buildingId;
        mProjectId = projectId;
        mSearch = search;
    }

    @Override
    protected String url() {
        return "/api/company_operation/GetCompanyOperationList";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // Without arguments, or without the key, the period is 0, the one-week range.
        params.put("type", "" + (getArguments() == null ? 0 : getArguments().getInt("type")));
        // Unset filters are sent as empty strings, so every key is always present.
        params.put("building_id", mBuildingId == null ? "" : mBuildingId);
        params.put("project_id", mProjectId == null ? "" : mProjectId);
        params.put("search", mSearch == null ? "" : mSearch);
    }

    @Override
    protected Class<EnterpriseOperationItem> itemClass() {
        return EnterpriseOperationItem.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_enterprise_operation;
    }

    @Override
    protected void convert(ViewHolder holder, EnterpriseOperationItem item) {
        holder.setText(R.id.tv_name, item.getCompany_name());
        holder.setText(R.id.tv_type, item.getOperation_type_name());
        holder.setText(R.id.tv_building, item.getBuilding_name());
        // The event time is parsed with the full date-time pattern and shown with PATTERN.
        holder.setText(R.id.tv_time, DateUtil.formatString(item.getOperation_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
    }

    @Override
    protected void onItemClick(EnterpriseOperationItem item) {
        EnterpriseItem company = new EnterpriseItem();
        company.setCompanyId(item.getCompany_id());
        company.setCompanyName(item.getCompany_name());
        // Only id, name and flag are set; the other company fields stay at their defaults when the
        // detail screen opens.
        company.setFlag(true);
        Intent intent = new Intent(getActivity(), EnterpriseDetaiActivity.class);
        intent.putExtra(EnterpriseItem.class.getSimpleName(), company);
        startActivity(intent);
    }
}
