package com.solnevex.login.presenter;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.login.view.BindSuccessActivity;
import com.solnevex.login.view.WeiXinBindPhoneActivity;
import com.solnevex.login.view.WeiXinLoginRegisterActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The login calls of the login screens: the password login, the WeChat login with the code the WeChat
 * app gave, and, for both, the device log-in that returns the user. A login is kept as the app reads
 * it (the token under "token", the user through saveUserToSP), then the main screen opens.
 */
public class LoginPresenter {

    /** wxLogin's token_type for a WeChat account no user is bound to: the token only identifies it. */
    public static final String WX_UNBOUND = "wechat";

    protected final Activity mActivity;
    private String mPwd;

    public LoginPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 账号密码登录
     */
    public void runLogin(String userName, final String pwd) {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/Login");
        Map<String, String> params = new HashMap<>();
        params.put("user_account", userName);
        params.put("user_pwd", pwd);
        NetHelper.reqPost(mActivity, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // kept with the user: the fingerprint login and the password checks read it
                mPwd = pwd;
                getLogDevice(0, JSONObject.parseObject(result.getRepData(), LoginToken.class));
            }
        }, true);
    }

    /** WeChat login needs the WeChat app. */
    public boolean isWxLogin() {
        if (!WXAPIFactory.createWXAPI(mActivity, ZLConfig.WECHAT_APP_KEY).isWXAppInstalled()) {
            ToastUtils.toast("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * 微信登录: a bound WeChat account logs its user in; an unbound one goes on to bind a phone, with
     * its WeChat token kept so the binding requests carry it.
     */
    public void loginWeChat(String code, final int type) {
        String url = SolneVexConfig.getGatewayUrl("/gatewayAction/wxLogin");
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        NetHelper2.reqPostJson(mActivity, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                LoginToken token = JSONObject.parseObject(result.getRepData(), LoginToken.class);
                if (!WX_UNBOUND.equals(token.getToken_type())) {
                    getLogDevice(type, token);
                    return;
                }
                SharedPreferencesHelper.putObjectToSP(mActivity, token, "token");
                Intent bind = new Intent(mActivity, WeiXinBindPhoneActivity.class);
                bind.putExtra(LoginToken.class.getSimpleName(), token);
                mActivity.startActivity(bind);
            }
        }, true);
    }

    /**
     * Logs this device in with the token (device_token for the push messages) and gets the user; then
     * the main screen, or after a WeChat binding its success screen.
     */
    public void getLogDevice(int type, LoginToken token) {
        SharedPreferencesHelper.putObjectToSP(mActivity, token, "token");
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/LogDevice");
        Map<String, String> params = new HashMap<>();
        params.put("device_token", (String) SharedPreferencesHelper.get(mActivity, "device_token", ""));
        params.put("device_type", "1"); // 1.android
        params.put("login_type", String.valueOf(type));
        NetHelper.reqPost(mActivity, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                User user = JSONObject.parseObject(result.getRepData(), User.class);
                if (mPwd != null) {
                    user.setUser_pwd(mPwd);
                }
                SharedPreferencesHelper.saveUserToSP(mActivity, user);
                if (mActivity instanceof WeiXinLoginRegisterActivity) {
                    mActivity.startActivity(new Intent(mActivity, BindSuccessActivity.class));
                } else {
                    ARouter.getInstance().build(RoutePath.ROUTE_MAIN).navigation();
                }
                mActivity.finish();
            }

            @Override
            public void onError(NetBean error) {
                SharedPreferencesHelper.clearUser(mActivity);
                super.onError(error);
            }
        }, true);
    }
}
