/*
 * Collects a phone number to bind to the account carried in the LoginToken passed in the intent.
 * initData reads the token, shows its user's nickname and round avatar, and enables Next only for
 * exactly 11 characters. Next checks the number with StringUtils.isChinaPhoneLegal and posts an
 * SMS code request as JSON. On success, or on error code 81029, it opens
 * WeiXinLoginRegisterActivity with the phone, isLogin and the token, then closes this screen.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.login.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.LoginWxUser;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录注册/绑定手机号码界面
 */

public class WeiXinBindPhoneActivity extends BaseActivity {

    //输入手机号码
    @BindView(R.id.phone)
    CleanEditText mPhone;

    //下一步
    @BindView(R.id.next)
    TextView mNext;

    //头像
    @BindView(R.id.head)
    ImageView mHead;

    //昵称
    @BindView(R.id.name)
    TextView mName;

    /**
     * Read from the intent in initData and forwarded unchanged to the next screen.
     */
    private LoginToken mLoginToken;
    private LoginWxUser mLoginWxUser;

    @Override
    public void setRootView() {
        setContentView(R.layout.weixin_bind_phone);
    }

    @Override
    protected void initData() {
        //得到传递过来的数据
        Intent intent = getIntent();
        // The extra key is the class's simple name, the same key toBindOrRegister uses. The
        // activity must be started with this extra, because the next line reads from it.
        mLoginToken = (LoginToken) intent.getSerializableExtra(LoginToken.class.getSimpleName());
        mLoginWxUser = mLoginToken.getWx_user();

        mName.setText(mLoginWxUser.getNickname());
        GlideUtils.loadImageCircle(this, mLoginWxUser.getAvatarUrl(), mHead);

        //监听事件
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters enable Next; the full format check happens on click.
                if (s.length() == 11) {
                    mNext.setBackground(getResources().getDrawable(R.drawable.blue_tick_shape_selector));
                    mNext.setEnabled(true);
                } else {
                    mNext.setBackground(getResources().getDrawable(R.drawable.blue_uncheck_tick_shape));
                    mNext.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.close, R.id.next})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.close) {
            finish();
        } else if (view.getId() == R.id.next) {
            // A number that fails the format check does nothing, with no message shown.
            if (StringUtils.isChinaPhoneLegal(mPhone.getText().toString())) {
                getVerificationCode();//开始获取验证码
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String url = SolneVexConfig.getGatewayUrl("/gatewayAction/sendSmsCode");
        Map<String, Object> params = new HashMap<>();
        params.put("smsType", "WechatBound");
        params.put("phone", mPhone.getText().toString());
        // The request also carries the park id that LoginUtils returns for this context.
        params.put("parkId", LoginUtils.getParkID(this));
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                //请求验证码成功
                toBindOrRegister(true);
                finish();
            }

            @Override
            public void onError(NetBean error) {
                // Any other error code only shows the server's message and keeps this screen open.
                switch (error.getRepCode()) {

                    case 81029://该错误码同样直接跳转
                        toBindOrRegister(true);
                        finish();
                        break;

                    default:
                        ToastUtils.toast(error.getRepMsg());
                        break;
                }
            }
        }, false);
    }

    /**
     * 跳转到登录/绑定手机号码页面
     */
    private void toBindOrRegister(boolean isLogin) {
        Intent register = new Intent(this, WeiXinLoginRegisterActivity.class);
        register.putExtra("phone", mPhone.getText().toString());
        // Both callers here pass true.
        register.putExtra("isLogin", isLogin);
        register.putExtra(LoginToken.class.getSimpleName(), mLoginToken);
        startActivity(register);
    }
}
