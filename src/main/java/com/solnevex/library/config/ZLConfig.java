package com.solnevex.library.config;

import com.jd.operation.park.R;

/**
 * App-wide settings: the environment in use, push and WeChat keys, and the project's own resources.
 */
public class ZLConfig {

    /** 0 develop, 1 test, 2 production, 3 pre-production. */
    public static int envMode = com.belvivo.solnevex.park.BuildConfig.EVN_MODE;

    public static boolean isDebug = com.belvivo.solnevex.park.BuildConfig.isDebug;

    public static final String APP_KEY = "5f0c1b2a8e3d4a0001park";
    public static final String MESSAGE_SECRET = "9a1c4e7b0d2f5a8c3e6b9d1f4a7c0e2b";
    public static final String WECHAT_APP_KEY = "wx5d0c3b7a1e9f2468";

    private static ProjectConfig projectConfig;

    public static void initConfig() {
        if (projectConfig == null) {
            projectConfig = new ProjectConfig(R.mipmap.splash, R.mipmap.login_icon, "park.apk");
        }
    }

    public static ProjectConfig getProjectConfig() {
        initConfig();
        return projectConfig;
    }

    /** The project's splash image, login icon and the file name of a downloaded update. */
    public static class ProjectConfig {
        private final int splashResId;
        private final int loginIcon;
        private final String apkName;

        public ProjectConfig(int splashResId, int loginIcon, String apkName) {
            this.splashResId = splashResId;
            this.loginIcon = loginIcon;
            this.apkName = apkName;
        }

        public int getSplashResId() {
            return splashResId;
        }

        public int getLoginIcon() {
            return loginIcon;
        }

        public String getApkName() {
            return apkName;
        }
    }
}
