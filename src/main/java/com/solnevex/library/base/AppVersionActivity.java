/*
 * checkAppVersion sends the installed version code to CheckAppVer, parses the reply into mVersion
 * and passes it to checkAppUpdate, which compares version codes and may open the update dialog.
 * The dialog's button passes mVersion and versionHandler to PermissionUtils.requestInstallApk, and
 * the download then reports back through versionHandler, which moves the dialog's bar and starts
 * the install. mVersion and mProgressBar are shared by these steps, so each step reads what the
 * latest check and the latest dialog set.
 */
package com.solnevex.library.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.R;
import com.solnevex.library.bean.Version;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.HorizontalProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A screen that checks for a newer release of the app on opening (the login screens): the same
 * CheckAppVer flow as the main screen. A newer optional release (upgrade_type 1) is offered until the
 * user skips it, a forced one (2) every time; the update button downloads and installs the apk.
 */
public abstract class AppVersionActivity extends BaseActivity {

    /**
     * Set by each successful check; the dialog title, the download request and the install all
     * read it.
     */
    private Version mVersion;
    /**
     * The bar of the latest dialog, which download progress messages fill.
     */
    private HorizontalProgressBar mProgressBar;

    private Handler versionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PermissionUtils.MSG_DOWNLOAD_PROGRESS:
                    if (mProgressBar != null) {
                        mProgressBar.setProgressWithAnimation(msg.arg1);
                    }
                    break;
                case PermissionUtils.MSG_DOWNLOAD_DONE:
                    // Once the download is done, the install is given the release's md5_apk.
                    SDCardUtils.installApkFromNet(AppVersionActivity.this, mVersion.getMd5_apk());
                    break;
            }
        }
    };

    /**
     * 版本检测更新
     */
    public void checkAppVersion(final Activity activity) {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/ParkApp/CheckAppVer");
        Map<String, String> params = new HashMap<>();
        params.put("app_type", "1"); // 1.android
        params.put("app_mode", "park");
        params.put("codenum", SystemTool.getAppVersionCode(activity) + "");
        params.put("app_park", "zhkj");
        NetHelper.reqGet(activity, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Set on every reply; checkAppUpdate removes it again when no newer release
                // exists.
                SharedPreferencesHelper.put(activity, "apkUpdateRedTip", true);
                mVersion = JSONObject.parseObject(result.getRepData(), Version.class);
                checkAppUpdate(activity);
            }

            @Override
            public void onError(NetBean error) {
                // A failed check clears both tip flags, as finding no newer release does.
                SharedPreferencesHelper.remove(activity, "apkUpdateTip");
                SharedPreferencesHelper.remove(activity, "apkUpdateRedTip");
            }
        });
    }

    private void checkAppUpdate(Activity activity) {
        // Nothing is done without a parsed reply, or once the screen is closing, where a dialog
        // cannot be shown.
        if (mVersion == null || activity.isFinishing()) {
            return;
        }
        // Only a higher code counts: installed 205 against offered 210 goes on, while equal codes
        // clear the tips.
        if (SystemTool.getAppVersionCode(activity) < mVersion.getVerison_code()) {
            int upgradeType = mVersion.getUpgrade_type();
            // Names the exact release, e.g. "2.1.0-->210-->1"; an optional release whose key
            // matches the value kept under apkUpdate is not offered again.
            String key = mVersion.getVersion_num() + "-->" + mVersion.getVerison_code() + "-->" + upgradeType;
            if (upgradeType == 0) {//已是最新版本
                // A higher code with upgrade type 0 only removes a downloaded apk.
                SDCardUtils.deleteApk();
            } else if (upgradeType == 1 && !key.equals(SharedPreferencesHelper.get(activity, "apkUpdate", ""))) {//兼容升级，未跳过
                showUpdateDialog(activity, upgradeType, key);
            } else if (upgradeType == 2) {//强制升级
                showUpdateDialog(activity, upgradeType, key);
            }
        } else {
            SharedPreferencesHelper.remove(activity, "apkUpdateTip");
            SharedPreferencesHelper.remove(activity, "apkUpdateRedTip");
        }
    }

    private void showUpdateDialog(final Activity activity, int upgradeType, String key) {
        final ZLBaseDialog dialog = new ZLBaseDialog(activity).builderApkDialog(0, upgradeType, key);
        // Kept so that versionHandler can move this dialog's bar.
        mProgressBar = dialog.getHpBar();
        dialog.setTitleAndContent(activity.getString(R.string.find_new_version) + mVersion.getVersion_num() + ")", mVersion.getRemark());
        dialog.setUpdateGrade(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A bar above zero means a download is already running, so further taps start
                // nothing.
                if (mProgressBar.getProgress() == 0) {
                    PermissionUtils.requestInstallApk(activity, dialog, mVersion, versionHandler);
                }
            }
        });
        dialog.show();
    }
}
