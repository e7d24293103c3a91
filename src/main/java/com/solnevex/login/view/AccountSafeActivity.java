/*
 * Shows the signed-in account's security screen. initData fills the title, phone and email rows
 * from the user kept in shared preferences, and limitClick sends each row tap either to another
 * screen or to a network request. initData keeps the email in mUserEmail, and a later tap on the
 * email row uses it to choose between verifying the password first and entering a new address.
 * Unbinding WeChat posts an empty parameter map to the user service, and it reacts only on
 * success, by logging and showing a toast.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.park.login.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

import java.util.HashMap;

/**
 * The screen is registered under this route path so other modules can open it through ARouter
 * without referencing the class.
 */
@Route(path = "/account/safe")
public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.account_phone)
    TextView mAccountPhone;
    @BindView(R.id.account_bind_email)
    TextView mAccountBindEmail;
    @BindView(R.id.account_real_name_more)
    TextView mAccountRealNameMore;
    @BindView(R.id.safe_level)
    TextView mSafeLevel;
    @BindView(R.id.account_level)
    ImageView mAccountLevel;
    private User mUser;
    /**
     * This is cached from the stored user in initData and read again when the email row is tapped.
     */
    private String mUserEmail;

    @Override
    public void setRootView() {
        setContentView(R.layout.account_safe);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(R.string.account_safe));
        // If no user is stored, the rows keep their layout text and mUserEmail stays null.
        mUser = SharedPreferencesHelper.getUserFromSP(this);
        if (mUser != null) {
            mUserEmail = mUser.getUser_email();
            mAccountPhone.setText(mUser.getUser_account());
            mAccountBindEmail.setText(mUserEmail);
        }
    }

    @OnClick({R.id.back, R.id.ll_account_phone, R.id.ll_account_password,
            R.id.ll_account_bind_email, R.id.ll_account_real_name,
            R.id.ll_unband_wechat})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.ll_account_phone) {// jump to modify phone
            Intent phone = new Intent(this, ModifyVerifyPasswordActivity.class);
            // The "type" extra tells ModifyVerifyPasswordActivity which change follows; the email
            // branch passes "email" under the same key.
            phone.putExtra("type", "phone");
            startActivity(phone);
        } else if (v.getId() == R.id.ll_account_password) {// jump to modify password
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        } else if (v.getId() == R.id.ll_account_bind_email) {// jump to modify email or edit email
            Intent intentEmail;
            // An address already on file means changing it, which goes through
            // ModifyVerifyPasswordActivity first. With none, the user goes straight to
            // EditEmailActivity to bind one, and both screens get type "email".
            if (StringUtils.isNotEmpty(mUserEmail)) {
                intentEmail = new Intent(this, ModifyVerifyPasswordActivity.class);
            } else {
                intentEmail = new Intent(this, EditEmailActivity.class);
            }
            intentEmail.putExtra("type", "email");
            startActivity(intentEmail);
        } else if (v.getId() == R.id.ll_account_real_name) {
        } else if (v.getId() == R.id.ll_unband_wechat) {
            unBindWeiXin();
        }
    }

    private void unBindWeiXin() {
        // The request is posted with an empty parameter map. Its error and connection callbacks do
        // nothing, so the screen's displayed rows stay unchanged whatever the outcome.
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/UnbindWechat");
        HashMap<String, String> params = new HashMap<String, String>();
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("微信解绑成功！");
                ToastUtils.toast("微信解绑成功!");
            }

            @Override
            public void onError(NetBean error) {
            }

            @Override
            public void onNetConned(NetBean error) {
            }
        },false);
    }
}
