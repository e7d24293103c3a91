/*
 * Binds a WeChat account to a phone number using an SMS code. On opening it shows the WeChat
 * nickname and avatar from an incoming LoginToken and starts the get-code countdown at once.
 * Get-code posts an SMS request, and on success sends message 8 to the handler, which starts or
 * restarts a 90-second countdown. TimeThread runs that countdown through the shared volatile time
 * field. Bind posts phone and code, stores the returned token in shared preferences and passes it
 * to LoginPresenter.getLogDevice.
 */
package com.solnevex.login.view;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.AppContext;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.LoginWxUser;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.Map;

public class WeiXinLoginRegisterActivity extends BaseActivity {


    @BindView(com.solnevex.park.login.R.id.phone)
    CleanEditText mPhone;
    @BindView(com.solnevex.park.login.R.id.code)
    CleanEditText mCode;
    @BindView(com.solnevex.park.login.R.id.bind)
    TextView mBind;
    @BindView(com.solnevex.park.login.R.id.get_code)
    TextView mGetCode;
    @BindView(com.solnevex.park.login.R.id.head)
    ImageView mHead;
    @BindView(com.solnevex.park.login.R.id.name)
    TextView mName;
    @BindView(com.solnevex.park.login.R.id.tv_end)
    TextView mTvEnd;


    private LoginPresenter mWeChatPresenter;
    private LoginWxUser mLoginWxUser;
    private LoginToken mLoginToken;
    /**
     * Shared between the UI thread and TimeThread, and volatile so each sees the other's writes. A
     * value of 0 means no countdown is running.
     */
    private volatile int time = 0;//倒计时
    /**
     * 控件状态Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 8 comes from initData and from a successful SMS request; message 0 comes
            // from each TimeThread tick.
            switch (msg.what) {
                case 8://将获取验证码按钮设为不可点击状态
                    // Ninety one-second ticks. The label runs from "90 s" down to "1 s", then the
                    // button is restored when time reaches 0. A reply that comes while a countdown
                    // runs restarts it at 90 on the same thread.
                    boolean counting = time > 0;
                    time = 90;
                    setCodeText();
                    if (!counting) new TimeThread().start();
                    // Focus moves to the code field so the user can type the code that was just
                    // requested.
                    mCode.setFocusable(true);
                    mCode.setFocusableInTouchMode(true);
                    mCode.requestFocus();
                    break;
                case 0:
                    setCodeText();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.login.R.layout.weixin_regist);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The LoginToken is read under its class's simple name, and its wx_user supplies the
            // nickname and the avatar, which is loaded as a circle.
            mLoginToken = (LoginToken) intent.getSerializableExtra(LoginToken.class.getSimpleName());
            mLoginWxUser = mLoginToken.getWx_user();
            String phone = intent.getStringExtra("phone");
            mName.setText(mLoginWxUser.getNickname());
            GlideUtils.loadImageCircle(this, mLoginWxUser.getAvatarUrl(), mHead);
            mPhone.setText(phone);
            mCode.requestFocus();
            mCode.requestFocusFromTouch();
            mCode.setFocusable(true);
            mCode.setFocusableInTouchMode(true);

            // Enabling here is short-lived: message 8, sent at the end of initData, runs
            // setCodeText with time 90, which disables the button and shows "90 s".
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(getResources().getColorStateList(com.solnevex.park.login.R.color.tick_text_selector));

        }
        mWeChatPresenter = new LoginPresenter(this);
        // The screen opens with a countdown already running, so get-code stays disabled for the
        // first 90 seconds.
        handler.sendEmptyMessage(8);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // During a countdown, phone edits cannot enable get-code. When time reaches 0, setCodeText
        // applies the same 11-character check.
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (mPhone.getText().length() == 11 && time == 0) {
                    mGetCode.setEnabled(true);
                    mGetCode.setTextColor(ContextCompat.getColorStateList(mActivity, com.solnevex.park.login.R.color.tick_text_selector));

                } else {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(ContextCompat.getColor(mActivity, com.solnevex.park.login.R.color.login_uncheck));
                }
            }
        });
        // One watcher instance is attached to both fields so the bind rule lives in one place.
        TextWatcherListener bindRule = new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Bind needs an 11-character phone and a non-empty code. Edits to either field
                // re-check this rule.
                if (mPhone.getText().length()==11&&mCode.getText().length()>0){
                    mBind.setBackgroundResource(com.solnevex.park.login.R.drawable.blue_tick_shape_selector);
                    mBind.setEnabled(true);
                }else {
                    mBind.setBackgroundResource(com.solnevex.park.login.R.drawable.blue_uncheck_tick_shape);
                    mBind.setEnabled(false);
                }
            }
        };
        mCode.addTextChangedListener(bindRule);
        mPhone.addTextChangedListener(bindRule);
    }

    @Override
    @OnClick({com.solnevex.park.login.R.id.close, com.solnevex.park.login.R.id.bind, com.solnevex.park.login.R.id.get_code})
    public void limitClick(View v) {
        super.limitClick(v);
        // Each clicked id goes to one action after the base class has seen the click.
        if (v.getId() == com.solnevex.park.login.R.id.close) {
            finish();
        } else if (v.getId() == com.solnevex.park.login.R.id.bind) {
            registerOrBind();
        } else if (v.getId() == com.solnevex.park.login.R.id.get_code) {
            getVerificationCode();
        }
    }

    /**
     * 设置获取验证码的状态
     */
    private void setCodeText() {

        if (time > 0) {
            mGetCode.setText(time + " s");
            mGetCode.setEnabled(false);
            mGetCode.setTextColor(ContextCompat.getColor(this, com.solnevex.park.login.R.color.login_uncheck));

        } else {
            mGetCode.setText(getResources().getString(com.solnevex.park.login.R.string.get_code));
            mGetCode.setEnabled(mPhone.getText().length() == 11);
            mGetCode.setTextColor(ContextCompat.getColorStateList(this, mGetCode.isEnabled() ? com.solnevex.park.login.R.color.tick_text_selector : com.solnevex.park.login.R.color.login_uncheck));

        }
    }

    /**
     * 注册并绑定微信
     */
    private void registerOrBind() {
        String phone = mPhone.getText().toString();

        // The request is made only when StringUtils.isChinaPhoneLegal accepts the phone; otherwise
        // the click does nothing. The keyboard is closed before the request.
        if (StringUtils.isChinaPhoneLegal(phone)) {
            KeyBoardUtils.closeKeybord(mPhone, this);
            bindWeChat();
        }
    }

    private void bindWeChat() {
        // The phone and code are posted as JSON to the gateway's wxBound path.
        String url = SolneVexConfig.getGatewayUrl("/gatewayAction/wxBound");
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mPhone.getText().toString());
        params.put("code", mCode.getText().toString());
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("绑定账号成功");
                // repData is parsed as a LoginToken and saved under "token" in shared preferences
                // before getLogDevice(0, token) receives it. No error handler is overridden here.
                LoginToken token = JSONObject.parseObject(result.getRepData(), LoginToken.class);
                SharedPreferencesHelper.putObjectToSP(AppContext.get(), token, "token");
                new LoginPresenter(WeiXinLoginRegisterActivity.this).getLogDevice(0, token);
            }

        },false);
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String url = SolneVexConfig.getGatewayUrl("/gatewayAction/sendSmsCode");
        Map<String, Object> params = new HashMap<>();
        // A success sends message 8, which resets the countdown to 90. The empty onError leaves
        // the button and countdown unchanged when the request fails.
        params.put("smsType", "WechatBound");
        params.put("phone", mPhone.getText().toString());
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                handler.sendEmptyMessage(8);
            }

            @Override
            public void onError(NetBean error) {
            }

        },true);
    }
    /**
     * Ticks once a second and posts message 0, so the label changes on the handler's thread. An
     * interrupt is only printed and the loop goes on until time reaches 0. Once the screen is
     * destroyed it ends without a tick.
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            // The loop re-reads the volatile time on each pass, so when message 8 resets it to 90,
            // this same loop runs 90 more ticks.
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    // The state is checked after the sleep and before the decrement, so no message
                    // reaches a destroyed screen.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                    time--;
                    handler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
