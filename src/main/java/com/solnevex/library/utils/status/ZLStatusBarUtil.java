package com.solnevex.library.utils.status;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar icon colour: dark icons on a light bar ("light mode") or light icons ("dark mode").
 */
public class ZLStatusBarUtil {

    /** The mode type this class applies: the system's light status bar flag (Android 6+). */
    public static final int TYPE_ANDROID_M = 3;

    /** Dark icons; returns the type applied, 0 when the system can't (before Android 6). */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return TYPE_ANDROID_M;
        }
        return 0;
    }

    /** Light icons again, undoing StatusBarLightMode (type: what it returned; only Android 6+ is applied). */
    public static void StatusBarDarkMode(Activity activity, int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
