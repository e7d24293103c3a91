/*
 * Drives a password reset by phone: the user fills in a phone number, asks for an SMS code, types
 * a new password twice and submits. initData tries to prefill the phone from the device once
 * READ_SMS and READ_PHONE_STATE are held, and asks for them otherwise. The text watchers in
 * initWidget keep the get-code and confirm buttons enabled only when the input allows it.
 * NetHelper is given mHandler with codes 8 and 10, which handleMessage treats as code sent and
 * reset done. Code 8 starts a TimeThread countdown in the shared time field, which reports each
 * second back as message 0.
 */
package com.solnevex.login.view;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p/>
 * 注册/重置界面
 */

public class ResetPasswordActivity extends BaseActivity implements View.OnTouchListener, EasyPermissions.PermissionCallbacks {

    //读取手机号码权限请求码
    private static final int RC_READ_PHONE = 19;

    //关闭按钮
    @BindView(R.id.close)
    ImageView mClose;

    //标题
    @BindView(R.id.title)
    TextView mTitle;

    //发送验证码
    @BindView(R.id.get_code)
    TextView mGetCode;

    //手机号码
    @BindView(R.id.phone)
    CleanEditText mPhone;

    //验证码
    @BindView(R.id.verification_code)
    CleanEditText mVerificationCode;

    //新密码
    @BindView(R.id.new_password)
    CleanEditText mNewPassword;

    //确认新密码
    @BindView(R.id.confirm_password)
    CleanEditText mConfirmPassword;

    //确定重置
    @BindView(R.id.confirm_reset)
    TextView mConfirmReset;

    //整个容器
    @BindView(R.id.contain)
    LinearLayout mContain;

    /**
     * Seconds left in the resend countdown, where 0 means no countdown is running; handleMessage
     * writes it on the main thread and TimeThread decrements it on its own thread, so it is
     * volatile.
     */
    private volatile int time = 0;
    /**
     * Scroll offset measured the first time the keyboard covers the confirm button, then reused on
     * every later keyboard show; 0 means not measured yet or nothing was hidden.
     */
    private int mSrollHeight;

    @Override
    public void setRootView() {
        setContentView(R.layout.reset_password);
    }

    @Override
    protected void initData() {
        super.initData();
        requestPhone();
        mContain.setOnTouchListener(this);
        // Passes the confirm button as the view to keep visible, so the container scrolls just far
        // enough to show it above the keyboard.
        addLayoutListener(mContain, mConfirmReset);
    }

    //按下容器时关闭键盘
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the initial press closes the keyboard, so one gesture triggers a single close.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.contain) {
                KeyBoardUtils.closeKeybord(mPhone, this);
            }
        }
        // Returning false leaves the event unconsumed, so the container and its children still
        // handle the touch as usual.
        return false;
    }

    @Override
    protected void initWidget() {
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sending a code needs exactly 11 characters and no running countdown. For
                // example, typing the 11th digit while time is 45 keeps the button disabled, and
                // setCodeText enables it when time reaches 0.
                if (s.length() == 11 && time == 0) {
                    mGetCode.setBackgroundResource(R.drawable.blue_shape_selector);
                    mGetCode.setEnabled(true);
                } else {
                    mGetCode.setBackgroundResource(R.drawable.blue_unable_shape);
                    mGetCode.setEnabled(false);
                }
                // The phone is also one of the confirm button's conditions, so that button is
                // checked again on every phone edit.
                setTextViewEnabled();
            }
        });

        mVerificationCode.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextViewEnabled();
            }
        });

        mNewPassword.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextViewEnabled();
            }
        });

        mConfirmPassword.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextViewEnabled();
            }
        });
    }

    /**
     * 动态请求手机号码
     */
    private void requestPhone() {
        // Both permissions must be held before the number is read; onPermissionsGranted checks the
        // same pair.
        String[] perms = {Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            KeyBoardUtils.closeKeybord(mPhone, this);
            String phoneNumber = SystemTool.getNativePhoneNumber(this);

            // 判断手机号码合法
            if (phoneNumber != null && phoneNumber.length() == 11) {
                mPhone.setText(phoneNumber);
                mPhone.setSelection(phoneNumber.length());
                mGetCode.setBackgroundResource(R.drawable.blue_shape_selector);
                mGetCode.setEnabled(true);
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "手机号码获取需要权限", RC_READ_PHONE, perms);
        }
    }

    /**
     * 重置按钮是否为可用状态
     */
    private void setTextViewEnabled() {
        int passwordLength = 6;
        // Only lengths are checked here. For example, passwords of 6 and 8 characters with any
        // code and phone enable the button, while "abc12" (5) keeps it disabled. Matching and
        // format are checked only when the button is clicked.
        if (mNewPassword.length() >= passwordLength && mConfirmPassword.length() >= passwordLength && mVerificationCode.length() > 0 && mPhone.length() > 0) {
            mConfirmReset.setBackgroundResource(R.drawable.blue_shape_selector);
            mConfirmReset.setEnabled(true);
        } else {
            mConfirmReset.setBackgroundResource(R.drawable.blue_unable_shape);
            mConfirmReset.setEnabled(false);
        }
    }

    @OnClick({R.id.close, R.id.get_code, R.id.confirm_reset})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.close) {
            finish();
        } else if (view.getId() == R.id.get_code) {
            getVerificationCode();
        } else if (view.getId() == R.id.confirm_reset) {

            // Equality is checked first, so the format check on the confirm field covers the new
            // password too.
            boolean isSame = TextUtils.equals(mNewPassword.getText().toString(), mConfirmPassword.getText().toString());

            if (isSame) {
                boolean isLetterDigit = StringUtils.isPassword(this, mConfirmPassword.getText().toString());
                if (isLetterDigit) {
                    initPassword();
                } else {
                    ToastUtils.toast(getResources().getString(R.string.bad_password_format));
                }
            } else {
                ToastUtils.toast(getResources().getString(R.string.pwd_not_same));
            }
        }
    }

    //处理消息
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A tick from TimeThread, which runs after time was already decremented.
                case 0://时间
                    setCodeText();
                    break;

                case 8://请求验证码
                    // setCodeText shows 90 right away, since the thread's first tick comes only
                    // after one second. A reply that comes while a countdown runs restarts it at 90
                    // on the same thread.
                    boolean counting = time > 0;
                    time = 90;
                    setCodeText();
                    if (!counting) new TimeThread().start();
                    // Moves the cursor to the code field so the SMS code can be typed at once.
                    mVerificationCode.setFocusable(true);
                    mVerificationCode.setFocusableInTouchMode(true);
                    mVerificationCode.requestFocus();
                    break;

                case 10://重置密码成功
                    // The screen closes after the toast, ending any countdown because TimeThread
                    // stops once the lifecycle is DESTROYED.
                    ToastUtils.toast(getResources().getString(R.string.pwd_init_success));
                    finish();
                    break;
            }
        }
    };

    /**
     * 设置获取验证码按钮状态
     */
    private void setCodeText() {
        // At 0 the label is restored and the button is enabled only for an 11-character phone, as
        // the phone watcher does.
        if (time > 0) {
            // Shows the seconds left, for example "已发送(90)s" right after the code is requested,
            // with the button locked.
            mGetCode.setText("已发送(" + time + ")s");
            mGetCode.setEnabled(false);
            mGetCode.setBackground(getResources().getDrawable(R.drawable.blue_unable_shape));
        } else {
            mGetCode.setText(getResources().getString(R.string.get_code));
            mGetCode.setEnabled(mPhone.length() == 11);
            mGetCode.setBackground(getResources().getDrawable(mGetCode.isEnabled() ? R.drawable.blue_shape_selector : R.drawable.blue_unable_shape));
        }
    }


    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/GenBindSms");
        Map<String, String> params = new HashMap<>();
        // The number is sent as typed. The 11-character rule enforced by the watcher is the only
        // check before this request.
        params.put("mobileNo", mPhone.getText().toString());
        params.put("Smstype", "1");
        // A GET whose reply reaches mHandler as what 8, where the countdown starts.
        NetHelper.reqGet(this, url, params, mHandler, 8, false);
    }

    //线程读秒
    private class TimeThread extends Thread {
        public void run() {
            // Sleeping before decrementing makes 90 to 0 take about 90 seconds. If interrupted,
            // the loop goes on without decrementing. The last tick sends time 0, which restores
            // the button. Once the screen is destroyed the loop ends without a tick.
            while (time > 0) {
                try {
                    Thread.sleep(1000);
                    // Stops before touching views or posting messages once the activity is
                    // destroyed, so a finished screen gets no more ticks.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                    time--;
                    mHandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 注册/重置
     */
    private void initPassword() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/InitPwd");
        Map<String, String> params = new HashMap<>();
        // The new password field is sent. It equals the confirm field, because limitClick only
        // calls this after TextUtils.equals succeeds.
        params.put("user_pwd", mNewPassword.getText().toString());
        params.put("user_account", mPhone.getText().toString());
        params.put("VerificationCode", mVerificationCode.getText().toString());
        // A POST whose reply reaches mHandler as what 10, which shows the success toast and closes
        // the screen.
        NetHelper.reqPost(this, url, params, mHandler, 10, false);
    }

    /**
     * On every layout pass, compares the root view's height with the visible frame to see whether
     * the keyboard is up, then scrolls main to keep scroll visible.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);

                        int screenHeight = main.getRootView().getHeight();

                        // 状态栏高度
                        int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);

                        // The keyboard counts as open when more than 100 px stay hidden after
                        // removing the status bar. For example, root 1920, rect.bottom 1100 and
                        // status bar 60 give 760, so it is open, while a frame bottom near the
                        // screen bottom leaves it closed.
                        if (screenHeight - rect.bottom - statusBarHeight > 100) {
                            // 如果小键盘已出现

                            if (mSrollHeight == 0) {
                                int[] location = new int[2];
                                scroll.getLocationInWindow(location);
                                // The hidden part is the button's bottom in window coordinates
                                // minus the visible bottom. For example, a button at y 1200 with
                                // height 120 over bottom 1100 gives 220, so the container scrolls
                                // up by 220.
                                int srollViewInvisibleHeight = (location[1] + scroll.getHeight()) - rect.bottom;

                                // A button already in view leaves the offset at 0, so scrollTo(0,
                                // 0) keeps the layout in place and measuring is tried again on the
                                // next layout.
                                if (srollViewInvisibleHeight > 0) {
                                    mSrollHeight = srollViewInvisibleHeight;
                                }
                            }
                            main.scrollTo(0, mSrollHeight);
                        } else {
                            // 如果小键盘收起
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (requestCode == RC_READ_PHONE) {
            String[] perms = {Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE};
            // The granted list can be only part of the request, so both permissions are checked
            // again before reading the number.
            if (EasyPermissions.hasPermissions(this, perms)) {
                KeyBoardUtils.closeKeybord(mPhone, this);
                String phoneNumber = SystemTool.getNativePhoneNumber(this);

                // 判断手机号码合法
                if (phoneNumber != null && phoneNumber.length() == 11) {
                    mPhone.setText(phoneNumber);
                    mPhone.setSelection(phoneNumber.length());
                    mGetCode.setBackgroundResource(R.drawable.blue_shape_selector);
                    mGetCode.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Any denial shows the same message, whatever the request code.
        ToastUtils.toast("请求权限失败，请在设置中允许权限！");
    }
}
