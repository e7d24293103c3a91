/*
 * Hosts the app's three-tab home screen, and also runs app-update checks, fingerprint-permission
 * requests and automatic patrol check-ins driven by nearby iBeacons. Tab clicks swap fragments in
 * the content frame and restyle the bottom bar through setTextViewEnabled. Other screens reach
 * this activity through EventBus codes handled in onMoonEvent, which can refresh the unread badge,
 * start fingerprint checks or force a new version check. The version check feeds checkAppUpdate
 * and the update dialog, whose download reports progress back through the shared handler. Beacon
 * ranging starts only after location permission is granted; the strongest beacon in each ranging
 * pass is posted to the patrol endpoint.
 */
package com.belvivo.solnevex.park.activity;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.dd.CircularProgressButton;
import com.belvivo.solnevex.park.ApplicationHelper;
import com.belvivo.solnevex.park.R;
import com.minew.beaconset.BluetoothState;
import com.minew.beaconset.MinewBeacon;
import com.minew.beaconset.MinewBeaconManager;
import com.minew.beaconset.MinewBeaconManagerListener;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.funciton.utils.UserRssi;
import com.solnevex.library.base.MainFragmentActivity;
import com.solnevex.library.bean.PatrolParams;
import com.solnevex.library.bean.Version;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ApkMd5Utils;
import com.solnevex.library.utils.BadgeUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.widget.HorizontalProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/main_home")
public class MainActivity extends MainFragmentActivity {
    /**
     * Private message code for the back-press timer; the handler receives it 3000 ms after a first
     * back press.
     */
    private static final int BACKTIMECODE = 123;
    /**
     * Static, so any class can read it; set true whenever a fingerprint check finds the device
     * supports fingerprints and one is enabled.
     */
    public static boolean isAuth = false;
    private FragmentManager mFragmentManager;
    private Fragment mMainFragment, mStatisticsFragment, mMyFragment;
    private FragmentTransaction transaction;
    @BindView(R.id.home_main)
    TextView homeMain;
    @BindView(R.id.home_statistics)
    TextView homeStatistics;
    @BindView(R.id.home_my)
    TextView homeMy;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.shortcut_num)
    TextView shortcutNum;

    @BindView(R.id.rl_home_statistics)
    RelativeLayout mRlMsg;
    private TextView[] mTvArray;
    private int[] mUnResIds;
    private int[] mResIds;
    private boolean mShow = true;
    private BackResetMode mBackResetMode;
    private int backTime;

    /**
     * 0 by default; event 85 sets it to 2, which makes showUpdateDialog start the download at once
     * instead of waiting for a tap.
     */
    public int mActivityType = 0;
    private HorizontalProgressBar mProgressBar;
    private CircularProgressButton mCircularProgressButton;
    private Version mVersion;

    private MinewBeaconManager mMinewBeaconManager;
    private UserRssi comp = new UserRssi(); //信号强度
    /**
     * Receives download progress and completion from PermissionUtils.requestInstallApk, the
     * delayed back-press reset, and the not-logged-in signal, all on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PermissionUtils.MSG_DOWNLOAD_PROGRESS://更新进度
                    if (mProgressBar != null) {
                        // arg1 carries the download progress value sent by the downloader.
                        mProgressBar.setProgressWithAnimation(msg.arg1);
                    }
                    break;
                case PermissionUtils.MSG_DOWNLOAD_DONE://安装APK
                    // Relies on mVersion, which was set by the version check before any download
                    // could start.
                    SDCardUtils.installApkFromNet(MainActivity.this, mVersion.getMd5_apk());
                    break;
                case BACKTIMECODE:
                    backTime--;
                    break;
                case NetHelper.NOT_LOGIN:
                    // The stored user is cleared before navigating, so the login flow starts
                    // without a session.
                    SharedPreferencesHelper.clearUser(MainActivity.this);
                    LoginUtils.loginToHome(MainActivity.this);
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        // Registered first, so events posted by the fragments created below already reach
        // onMoonEvent.
        EventBus.getDefault().register(this);
        homeMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZLStatusBarUtil.StatusBarDarkMode(MainActivity.this, getLightMode());
                changeFragment(mMainFragment);
                setTextViewEnabled(0);
                ApplicationHelper.selectFlag = 1;
            }
        });
        mRlMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZLStatusBarUtil.StatusBarLightMode(MainActivity.this);
                changeFragment(mStatisticsFragment);
                setTextViewEnabled(1);
                ApplicationHelper.selectFlag = 2;
            }
        });
        homeMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZLStatusBarUtil.StatusBarDarkMode(MainActivity.this, getLightMode());
                changeFragment(mMyFragment);
                setTextViewEnabled(2);
                ApplicationHelper.selectFlag = 3;
            }
        });
        // The three arrays share index order 0 = home, 1 = statistics, 2 = my; setTextViewEnabled
        // and the click handlers all depend on that order.
        mTvArray = new TextView[]{homeMain, homeStatistics, homeMy};
        mUnResIds = new int[]{R.mipmap.home_un_click, R.mipmap.msg_un_click, R.mipmap.my_un_click};
        mResIds = new int[]{R.mipmap.home_click, R.mipmap.msg_click, R.mipmap.my_click};
        // Must run after the arrays above are filled, because initFragment calls
        // setTextViewEnabled(0), which indexes them.
        initFragment();
        SharedPreferencesHelper.put(this, "park_id", "1");
        String deviceInfo = SystemTool.getDeviceInfo(this);
        ZLLogger.debug("设备信息----" + deviceInfo);
        if (ApplicationHelper.getInstance().firstLoad) {
            ApplicationHelper.getInstance().firstLoad = false;
        }
        initBluetooth();
        checkAppVersion();
    }

    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        // Fragment instances come from the router by path; the same three instances are reused by
        // every later changeFragment call.
        mMainFragment = (Fragment) ARouter.getInstance().build("/main_home_fm/main").navigation();
        mStatisticsFragment = (Fragment) ARouter.getInstance().build("/main_stats_fm/main").navigation();
        mMyFragment = (Fragment) ARouter.getInstance().build("/main_person_fm/main").navigation();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.content, mMainFragment);
        // A plain commit is used here because the activity is still being set up, so its state has
        // not been saved yet.
        ft.commit();
        setTextViewEnabled(0);
    }

    /**
     * Keeps the launcher badge and the tab counter in step: for example, 5 shows "5", 150 shows
     * "99", and 0 or a negative count hides the counter and sets the badge to 0.
     */
    public void setViewMsgConunt(int count) {
        if (count <= 0) {
            shortcutNum.setVisibility(View.GONE);
            BadgeUtil.setBadgeCount(MainActivity.this, 0, null);
        } else {
            BadgeUtil.setBadgeCount(MainActivity.this, count, null);
            shortcutNum.setVisibility(View.VISIBLE);
            if (count >= 99) {
                shortcutNum.setText("99");
            } else {
                shortcutNum.setText(count + "");
            }
        }
    }

    /**
     * The selected tab is disabled and gets its highlighted icon, and the others are re-enabled
     * with the plain icon; with position 1, only the statistics text is disabled.
     */
    private void setTextViewEnabled(int position) {
        for (int i = 0; i < mTvArray.length; i++) {
            Drawable drawable;
            if (position == i) {
                mTvArray[i].setEnabled(false);
                drawable = getResources().getDrawable(
                        mResIds[i]);
            } else {
                mTvArray[i].setEnabled(true);
                drawable = getResources().getDrawable(
                        mUnResIds[i]);
            }
            // setCompoundDrawables draws using the drawable's own bounds, so the icon needs
            // 22-dimension square bounds before it is attached.
            drawable.setBounds(
                    0,
                    0,
                    (int) getResources()
                            .getDimension(R.dimen.size_22),
                    (int) getResources()
                            .getDimension(R.dimen.size_22));
            mTvArray[i].setCompoundDrawables(null, drawable, null, null);
        }
    }

    public void changeFragment(Fragment targetFragment) {
        // popBackStack only queues a pop and runs later, so the count stays the same during the
        // loop and one pop is queued per current entry.
        for (int i = 0; i < mFragmentManager.getBackStackEntryCount(); i++) {
            mFragmentManager.popBackStack();
        }
        // Tapping the tab that is already shown does nothing, because its fragment is already
        // added.
        if (!targetFragment.isAdded()) {
            transaction = mFragmentManager.beginTransaction();
            if (mFragmentManager.getFragments() != null) {
                // Every fragment the manager holds is removed in the same transaction, so only the
                // target remains in the content frame.
                for (int i = 0; i < mFragmentManager.getFragments().size(); i++) {
                    if (mFragmentManager.getFragments().get(i) != null) {
                        transaction.remove(mFragmentManager.getFragments().get(i));
                    }
                }
            }
            transaction.replace(R.id.content, targetFragment);
            // Allows state loss, so a tab switch after the activity's state is saved does not
            // throw.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent can measure the visible session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // When mShow is false, back presses go to the listener from setBackResetMode, which must
        // be set before this happens.
        if (!mShow) {
            mBackResetMode.reset();
        } else {
            // Double-press to exit: the first press raises backTime to 1 and schedules a decrement
            // after 3 s. A second press within those 3 s sees backTime > 0 and exits; after 3 s
            // the count is back to 0.
            if (backTime > 0) {
                super.onBackPressed();
            } else {
                backTime++;
                handler.sendEmptyMessageDelayed(BACKTIMECODE, 3000);
                ToastUtils.toast("再按一次退出程序");
            }
        }
    }

    /**
     * 版本检测更新
     */
    private void checkAppVersion() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/ParkApp/CheckAppVer");
        Map<String, String> params = new HashMap<>();
        params.put("app_type", "1"); // 1.android
        params.put("app_mode", "park");
        params.put("codenum", SystemTool.getAppVersionCode(this) + "");
        params.put("app_park", "zhkj");
        // On success the red update tip flag is set before parsing; on any error both tip flags
        // are dropped.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                SharedPreferencesHelper.put(MainActivity.this, "apkUpdateRedTip", true);
                mVersion = JSONObject.parseObject(result.getRepData(), Version.class);
                checkAppUpdate();
            }

            @Override
            public void onError(NetBean error) {
                SharedPreferencesHelper.remove(MainActivity.this, "apkUpdateTip");
                SharedPreferencesHelper.remove(MainActivity.this, "apkUpdateRedTip");
            }
        });
    }

    private void checkAppUpdate() {
        if (mVersion != null) {
            int versionCode = SystemTool.getAppVersionCode(this);
            // Updates are offered only when the server's code is higher; an equal or lower code
            // falls to the else branch, which clears both tip flags.
            if (versionCode < mVersion.getVerison_code()) {
                int upgradeType = mVersion.getUpgrade_type();
                // Key that identifies this offer: version "2.1", code 21 and type 1 give
                // "2.1-->21-->1".
                String mApkUpdate = mVersion.getVersion_num() + "-->" + mVersion.getVerison_code() + "-->" + mVersion.getUpgrade_type();
                switch (upgradeType) {
                    case 0://已是最新版本
                        SDCardUtils.deleteApk();
                        break;
                    case 1://兼容升级，进行监测判断
                        // Optional upgrades are offered again only when the stored "apkUpdate"
                        // value differs from the current key; event 85 clears that value to force
                        // a new offer.
                        String mLocApkUpdate = (String) SharedPreferencesHelper.get(this, "apkUpdate", "");
                        if (!mApkUpdate.equals(mLocApkUpdate)) {//用户未进行过当前版本兼容升级
                            showUpdateDialog(upgradeType, mApkUpdate);
                            ZLLogger.debug("用户兼容升级中");
                        } else {
                            ZLLogger.debug("用户已经取消过兼容升级");
                        }
                        break;
                    case 2://强制升级
                        ZLLogger.debug("用户强制升级中");
                        showUpdateDialog(upgradeType, mApkUpdate);
                        break;
                }
            } else {
                //用户已处于最新版本
                SharedPreferencesHelper.remove(this, "apkUpdateTip");
                SharedPreferencesHelper.remove(this, "apkUpdateRedTip");
            }
        }
    }

    private void showUpdateDialog(int upgradeType, String apkUpdate) {
        ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderApkDialog(mActivityType, upgradeType, apkUpdate);
        // Kept in a field so the handler can animate this dialog's bar as download progress
        // arrives.
        mProgressBar = zlDialog.getHpBar();
        zlDialog.setTitleAndContent(getString(R.string.find_new_version) + mVersion.getVersion_num() + ")", mVersion.getRemark());
        zlDialog.setUpdateGrade(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                limitClick(view);
                // A progress of 0 means no download has begun, so repeated taps do not start a
                // second download.
                if (mProgressBar.getProgress() == 0) {
                    PermissionUtils.requestInstallApk(MainActivity.this, zlDialog, mVersion, handler);
                }
            }
        });
        zlDialog.show();
        // When event 85 set mActivityType to 2, the download starts as soon as the dialog is
        // shown.
        if (mActivityType == 2 && mProgressBar.getProgress() == 0) {
            PermissionUtils.requestInstallApk(this, zlDialog, mVersion, handler);
        }
    }

    public void setBackResetMode(BackResetMode backResetMode) {
        this.mBackResetMode = backResetMode;
    }

    /**
     * 申请指纹验证权限
     */
    public void requestFingerAuth(int code) {
        // Request 1000 reports through events 1112 (available) and 1113 (not available); any other
        // code uses 1114 and 1115. Both a missing permission and a device without an enabled
        // fingerprint give the failure event.
        if (1000 == code) {
            boolean haveFingerPrint = PermissionUtils.reqFingerPermission(this, code);
            if (haveFingerPrint) {
                boolean hasFingerprint = SystemTool.hasFingerprint(this);
                if (hasFingerprint) {
                    isAuth = true;
                    EventBus.getDefault().post(new MessageEvent(1112));
                } else {
                    EventBus.getDefault().post(new MessageEvent(1113));
                }
            } else {
                EventBus.getDefault().post(new MessageEvent(1113));
            }
        } else {//指纹认证请求码
            boolean haveFingerPrint = PermissionUtils.reqFingerPermission(this, code);
            if (haveFingerPrint) {
                boolean hasFingerprint = SystemTool.hasFingerprint(this);
                if (hasFingerprint) {//已经开启指纹验证
                    isAuth = true;
                    EventBus.getDefault().post(new MessageEvent(1114));
                } else {
                    //手机不支持指纹解锁，或用户未开启指纹解锁
                    EventBus.getDefault().post(new MessageEvent(1115));
                }
            } else {//没有指纹权限
                EventBus.getDefault().post(new MessageEvent(1115));
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // MyFragment opens the personal info page on the activity (request 1): its result goes back to it.
        if (requestCode == 1) {
            mMyFragment.onActivityResult(requestCode, resultCode, data);
        }
        // Result from the unknown-sources settings screen: the file name comes from the project
        // config and sits in the app's SD-card folder.
        if (requestCode == SystemTool.REQUEST_UNKNOWN_SOURCES) {
            File file = new File(SDCardUtils.SOLNEVEX_PATH, ZLConfig.getProjectConfig().getApkName());
            // From API 26 install permission is granted per app, so the install runs only if
            // canRequestPackageInstalls now returns true; older versions install directly.
            if (Build.VERSION.SDK_INT >= 26) {
                boolean hasPer = this.getPackageManager().canRequestPackageInstalls();
                if (hasPer) {
                    SystemTool.installApk(MainActivity.this, file);
                }
            } else {
                SystemTool.installApk(MainActivity.this, file);
            }
        }
        // Repeats the requestFingerAuth event mapping once the permission result comes back: 1000
        // gives 1112/1113, and 1111 gives 1114/1115.
        if (requestCode == 1000) {
            boolean hasFingerprint = SystemTool.hasFingerprint(this);
            if (hasFingerprint) {
                isAuth = true;
                EventBus.getDefault().post(new MessageEvent(1112));
            } else {
                EventBus.getDefault().post(new MessageEvent(1113));
            }
        } else if (requestCode == 1111) {
            boolean hasFingerprint = SystemTool.hasFingerprint(this);
            if (hasFingerprint) {
                isAuth = true;
                EventBus.getDefault().post(new MessageEvent(1114));
            } else {
                EventBus.getDefault().post(new MessageEvent(1115));
            }
        }
    }

    /**
     * Delivered on the main thread, so each runOnUiThread below runs at once rather than being
     * queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final com.solnevex.library.callback.MessageEvent messageEvent) {
        if (messageEvent.getCode() == 80) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setViewMsgConunt(messageEvent.getMsgNum());
                }
            });
        } else if (messageEvent.getCode() == 10001) {
            Intent mIntent = new Intent(this, MainActivity.class);
            startActivity(mIntent);
            finish();
        }
        // This is a separate if-chain from the one above, so every event is checked against both
        // sets of codes.
        if (messageEvent.getCode() == 81) {
            NetHelper.getMsgNoRead(this);
        } else if (messageEvent.getCode() == 1111) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ZLLogger.debug("点击了开启指纹验证");
                    requestFingerAuth(1111);
                }
            });
        } else if (messageEvent.getCode() == 1000) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ZLLogger.debug("初始化指纹验证");
                    requestFingerAuth(1000);
                }
            });
        } else if (messageEvent.getCode() == 85) {
            // Forces a new update offer: mode 2 makes the dialog download at once, and clearing
            // "apkUpdate" defeats the "already declined" check for optional upgrades.
            mActivityType = 2;
            SharedPreferencesHelper.put(this, "apkUpdate", "");
            checkAppVersion();
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDCardUtils.REQUEST_INSTALL_PACKAGES:
                // An empty result array, which Android gives when the request is interrupted, is
                // handled as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SystemTool.installApk(MainActivity.this, new File(SDCardUtils.SOLNEVEX_PATH, ZLConfig.getProjectConfig().getApkName()));
                } else {
                    SystemTool.guideAppUnKnownAppSources(MainActivity.this);
                }
                break;
        }
    }

    /*
    * 开启蓝牙扫描
     */
    private void initBluetooth() {
        // Beacon setup runs only after location permission is granted.
        PermissionUtils.requestLocation(this, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                // initListener must run before checkBluetooth, because it creates the
                // mMinewBeaconManager that checkBluetooth queries.
                initListener();
                checkBluetooth();
            }
        });
    }

    /**
     * check bluetooth status
     */
    private void checkBluetooth() {
        // Other Bluetooth states fall through both cases, leaving scanning as it is.
        BluetoothState bluetoothState = mMinewBeaconManager.checkBluetoothState();
        switch (bluetoothState) {
            case BluetoothStatePowerOff:
                if (null != mMinewBeaconManager) {
                    mMinewBeaconManager.stopScan();
                }
                break;
            case BluetoothStatePowerOn:
                if (null != mMinewBeaconManager) {
                    mMinewBeaconManager.startScan();
                }
                break;
        }
    }

    /**
     * ibeacon搜索监听
     */
    private void initListener() {
        // Creates the manager, starts its service and sets the listener before checkBluetooth
        // decides whether to scan.
        mMinewBeaconManager = MinewBeaconManager.getInstance(this);
        mMinewBeaconManager.startService();
        mMinewBeaconManager.setMinewbeaconManagerListener(new MinewBeaconManagerListener() {
            @Override
            public void onAppearBeacons(List<MinewBeacon> beacons) {

            }

            @Override
            public void onDisappearBeacons(List<MinewBeacon> beacons) {

            }

            @Override
            public void onRangeBeacons(List<MinewBeacon> beacons) {
                //按蓝牙信号强度(RSSI)排序
                Collections.sort(beacons,comp);
                ZLLogger.debug("beacons======"+beacons.size());
                // After sorting with the UserRssi comparator, only the first beacon is checked in,
                // while the whole sorted list is posted with code 998. This happens on every
                // ranging pass that finds any beacon.
                if (beacons.size()>0){
                    appendPatrol(beacons.get(0));
                    EventBus.getDefault().post(new PatrolParams(998,beacons));
                }
            }

            @Override
            public void onUpdateBluetoothState(BluetoothState state) {
                switch (state) {
                    case BluetoothStatePowerOn:
                        if (null != mMinewBeaconManager) {
                            mMinewBeaconManager.startScan();
                        }
                        // Subscribers get PatrolParams 2 when Bluetooth turns on and 1 when it
                        // turns off, after scanning has been started or stopped.
                        EventBus.getDefault().post(new PatrolParams(2));
                        break;
                    case BluetoothStatePowerOff:
                        if (null != mMinewBeaconManager) {
                            mMinewBeaconManager.stopScan();
                        }
                        EventBus.getDefault().post(new PatrolParams(1));
                        break;
                }
            }
        });
    }

    /**
     * 自动打卡
     * @param item iBkeacon 设备
     */
    private void appendPatrol(MinewBeacon item) {
        if (item != null){
            String url= SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/AutoPatrol");
            Map<String,Object> reqParams=new HashMap<String,Object>();
            String parkId =LoginUtils.getParkID(this);//园区ID
            reqParams.put("park_id",parkId);
            // The beacon is sent as the MD5 of "major_minor_name": major 10, minor 3 and name "B1"
            // give the MD5 of "10_3_B1".
            String device_sn =item.getMajor()+"_"+item.getMinor()+"_"+item.getName();//设备序列号
            device_sn= ApkMd5Utils.getMD5String(device_sn);
            List<Map<String,Object>> list=new ArrayList<>();
            Map<String,Object> map=new HashMap<>();
            map.put("battery",item.getBattery());
            map.put("device_sn",device_sn);
            map.put("rssi",item.getRssi());
            // The request body always holds exactly one device entry: battery, hashed serial and
            // signal strength.
            list.add(map);
            reqParams.put("devices",list);
            NetHelper.reqPostJson(this, url, reqParams, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ZLLogger.debug("打卡成功！");
                    //震动200ms
                    ((Vibrator) MainActivity.this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                    // On success subscribers get PatrolParams 10000; the connected and error
                    // callbacks do nothing, so a failed check-in shows no message.
                    ToastUtils.toast("自动打卡完成，请前往下一个巡更地点");
                    EventBus.getDefault().post(new PatrolParams(10000));
                }

                @Override
                public void onNetConned(NetBean error) {

                }

                @Override
                public void onError(NetBean error) {

                }
            });
        }

    }

    /**
     * Set through setBackResetMode; onBackPressed calls reset instead of the exit logic while
     * mShow is false.
     */
    public interface BackResetMode {
        void reset();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registration is checked first, because unregistering an object that is not
        // registered makes EventBus throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The beacon manager exists only if location permission was granted, hence the null check;
        // scanning stops before the service, and failures are only printed.
        try {
            if (null != mMinewBeaconManager) {
                mMinewBeaconManager.stopScan();
                mMinewBeaconManager.stopService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
