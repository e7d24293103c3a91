package com.solnevex.library.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A "加载中..." progress dialog that a screen shows while it loads and dismisses when the reply
 * (or the error) arrives.
 */
public class DialogLoading {

    private final Context context;
    private ProgressDialog dialog;

    public DialogLoading(Context context) {
        this.context = context;
    }

    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
