/*
 * Feeds the paged list base with the logged-in park's inspection plans. Each row shows the plan's
 * name, cycle, date range, inspector and asset count. Tapping a plan opens
 * InspectionPreviousPeriodActivity with that plan's id.
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;

import com.solnevex.funciton.bean.assets.ParkInspectionPlanResp;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.widget.LinItemView;

import java.util.Map;

/**
 * The park's inspection plans (for asset admins); a plan opens its inspection results.
 */
public class InspectionPlanActivity extends AssetsPageListActivity<ParkInspectionPlanResp> {

    @Override
    protected String title() {
        return "巡检计划";
    }

    @Override
    protected String url() {
        return SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkInspectionPlan/getParkInspectionPlanAll");
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // The only filter is the current park. The page keys are added after this.
        params.put("eq_parkId", LoginUtils.getParkID(this));
    }

    @Override
    protected Class<ParkInspectionPlanResp> itemClass() {
        return ParkInspectionPlanResp.class;
    }

    @Override
    protected void convert(LinItemView itemView, ParkInspectionPlanResp item) {
        itemView.addItemView("计划名称", item.getPlanName());
        itemView.addItemView("巡检周期", item.getCycleDesc());
        // The start and end dates share one field, joined by 至, and both use PATTERN_Y.
        itemView.addItemView("计划时间", DateUtil.format(item.getStartDate(), DateUtil.PATTERN_Y) + " 至 " + DateUtil.format(item.getEndDate(), DateUtil.PATTERN_Y));
        itemView.addItemView("巡检人", item.getUserName());
        // The count is followed by the 个 suffix.
        itemView.addItemView("资产数量", item.getAssetsCount() + "个");
    }

    @Override
    protected void onItemClick(ParkInspectionPlanResp item) {
        // Only the plan id is passed, under the extra "planId".
        startActivity(new Intent(this, InspectionPreviousPeriodActivity.class).putExtra("planId", item.getPlanId()));
    }
}
