/*
 * Shows one patrol record's checkpoints and lets the user punch a checkpoint when a matching
 * Bluetooth beacon is nearby. initData registers for EventBus events, builds the list with a
 * footer holding the task name, state and time range, and then loads the record. Each load through
 * getPatrolDetail ends in setRecordData, which rebuilds mTaskLocations and redraws the list.
 * Beacon scan events mark which locations may be punched and store each one's battery and rssi.
 * appendPatrol sends that data only while bluetoothOn is true, and reloads the record on success.
 */
package com.solnevex.funciton.view.worklist;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jd.operation.park.R;
import com.minew.beaconset.BluetoothState;
import com.minew.beaconset.MinewBeacon;
import com.minew.beaconset.MinewBeaconManager;
import com.solnevex.funciton.bean.PatrolTask;
import com.solnevex.funciton.bean.PatrolTaskLocation;
import com.solnevex.funciton.bean.PatrolTaskRecord;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.PatrolParams;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ApkMd5Utils;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：巡更已配置的task详情
 */

public class PatrolTaskDetailConfigActivity extends BaseActivity implements OnRefreshListener {


    /**
     * Made visible while Bluetooth is off, by checkBluetooth or by a code 1 event; tapping it asks
     * the system to turn Bluetooth on.
     */
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    /**
     * Visible only while the record's status is 1; it opens the stop screen with request code
     * 10000, and an OK result reloads the record.
     */
    @BindView(R.id.more)
    TextView mTvMore;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Taken from the "record_id" intent extra and sent with both the detail request and every
     * punch.
     */
    private String mRecordId;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private PatrolTaskAdapter mTaskAdapter;

    /**
     * These three views live in the list footer and stay null until initFootView inflates it.
     */
    private TextView mTvName;
    private TextView mTvState;
    private TextView mTvTime;
    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;
    /**
     * Last status from the server; the adapter reads it so that unpunched rows show a punch button
     * only while the status is 1.
     */
    private int mStatus;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced; beacon events change its entries directly.
     */
    private List<PatrolTaskLocation> mTaskLocations = new ArrayList<>();
    /**
     * Starts false, so every punch is refused until checkBluetooth or a code 2 event sets it.
     */
    private boolean bluetoothOn;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_patrol_task_detail_config);
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mRecordId = getIntent().getStringExtra("record_id");
        // Order matters: initRv creates mTaskAdapter, which initFootView wraps, and both must run
        // before getPatrolDetail because its callback writes the footer views and notifies the
        // wrapper.
        initRv();
        initFootView();
        getPatrolDetail();
    }

    @OnClick({R.id.back, R.id.more, R.id.tv_tip})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        // Views are bound by the ids of the imported R, while these checks use the function
        // module's R ids.
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        } else if (id == com.solnevex.park.function.R.id.more) {
            Intent intent = new Intent(this, PatrolTaskDetailStopActivity.class);
            intent.putExtra("record_id", mRecordId);
            startActivityForResult(intent, 10000);
        } else if (id == com.solnevex.park.function.R.id.tv_tip) {
            showBLEDialog();
        }
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayout.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mTaskAdapter = new PatrolTaskAdapter(this, com.solnevex.park.function.R.layout.function_patrol_task_config_item, mTaskLocations);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Not supported shows a toast and closes the screen; powered off clears bluetoothOn, shows the
     * tip and asks to enable; powered on sets the flag and hides the tip.
     */
    private void checkBluetooth() {
        BluetoothState bluetoothState = MinewBeaconManager.getInstance(this).checkBluetoothState();
        switch (bluetoothState) {
            case BluetoothStateNotSupported:
                ToastUtils.toast("您的设备不支持蓝牙！");
                finish();
                break;
            case BluetoothStatePowerOff:
                bluetoothOn = false;
                mTvTip.setVisibility(View.VISIBLE);
                showBLEDialog();
                break;
            case BluetoothStatePowerOn:
                bluetoothOn = true;
                mTvTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs on every load of a record with status 1, so the location permission request and the
     * Bluetooth check repeat on each reload; the check runs only once permission is granted.
     */
    private void initListener() {
        PermissionUtils.requestLocation(this, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                checkBluetooth();
            }

        });
    }

    private void showBLEDialog() {
        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 8 is matched in onActivityResult, where an OK result only hides the tip;
        // bluetoothOn changes only through checkBluetooth or events.
        startActivityForResult(enableIntent, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            mTvTip.setVisibility(View.GONE);
        }
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            getPatrolDetail();
        }
    }

    private void getPatrolDetail() {
        // full_location is sent as "true"; only the success path is handled here, so the screen
        // keeps its last data otherwise.
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetPatrolDetail");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("record_id", mRecordId);
        reqParams.put("full_location", "true");
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response data is parsed into a PatrolTaskRecord; a null result is ignored by
                // setRecordData.
                setRecordData(JSONObject.parseObject(result.getRepData(), PatrolTaskRecord.class));
            }
        });
    }

    /**
     * Fills the footer and the checkpoint list from one record; nothing changes if the record or
     * its task is null.
     */
    private void setRecordData(PatrolTaskRecord patrolTaskRecord) {
        if (patrolTaskRecord != null) {
            PatrolTask task = patrolTaskRecord.getTask();
            if (task != null) {
                mTvName.setText(task.getTask_name());
                mStatus = patrolTaskRecord.getStatus();
                // The more link and the state color are reset before the switch, so any status
                // other than 1 hides the link and uses the plain color; a status not listed keeps
                // the previous state text.
                mTvMore.setVisibility(View.INVISIBLE);
                mTvState.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.res_text));
                switch (mStatus) {
                    case 1:
                        mTvState.setText("进行中");
                        mTvState.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.drak_orange1));
                        mTvMore.setVisibility(View.VISIBLE);
                        initListener();
                        break;
                    case 3:
                        mTvState.setText("未完成");
                        break;
                    case 4:
                        mTvState.setText("超时完成");
                        break;
                    case 9:
                        mTvState.setText("任务终止");
                        break;
                    case 2:
                        mTvState.setText("按时完成");
                        break;
                }
                mTvTime.setText(patrolTaskRecord.getTime_ranges());
                List<PatrolTaskLocation> maps = patrolTaskRecord.getMaps();
                if (maps != null) {
                    // The list is refilled and redrawn whenever maps is present. A record
                    // without punches may come without details: no location is punched then.
                    mTaskLocations.clear();
                    List<PatrolTaskLocation> details = patrolTaskRecord.getDetails();
                    if (details == null) {
                        details = new ArrayList<>();
                    }
                    // Sorts punches newest first, so the inner loop's first match is the latest
                    // punch: with punches for one location at 09:00 and 10:00, the 10:00 one is
                    // found first and its time is shown.
                    Collections.sort(details, mComparator);
                    // Locations keep the server's order; null entries are dropped, and a location
                    // with no matching punch is added unchanged.
                    for (PatrolTaskLocation bean : maps) {
                        if (bean != null) {
                            for (int i = 0; i < details.size(); i++) {
                                PatrolTaskLocation taskLocation = details.get(i);
                                if (taskLocation != null) {
                                    if (bean.getLocation_id().equals(taskLocation.getLocation_id())) {
                                        bean.setAppend(true);
                                        bean.setPatrol_time(taskLocation.getPatrol_time());
                                        break;
                                    }
                                }
                            }
                            mTaskLocations.add(bean);
                        }
                    }
                    // The RecyclerView's adapter is the wrapper, so it is the one notified.
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A punch needs two things: Bluetooth on, and a nearby beacon that marked this location in the
     * latest scan.
     */
    private void appendPatrol(PatrolTaskLocation item) {
        if (item != null) {
            if (!bluetoothOn) {
                ToastUtils.toast("设备蓝牙没有开启，请开启蓝牙～");
                return;
            }
            if (!item.isCanAppend()) {
                ToastUtils.toast("请靠近设备处再打卡");
                return;
            }
            String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/AppendPatrol");
            Map<String, String> reqParams = new HashMap<>();
            reqParams.put("record_id", mRecordId);
            reqParams.put("device_id", item.getDevice_id());
            reqParams.put("line_id", item.getLine_id());
            reqParams.put("location_id", item.getLocation_id());
            reqParams.put("location_name", item.getLocation_name());
            // Battery and rssi are the values stored by the last scan that matched this location,
            // sent as decimal text.
            reqParams.put("battery", item.getBattery() + "");
            reqParams.put("rssi", item.getRssi() + "");
            NetHelper.reqPost(this, url, reqParams, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("打卡成功！");
                    // Reloading is how the row becomes punched: the new details contain this
                    // location.
                    getPatrolDetail();
                }
            });
        }
    }

    private void initFootView() {
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mTaskAdapter);
        // Inflated without a parent; the wrapper adds it after the last list item.
        View foot = LayoutInflater.from(this).inflate(com.solnevex.park.function.R.layout.function_patrol_task_detail_foot, null);
        mTvName = foot.findViewById(com.solnevex.park.function.R.id.tv_name);
        mTvState = foot.findViewById(com.solnevex.park.function.R.id.tv_state);
        mTvTime = foot.findViewById(com.solnevex.park.function.R.id.tv_time);
        // The wrapper must be set on the RecyclerView here, since initRv only creates the inner
        // adapter.
        mHeaderAndFooterWrapper.addFootView(foot);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once instead of waiting for the request.
        mSwipeToLoadLayout.setRefreshing(false);
        getPatrolDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PatrolParams beaconEvent) {
        if (1 == beaconEvent.getCode()) {
            bluetoothOn = false;
            mTvTip.setVisibility(View.VISIBLE);
        } else if (2 == beaconEvent.getCode()) {
            bluetoothOn = true;
            mTvTip.setVisibility(View.GONE);
        } else if (10000 == beaconEvent.getCode()) {
            getPatrolDetail();
        } else if (998 == beaconEvent.getCode()) {
            List<MinewBeacon> beacons = beaconEvent.getBeacons();
            // Every location is reset first, so only beacons in this scan enable punching and a
            // location whose beacon was not seen becomes unpunchable again.
            for (PatrolTaskLocation taskLocation : mTaskLocations) {
                if (taskLocation != null) {
                    taskLocation.setCanAppend(false);
                }
            }
            // The labeled continue moves to the next beacon after the first matching location, so
            // one beacon enables at most one location even if several share its device_sn.
            neighborLocation:
            for (int i = 0; i < beacons.size(); i++) {
                MinewBeacon minewBeacon = beacons.get(i);
                if (minewBeacon != null) {
                    // A beacon's id is the MD5 of major, minor and name joined by underscores:
                    // major 1, minor 2 and name "B" hash the text "1_2_B", which must equal the
                    // location's device_sn.
                    String deviceSn = ApkMd5Utils.getMD5String(minewBeacon.getMajor() + "_" + minewBeacon.getMinor() + "_" + minewBeacon.getName());
                    for (PatrolTaskLocation taskLocation : mTaskLocations) {
                        if (taskLocation != null) {
                            if (deviceSn.equals(taskLocation.getDevice_sn())) {
                                taskLocation.setCanAppend(true);
                                taskLocation.setBattery(minewBeacon.getBattery());
                                taskLocation.setRssi(minewBeacon.getRssi());
                                continue neighborLocation;
                            }
                        }
                    }
                }
            }
            // Redraws so rows pick up the new canAppend, battery and rssi values.
            if (mHeaderAndFooterWrapper != null) {
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guard in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Draws one checkpoint row: punched rows show a gray marker and the punch time, unpunched rows
     * a red marker and, during an active record, a punch button.
     */
    private class PatrolTaskAdapter extends CommonAdapter<PatrolTaskLocation> {

        private Drawable mGray;
        private Drawable mRed;

        private PatrolTaskAdapter(Context context, int layoutId, List<PatrolTaskLocation> list) {
            super(context, layoutId, list);
            mGray = getResources().getDrawable(com.solnevex.park.function.R.mipmap.patrol_local_gray);
            mRed = getResources().getDrawable(com.solnevex.park.function.R.mipmap.patrol_local_red);
            // setCompoundDrawables draws nothing without bounds, so each icon is given its natural
            // size once here.
            mGray.setBounds(0, 0, mGray.getMinimumWidth(), mGray.getMinimumHeight());
            mRed.setBounds(0, 0, mRed.getMinimumWidth(), mRed.getMinimumHeight());
        }

        @Override
        protected void convert(ViewHolder holder, final PatrolTaskLocation item, int position) {
            TextView tvName = holder.getView(com.solnevex.park.function.R.id.tv_name);
            tvName.setText(item.getLocation_name());
            holder.setText(com.solnevex.park.function.R.id.tv_content, item.getDevice_name());
            TextView tvConfirm = holder.getView(com.solnevex.park.function.R.id.tv_confirm);
            tvConfirm.setBackgroundResource(com.solnevex.park.function.R.drawable.red_small_shape_selector);
            // recycled rows may have been disabled for an item without a device
            tvConfirm.setEnabled(true);
            // The punch time is reformatted from a seconds pattern to a minutes pattern.
            holder.setText(com.solnevex.park.function.R.id.tv_time, DateUtil.formatString(item.getPatrol_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            if (item.isAppend()) {
                tvName.setCompoundDrawables(mGray, null, null, null);
                holder.setVisible(com.solnevex.park.function.R.id.tv_confirm, false);
                holder.setVisible(com.solnevex.park.function.R.id.ll_contain, true);
            } else {
                tvName.setCompoundDrawables(mRed, null, null, null);
                // The button is shown only while the record is in progress; with no device name it
                // stays visible but disabled and gray.
                if (mStatus == 1) {
                    holder.setVisible(com.solnevex.park.function.R.id.tv_confirm, true);
                    if (StringUtils.isEmpty(item.getDevice_name())) {
                        holder.setText(com.solnevex.park.function.R.id.tv_content, "暂无设备");
                        tvConfirm.setEnabled(false);
                        tvConfirm.setBackgroundResource(com.solnevex.park.function.R.drawable.gray_dark_shape);
                    }
                } else {
                    holder.setVisible(com.solnevex.park.function.R.id.tv_confirm, false);
                }
                holder.setVisible(com.solnevex.park.function.R.id.ll_contain, false);
            }
            // The listener is set on every row, but a hidden or disabled button receives no
            // clicks.
            holder.setOnClickListener(com.solnevex.park.function.R.id.tv_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Location permission is requested before each punch, and appendPatrol runs
                    // only when it is granted.
                    PermissionUtils.requestLocation(mActivity, new PermissionsResultImpl() {
                        @Override
                        public void onSuccess() {
                            appendPatrol(item);
                        }
                    });
                }
            });
        }

    }

    /**
     * Orders punches by patrol time, newest first; if either time fails to parse, the pair counts
     * as equal.
     */
    private Comparator<PatrolTaskLocation> mComparator = new Comparator<PatrolTaskLocation>() {
        @Override
        public int compare(PatrolTaskLocation lhs, PatrolTaskLocation rhs) {
            int flag = 0;
            // The format is built on every comparison and is not shared between calls.
            SimpleDateFormat format = new SimpleDateFormat(DateUtil.PATTERN_YMD_HMS);
            try {
                Date dt1 = format.parse(lhs.getPatrol_time());
                Date dt2 = format.parse(rhs.getPatrol_time());
                if (dt1.getTime() > dt2.getTime()) {
                    flag = -1;
                } else if (dt1.getTime() < dt2.getTime()) {
                    flag = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return flag;
        }
    };
}
