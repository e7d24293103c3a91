/*
 * Runs one NFC patrol record from its record_id. getPatrolDetail fetches the record, and
 * setRecordData rebuilds mTaskLocations and mStatus and fills the footer's name, state and time.
 * While the screen is in front with NFC on, foreground dispatch sends each tag to onNewIntent.
 * There the tag id becomes a hex string, and appendPatrol matches it to a point and posts the
 * punch. A successful punch, a confirmed stop and pull-to-refresh all fetch the detail again.
 */
package com.solnevex.funciton.view.worklist;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.provider.Settings;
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
import com.solnevex.funciton.bean.PatrolTaskLocation;
import com.solnevex.funciton.bean.PatrolTaskRecord;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：巡更任务详情（NFC）— the points of an NFC patrol record. While the record is in progress, a tag
 * read at a point (its id is the point's device_sn) punches that point (AppendPatrol); tv_nfc shows when
 * NFC is off and opens its settings. Stopping the task is as on the beacon screen.
 */
public class PatrolTaskDetailNFCConfigActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.more)
    TextView mTvMore;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;
    @BindView(R.id.tv_nfc)
    TextView mTvNFC;

    private String mRecordId;
    /**
     * 0 until the first detail arrives, so a tag read before that is refused as if the task were
     * over.
     */
    private int mStatus;
    private List<PatrolTaskLocation> mTaskLocations = new ArrayList<>();
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private TextView mTvName;
    private TextView mTvState;
    private TextView mTvTime;
    /**
     * Null on a device without NFC; onResume and onPause check for that.
     */
    private NfcAdapter mNfcAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.function_patrol_task_detail_nfc);
    }

    @Override
    protected void initData() {
        mWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mTvTip.setVisibility(View.GONE);
        mRecordId = getIntent().getStringExtra("record_id");
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(new PointAdapter(this, R.layout.function_patrol_task_config_item, mTaskLocations));
        // The task's name, state and time sit in a footer under the points; the three views are
        // kept for setRecordData to fill.
        View foot = LayoutInflater.from(this).inflate(R.layout.function_patrol_task_detail_foot, null);
        mTvName = foot.findViewById(R.id.tv_name);
        mTvState = foot.findViewById(R.id.tv_state);
        mTvTime = foot.findViewById(R.id.tv_time);
        mHeaderAndFooterWrapper.addFootView(foot);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        getPatrolDetail();
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.tv_tip, R.id.tv_nfc})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {
            // Opens the stop screen for this record; only a RESULT_OK return reloads here.
            Intent intent = new Intent(this, PatrolTaskDetailStopActivity.class);
            intent.putExtra("record_id", mRecordId);
            startActivityForResult(intent, 10000);
        } else if (id == R.id.tv_nfc) {
            // Opens the system NFC settings; onResume rechecks NFC when the user comes back.
            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so turning NFC on in settings and returning hides the notice
        // and starts reading.
        boolean on = mNfcAdapter != null && mNfcAdapter.isEnabled();
        mTvNFC.setVisibility(on ? View.GONE : View.VISIBLE);
        // The text is set even when the notice is hidden; it tells no-NFC devices apart from NFC
        // switched off.
        mTvNFC.setText(mNfcAdapter == null ? "您的设备不支持NFC！" : "NFC未开启，点击开启");
        if (on) {
            // tags read while this screen is in front come to onNewIntent
            Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // SINGLE_TOP delivers the tag to this running instance through onNewIntent. Null
            // filters and tech lists make every tag come here.
            mNfcAdapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0, intent, 0), null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Foreground dispatch enabled in onResume has to be disabled before the activity leaves
        // the foreground.
        if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // EXTRA_ID is used first; the Tag's own id is the fallback.
        byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (id == null && tag != null) {
            id = tag.getId();
        }
        if (id != null) {
            // Each byte becomes two uppercase hex digits: bytes 0x04 and 0xA1 give "04A1", since
            // %02X prints a Byte unsigned.
            StringBuilder sn = new StringBuilder();
            for (byte b : id) {
                sn.append(String.format("%02X", b));
            }
            appendPatrol(sn.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads, as after a stop is confirmed.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            getPatrolDetail();
        }
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setRefreshing(false);
        getPatrolDetail();
    }

    private void getPatrolDetail() {
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("record_id", mRecordId);
        reqParams.put("full_location", "true");
        // The reply parses as one PatrolTaskRecord and goes straight to setRecordData.
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetPatrolDetail"), reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                setRecordData(JSONObject.parseObject(result.getRepData(), PatrolTaskRecord.class));
            }
        });
    }

    private void setRecordData(PatrolTaskRecord record) {
        // A reply without a record or task leaves the screen, and mStatus, as they were.
        if (record == null || record.getTask() == null) {
            return;
        }
        mStatus = record.getStatus();
        mTvName.setText(record.getTask().getTask_name());
        mTvState.setText(PatrolTaskActivity.stateText(mStatus));
        mTvState.setTextColor(ContextCompat.getColor(this, mStatus == 1 ? R.color.drak_orange1 : R.color.res_text));
        // The stop button shows only while the record is in progress; INVISIBLE keeps its space in
        // the title bar.
        mTvMore.setVisibility(mStatus == 1 ? View.VISIBLE : View.INVISIBLE);
        mTvTime.setText(record.getTime_ranges());
        mTaskLocations.clear();
        if (record.getMaps() != null) {
            // maps gives the points in order; details gives the punches, matched to a point by
            // location_id.
            for (PatrolTaskLocation point : record.getMaps()) {
                // the newest punch of the point
                for (PatrolTaskLocation detail : record.getDetails() == null ? new ArrayList<PatrolTaskLocation>() : record.getDetails()) {
                    // A punch replaces the point's time when the point has none or the punch's
                    // time sorts later. Punches at 08:00 and 09:00 leave 09:00, and the point is
                    // marked appended.
                    if (point.getLocation_id().equals(detail.getLocation_id())
                            && (point.getPatrol_time() == null || point.getPatrol_time().compareTo(detail.getPatrol_time()) < 0)) {
                        point.setAppend(true);
                        point.setPatrol_time(detail.getPatrol_time());
                    }
                }
                // Points without a punch are listed too, unmarked.
                mTaskLocations.add(point);
            }
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    /** Punches the point whose device is the tag read. */
    private void appendPatrol(String deviceSn) {
        // Only an in-progress record (status 1) takes punches.
        if (mStatus != 1) {
            ToastUtils.toast("任务已结束，无需打卡");
            return;
        }
        PatrolTaskLocation item = null;
        // Matching ignores case; if several points share a device_sn, the last one wins.
        for (PatrolTaskLocation point : mTaskLocations) {
            if (deviceSn.equalsIgnoreCase(point.getDevice_sn())) {
                item = point;
            }
        }
        // A tag of no point in this record is refused without a request.
        if (item == null) {
            ToastUtils.toast("该标签不是本任务的巡更点");
            return;
        }
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("record_id", mRecordId);
        reqParams.put("device_id", item.getDevice_id());
        reqParams.put("line_id", item.getLine_id());
        reqParams.put("location_id", item.getLocation_id());
        reqParams.put("location_name", item.getLocation_name());
        NetHelper.reqPost(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/AppendPatrol"), reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("打卡成功！");
                // Reloading turns the point gray and shows its punch time.
                getPatrolDetail();
            }
        });
    }

    private class PointAdapter extends CommonAdapter<PatrolTaskLocation> {

        private final Drawable mGray;
        private final Drawable mRed;

        private PointAdapter(Context context, int layoutId, List<PatrolTaskLocation> list) {
            super(context, layoutId, list);
            // Both markers are loaded once and shared by all rows. setBounds is needed because
            // setCompoundDrawables draws with each drawable's own bounds.
            mGray = ContextCompat.getDrawable(context, R.mipmap.patrol_local_gray);
            mRed = ContextCompat.getDrawable(context, R.mipmap.patrol_local_red);
            mGray.setBounds(0, 0, mGray.getMinimumWidth(), mGray.getMinimumHeight());
            mRed.setBounds(0, 0, mRed.getMinimumWidth(), mRed.getMinimumHeight());
        }

        @Override
        protected void convert(ViewHolder holder, PatrolTaskLocation item, int position) {
            TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(item.getLocation_name());
            // Gray marks a punched point, red one still to punch.
            tvName.setCompoundDrawables(item.isAppend() ? mGray : mRed, null, null, null);
            holder.setText(R.id.tv_content, StringUtils.isEmpty(item.getDevice_name()) ? "暂无设备" : item.getDevice_name());
            // Reformatted from PATTERN_YMD_HMS to PATTERN_YMD_HM; it is shown only inside
            // ll_contain, which only punched points make visible.
            holder.setText(R.id.tv_time, DateUtil.formatString(item.getPatrol_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            // punched by reading the tag, not by a button
            holder.setVisible(R.id.tv_confirm, false);
            holder.setVisible(R.id.ll_contain, item.isAppend());
        }
    }
}
