/*
 * Fingerprint login screen for a saved user. initData reads the object under "finger_user".
 * Without a User whose fingerprint login is on, it goes straight to the password login route;
 * otherwise it shows that user's name and round avatar. A tap on the fingerprint icon or text
 * starts a sensor authentication. A match runs login, which posts the saved account and password,
 * stores the returned token, fetches the user model and opens the main screen. mCancel holds the
 * signal of the authentication in progress; it is cancelled before each new request and on
 * destroy.
 */
package com.solnevex.library.view;

import android.content.Intent;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 指纹登录: the user whose fingerprint login is on (SP "finger_user") logs in with a fingerprint, which
 * sends that user's stored account and password to the password login; "other login" goes to the
 * password login screen.
 */
@Route(path = "/login_finger/home")
public class LoginFingerprintActivity extends BaseActivity {

    ImageView mIvHead;
    TextView mTvName;

    private User mFingerUser;
    /**
     * Signal of the current sensor request; it is null until the first tap.
     */
    private CancellationSignal mCancel;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_login_fingerprint);
    }

    @Override
    protected void initData() {
        Object user = SharedPreferencesHelper.getObjectFromPreferences(this, "finger_user");
        // instanceof rejects both a missing entry (null) and an object of another type, so either
        // case falls back to password login.
        mFingerUser = user instanceof User ? (User) user : null;
        if (mFingerUser == null || !mFingerUser.isOpenFingerAuth()) {
            ToastUtils.toast("未开启指纹登录，请使用密码登录");
            otherLogin();
            return;
        }
        mTvName.setText(mFingerUser.getUser_name());
        GlideUtils.loadImageRoundIcon(this, SolneVexConfig.getZLThumbUrl(mFingerUser.getUser_img(), 100), mIvHead);
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_fingerprint || v.getId() == R.id.tv_fingerprint) {
            authenticate();
        } else if (v.getId() == R.id.tv_other_login) {
            otherLogin();
        }
    }

    private void otherLogin() {
        // Finishing after navigating keeps this screen from staying under the password login.
        ARouter.getInstance().build(LoginUtils.LOGIN_ROUTE).navigation(this);
        finish();
    }

    private void authenticate() {
        if (!SystemTool.hasFingerprint(this)) {
            ToastUtils.toast("手机指纹功能未开启，请先录入指纹");
            return;
        }
        // Cancelling the previous request first keeps repeated taps from leaving more than one
        // authentication listening.
        if (mCancel != null) {
            mCancel.cancel();
        }
        mCancel = new CancellationSignal();
        ToastUtils.toast("请验证指纹");
        // No crypto object is passed, so a match only triggers login; what the server receives is
        // the stored account and password.
        FingerprintManagerCompat.from(this).authenticate(null, 0, mCancel, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                login();
            }

            @Override
            public void onAuthenticationFailed() {
                ToastUtils.toast("指纹验证失败，请重试");
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                ToastUtils.toast(String.valueOf(errString));
            }
        }, null);
    }

    /** The password login with the stored account, then the user model, then the main screen. */
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("user_account", mFingerUser.getUser_account());
        params.put("user_pwd", mFingerUser.getUser_pwd());
        NetHelper.reqPost(this, SolneVexConfig.getZLUserHttpUrl("/api/park_user/Login"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                LoginToken token = JSONObject.parseObject(result.getRepData(), LoginToken.class);
                SharedPreferencesHelper.putObjectToSP(LoginFingerprintActivity.this, token, "token");
                NetHelper.reqGet(LoginFingerprintActivity.this, SolneVexConfig.getZLParkHttpUrl("/api/park_user/GetUserModel"), null, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        User user = JSONObject.parseObject(result.getRepData(), User.class);
                        user.setUser_pwd(mFingerUser.getUser_pwd());
                        SharedPreferencesHelper.saveUserToSP(LoginFingerprintActivity.this, user);
                        ARouter.getInstance().build("/main/main_home")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation(LoginFingerprintActivity.this);
                        finish();
                    }
                }, true);
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        // Stops listening for fingerprints once the screen goes away.
        if (mCancel != null) {
            mCancel.cancel();
        }
        super.onDestroy();
    }
}
