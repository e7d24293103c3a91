/*
 * Lists the park's patrol devices and reloads them on demand. initData builds DeviceAdapter over
 * mDevices, wraps it in an EmptyWrapper whose empty view starts hidden, and calls getDevices. Each
 * reply replaces the contents of mDevices in place and sets the empty view by hand before
 * notifying the wrapper. Pull-to-refresh and every return from request 10000, whether from a row's
 * detail or from 添加, call getDevices again.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.PatrolDevice;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：设备管理 — the park's patrol devices with their locations. A row opens the device detail to move
 * it to another location; 添加 opens the beacon scan to add one. The list reloads when either closes.
 */
public class PatrolDeviceListActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;

    /**
     * Shared by reference with DeviceAdapter and the click listener, so it is changed in place and
     * never replaced.
     */
    private List<PatrolDevice> mDevices = new ArrayList<>();
    /**
     * The outer adapter set on the list; notifications must go to it, not to DeviceAdapter.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    @Override
    public void setRootView() {
        setContentView(R.layout.work_common_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("设备管理");
        mMore.setText("添加");
        mMore.setVisibility(View.VISIBLE);
        mWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        DeviceAdapter adapter = new DeviceAdapter(this, R.layout.partol_device_add_item, mDevices);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(PatrolDeviceListActivity.this, PatrolDeviceDetailActivity.class);
                // position indexes mDevices, the same list the adapter renders; the device goes
                // out under the key patrolDevice.
                intent.putExtra("patrolDevice", mDevices.get(position));
                // Request code 10000 is the one onActivityResult reloads on.
                startActivityForResult(intent, 10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        // MATCH_PARENT params let the empty view fill the whole list area.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden until the first reply so 暂无设备 does not flash while loading; getDevices sets it
        // afterwards.
        emptyView.setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无设备");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        getDevices();
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            startActivityForResult(new Intent(this, PatrolDeviceAddListActivity.class), 10000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The beacon scan sets no result of its own after a device was added there, so any return reloads.
        if (requestCode == 10000) {
            getDevices();
        }
    }

    @Override
    public void onRefresh() {
        // The pull spinner is stopped at once, before the request is sent, not when its reply
        // arrives.
        mSwipeToLoadLayout.setRefreshing(false);
        getDevices();
    }

    private void getDevices() {
        Map<String, String> params = new HashMap<>();
        // Devices are asked for the logged-in user's park only.
        params.put("park_id", LoginUtils.getParkID(this));
        // No onError is overridden, so a failed request leaves the list and empty view as they
        // were.
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetDeviceList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A reply with no data parses to null, which clears the list and shows 暂无设备.
                List<PatrolDevice> devices = JSONObject.parseArray(result.getRepData(), PatrolDevice.class);
                // The whole list is replaced on each reply; there is no paging here.
                mDevices.clear();
                if (devices != null) {
                    mDevices.addAll(devices);
                }
                // EmptyWrapper's empty row shows only when the list is empty; its text view's
                // visibility is set to match.
                emptyView.setVisibility(mDevices.isEmpty() ? View.VISIBLE : View.GONE);
                mEmptyWrapper.notifyDataSetChanged();
            }
        });
    }

    private class DeviceAdapter extends CommonAdapter<PatrolDevice> {

        private DeviceAdapter(Context context, int layoutId, List<PatrolDevice> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, PatrolDevice item, int position) {
            holder.setText(R.id.tv_device_name, item.getDevice_name());
            // A device with no location name shows 未绑定位置 instead of an empty line.
            holder.setText(R.id.tv_device_addr, StringUtils.isEmpty(item.getLocation_name()) ? "未绑定位置" : item.getLocation_name());
            // Battery is shown as a percentage, e.g. 35 gives "35%".
            holder.setText(R.id.tv_electric, item.getDevice_battery() + "%");
            // 20 or less picks icon_device_electric_1, e.g. 20 gives _1 and 21 gives _2.
            holder.setImageResource(R.id.iv_electric, item.getDevice_battery() <= 20 ? R.mipmap.icon_device_electric_1 : R.mipmap.icon_device_electric_2);
            // The row layout's signal icon is hidden in every row of this list.
            holder.setVisible(R.id.iv_signal, false);
        }
    }
}
