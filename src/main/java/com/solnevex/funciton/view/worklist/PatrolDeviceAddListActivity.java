/*
 * Lists nearby beacons received over EventBus and lets the user pick one to add as a patrol
 * device. Each event with code 998 replaces the raw list mMinewBeacons. setBeaconData then copies
 * into mWaitBeacons only the beacons whose names contain the search text, and mWaitBeacons is what
 * the add-list adapter shows. Tapping a row asks for confirmation, after which connectDevice opens
 * the device detail screen with the beacon's data. The subscription is registered in initData and
 * removed in onDestroy.
 */
package com.solnevex.funciton.view.worklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.operation.park.R;
import com.minew.beaconset.MinewBeacon;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.PatrolParams;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.utils.ApkMd5Utils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolDeviceAddListActivity extends BaseActivity {

    @BindView(R.id.view_line)
    View mLine;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.ed_search)
    EditText mEdSearch;

    @BindView(R.id.tv_has_list)
    TextView mTvHas;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_target_add_list)
    RecyclerView swipeTargetAddList;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;


    private ModelAddAdapter modelAdapter;
    private ModelAddAdapter modelAddListAdapter;

    private List<MinewBeacon> mHasBeacons = new ArrayList<>();
    /**
     * Latest unfiltered beacon list, taken from the most recent event.
     */
    private List<MinewBeacon> mMinewBeacons = new ArrayList<>();
    /**
     * Filtered subset shown by modelAddListAdapter. It is rebuilt from mMinewBeacons on each
     * filter pass.
     */
    private List<MinewBeacon> mWaitBeacons = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.partol_device_add_list);
    }

    @OnClick({R.id.back, R.id.iv_more, R.id.ed_search})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();

        if (id == R.id.back) {
            KeyBoardUtils.closeKeybord(mEdSearch, this);
            finish();
        } else if (id == R.id.iv_more) {
            // Drops the current beacons. Clearing the search text then fires the text watcher,
            // which rebuilds the shown list from the now empty source until the next event refills
            // it.
            mMinewBeacons.clear();
            mEdSearch.setText("");
        } else if (id == R.id.ed_search) {
            // Focus is requested before the keyboard opens, so typing goes into the search box.
            mEdSearch.setFocusable(true);
            mEdSearch.setFocusableInTouchMode(true);
            mEdSearch.requestFocus();
            KeyBoardUtils.openKeybord(mEdSearch, this);
        }
    }

    @Override
    protected void initData() {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        title.setText("添加设备");

        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(R.mipmap.patrol_refresh);

        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mLine.setVisibility(View.GONE);

        bindListAddAdapter();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initWidget() {
        // Every text change, including changes made by setText in this class, runs the filter
        // again.
        mEdSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBeaconData();
            }
        });

        mEdSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of the compound drawables is the right-hand icon, which acts as the
                // clear button.
                Drawable drawable = mEdSearch.getCompoundDrawables()[2];

                //如果点击位置在需要清空的区域位置，即x按钮所在的位置
                if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() > mEdSearch.getWidth() - mEdSearch.getPaddingRight() -
                        drawable.getIntrinsicWidth())) {
                    mEdSearch.setText("");
                }

                // Returns false so the EditText still handles the touch itself, for example by
                // placing the cursor.
                return false;
            }
        });
    }

    private void bindAdapter() {
        swipeTarget.setBackgroundResource(R.color.background);
        modelAdapter = new ModelAddAdapter(this, R.layout.partol_device_add_item, mHasBeacons);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setAdapter(modelAdapter);


    }

    private void bindListAddAdapter() {
        swipeTargetAddList.setBackgroundResource(R.color.background);
        modelAddListAdapter = new ModelAddAdapter(this, R.layout.partol_device_add_item, mWaitBeacons);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTargetAddList.setLayoutManager(linearLayoutManager);
        swipeTargetAddList.setAdapter(modelAddListAdapter);

        modelAddListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is checked against the filtered list, because that is the list the
                // adapter shows.
                if (position >= 0 && position < mWaitBeacons.size()) {
                    final MinewBeacon minewBeacon = mWaitBeacons.get(position);
                    final ZLDialog dialog = new ZLDialog(PatrolDeviceAddListActivity.this).builderSelectTipDialog();
                    // The confirmation dialog names the beacon, and nothing is added until the
                    // user confirms.
                    dialog.setTitle("添加设备")
                            .setContent("是否添加设备" + minewBeacon.getName() + " ？")
                            .setCancel(R.color.red_3, "取消");

                    dialog.setConfirm(R.color.red_3, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            connectDevice(minewBeacon);
                        }
                    });

                    dialog.show();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void connectDevice(MinewBeacon mMinewBeacon) {

        // A null beacon does nothing, so no screen is opened.
        if (mMinewBeacon != null) {
            Intent intent = new Intent(this, PatrolDeviceDetailActivity.class);
            intent.putExtra("name", mMinewBeacon.getName());

            intent.putExtra("device_id", mMinewBeacon.getDeviceId());
            // The serial is the MD5 of major, minor and name joined by underscores; a beacon with
            // major 1, minor 2 and name B hashes the string 1_2_B.
            String deviceSn = ApkMd5Utils.getMD5String(mMinewBeacon.getMajor() + "_" + mMinewBeacon.getMinor() + "_" + mMinewBeacon.getName());

            intent.putExtra("device_sn", deviceSn);
            intent.putExtra("battery", mMinewBeacon.getBattery());

            startActivityForResult(intent, 10000);
        }

    }

    private void setBeaconData() {
        mWaitBeacons.clear();
        // An empty query shows every beacon.
        if (StringUtils.isEmpty(mEdSearch.getText())) {
            mWaitBeacons.addAll(mMinewBeacons);
        } else {
            for (int i = 0; i < mMinewBeacons.size(); i++) {
                MinewBeacon beacon = mMinewBeacons.get(i);
                // Matching is a case-sensitive substring test, and beacons with null or empty
                // names never match a non-empty query. For example, the query A1 over the names
                // A12, B1 and a nameless beacon keeps only A12.
                if (beacon != null && StringUtils.isNotEmpty(beacon.getName()) && beacon.getName().contains(mEdSearch.getText().toString())) {
                    mWaitBeacons.add(beacon);
                }
            }
        }
        // The adapter holds mWaitBeacons itself, so a refresh notification is enough to show the
        // new contents.
        modelAddListAdapter.notifyDataSetChanged();
    }


    /**
     * Delivered on the main thread, so the list and the adapter are only changed from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final PatrolParams beaconEvent) {
        // Only events with code 998 update this screen; all other codes are ignored.
        if (998 == beaconEvent.getCode()) {
            List<MinewBeacon> minewBeacons = beaconEvent.getBeacons();

            // A new event replaces the previous beacons rather than merging with them.
            mMinewBeacons.clear();
            mMinewBeacons.addAll(minewBeacons);

            setBeaconData();
        }
    }

    private class ModelAddAdapter extends CommonAdapter<MinewBeacon> {

        private ModelAddAdapter(Context context, int layoutId, List<MinewBeacon> list) {
            super(context, layoutId, list);

        }

        @Override
        protected void convert(ViewHolder holder, MinewBeacon item, int position) {
            holder.setText(R.id.tv_device_name, item.getName());

            int battery = item.getBattery();

            holder.setText(R.id.tv_electric, battery + "");

            // A battery level of 20 or less gets the low-battery icon and colour. For example, 20
            // gets the low icon and 21 the normal one.
            if (battery <= 20) {
                holder.setImageResource(R.id.iv_electric, R.mipmap.icon_device_electric_1);
                holder.setTextColor(R.id.tv_electric, ContextCompat.getColor(mContext, R.color.order_confirm));
            } else {
                holder.setImageResource(R.id.iv_electric, R.mipmap.icon_device_electric_2);
                holder.setTextColor(R.id.tv_electric, ContextCompat.getColor(mContext, R.color.tick_text));
            }

            // INVISIBLE rather than GONE, so the address view keeps its space in the row layout.
            holder.getView(R.id.tv_device_addr).setVisibility(View.INVISIBLE);

            // Signal level is chosen by RSSI in dBm: -101 gives level 1, -100 to -81 level 2, -80
            // to -61 level 3, and -60 or above level 4.
            if (item.getRssi() < -100) {
                holder.setImageResource(R.id.iv_signal, R.mipmap.icon_device_signal_1);
            } else if (item.getRssi() < -80) {
                holder.setImageResource(R.id.iv_signal, R.mipmap.icon_device_signal_2);
            } else if (item.getRssi() < -60) {
                holder.setImageResource(R.id.iv_signal, R.mipmap.icon_device_signal_3);
            } else {
                holder.setImageResource(R.id.iv_signal, R.mipmap.icon_device_signal_4);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters so that events stop reaching this activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
