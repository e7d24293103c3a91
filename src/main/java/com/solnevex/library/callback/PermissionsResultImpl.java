package com.solnevex.library.callback;

import com.solnevex.library.utils.ToastUtils;

/**
 * Outcome of a permission request: onSuccess once granted; onError, by default a toast, once denied.
 */
public abstract class PermissionsResultImpl {

    public abstract void onSuccess();

    public void onError() {
        ToastUtils.toast("请求权限失败，请在设置中允许权限！");
    }
}
