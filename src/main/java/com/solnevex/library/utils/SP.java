package com.solnevex.library.utils;

import android.content.Context;

import com.solnevex.library.bean.User;

/**
 * The user's settings kept in preferences.
 */
public class SP {

    /** Whether push messages are shown (on by default). */
    public static boolean getReceive(Context context) {
        return (boolean) SharedPreferencesHelper.get(context, "receive", true);
    }

    public static void putReceive(Context context, boolean receive) {
        SharedPreferencesHelper.put(context, "receive", receive);
    }

    /** Whether a notification shows the message's text (on by default). */
    public static boolean getDisplay(Context context) {
        return (boolean) SharedPreferencesHelper.get(context, "display", true);
    }

    public static void putDisplay(Context context, boolean display) {
        SharedPreferencesHelper.put(context, "display", display);
    }

    /** The user whose fingerprint login is on. */
    public static void putFingerUser(Context context, User user) {
        SharedPreferencesHelper.putObjectToSP(context, user, "finger_user");
    }

    /** Forgets the data kept for the current park and user. */
    public static void cleanCommonData(Context context) {
        SharedPreferencesHelper.remove(context, "park_id");
    }
}
