/*
 * Turns a push message's JSON into a system notification that opens the app when tapped.
 * getInstance keeps one shared instance and replaces it only when it is called with a different
 * application context. That instance's counter gives each notification its own id, so a new one
 * appears beside earlier ones instead of replacing them. showNotification reads body.title and
 * body.text, makes sure the channel exists on Android 8 and later, builds the tap intent from the
 * app's launcher intent, then posts the notification.
 */
package com.solnevex.library.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.jd.operation.park.R;
import com.solnevex.library.utils.SP;

/**
 * Shows a push message (the raw JSON of the push service: body.title, body.text) as a notification
 * that opens the app.
 */
public class NotificationCenter {

    /**
     * The same id names the channel that is created and the channel the builder posts to; on
     * Android 8 and later, notifications posted to a channel that was never created are not shown.
     */
    private static final String CHANNEL = "park_msg";
    private static NotificationCenter instance;

    private final Context context;
    /**
     * The counter starts at 1 and grows by one per notification. A replacement instance starts
     * again at 1, so its notifications can reuse, and replace, ids already shown.
     */
    private int nextId = 1;

    private NotificationCenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationCenter getInstance(Context context) {
        // The application contexts are compared by reference, so any activity of the same app gets
        // the same instance back.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NotificationCenter(context);
        }
        return instance;
    }

    public void showNotification(String raw) {
        // A message without a "body" object leaves both title and text null. The title then falls
        // back to the app name.
        JSONObject body = JSONObject.parseObject(raw).getJSONObject("body");
        String title = body == null ? null : body.getString("title");
        String text = body == null ? null : body.getString("text");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent the notification has no tap action. Android 12 and later require
        // FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pending = open == null ? null : PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title == null ? context.getString(R.string.app_name) : title)
                // Without "display" the text of the message stays hidden.
                .setContentText(SP.getDisplay(context) ? text : context.getString(R.string.new_message))
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build();
        // The post-increment uses the current id and then advances it: the first call posts id 1,
        // the next posts id 2.
        manager.notify(nextId++, notification);
    }
}
