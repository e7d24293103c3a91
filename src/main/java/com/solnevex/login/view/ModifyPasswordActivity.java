/*
 * Lets a signed-in user change the password. Three input fields share one text watcher that
 * enables the Done text only while all three are filled. A click on Done checks that the two new
 * entries match and pass the format rule, and only then posts the change. On a successful reply
 * the new password is written into the stored user, into the fingerprint-login record when one
 * exists, and into the user cache, after which the screen closes. Back closes the screen, and the
 * forget-password link opens ResetPasswordActivity.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/update_user/home")
public class ModifyPasswordActivity extends BaseActivity implements TextWatcher {
    @BindView(com.solnevex.park.login.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.park.login.R.id.back_iv)
    ImageView mBackIv;
    @BindView(com.solnevex.park.login.R.id.back_text)
    TextView mBackText;
    @BindView(com.solnevex.park.login.R.id.more)
    TextView mMore;
    @BindView(com.solnevex.park.login.R.id.old_password)
    CleanEditText mOldPassword;
    @BindView(com.solnevex.park.login.R.id.new_password)
    CleanEditText mNewPassword;
    @BindView(com.solnevex.park.login.R.id.new_password_again)
    CleanEditText mNewPasswordAgain;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.login.R.layout.modify_password);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(com.solnevex.park.login.R.string.modify_password));
        mBackText.setText(getResources().getString(com.solnevex.park.login.R.string.cancel));
        mBackIv.setVisibility(View.GONE);
        mMore.setText("完成");
    }

    @Override
    protected void initWidget() {
        // The activity itself is the watcher for all three fields, so an edit in any of them
        // re-evaluates the Done state in onTextChanged.
        mOldPassword.addTextChangedListener(this);
        mNewPassword.addTextChangedListener(this);
        mNewPasswordAgain.addTextChangedListener(this);

    }

    @Override
    @OnClick({com.solnevex.park.login.R.id.back, com.solnevex.park.login.R.id.more, com.solnevex.park.login.R.id.forget_password})
    public void limitClick(View view) {
        super.limitClick(view);

        if (view.getId() == com.solnevex.park.login.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.park.login.R.id.more) {
            //执行修改密码操作
            boolean isSame = TextUtils.equals(mNewPassword.getText().toString(), mNewPasswordAgain.getText().toString());
            if (isSame) {
                // StringUtils.isPassword decides the format rule, and the request is sent only
                // when it passes.
                boolean letterDigit = StringUtils.isPassword(this, mNewPassword.getText().toString());
                if (letterDigit) {
                    updateUserPwd();
                } else {
                    ToastUtils.toast(getResources().getString(com.solnevex.park.login.R.string.bad_password_format));
                }
            } else {
                ToastUtils.toast(getResources().getString(com.solnevex.park.login.R.string.pwd_not_same));
            }
        } else if (view.getId() == com.solnevex.park.login.R.id.forget_password) {
            //跳转到忘记密码界面
            startActivity(new Intent(this, ResetPasswordActivity.class));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Done is enabled only when none of the three fields is empty. For example, old "a", new
        // "" and confirmation "b" leaves it disabled in the unable colour.
        if (mOldPassword.getText().length() > 0 && mNewPassword.getText().length() > 0 && mNewPasswordAgain.getText().length() > 0) {
            mMore.setEnabled(true);
            mMore.setTextColor(getResources().getColorStateList(com.solnevex.park.login.R.color.bule_text_selector));
        } else {
            mMore.setEnabled(false);
            mMore.setTextColor(getResources().getColor(com.solnevex.park.login.R.color.unable_blue));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateUserPwd() {
        // The new password is captured in a final local so the callback can store exactly the
        // value that was sent.
        final String mNewPwd = mNewPassword.getText().toString();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/park_user/UpdatePwd");
        Map<String, Object> params = new HashMap<>();
        params.put("old_pwd", mOldPassword.getText().toString());
        User user = SharedPreferencesHelper.getUserFromPreferences(this);
        // With no stored user, the request goes out without a user_id entry.
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }
        params.put("user_pwd", mNewPassword.getText().toString());

        // The parameters are posted as JSON. Local records change only inside onSuccess, so any
        // other outcome leaves every stored password as it was.
        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                User mUser = SharedPreferencesHelper.getUserFromSP(ModifyPasswordActivity.this);
                mUser.setUser_pwd(mNewPwd);
                // The fingerprint-login record is rewritten and re-saved under finger_user only
                // when one exists for this user, which keeps its stored password in step with the
                // new one.
                User mFingerAuthUser = SharedPreferencesHelper.getFingerAuthUser(ModifyPasswordActivity.this, mUser);
                if (mFingerAuthUser != null) {
                    mFingerAuthUser.setUser_pwd(mNewPwd);
                    SharedPreferencesHelper.putObjectToSP(ModifyPasswordActivity.this, mFingerAuthUser, "finger_user");
                    SharedPreferencesHelper.addAndUpdateFingerAuth(ModifyPasswordActivity.this, mFingerAuthUser);
                }
                // The cache write, toast and finish come last, after the stored copies already
                // carry the new password.
                ZLCacheConfig.putUserCache(ModifyPasswordActivity.this, mUser);
                ToastUtils.toast("修改密码成功！");
                ModifyPasswordActivity.this.finish();
            }
        }, true, 0);
    }
}
