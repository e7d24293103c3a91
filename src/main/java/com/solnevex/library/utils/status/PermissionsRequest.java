/*
 * Asks the user for a set of runtime permissions through AndPermission and reports the outcome to
 * a PermissionsResultImpl callback. A caller builds it from an Activity or Fragment, then calls
 * setResult, setValue and reqActivity in that order. A stored denial flag, keyed by the error
 * message, makes later requests fail at once without prompting while the permissions are still
 * missing. Permissions already held succeed immediately; otherwise the listener receives the
 * answer and records any denial.
 */
package com.solnevex.library.utils.status;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ZLLogger;

import java.util.List;

public class PermissionsRequest {

    private Activity activity;
    private String errorMes;
    private String[] mPerms;
    private PermissionsResultImpl permissionsResultImpl;

    public PermissionsRequest(Activity context){
        this.activity = context;
    }

    /**
     * getActivity() is read only once, here, so build this while the fragment is attached; a
     * detached fragment gives a null activity.
     */
    public PermissionsRequest(Fragment context){
        this.activity = context.getActivity();
    }

    public PermissionsRequest(android.app.Fragment context){
        this.activity = context.getActivity();
    }

    public void setResult(PermissionsResultImpl permissionsResultImpl){
        this.permissionsResultImpl = permissionsResultImpl;
    }

    /**
     * Returns this so reqActivity can be chained; setResult returns nothing and must be called
     * first, because the error and listener paths call the callback without a null check.
     */
    public PermissionsRequest setValue(String[] mPerms,String errorMes){
        this.mPerms = mPerms;
        this.errorMes = errorMes;
        return this;
    }

    public void reqActivity(){
        //判断是不是允许申请权限？如果允许才去申请
        boolean alwaysDeniedPermission = (boolean) SharedPreferencesHelper.get(activity, "deniedPermission:" + errorMes, false);
        if (alwaysDeniedPermission && !PermissionUtils.hasPermission(activity, mPerms)) {
            ZLLogger.debug("用户否勾选了拒绝了权限");
            permissionsResultImpl.onError();

        }else {

            if (PermissionUtils.hasPermission(activity, mPerms)) {
                if (permissionsResultImpl != null){
                    permissionsResultImpl.onSuccess();
                    ZLLogger.debug("reqActivity 请求权限成功");
                }
            } else {
                AndPermission.with(activity)
                        .permission(mPerms)
                        .callback(listener)
                        .start();
                // The answer arrives later through the listener; this message is logged as soon as
                // the request starts, before the user responds.
                ZLLogger.debug("reqActivity 请求权限失败");
            }

        }
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            permissionsResultImpl.onSuccess();
            ZLLogger.debug("请求权限成功");

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            ZLLogger.debug("请求权限失败，请在设置中允许权限！");
            permissionsResultImpl.onError();
            ZLLogger.debug("请求权限失败");
            // Any denial sets the flag: the permission is not asked again (granting it in Settings still counts).
            SharedPreferencesHelper.put(activity,"deniedPermission:"+errorMes,true);
        }
    };
}
