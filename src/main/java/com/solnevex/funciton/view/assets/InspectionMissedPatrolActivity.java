/*
 * Feeds the paged list base with the logged-in park's missed-inspection records. The URL and the
 * park filter shape every request. Each row shows the nested asset's name, number and install
 * location, followed by the plan name and the task date. Tapping a row opens AssetsDetailActivity
 * for that asset.
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;

import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.funciton.bean.assets.ParkTaskAssetsResp;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.widget.LinItemView;

import java.util.Map;

/**
 * The assets that past inspection tasks left uninspected; an asset opens its details.
 */
public class InspectionMissedPatrolActivity extends AssetsPageListActivity<ParkTaskAssetsResp> {

    @Override
    protected String title() {
        return "未巡检资产";
    }

    @Override
    protected String url() {
        return SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkTaskAssets/getParkTaskAssetsMissedPatrol");
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // The only filter is the current park. The page keys are added after this.
        params.put("eq_parkId", LoginUtils.getParkID(this));
    }

    @Override
    protected Class<ParkTaskAssetsResp> itemClass() {
        return ParkTaskAssetsResp.class;
    }

    @Override
    protected void convert(LinItemView itemView, ParkTaskAssetsResp item) {
        // The nested record may be null. Its three fields then show empty, and tapping the row
        // does nothing.
        AssetsRecordResp record = item.getAssetsRecordResp();
        itemView.addItemView("资产名称", record == null ? "" : record.getAssetsName());
        itemView.addItemView("资产编号", record == null ? "" : record.getAssetsNumber());
        itemView.addItemView("安装位置", record == null ? "" : record.getInstalAddrName());
        itemView.addItemView("巡检计划", item.getPlanName());
        // The task date is formatted with DateUtil.PATTERN_Y.
        itemView.addItemView("巡检日期", DateUtil.format(item.getTaskDate(), DateUtil.PATTERN_Y));
    }

    @Override
    protected void onItemClick(ParkTaskAssetsResp item) {
        if (item.getAssetsRecordResp() != null) {
            // Passes the nested record as "item", the extra that AssetsDetailActivity reads.
            startActivity(new Intent(this, AssetsDetailActivity.class).putExtra("item", item.getAssetsRecordResp()));
        }
    }
}
