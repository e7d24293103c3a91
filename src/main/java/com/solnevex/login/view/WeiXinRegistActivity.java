/*
 * Registers a phone account for WeChat using phone, SMS code and password fields. Get-code sends a
 * GET request, passing along the handler and message code 8. The handler's case 8 starts a
 * 90-second countdown that TimeThread runs through the shared volatile time field, and case 0
 * refreshes the label on each tick. The bind button follows the rule in onTextChanged, and
 * pressing it runs register, which checks the password format. The WeChat open id from the intent
 * is kept for getmWxOpenId.
 */
package com.solnevex.login.view;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is itself the watcher for the phone, code and password fields, so edits to any of
 * them re-check the bind button.
 */
public class WeiXinRegistActivity extends BaseActivity implements TextWatcher {


    @BindView(com.solnevex.park.login.R.id.phone)
    CleanEditText mPhone;
    @BindView(com.solnevex.park.login.R.id.password)
    CleanEditText mPassword;
    @BindView(com.solnevex.park.login.R.id.code)
    CleanEditText mCode;
    @BindView(com.solnevex.park.login.R.id.bind)
    TextView mBind;
    @BindView(com.solnevex.park.login.R.id.get_code)
    TextView mGetCode;
    @BindView(com.solnevex.park.login.R.id.close)
    ImageView mClose;

    /**
     * Read from the "WxOpenId" intent extra; it is null when the extra or the intent is missing.
     */
    private String mWxOpenId;
    /**
     * 0 means idle; it is shared with TimeThread, which counts it down.
     */
    private volatile int time = 0;//倒计时
    /**
     * 控件状态Handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 8 is the one getVerificationCode hands to NetHelper.reqGet together with this
            // handler. Code 0 comes from each TimeThread tick.
            switch (msg.what) {
                case 8://将获取验证码按钮设为不可点击状态
                    // Ninety one-second ticks before the get-code button is enabled again. A reply
                    // that comes while a countdown runs restarts it at 90 on the same thread.
                    boolean counting = time > 0;
                    time = 90;
                    setCodeText();
                    if (!counting) new TimeThread().start();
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
            mWxOpenId = intent.getStringExtra("WxOpenId");
            String phone = intent.getStringExtra("phone");
            mPhone.setText(phone);
            mCode.requestFocus();
            mCode.requestFocusFromTouch();
            mCode.setFocusable(true);

            // At open, get-code is enabled with the active background whatever the prefilled phone
            // length.
            mGetCode.setEnabled(true);
            mGetCode.setBackgroundResource(com.solnevex.park.login.R.drawable.blue_shape_selector);
        }
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // While a countdown runs, edits keep get-code disabled. When time reaches 0,
                // setCodeText applies the same 11-character check.
                if (mPhone.getText().length() == 11 && time == 0) {
                    mGetCode.setEnabled(true);
                    mGetCode.setBackgroundResource(com.solnevex.park.login.R.drawable.blue_shape_selector);

                } else {
                    mGetCode.setBackgroundResource(com.solnevex.park.login.R.drawable.blue_unable_shape);
                    mGetCode.setEnabled(false);
                }
            }
        });
        // The activity is a second watcher on the phone field as well as the watcher on code and
        // password.
        mPhone.addTextChangedListener(this);
        mCode.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
    }

    @Override
    @OnClick({com.solnevex.park.login.R.id.close, com.solnevex.park.login.R.id.bind, com.solnevex.park.login.R.id.get_code})
    public void limitClick(View v) {
        super.limitClick(v);
        // Each clicked id goes to one action after the base class has seen the click.
        if (v.getId() == com.solnevex.park.login.R.id.close) {
            finish();
        } else if (v.getId() == com.solnevex.park.login.R.id.bind) {
            register();
        } else if (v.getId() == com.solnevex.park.login.R.id.get_code) {
            getVerificationCode();
        }
    }

    /**
     * 设置获取验证码的状态
     */
    private void setCodeText() {

        // For example, time 45 gives the already_send text followed by "45)s", with the button
        // disabled and the unable background.
        if (time > 0) {
            mGetCode.setText(getString(com.solnevex.park.login.R.string.already_send) + time + ")s");
            mGetCode.setEnabled(false);
            mGetCode.setBackground(getResources().getDrawable(com.solnevex.park.login.R.drawable.blue_unable_shape));

        } else {
            mGetCode.setText(getResources().getString(com.solnevex.park.login.R.string.get_code));
            // At 0 the button is enabled only for an 11-character phone, and the background
            // follows that choice.
            mGetCode.setEnabled(mPhone.getText().length() == 11);
            mGetCode.setBackground(getResources().getDrawable(mGetCode.isEnabled() ? com.solnevex.park.login.R.drawable.blue_shape_selector : com.solnevex.park.login.R.drawable.blue_unable_shape));
        }
    }

    /**
     * 校验注册密码格式
     */
    private void register() {
        String phone = mPhone.getText().toString();
        String mPwd = mPassword.getText().toString();
        String code = mCode.getText().toString();

        // isPassword takes this activity as context. On rejection a bad_password_format toast is
        // shown and the method returns.
        if (!StringUtils.isPassword(this, mPwd)) {//判断密码是否合法
            ToastUtils.toast(getResources().getString(com.solnevex.park.login.R.string.bad_password_format));
            return;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // The phone goes as mobileNo and Smstype is "0", sent as GET parameters.
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/GenBindSms");

        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", mPhone.getText().toString());
        params.put("Smstype", "0");
        // The handler and code 8 are handed to the helper, and the handler's case 8 starts the
        // countdown.
        NetHelper.reqGet(this, url, params, handler, 8, false);
    }

    /**
     * 获取注册页面的 WeiOpenId
     *
     * @return WeiOpenId
     */
    public String getmWxOpenId() {
        return mWxOpenId;
    }

    /**
     * 关闭键盘
     */
    public void closeKeybord() {
        // The phone field is the view used to close the keyboard.
        KeyBoardUtils.closeKeybord(mPhone, this);
    }

    /**
     * Required by TextWatcher; nothing happens before or after an edit, only in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


        // Bind needs an 11-character phone, a non-empty code and a password of at least 6
        // characters. Phone, code and password edits all re-check this.
        if (mPhone.getText().length() == 11 && mCode.getText().length() > 0 && mPassword.getText().length() >= 6) {
            // For example, an 11-character phone, a one-character code and a 5-character password
            // leave bind disabled. The sixth password character enables it.
            mBind.setBackground(getResources().getDrawable(com.solnevex.park.login.R.drawable.blue_shape_selector));
            mBind.setEnabled(true);

        } else {
            mBind.setBackground(getResources().getDrawable(com.solnevex.park.login.R.drawable.blue_unable_shape));
            mBind.setEnabled(false);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Ticks once a second and posts message 0 so the label changes on the handler's thread. An
     * interrupt is only printed and the loop goes on. Once the screen is destroyed it ends without
     * a tick.
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            // The loop re-reads the volatile time on each pass, so a reset to 90 by message 8
            // keeps this same loop running.
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    // The state is checked after the sleep and before the decrement, so a
                    // destroyed screen gets no further ticks.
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
