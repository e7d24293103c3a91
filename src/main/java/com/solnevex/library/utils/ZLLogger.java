/*
 * Writes debug log lines under the default tag unless one is given; String.valueOf turns a null
 * message into "null".
 */
package com.solnevex.library.utils;

import android.util.Log;

/**
 * Debug log.
 */
public class ZLLogger {

    private static final String TAG = "SolneVex";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
