/*
 * Shows a patrol device, lets the user set its location, then saves it either as a new device or
 * as an update. It opens in one of two modes. With a serialized PatrolDevice extra it fills the
 * rows from that existing device; otherwise it reads name, id, serial number and battery from
 * separate extras for a device not yet added. Tapping the location row opens
 * PatrolAdrDialogFragment, whose onSuccess callback stores the chosen location id and tab and
 * rewrites the row. Save posts to AppendDevice when a name was passed in, otherwise to
 * UpdateDevice, and both return result code 10000 on success.
 */
package com.solnevex.funciton.view.worklist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.operation.park.R;
import com.solnevex.funciton.bean.PatrolDevice;
import com.solnevex.funciton.fragment.PatrolAdrDialogFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.LinItemView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PatrolDeviceDetailActivity extends BaseFragmentActivity implements PatrolAdrDialogFragment.CloseCallBack {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.item_view)
    LinItemView mItemView;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;


    /**
     * Tab last chosen in the address dialog, passed back to it on the next open so it reopens on
     * that tab.
     */
    private int mTabIndex;
    /**
     * Created on first use and reused for later opens.
     */
    private PatrolAdrDialogFragment mDialogFragment;

    /**
     * Selected location id. It is set from the existing device or by the dialog callback, and is
     * sent with both save requests.
     */
    private String mLocationId;
    private String mDeviceId;

    /**
     * Set only in the separate-extras path; whether it is non-empty decides if save adds or
     * updates.
     */
    private String mName;
    private String mDeviceSn;
    /**
     * Defaults to 0 when the battery extra is missing, which displays as "0%".
     */
    private int mBattery;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.patrol_device_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("设备详情");
        mMore.setText(getText(com.solnevex.park.function.R.string.save));
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        initItemView();
        Serializable serializable = getIntent().getSerializableExtra("patrolDevice");
        // instanceof already rejects null, so the separate-extras path runs whenever the extra is
        // missing or of another type.
        if (serializable != null && serializable instanceof PatrolDevice) {
            initPatrolDevice((PatrolDevice) serializable);
        } else {
            mName = getIntent().getStringExtra("name");
            mDeviceId = getIntent().getStringExtra("device_id");
            mDeviceSn = getIntent().getStringExtra("device_sn");
            mBattery = getIntent().getIntExtra("battery", 0);
            bindItemUser();
        }
    }

    private void initItemView() {
        mItemView.setTitleSize(15.0F);
        mItemView.setContentSize(13.0F);
        mItemView.setTitleColorRes(com.solnevex.park.function.R.color.title_bar);
        mItemView.setContentColorRes(com.solnevex.park.function.R.color.f888888);
    }

    private void bindItemUser() {
        // Rows are cleared first so the location row is child 0, which onSuccess relies on.
        mItemView.removeAllViews();
        // The location row starts empty and is clickable; the other rows only display values, so a
        // battery of 85 shows as "85%".
        mItemView.addItemView("设备位置", "", false, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressDialog();
            }
        });
        mItemView.addItemView("设备名称", mName);
        mItemView.addItemView("设备电量", mBattery + "%");
    }

    private void initPatrolDevice(PatrolDevice patrolDevice) {
        if (patrolDevice != null) {
            mDeviceId = patrolDevice.getDevice_id();
            mLocationId = patrolDevice.getLocation_id();
            // Added first so it sits at child 0 for onSuccess to update.
            mItemView.addItemView("设备位置", patrolDevice.getLocation_name(), false, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddressDialog();
                }
            });
            mItemView.addItemView("设备名称", patrolDevice.getDevice_name());
            mItemView.addItemView("设备电量", patrolDevice.getDevice_battery() + "%");
        }
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.park.function.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.park.function.R.id.more) {
            // mName is non-empty only in the separate-extras path, so that path adds a new device
            // and the PatrolDevice path updates the existing one.
            if (StringUtils.isNotEmpty(mName)) {
                appendDevice();
            } else {
                updateDevice();
            }

        }
    }

    private void appendDevice() {
        // A new device is not posted until a location has been chosen in the dialog.
        if (StringUtils.isEmpty(mLocationId)) {
            ToastUtils.toast("请选择设备地址");
        } else {
            Map<String, String> params = new HashMap<>();
            String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/AppendDevice");
            params.put("location_id", "" + mLocationId);
            params.put("device_name", mName);
            params.put("device_sn", mDeviceSn);
            params.put("device_battery", "" + mBattery);
            params.put("park_id", LoginUtils.getParkID(this));
            params.put("device_type", "1");
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("添加设备成功！");
                    setResult(10000);
                    finish();
                }
            });
        }
    }

    private void updateDevice() {
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/UpdateDevice");
        params.put("device_id", mDeviceId);
        params.put("location_id", "" + mLocationId);
        // The update sends only the device id, location and replace=true; name and battery are not
        // part of it.
        params.put("replace", "true");
        params.put("park_id", LoginUtils.getParkID(this));
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("更新设备成功！");
                setResult(10000);
                finish();
            }
        });
    }

    private void showAddressDialog() {
        if (mDialogFragment == null) {
            mDialogFragment = PatrolAdrDialogFragment.getInstance();
            mDialogFragment.setCloseCallBack(this);
        }
        // The arguments bundle, carrying the current location id and tab, is built and set after
        // showDialog.
        mDialogFragment.showDialog(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("id", mLocationId);
        bundle.putInt("tabIndex", mTabIndex);
        mDialogFragment.setArguments(bundle);
    }

    @Override
    public void onSuccess(String locationId, String text, int tabIndex) {
        this.mTabIndex = tabIndex;
        this.mLocationId = locationId;
        // Relies on the location row being mItemView's first child and on its value TextView
        // having the id content.
        View childAt = mItemView.getChildAt(0);
        TextView tvContent = childAt.findViewById(com.solnevex.park.function.R.id.content);
        tvContent.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still showing when the activity is destroyed.
        if (mDialogFragment != null && mDialogFragment.isShowing()) {
            mDialogFragment.dismiss();
        }
    }
}
