/*
 * Shows a short toast through the application context, so no activity is needed; messages
 * StringUtils.isNotEmpty rejects show nothing.
 */
package com.solnevex.library.utils;

import android.widget.Toast;

import com.solnevex.library.AppContext;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void toast(String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            Toast.makeText(AppContext.get(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
