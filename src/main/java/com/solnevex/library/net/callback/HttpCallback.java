package com.solnevex.library.net.callback;

import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

/**
 * Reply of a NetHelper request, called on the main thread.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(NetBean result);

    /** The server answered with an error code: its message is shown. */
    public void onError(NetBean error) {
        if (StringUtils.isNotEmpty(error.getRepMsg())) {
            ToastUtils.toast(error.getRepMsg());
        }
    }

    /** The server could not be reached. */
    public void onNetConned(NetBean error) {
        ToastUtils.toast(error.getRepMsg());
    }
}
