package com.belvivo.solnevex.park;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.BaseApplication;
import com.solnevex.library.PushHelper;

/**
 * The app's Application: routes and push.
 */
public class ApplicationHelper extends BaseApplication {

    private static ApplicationHelper instance;

    /** Set while the splash starts the app; MainActivity reads and clears it. */
    public boolean firstLoad;

    /** The selected tab of the main screen (1 home, 2 messages, 3 my). */
    public static int selectFlag;

    public static ApplicationHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        PushHelper.preInit(this);
        if (PushHelper.isMainProcess(this)) {
            PushHelper.init(this);
        }
    }
}
