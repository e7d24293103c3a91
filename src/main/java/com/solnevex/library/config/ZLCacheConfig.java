package com.solnevex.library.config;

import android.content.Context;

import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedPreferencesHelper;

/**
 * The cached login: the user saved on the device.
 */
public class ZLCacheConfig {

    private static User user;

    /** Reads the saved user into memory at start. */
    public static void initConfig(Context context) {
        user = SharedPreferencesHelper.getUserFromSP(context);
    }

    public static void putUserCache(Context context, User u) {
        user = u;
        SharedPreferencesHelper.saveUserToSP(context, u);
    }

    /** Removes the user and the token. */
    public static void removeUserAndToken(Context context) {
        user = null;
        SharedPreferencesHelper.clearUser(context);
    }
}
