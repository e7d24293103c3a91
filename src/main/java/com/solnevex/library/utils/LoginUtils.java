package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.ZLConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The login state: token, park, and the ways to the login screen.
 */
public class LoginUtils {

    public static final String LOGIN_ROUTE = "/login/home";

    public static LoginToken getToken(Context context) {
        Object token = SharedPreferencesHelper.getObjectFromPreferences(context, "token");
        return token instanceof LoginToken ? (LoginToken) token : null;
    }

    public static boolean isLogin(Context context) {
        LoginToken token = getToken(context);
        return token != null && StringUtils.isNotEmpty(token.getAccess_token());
    }

    public static String getParkID(Context context) {
        return (String) SharedPreferencesHelper.get(context, "park_id", "1");
    }

    /** Opens the login screen as a new start of the app. */
    public static void loginToHome(Context context) {
        ARouter.getInstance().build(LOGIN_ROUTE)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context);
    }

    /** Opens the login screen over the caller, which gets its result. */
    public static void loginForResult(Activity activity) {
        ARouter.getInstance().build(LOGIN_ROUTE).navigation(activity, 10000);
    }

    /** Forgets the login. */
    public static void exitClear(Context context) {
        SharedPreferencesHelper.clearUser(context);
    }

    /** Asks the WeChat app for a login code; its reply comes to WXEntryActivity. */
    public static void reqWxLogin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ZLConfig.WECHAT_APP_KEY, true);
        api.registerApp(ZLConfig.WECHAT_APP_KEY);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "park_login";
        api.sendReq(req);
    }
}
