/*
 * Runs the phone-and-password login screen, which also offers WeChat login, registration, password
 * reset and a chooser for the back-end environment. Edits to either field go to onTextChanged,
 * which turns the login button on or off; clicks arrive in limitClick and are passed to
 * LoginNewPresenter or open other screens. Confirming an environment sets ZLConfig.envMode and
 * asks the server for that environment's hosts, which are written into static SolneVexConfig
 * fields. A LoginEvent with repCode 0 from the EventBus is passed through a Handler to the
 * presenter's WeChat login. The bus registration made in initData is removed in onDestroy.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.BaseApplication;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;
import com.solnevex.library.base.AppVersionActivity;
import com.solnevex.library.bean.EnvironmentBean;
import com.solnevex.library.callback.LoginEvent;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.login.presenter.LoginNewPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the ARouter path "/login_new/home". The activity is its own TextWatcher for both
 * fields and its own touch listener for the container.
 */
@Route(path = "/login_new/home")
public class LoginNewActivity extends AppVersionActivity implements TextWatcher, View.OnTouchListener {

    @BindView(R2.id.phone)
    EditText mPhone;
    @BindView(R2.id.password)
    EditText mPassword;
    @BindView(R2.id.login)
    TextView mLogin;
    @BindView(R2.id.can_not_login)
    TextView mCanNotLogin;
    @BindView(R2.id.login_contain)
    LinearLayout mContain;
    @BindView(R2.id.tvChoseService)
    TextView mTvChose;
    @BindView(R2.id.logo)
    ImageView mIvLogo;

    /**
     * Created in initData. Login, WeChat checks and WeChat login all go through it, so clicks
     * arriving before initData would hit null.
     */
    private LoginNewPresenter loginPresenter;
    /**
     * Cached distance that the container scrolls up while the keyboard is open. It is 0 until the
     * first positive measurement, then kept for the life of the activity.
     */
    private int mSrollHeight;
    /**
     * Wheel position shared by the chooser dialog, the envMode write on confirm and the apptypeId
     * request parameter.
     */
    private int currentIndex = 0;
    /**
     * Display names indexed by environment mode: 0 development, 1 test, 2 production, 3
     * pre-production, as the switch in getAppEnvironmentDetails also assumes.
     */
    private List<String> mListItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.layout_login);
    }

    @Override
    protected void initData() {
        super.initData();

        // The check stops a second register call from throwing if initData runs again while the
        // activity is still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        loginPresenter = new LoginNewPresenter(this);
        // Both fields share one watcher, so a change in either re-checks the lengths of both.
        mPhone.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mContain.setOnTouchListener(this);

        //环境
        mListItem = new ArrayList<>();
        mListItem.add("开发环境");
        mListItem.add("测试环境");
        mListItem.add("生产环境");
        mListItem.add("预生产环境");

        // In modes 2 and 3 the chooser is hidden, so the environment can't be changed from this
        // screen.
        if (ZLConfig.envMode == 2 || ZLConfig.envMode == 3) {
            mTvChose.setVisibility(View.GONE);
        } else {
            //非生产环境下预填测试账号
            mPhone.setText("13800000000");
            mPassword.setText("<password>");
        }
        // ZLConfig.envMode must be 0 to 3 here, or get throws IndexOutOfBoundsException.
        mTvChose.setText(mListItem.get(ZLConfig.envMode));
        // Lifts the container while the soft keyboard is open so that the can_not_login link stays
        // visible.
        addLayoutListener(mContain, mCanNotLogin);

        // isFlag is also written as BaseApplication.isFlag below, so it is a static field and all
        // three writes set the same value.
        BaseApplication.getInstance().isFlag = false;
        mIvLogo.setImageResource(ZLConfig.getProjectConfig().getLoginIcon());

        checkAppVersion(this);
    }

    @OnClick({R2.id.close, R2.id.register, R2.id.wechat_login, R2.id.login, R2.id.can_not_login, R2.id.tvChoseService})
    @Override
    public void limitClick(View view) {
        // The base handling runs before any branch for every bound click.
        super.limitClick(view);

        int id = view.getId();
        if (id == R.id.close) {
            // Close clears the flag, hides the keyboard and finishes. The Back key in onKeyDown
            // clears the same flag.
            BaseApplication.isFlag = false;
            KeyBoardUtils.closeKeybord(mPhone, this);
            this.finish();
        } else if (id == R.id.login) {
            ZLLogger.debug("ZLConfig.WECHAT_APP_KEY" + "   " + ZLConfig.WECHAT_APP_KEY);
            // The presenter gets the raw field text. The button is only enabled once the length
            // rule in onTextChanged passes.
            loginPresenter.runLogin(getUserName(), getUserPwd());

        } else if (id == R.id.register) {
            startActivity(new Intent(this, RegisterActivity.class));

        } else if (id == R.id.wechat_login) {
            closeKeybord();
            // The WeChat request is made only when the presenter allows it. Otherwise the click
            // does nothing except close the keyboard.
            if (loginPresenter.isWxLogin()) {
                LoginUtils.reqWxLogin(this);
            }
        } else if (id == R.id.can_not_login) {
            startActivity(new Intent(this, ResetPasswordActivity.class));
        } else if (id == R.id.tvChoseService) {

            changeEnvironMent();
        }

    }

    /**
     * Opens a wheel dialog over mListItem. Scrolling only updates currentIndex; confirming writes
     * envMode, updates the label and then asks the server for the hosts.
     */
    private void changeEnvironMent() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).buildWheelDialog();
        // The wheel opens at currentIndex, so confirming without scrolling applies the entry shown
        // (0 on first use); scrolling changes currentIndex.
        dialog.setListItem(mListItem, currentIndex);
        dialog.show();
        dialog.setScollListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                currentIndex = item;
            }
        });
        //确定
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // envMode is set right away. The server reply may set it again, to its own
                // apptypeId.
                ZLConfig.envMode = currentIndex;
                mTvChose.setText(mListItem.get(currentIndex));
                //初始化接口地址
                getAppEnvironmentDetails();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enabled only with exactly 11 characters in the phone field and at least 6 in the
        // password. For example, 11 and 6 enables it, while 10 and 8 or 11 and 5 disable it.
        if (mPhone.getText().length() == 11 && mPassword.getText().length() > 5) {
            mLogin.setBackground(getResources().getDrawable(R.drawable.blue_tick_shape));
            mLogin.setEnabled(true);
        } else {
            mLogin.setBackground(getResources().getDrawable(R.drawable.blue_uncheck_tick_shape));
            mLogin.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a press on the container itself hides the keyboard. Touches on child views report
        // their own view id and are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.login_contain) {
                KeyBoardUtils.closeKeybord(mPhone, this);
            }
        }
        // Returning false leaves the touch unconsumed, so normal view handling still runs.
        return false;
    }

    public String getUserName() {
        return mPhone.getText().toString();
    }

    public String getUserPwd() {
        return mPassword.getText().toString();
    }

    /**
     * Fetches the hosts for the environment in currentIndex and stores them in that environment's
     * static SolneVexConfig fields. Later requests that read those fields use the new values.
     */
    private void getAppEnvironmentDetails() {
        //获取环境地址
        String url = SolneVexConfig.USER_DEVELOP_SOLNEVEX + "/api/SystemUpdate/GetappenvironmentDetails";
        Map<String, String> params = new HashMap<>();
        // Sent as the index in decimal, for example "1" for the test environment.
        params.put("apptypeId", currentIndex + "");

        // The request URL is always built from USER_DEVELOP_SOLNEVEX, whichever environment was
        // picked.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as JSON into EnvironmentBean. A null result skips all updates.
                EnvironmentBean environmentBean = JSONObject.parseObject(result.getRepData(), EnvironmentBean.class);

                if (environmentBean != null) {
                    // Branches on the apptypeId returned by the server, not on currentIndex. Each
                    // case overwrites only that environment's API, WeChat, park and gateway hosts. An
                    // unknown id changes nothing.
                    switch (environmentBean.getApptypeId()) {

                        //开发环境
                        case 0:
                            // Case 0 replaces USER_DEVELOP_SOLNEVEX itself, so the next
                            // environment request also goes to the new host.
                            SolneVexConfig.USER_DEVELOP_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_DEVELOP_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_DEVELOP_SOLNEVEX = environmentBean.getParkSite();
                            SolneVexConfig.PARK_DEVELOP_OAUTHSITE = environmentBean.getOauthSite();
                            ZLConfig.envMode = 0;

                            break;

                        //测试环境
                        case 1:
                            SolneVexConfig.USER_TEST_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_TEST_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_TEST_SOLNEVEX = environmentBean.getParkSite();
                            SolneVexConfig.PARK_TEST_OAUTHSITE = environmentBean.getOauthSite();
                            ZLConfig.envMode = 1;

                            break;

                        //生产环境
                        case 2:
                            SolneVexConfig.USER_PROD_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_PROD_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_PROD_SOLNEVEX = environmentBean.getParkSite();
                            SolneVexConfig.PARK_PROD_OAUTHSITE = environmentBean.getOauthSite();
                            ZLConfig.envMode = 2;

                            break;

                        //预生产环境
                        case 3:
                            SolneVexConfig.USER_PRE_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_PRE_PROD_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_PRE_SOLNEVEX = environmentBean.getParkSite();
                            SolneVexConfig.PARK_PRE_OAUTHSITE = environmentBean.getOauthSite();
                            ZLConfig.envMode = 3;

                            break;

                        default:
                            break;
                    }
                }
            }

        }, false);
    }


    //关闭键盘
    public void closeKeybord() {
        KeyBoardUtils.closeKeybord(mPassword, this);
    }

    /**
     * Runs on the thread that created the activity and moves a relayed LoginEvent to the
     * presenter. Message code 200 is the only one handled.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // The bundle key must match the one used in onMoonEvent, the simple class name of
                // LoginEvent.
                case 200: {
                    Bundle bundle = msg.getData();
                    LoginEvent loginEvent = (LoginEvent) bundle.getSerializable(LoginEvent.class.getSimpleName());
                    // Passes the event's code to the presenter's WeChat login, with 0 as the
                    // second argument.
                    loginPresenter.loginWeChat(loginEvent.getCode(),0);
                }

                break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in initData, so the bus keeps no reference to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Watches every layout pass of main and scrolls it by the amount needed to keep scroll's
     * bottom edge above the keyboard.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                        // Height hidden below the visible frame, not counting the status bar. For
                        // example, root 1920, rect.bottom 1100 and status bar 60 give 760.
                        int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom - statusBarHeight;
                        // More than 100 px hidden is taken as the keyboard being open. Smaller
                        // gaps scroll main back to 0.
                        if (mainInvisibleHeight > 100) {
                            // The offset is measured only once. If the first measurement is 0 or
                            // less, it is measured again on the next pass.
                            if (mSrollHeight == 0) {
                                int[] location = new int[2];
                                scroll.getLocationInWindow(location);
                                // Bottom edge of scroll in the window minus the visible bottom.
                                // For example, top 1050 plus height 80 minus 1100 gives a 30 px
                                // scroll.
                                int srollHeight = (location[1]
                                        + scroll.getHeight() - rect.bottom);
                                if (srollHeight > 0) {
                                    mSrollHeight = srollHeight;
                                }
                            }

                            main.scrollTo(0, mSrollHeight);
                        } else {
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back does not call the base handling: it only clears the flag and reports the key as not
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isFlag = false;
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Receives LoginEvent posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final LoginEvent event) {

        // Events with any other repCode are dropped.
        if (event.getRepCode() == 0) {

            // Already on the main thread, so this runs at once. sendMessage then queues the login
            // for a later turn of the message loop.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(LoginEvent.class.getSimpleName(), event);
                    message.setData(bundle);
                    message.what = 200;
                    handler.sendMessage(message);
                }
            });

        }

    }
}
