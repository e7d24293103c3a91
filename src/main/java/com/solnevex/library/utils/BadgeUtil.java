package com.solnevex.library.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the launcher icon: the launchers that read the badge broadcast show it; the
 * notification, when one is given, carries the number too.
 */
public class BadgeUtil {

    public static void setBadgeCount(Context context, int count, Notification notification) {
        count = Math.max(count, 0);
        if (notification != null) {
            notification.number = count;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null || intent.getComponent() == null) {
            return;
        }
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badge.putExtra("badge_count", count);
        badge.putExtra("badge_count_package_name", context.getPackageName());
        badge.putExtra("badge_count_class_name", intent.getComponent().getClassName());
        context.sendBroadcast(badge);
    }
}
