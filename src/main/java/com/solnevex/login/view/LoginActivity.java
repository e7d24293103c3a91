/*
 * Runs the login screen, where a phone number and password go to LoginPresenter once their lengths
 * pass a check, with a WeChat login button beside them. In environment modes 0 and 1, a picker
 * lets the user switch among four server environments and fetch that environment's site URLs into
 * SolneVexConfig. A global layout listener scrolls the form container while the soft keyboard
 * covers its lower part. A LoginEvent with repCode 0, delivered through EventBus, is passed as a
 * Handler message and ends in loginPresenter.loginWeChat. EventBus registration made in initData
 * is removed in onDestroy.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.login.presenter.LoginPresenter;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
@Route(path = "/login/home")
public class LoginActivity extends AppVersionActivity implements TextWatcher, View.OnTouchListener {

    @BindView(R2.id.phone)
    EditText mPhone;
    @BindView(R2.id.password)
    EditText mPassword;
    @BindView(R2.id.logo)
    ImageView mIvLogo;
    @BindView(R2.id.login)
    TextView mLogin;
    @BindView(R2.id.can_not_login)
    TextView mCanNotLogin;
    @BindView(R2.id.login_contain)
    LinearLayout mContain;
    /**
     * Cached scroll offset in pixels, applied to the container while the keyboard is up; 0 means
     * not yet measured, and only a positive value is ever stored.
     */
    private int mSrollHeight;

    private LoginPresenter loginPresenter;

    @BindView(R2.id.tvChoseService)
    TextView mTvChose;
    /**
     * Picker position from 0 to 3, indexing mListItem and sent as apptypeId by
     * getAppEnvironmentDetails; starts at 0 and then holds the last item scrolled to.
     */
    private int currentIndex=0;
    /**
     * Labels are added in initData in the same order as ZLConfig.envMode values: 0 development, 1
     * test, 2 production, 3 pre-production.
     */
    private List<String> mListItem=new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.layout_login);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration is guarded because EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(LoginActivity.this)) {
            EventBus.getDefault().register(LoginActivity.this);
        }
        loginPresenter = new LoginPresenter(this);
        // The watchers are attached before the fields are prefilled below, so those setText calls
        // fire onTextChanged and the login button state matches the prefilled text.
        mPhone.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mContain.setOnTouchListener(this);
         mListItem.add("开发环境");
         mListItem.add("测试环境");
         mListItem.add("生产环境");
        mListItem.add("预生产环境");
        // Modes 2 and 3 hide the environment picker; the other modes show it and prefill both
        // fields.
        if(ZLConfig.envMode==2||ZLConfig.envMode==3){
            mTvChose.setVisibility(View.GONE);
        }else{
            mPhone.setText("13800000000");
            mPassword.setText("YOUR_PASSWORD");
        }
        // ZLConfig.envMode must be 0 to 3 here, or get throws IndexOutOfBoundsException.
        mTvChose.setText(mListItem.get(ZLConfig.envMode));
        addLayoutListener(mContain, mCanNotLogin);
        BaseApplication.getInstance().isFlag=false;
        mIvLogo.setImageResource(ZLConfig.getProjectConfig().getLoginIcon());
        checkAppVersion(this);
    }

    @Override
    @OnClick({R2.id.close, R2.id.login, R2.id.register, R2.id.wechat_login, R2.id.can_not_login,R2.id.tvChoseService})
    public void limitClick(View view) {
        // The base handler runs first for every bound click, then dispatch is by view id.
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.close) {
            KeyBoardUtils.closeKeybord(mPhone, LoginActivity.this);
            finish();
        } else if (id == R.id.login) {
            loginPresenter.runLogin(getUserName(), getUserPwd());
        } else if (id == R.id.register) {
            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
        } else if (id == R.id.wechat_login) {

            // The keyboard closes first, and the WeChat request is sent only when the presenter's
            // isWxLogin returns true.
            closeKeybord();
            if (loginPresenter.isWxLogin())
                LoginUtils.reqWxLogin(LoginActivity.this);

        } else if (id == R.id.can_not_login) {
            startActivity(new Intent(this, ResetPasswordActivity.class));
        } else if (id == R.id.tvChoseService) {
            changeEnvironMent();
        }
    }

    private void changeEnvironMent() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).buildWheelDialog();
        // The picker opens at currentIndex, so confirming without scrolling applies the entry
        // shown; scrolling changes currentIndex.
        dialog.setListItem(mListItem,currentIndex);
        dialog.show();
        dialog.setScollListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                currentIndex=item;
            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // envMode switches as soon as the choice is confirmed; the response handler in
                // getAppEnvironmentDetails sets it again from the returned apptypeId.
                ZLConfig.envMode =currentIndex;
                mTvChose.setText(mListItem.get(currentIndex));
                getAppEnvironmentDetails();
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Login is enabled only for a phone of exactly 11 characters and a password of 6 or more;
        // for example, 11 digits with a 5-character password leaves the button disabled.
        if (mPhone.getText().length() == 11 && mPassword.getText().length() > 5) {
            mLogin.setBackground(getResources().getDrawable(R.drawable.blue_tick_shape));
            mLogin.setEnabled(true);
        } else {
            mLogin.setBackground(getResources().getDrawable(R.drawable.blue_uncheck_tick_shape));
            mLogin.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a press on the container itself closes the keyboard; returning false leaves the
        // event unconsumed so normal touch handling continues.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.login_contain) {
                KeyBoardUtils.closeKeybord(mPhone, LoginActivity.this);
            }
        }
        return false;
    }

    public String getUserName() {
        return mPhone.getText().toString();
    }


    public String getUserPwd() {
        return mPassword.getText().toString();
    }


    /**
     * Requests the site URLs for the environment at currentIndex and, on success, writes the four
     * URLs into the SolneVexConfig fields of that environment.
     */
    private void getAppEnvironmentDetails() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/SystemUpdate/GetappenvironmentDetails");
        Map<String, String> params = new HashMap<>();
        params.put("apptypeId", currentIndex+"");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The switch keys on the apptypeId in the response, not on currentIndex; a null
                // bean or an id outside 0 to 3 leaves every config value unchanged.
                EnvironmentBean environmentBean = JSONObject.parseObject(result.getRepData(), EnvironmentBean.class);
                if(environmentBean!=null){
                    switch (environmentBean.getApptypeId()){
                        case 0://0：开发环境
                            SolneVexConfig.USER_DEVELOP_SOLNEVEX=environmentBean.getApiSite();
                            SolneVexConfig.USER_DEVELOP_WEIXINSITE=environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_DEVELOP_SOLNEVEX=environmentBean.getParkSite();
                            SolneVexConfig.PARK_DEVELOP_OAUTHSITE=environmentBean.getOauthSite();
                            ZLConfig.envMode =0;
                            break;
                        case 1://1：测试环境
                            SolneVexConfig.USER_TEST_SOLNEVEX=environmentBean.getApiSite();
                            SolneVexConfig.USER_TEST_WEIXINSITE=environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_TEST_SOLNEVEX=environmentBean.getParkSite();
                            SolneVexConfig.PARK_TEST_OAUTHSITE=environmentBean.getOauthSite();
                            ZLConfig.envMode =1;
                            break;
                        case 2://2：生产环境
                            SolneVexConfig.USER_PROD_SOLNEVEX=environmentBean.getApiSite();
                            SolneVexConfig.USER_PROD_WEIXINSITE=environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_PROD_SOLNEVEX=environmentBean.getParkSite();
                            SolneVexConfig.PARK_PROD_OAUTHSITE=environmentBean.getOauthSite();
                            ZLConfig.envMode =2;
                            break;
                        case 3://3：预生产环境
                            SolneVexConfig.USER_PRE_SOLNEVEX=environmentBean.getApiSite();
                            SolneVexConfig.USER_PRE_PROD_WEIXINSITE=environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_PRE_SOLNEVEX=environmentBean.getParkSite();
                            SolneVexConfig.PARK_PRE_OAUTHSITE=environmentBean.getOauthSite();
                            ZLConfig.envMode =3;
                            break;
                    }
                }
            }
        }, false);
    }

    public void closeKeybord() {
        KeyBoardUtils.closeKeybord(mPassword, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(LoginActivity.this))
            EventBus.getDefault().unregister(LoginActivity.this);
    }


    /**
     * Scrolls main upward while the soft keyboard hides part of the window, far enough to lift the
     * bottom edge of scroll to the top of the keyboard.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                // 进行视图判断，当界面的高度与Window区域的高度差值（减去状态栏高度）大于100时，
                // 认为有软键盘弹出了，这个时候就可以获取到scroll视图底部的Y坐标了。
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom -statusBarHeight;
                // Example: root height 1920, rect.bottom 1100 and status bar 60 give 760, above
                // 100, so the keyboard counts as shown.
                if (mainInvisibleHeight > 100) {
                    // The offset is measured only the first time the keyboard shows and then
                    // reused; scroll ending at y 1250 with rect.bottom 1100 gives 150. If scroll
                    // already ends above the frame, the cache stays 0 and scrollTo keeps position
                    // 0.
                    if (mSrollHeight == 0) {
                        int[] location = new int[2];
                        scroll.getLocationInWindow(location);
                        int srollViewEndY = location[1] + scroll.getHeight();
                        int scrollY = srollViewEndY - rect.bottom;
                        if (scrollY > 0) {
                            mSrollHeight = scrollY;
                        }
                    }
                    main.scrollTo(0, mSrollHeight);
                } else {
                    // Keyboard hidden, so the container returns to its unscrolled position.
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final LoginEvent event) {
        // Only events with repCode 0 are acted on; all others are dropped.
        if (event.getRepCode() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The event travels as a Serializable in the bundle, keyed by its class's
                    // simple name, with what set to 200, the only code the handler acts on.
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

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity;
     * handleMessage passes the event's code and 0 to loginWeChat.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    LoginEvent loginEvent = (LoginEvent)msg.getData().getSerializable(LoginEvent.class.getSimpleName());
                    loginPresenter.loginWeChat(loginEvent.getCode(), 0);
                    break;
            }
        }
    };
}
