/*
 * Second step of changing the phone number: the user enters an 11-character number, requests a
 * code, then submits the number together with the code. Both requests go through NetHelper with
 * mHandler and a what-code, 8 for the code request and 9 for the account update, and handleMessage
 * reacts to each. A background TimeThread counts the shared time field down once a second and
 * posts what 0, so the UI thread redraws the get-code button. Text watchers on both inputs keep
 * the get-code and submit buttons enabled only while their inputs are complete.
 */
package com.solnevex.login.view;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.widget.CleanEditText;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneStepTwoActivity extends BaseActivity {
    @BindView(com.solnevex.park.login.R.id.back)
    LinearLayout mBack;
    @BindView(com.solnevex.park.login.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.park.login.R.id.get_code)
    TextView mGetCode;
    @BindView(com.solnevex.park.login.R.id.phone)
    CleanEditText mPhone;
    @BindView(com.solnevex.park.login.R.id.verification_code)
    CleanEditText mVerificationCode;
    @BindView(com.solnevex.park.login.R.id.submit)
    Button mSubmit;

    /**
     * Seconds left on the countdown, written by the UI thread and decremented by TimeThread. A
     * value of 0 means no countdown is running, which is what lets get-code be enabled again.
     */
    private volatile int time;
    /**
     * Stored user loaded in initData. Its id goes into the update request, and its account is
     * rewritten after the case-9 reply.
     */
    private User mUser;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.login.R.layout.modify_phone_2);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.park.login.R.string.modify_phone_num_2));
        mUser = SharedPreferencesHelper.getUserFromPreferences(this);
    }

    @Override
    protected void initWidget() {
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both buttons are re-checked on every phone edit, because each depends on the
                // number's length.
                verifyPhone(s.toString());
                verifySubmit();
            }
        });

        mVerificationCode.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                verifySubmit();
            }
        });
    }

    private void verifySubmit() {
        // Submit is enabled only with exactly 11 characters and a non-empty code, so a
        // 10-character number keeps it disabled whatever the code.
        if (mPhone.length() == 11 && mVerificationCode.length() > 0) {
            mSubmit.setBackgroundResource(com.solnevex.park.login.R.drawable.blue_shape_selector);
            mSubmit.setEnabled(true);
        } else {
            mSubmit.setBackgroundResource(com.solnevex.park.login.R.drawable.blue_unable_shape);
            mSubmit.setEnabled(false);
        }
    }

    @Override
    @OnClick({com.solnevex.park.login.R.id.back, com.solnevex.park.login.R.id.get_code, com.solnevex.park.login.R.id.submit})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.park.login.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.park.login.R.id.get_code) {
            getVerificationCode();
        } else if (view.getId() == com.solnevex.park.login.R.id.submit) {
            updateUserAccount();
        }
    }

    /**
     * 验证码倒计时及请求结果处理
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A tick from TimeThread redraws the button with the new time, and once time
                    // has reached 0 it restores the get-code label.
                    setCodeText();
                    break;
                case 8:
                    // A reply that comes while a countdown runs restarts it at 90 on the same thread.
                    boolean counting = time > 0;
                    time = 90;
                    setCodeText();
                    TimeThread thread = new TimeThread();
                    // A second thread would run a second loop and take two seconds off per second,
                    // so a new one starts only when no countdown was running.
                    if (!counting) thread.start();
                    mVerificationCode.setFocusable(true);
                    mVerificationCode.setFocusableInTouchMode(true);
                    mVerificationCode.requestFocus();
                    break;
                case 9:
                    // The local user takes the new number only here, after the update reply. The
                    // completion screen then opens with type "phone", and this screen is not
                    // finished.
                    mUser.setUser_account(mPhone.getText().toString());
                    SharedPreferencesHelper.saveUserToSP(ModifyPhoneStepTwoActivity.this, mUser);
                    Intent intent = new Intent(ModifyPhoneStepTwoActivity.this, ModifyCompleteActivity.class);
                    intent.putExtra("type", "phone");
                    startActivity(intent);
                    break;
            }
        }
    };

    private void setCodeText() {
        if (time > 0) {
            mGetCode.setText("已发送(" + time + ")s");
            mGetCode.setEnabled(false);
            mGetCode.setBackground(getResources().getDrawable(com.solnevex.park.login.R.drawable.blue_unable_shape));
        } else {
            mGetCode.setText(getResources().getString(com.solnevex.park.login.R.string.get_code));
            // At zero the button comes back only if the number still has 11 characters. For
            // example, a number edited down to 10 digits during the countdown leaves it disabled.
            mGetCode.setEnabled(mPhone.length() == 11);
            mGetCode.setBackground(getResources().getDrawable(mGetCode.isEnabled() ? com.solnevex.park.login.R.drawable.blue_shape_selector : com.solnevex.park.login.R.drawable.blue_unable_shape));
        }
    }

    private void getVerificationCode() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/GenBindSms");
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", mPhone.getText().toString());
        params.put("Smstype", "2");
        // The reply reaches mHandler tagged 8, and that case starts or restarts the countdown.
        NetHelper.reqGet(this, url, params, mHandler, 8, false);
    }

    private void updateUserAccount() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/UpdateUser_account");
        Map<String, String> params = new HashMap<>();
        params.put("user_account", mPhone.getText().toString());
        if (mUser != null) {
            params.put("user_id", mUser.getUser_id());
        }
        params.put("VerificationCode", mVerificationCode.getText().toString());
        // Posts the new number, the user id when a stored user exists, and the code. mHandler's
        // case 9 handles the reply.
        NetHelper.reqPost(this, url, params, mHandler, 9, false);
    }

    /**
     * 判断输入的号码位数
     */
    public void verifyPhone(String phone) {
        // While a countdown runs, time is above 0, so typing cannot re-enable the get-code button
        // early.
        if (phone.length() == 11 && time == 0) {
            mGetCode.setBackgroundResource(com.solnevex.park.login.R.drawable.blue_shape_selector);
            mGetCode.setEnabled(true);
        } else {
            mGetCode.setBackgroundResource(com.solnevex.park.login.R.drawable.blue_unable_shape);
            mGetCode.setEnabled(false);
        }
    }


    /**
     * TimeThread线程读秒获取验证码
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            // The loop ends once time reaches 0. If case 8 raises time back to 90 in the meantime,
            // this same loop keeps going.
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    // A destroyed screen gets no more ticks.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                    time--;
                    mHandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    // An interruption is only printed, and the loop goes on checking time.
                    e.printStackTrace();
                }
            }
        }
    }
}
