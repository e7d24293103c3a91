package com.solnevex.library;

import android.app.Application;

/**
 * The library's Application base: keeps the instance and hands the context to {@link AppContext}.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /** Set by the login screens; kept static because they write it both ways. */
    public static boolean isFlag;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
    }
}
