/*
 * Lets the user pick one repair result from the list the gateway returns and hands it back to the
 * caller. The incoming "result" extra preselects a name. Tapping a row replaces mChosen and
 * redraws the list, and convert marks the row whose name equals mChosen with a tick and blue text.
 * 确定 refuses to continue while nothing is chosen. Otherwise it returns code 10000 with the chosen
 * name under "result".
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.assets.RepairResultResp;
import com.solnevex.funciton.callback.OnItemClickCallBack;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 维修结果: the results a repair can end with; one is chosen (extra "result": the present choice)
 * and 确定 returns it (result code 10000, extra "result").
 */
public class AssetsWorkRepairResultActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    private final List<RepairResultResp> mResults = new ArrayList<>();
    private CommonAdapter<RepairResultResp> mAdapter;
    /**
     * The choice is matched by name, not by position. It is null when the caller sent no extra.
     */
    private String mChosen;

    @Override
    public void setRootView() {
        setContentView(R.layout.assets_work_repair_result);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("维修结果");
        mMore.setText("确定");
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        // This may be a name the fetched list lacks. In that case no row is ticked until the user
        // taps one.
        mChosen = getIntent().getStringExtra("result");
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<RepairResultResp>(this, R.layout.assets_item, mResults) {
            @Override
            protected void convert(ViewHolder holder, RepairResultResp item, int position) {
                // equals is called on the item's name, so a null mChosen simply matches no row.
                boolean chosen = item.getName().equals(mChosen);
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_state, chosen ? "✓" : "");
                // The tick is always blue. Only the name switches between blue and black.
                holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.blue));
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, chosen ? R.color.blue : R.color.black));
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // notifyDataSetChanged redraws every row, so the old tick disappears.
                mChosen = mResults.get(position).getName();
                mAdapter.notifyDataSetChanged();
            }
        });
        rvItem.setAdapter(mAdapter);
        getResults();
    }

    @OnClick({R.id.more, R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            // No result is set here, so the caller's check for 10000 fails and its label stays the
            // same.
            finish();
        } else if (view.getId() == R.id.more) {
            if (StringUtils.isEmpty(mChosen)) {
                ToastUtils.toast("请选择维修结果");
                return;
            }
            // AssetsWorkListAddActivity checks for exactly this code and extra.
            setResult(10000, new Intent().putExtra("result", mChosen));
            finish();
        }
    }

    private void getResults() {
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkAssetsRepair/getRepairResultAll");
        // The request body is empty, so no filters are sent.
        NetHelper2.reqPostJson(this, url, new HashMap<String, Object>(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing first keeps a repeated load from duplicating the rows.
                mResults.clear();
                mResults.addAll(JSONObject.parseArray(result.getRepData(), RepairResultResp.class));
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }
}
