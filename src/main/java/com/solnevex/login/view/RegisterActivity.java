/*
 * Drives the registration screen, where a phone field, an SMS code field, a password field and an
 * agreement toggle control two buttons: one requests a code and one submits the account. Text
 * watchers and the toggle all lead to checkRegister, which decides whether registering is allowed.
 * The reply to a code request (what 8) starts a 90-second countdown on a background thread. That
 * thread posts what 0 back to mHandler each second, and the shared volatile time field both drives
 * the label and keeps the code button disabled while it is nonzero. The reply to a register
 * request (what 36) opens the success screen and closes this one.
 */
package com.solnevex.login.view;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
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
 * 注册界面
 */

public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnTouchListener, EasyPermissions.PermissionCallbacks {
    //logo
    @BindView(R.id.logo)
    ImageView mLogo;
    //手机号
    @BindView(R.id.phone)
    CleanEditText mPhone;
    //验证码
    @BindView(R.id.verification_code)
    CleanEditText mVerificationCode;
    //密码
    @BindView(R.id.password)
    CleanEditText mPassword;
    //注册按钮
    @BindView(R.id.register)
    TextView mRegister;
    //去登录
    @BindView(R.id.go_to_login)
    TextView mGoToLogin;
    //防止键盘遮挡界面
    @BindView(R.id.register_contain)
    LinearLayout mContain;
    //获取验证码
    @BindView(R.id.get_code)
    TextView mGetCode;
    //用户协议容器
    @BindView(R.id.ll_user_agreement)
    LinearLayout mLlAgreement;
    //用户协议状态
    @BindView(R.id.is_agree)
    ImageView mIvAgree;


    /**
     * Assigned in initData and used by onTouch to hide the soft keyboard.
     */
    private InputMethodManager mManager;
    //获取验证码倒计时
    private volatile int time = 0;
    //滚动和键盘的高度
    private int mSrollHeight;
    //是否同意
    private boolean isAgree = false;


    /**
     * Wires the input listeners, reads the device number if permitted, and installs the keyboard
     * scroll. The code button follows only the phone field. The register button follows the phone
     * field, the code field, the password field and the agreement state.
     */
    @Override
    protected void initData() {
        super.initData();
        // Assigned before mContain gets its touch listener below, because onTouch uses it on every
        // ACTION_DOWN.
        mManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both conditions must hold: exactly 11 characters, and no countdown running, so
                // typing during a countdown cannot enable the button again. For example, 10
                // characters or time 45 each leave it disabled.
                if (mPhone.getText().length() == 11 && time == 0) {
                    mGetCode.setEnabled(true);
                    mGetCode.setBackgroundResource(R.drawable.blue_shape_selector);
                } else {
                    mGetCode.setBackgroundResource(R.drawable.blue_unable_shape);
                    mGetCode.setEnabled(false);
                }
                // A phone edit also affects the register button, so that button's state is
                // recomputed here as well.
                checkRegister();
            }

        });
        // Code and password edits reach checkRegister through this activity; phone edits through
        // the listener above.
        mVerificationCode.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        // Touches on the container's empty area hide the keyboard; see onTouch.
        mContain.setOnTouchListener(this);
        // Runs after the phone watcher is attached, so a number filled in from the device passes
        // through that watcher.
        requestPhone();
        // Scrolls mContain so the agreement row stays above the keyboard.
        addLayoutListener(mContain, mLlAgreement);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Recomputed on every keystroke, so deleting a character can disable the button again.
        checkRegister();
    }

    /**
     * Checks lengths only: exactly 11 for the phone, non-empty for the code, at least 6 for the
     * password, plus the ticked agreement. For example, a 5-character password keeps the button
     * disabled whatever else holds. The password's format is checked later, on click.
     */
    private void checkRegister() {
        if (mPhone.getText().length() == 11 && mVerificationCode.getText().length() > 0 && mPassword.getText().length() >= 6 && isAgree) {
            mRegister.setBackground(getResources().getDrawable(R.drawable.blue_shape_selector));
            mRegister.setEnabled(true);
        } else {
            mRegister.setBackground(getResources().getDrawable(R.drawable.blue_unable_shape));
            mRegister.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //点击非编辑框位置隐藏键盘
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && view.getId() == R.id.register_contain) {
            // Flag 0 hides the keyboard with no extra options.
            mManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returns false so the event is not consumed and the container's normal touch handling
        // still runs.
        return false;
    }

    /**
     * Picks the action by view id. Every branch except the agreement toggle calls super.limitClick
     * first.
     */
    @Override
    @OnClick({R.id.close, R.id.register, R.id.user_agreement, R.id.go_to_login, R.id.get_code, R.id.registered_agree, R.id.is_agree})
    public void limitClick(View view) {
        if (view.getId() == R.id.close) {
            super.limitClick(view);
            //关闭当前界面
            finish();
        } else if (view.getId() == R.id.register) {
            super.limitClick(view);
            //验证密码的合法性
            boolean isLetterDigit = StringUtils.isPassword(this, mPassword.getText().toString());
            if (isLetterDigit) {
                // Checked again here even though checkRegister already requires it.
                if (isAgree) {
                    register();
                }else
                {
                    ToastUtils.toast("");
                }
            } else {
                ToastUtils.toast(getResources().getString(R.string.bad_password_format));
            }

        } else if (view.getId() == R.id.user_agreement) {
            super.limitClick(view);
            //用户注册协议
            String url = SolneVexConfig.getAgreementUrl("user_register_protocol");
            // Joined with '&' directly onto the configured URL, which adds pid as another query
            // parameter.
            url = url + "&pid=" + LoginUtils.getParkID(this);
            Intent intent = new Intent(this, WebViewActivity.class);
            // Passes the address under the extra key url and the heading under the key title.
            intent.putExtra("url", url);
            intent.putExtra("title", "平台用户注册协议");
            startActivity(intent);
        } else if (view.getId() == R.id.go_to_login) {
            super.limitClick(view);
            //登录
            LoginUtils.loginForResult(this);
        } else if (view.getId() == R.id.get_code) {
            super.limitClick(view);
            //获取验证码
            getVerificationCode();
        } else if (view.getId() == R.id.registered_agree || view.getId() == R.id.is_agree) {
            // Flips the checkbox image's selected state and copies it into isAgree, the flag read
            // by checkRegister and by the register click.
            if (mIvAgree.isSelected()) {
                mIvAgree.setSelected(false);
                isAgree = false;
            } else {
                mIvAgree.setSelected(true);
                isAgree = true;
            }
            // Ticking or unticking can change whether registering is allowed.
            checkRegister();

        }
    }

    /**
     * 改变验证码状态
     */
    private void setCodeText() {
        // While counting, time 90 shows already_send + "90)s"; at 0 the button is enabled again
        // only for an 11-character phone, as the phone watcher does.
        if (time > 0) {
            mGetCode.setText(getString(R.string.already_send) + time + ")s");
            mGetCode.setEnabled(false);
            mGetCode.setBackground(getResources().getDrawable(R.drawable.blue_unable_shape));

        } else {
            mGetCode.setText(getResources().getString(R.string.get_code));
            mGetCode.setEnabled(mPhone.getText().length() == 11);
            // The background is chosen from the enabled state just set, so the state and the look
            // agree.
            mGetCode.setBackground(getResources().getDrawable(mGetCode.isEnabled() ? R.drawable.blue_shape_selector : R.drawable.blue_unable_shape));
        }
    }


    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/GenBindSms");
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobileNo", mPhone.getText().toString());
        params.put("Smstype", "0");
        // Sends mobileNo and Smstype in a GET; the reply comes to mHandler as what 8, which starts
        // the countdown.
        NetHelper.reqGet(this, url, params, mHandler, 8, false);
    }


    /**
     * 注册
     */
    private void register() {
        // The phone number serves as the account name.
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/Register");
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_account", mPhone.getText().toString());
        params.put("user_pwd", mPassword.getText().toString());
        params.put("VerificationCode", mVerificationCode.getText().toString());
        // The reply comes back as what 36; the handler goes on to the register success screen.
        NetHelper.reqPost(this, url, params, mHandler, 36, false);
    }


    /**
     * Created during construction on the UI thread with no looper given, so it uses that thread's
     * looper. Every case therefore runs on the UI thread, including the ticks posted by
     * TimeThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // 验证码请求返回，开始90秒倒计时
                case 8: {
                    // Set before the thread starts, so its loop condition holds on entry. A reply
                    // that comes while a countdown runs restarts it at 90 on the same thread.
                    boolean counting = time > 0;
                    time = 90;
                    setCodeText();
                    if (!counting) new TimeThread().start();
                    // Moves focus to the code field so the received code can be typed straight
                    // away.
                    mVerificationCode.setFocusable(true);
                    mVerificationCode.setFocusableInTouchMode(true);
                    mVerificationCode.requestFocus();
                }
                break;
                // 倒计时刷新
                case 0:
                    // Tick from TimeThread. time was already decremented there, so this only
                    // redraws, and at 0 it restores the button.
                    setCodeText();
                    break;

                // 注册请求返回
                case 36: {
                    //关闭键盘
                    KeyBoardUtils.closeKeybord(mPhone, RegisterActivity.this);
                    // The success screen is started and this one finished, so going back does not
                    // return to the filled form.
                    startActivity(new Intent(RegisterActivity.this, RegisterSuccessActivity.class));
                    finish();
                }
                break;
                default:
                    break;
            }
        }
    };


    /**
     * 定时器
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            // Decrements once a second and posts what 0 so the label is updated through mHandler;
            // a 90 s countdown gives 90 ticks, then the loop ends at 0. It ends without a tick
            // once the screen is destroyed.
            while (time > 0) {
                try {
                    sleep(1000);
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
     * 获取布局可见区和主布局的差值
     *
     * @param main       主布局
     * @param scrollView 要拖动显示的控件
     */
    public void addLayoutListener(final View main, final View scrollView) {
        // Runs on every layout pass, including those caused by the keyboard opening or closing.
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        /*r.top表示> 可见区域的top距离整个窗口顶部的距离，即状态栏的高度。*/
                        main.getWindowVisibleDisplayFrame(r);
                        int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                        /*r.bottom表示 可见区域的底部距离整个窗口顶部的距离，也就是可见区域的底边位置。*/
                        int invisibleHeight = main.getRootView().getHeight() - r.bottom - statusBarHeight;
                        // More than 100 px hidden is treated as an open keyboard; smaller gaps
                        // scroll back to 0.
                        if (invisibleHeight > 100) {
                            // The offset is measured once and reused, because after scrolling the
                            // target's position in the window has already moved.
                            if (mSrollHeight == 0) {
                                int[] mLoc = new int[2];
                                scrollView.getLocationInWindow(mLoc);
                                int bottom = mLoc[1] + scrollView.getHeight();
                                // Scrolls only by how far the target's bottom lies below the
                                // visible bottom: target bottom 1300 and r.bottom 1100 give 200.
                                // If the target is already visible, mSrollHeight stays 0 and is
                                // measured again on the next pass.
                                if (bottom - r.bottom > 0) {
                                    mSrollHeight = bottom - r.bottom;
                                }
                            }
                            main.scrollTo(0, mSrollHeight);
                        } else {
                            // With the keyboard treated as closed, the unscrolled position is
                            // restored.
                            main.scrollTo(0, 0);
                        }
                    }
                });

    }

    /**
     * 动态权限获取用户手机号
     */
    private void requestPhone() {
        // Both permissions must be held before the device's number is read.
        String[] permission = {Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE};
        // If they are not held, a request with code 19 is made, and onPermissionsGranted completes
        // the fill-in.
        if (EasyPermissions.hasPermissions(this, permission)) {
            //关闭键盘
            KeyBoardUtils.closeKeybord(mPhone, RegisterActivity.this);
            String ph = SystemTool.getNativePhoneNumber(RegisterActivity.this);
            // setText runs the phone watcher, which enables the code button only for 11
            // characters; here any non-empty number is filled in, and the button is drawn as the
            // watcher left it.
            if (StringUtils.isNotEmpty(ph)) {
                mPhone.setText(ph);
                mPhone.setSelection(mPhone.length());
                mGetCode.setBackgroundResource(mGetCode.isEnabled() ? R.drawable.blue_shape_selector : R.drawable.blue_unable_shape);
            }
        } else {
            //请求权限
            EasyPermissions.requestPermissions(RegisterActivity.this, "手机号码获取需要权限", 19, permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        //成功获取权限时的处理
        if (requestCode == 19) {
            String[] permission = {Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE};
            // Checked again because this callback can receive only part of the list; both
            // permissions are needed.
            if (EasyPermissions.hasPermissions(RegisterActivity.this, permission)) {
                //关闭键盘
                KeyBoardUtils.closeKeybord(mPhone, RegisterActivity.this);
                String ph = SystemTool.getNativePhoneNumber(RegisterActivity.this);
                // Stricter than requestPhone: only a number of exactly 11 characters is filled in,
                // and the code button is enabled here directly.
                if (ph != null && ph.length() == 11) {
                    mPhone.setText(ph);
                    mPhone.setSelection(ph.length());
                    mGetCode.setBackgroundResource(R.drawable.blue_shape_selector);
                    mGetCode.setEnabled(true);
                }
            }
        }
    }

    /**
     * Called when a requested permission is refused; the number can still be typed by hand.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        //获取权限失败时的处理
        ToastUtils.toast("请求权限失败，请在设置中允许权限！");
    }

    @Override
    public void setRootView() {
        // This layout must contain every id bound into the fields above.
        setContentView(R.layout.layout_register);
    }
}
