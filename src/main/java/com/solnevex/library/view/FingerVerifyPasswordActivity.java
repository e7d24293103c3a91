/*
 * Asks the user for their password, checks it with the server, and on success stores it in the
 * saved user and fingerprint-login records. initData sets the title and enables the confirm button
 * only while the field is non-empty. Confirm calls checkUserPwd, which posts the text as
 * "user_pwd". Its onSuccess updates the stored user, the fingerprint user if one exists, and the
 * user cache, and then finishes. Only onSuccess is overridden here; back finishes without changes,
 * and forget-password does nothing.
 */
package com.solnevex.library.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

import java.util.HashMap;
import java.util.Map;

public class FingerVerifyPasswordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.modify_phone_et)
    CleanEditText mPasswordEt;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    @OnClick({R.id.back, R.id.forget_password, R.id.tv_confirm})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.forget_password) {
        } else if (view.getId() == R.id.tv_confirm) {
            checkUserPwd();
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.finger_verify_password);

    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("指纹登录验证密码");
        mPasswordEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing one character enables the button and switches it to the blue selector.
                // Deleting back to empty disables it and shows the unable shape.
                if (s.length() > 0) {
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setBackgroundResource(R.drawable.blue_shape_selector);
                } else {
                    mTvConfirm.setEnabled(false);
                    mTvConfirm.setBackgroundResource(R.drawable.blue_unable_shape);
                }
            }
        });
    }


    private void checkUserPwd() {
        // The text is read once into a final local, so the success callback saves exactly the
        // password that was sent, even if the field changes before the reply arrives.
        final String mNewPwd = mPasswordEt.getText().toString();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/RegisterUser/CheckUserPwd");
        Map<String, String> params = new HashMap<>();
        params.put("user_pwd", mNewPwd);

        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("指纹登录验证成功！");
                //  存入手机环境
                User mUser = SharedPreferencesHelper.getUserFromSP(FingerVerifyPasswordActivity.this);
                mUser.setUser_pwd(mNewPwd);
                //  改变指纹环境
                User mFingerAuthUser = SharedPreferencesHelper.getFingerAuthUser(FingerVerifyPasswordActivity.this, mUser);
                if (mFingerAuthUser != null) {
                    mFingerAuthUser.setUser_pwd(mNewPwd);
                    //  存入SP 指纹环境mFingerUser
                    SharedPreferencesHelper.putObjectToSP(FingerVerifyPasswordActivity.this, mFingerAuthUser, "finger_user");
                    SharedPreferencesHelper.addAndUpdateFingerAuth(FingerVerifyPasswordActivity.this, mFingerAuthUser);
                }
                // The user cache gets mUser, which has carried the new password since setUser_pwd
                // above.
                ZLCacheConfig.putUserCache(FingerVerifyPasswordActivity.this, mUser);
                // Finishing happens only on success, so the screen stays open when the check does
                // not succeed.
                finish();
            }
        }, true);
    }

}
