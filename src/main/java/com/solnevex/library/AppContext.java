package com.solnevex.library;

import android.content.Context;

/**
 * The application context for code that has no context of its own.
 */
public class AppContext {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
