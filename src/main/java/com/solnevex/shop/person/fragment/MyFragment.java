/*
 * Runs the personal page: initData fills the version, name, position, avatar, fingerprint and
 * WeChat rows from the user saved in shared preferences, and limitClick routes row clicks to
 * navigation, dialogs or gateway requests. Fingerprint state moves through EventBus: a row click
 * posts code 1111, and onMoonEvent reacts to codes 1112 to 1115 by refreshing the label or opening
 * the turn-on, turn-off or device-settings dialog. mUser is the state every row reads, and the
 * unbind and fingerprint dialogs write it back to preferences. The fragment registers with
 * EventBus in initData and unregisters in onDestroy.
 */
package com.solnevex.shop.person.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SP;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.RoundImageView;
import com.solnevex.park.person.R;
import com.solnevex.park.person.R2;
import com.solnevex.shop.person.view.NetCacheActivity;
import com.solnevex.shop.person.view.PrivacyNotificationActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的首页fragment
 */
@Route(path = "/main_person_fm/main")
public class MyFragment extends ViewPagerFragment {

    /**
     * These fields are filled by MyFragment_ViewBinding from the layout inflated in inflaterView,
     * and each id must exist in frm_home_my or binding fails.
     */
    @BindView(R2.id.head)
    RoundImageView head;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.tv_position)
    TextView mTvPosition;
    @BindView(R2.id.tv_finger_auth)
    TextView mTvFingerAuth;
    @BindView(R2.id.tv_we_chat)
    TextView mTvWeChat;
    @BindView(R2.id.open_fingerprint)
    LinearLayout openFingerprint;
    @BindView(R2.id.version_number)
    TextView mVersionNumber;
    /**
     * Snapshot of the saved user taken in initData and reread in onActivityResult; showDialog and
     * onActivityResult both guard against it being null.
     */
    User mUser;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root view's layout params from the XML are not applied against
        // the container.
        return inflater.inflate(R.layout.frm_home_my, null);
    }

    @Override
    protected void initData() {
        // Registering here, before onResume posts anything, lets onMoonEvent receive codes 1112 to
        // 1115; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mVersionNumber.setText(SystemTool.getAppVersionName(getActivity()));
        mUser = SharedPreferencesHelper.getUserFromPreferences(getActivity());
        // Rows are filled only for a logged-in session, otherwise the views keep their layout
        // defaults.
        if (LoginUtils.isLogin(getActivity())) {
            name.setText(mUser.getUser_name());
            if (mUser.getOwner_position() != null)
                mTvPosition.setText(mUser.getOwner_position().getPosition_name());
            // The avatar goes through getZLThumbUrl with 100 here, while onActivityResult loads
            // the raw image value.
            GlideUtils.loadImageRoundIcon(mContext, SolneVexConfig.getZLThumbUrl(mUser.getUser_img(), 100), head);
            //根据本地指纹集合判断是否已开启指纹登录
            User mFingerAuthUser = SharedPreferencesHelper.getFingerAuthUser(getActivity(), mUser);
            // Both a missing finger-auth record and a record with the flag off show "去开启"; only a
            // stored record with the flag on shows "已开启".
            if (mFingerAuthUser == null) {
                mTvFingerAuth.setText("去开启");
            } else {
                if (mFingerAuthUser.isOpenFingerAuth()) {
                    mTvFingerAuth.setText("已开启");
                } else {
                    mTvFingerAuth.setText("去开启");
                }
            }
            // The fingerprint row is hidden when no password is saved, matching openFingerAuth,
            // which saves nothing without a non-empty password.
            if (StringUtils.isEmpty(mUser.getUser_pwd())) {
                openFingerprint.setVisibility(View.GONE);
            } else {
                openFingerprint.setVisibility(View.VISIBLE);
            }
            if (!mUser.isWx_bound()) {
                mTvWeChat.setText("未绑定");
            } else {
                mTvWeChat.setText("已绑定");
            }
        }
    }

    @Override
    protected void onLoadData() {
        closeWatermarkView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Code 1000 is posted on every resume; onMoonEvent in this fragment does not handle it.
        EventBus.getDefault().post(new MessageEvent(1000));
    }

    @OnClick({R2.id.head, R2.id.mine_exit_login, R2.id.up_pwd_lin, R2.id.open_msg_lin, R2.id.set_cache_lin, R2.id.open_fingerprint, R2.id.un_we_chat_lin, R2.id.ll_click_debug, R2.id.ll_privacy, R2.id.ll_agreement})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.head) {
            // Request code 1 is what onActivityResult matches to redraw the name and avatar.
            if (LoginUtils.isLogin(mContext))
                ARouter.getInstance().build("/mine_person/info").navigation(getActivity(), 1);


        } else if (view.getId() == R.id.mine_exit_login) {
            final ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderExitLogin();
            dialog.setConfirm(getResources().getString(R.string.exit_login), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The dialog is dismissed before logout because a successful logout finishes
                    // the host activity.
                    appLoginOut();
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.set_cache_lin) {
            Intent intent = new Intent(getActivity(), NetCacheActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.open_msg_lin) {
            Intent intent = new Intent(getActivity(), PrivacyNotificationActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.up_pwd_lin) {
            if (LoginUtils.isLogin(mContext))
                ARouter.getInstance().build("/update_user/home").navigation();
        } else if (view.getId() == R.id.open_fingerprint) {
            // This click only posts code 1111; no handler here reacts to 1111, and the fingerprint
            // dialogs open only when code 1114 or 1115 reaches onMoonEvent.
            EventBus.getDefault().post(new MessageEvent(1111));
        } else if (view.getId() == R.id.un_we_chat_lin) {
            showDialog();
        } else if (view.getId() == R.id.ll_click_debug) {
            // Tap counter trace: debug starts at 0, taps one to four raise it to 4, and the fifth
            // tap sees 4 > 3, sets ZLConfig.isDebug and resets to 0, so five taps turn debug mode
            // on and nothing here turns it off.
            if (debug > 3) {
                debug = 0;
                ZLConfig.isDebug = true;
                ToastUtils.toast("调试模式");
            } else {
                debug = debug + 1;
            }
        } else if (view.getId() == R.id.ll_privacy) {
            String protocolUrl = SolneVexConfig.getAgreementUrl("privacy_policy_park");
            // Joining with '&' relies on getAgreementUrl returning a URL that already has a query
            // part.
            protocolUrl += "&pid=" + LoginUtils.getParkID(getActivity());
            Intent mPrivacy = new Intent(mContext, WebViewActivity.class);
            mPrivacy.putExtra("url", protocolUrl);
            mPrivacy.putExtra("title", "隐私政策");
            startActivity(mPrivacy);
        } else if (view.getId() == R.id.ll_agreement) {
            String protocolUrl = SolneVexConfig.getAgreementUrl("user_register_protocol");
            protocolUrl += "&pid=" + LoginUtils.getParkID(getActivity());
            Intent mPrivacy = new Intent(mContext, WebViewActivity.class);
            mPrivacy.putExtra("url", protocolUrl);
            mPrivacy.putExtra("title", "服务协议");
            startActivity(mPrivacy);
        }
    }

    private void appLoginOut() {
        // Logout posts an empty parameter map as JSON to the gateway.
        String url = SolneVexConfig.getGatewayUrl("/gatewayAction/logout");
        Map<String, Object> reqParams = new HashMap<>();
        NetHelper2.reqPostJson(getActivity(), url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // All local clearing lives in onSuccess: login state, cached user and token,
                // common preferences, then the login home screen opens and this activity finishes.
                ToastUtils.toast(getResources().getString(R.string.exit_login_success));
                LoginUtils.exitClear(getActivity());
                ZLCacheConfig.removeUserAndToken(getActivity());
                SP.cleanCommonData(getActivity());
                LoginUtils.loginToHome(getActivity());
                getActivity().finish();
            }

        }, true);
    }


    /**
     * 显示是否需要解绑微信对话框
     */
    private void showDialog() {
        if (mUser == null) {
            return;
        }
        // An account that is not bound gets only a toast and no request.
        if (!mUser.isWx_bound()) {
            ToastUtils.toast("该账号未绑定微信号");
            return;
        }
        final ZLDialog zlDialog = new ZLDialog(getActivity()).builderSelectTipDialog();
        zlDialog.setTitle("解绑提示");
        zlDialog.setContent("解除绑定后，将不能使用微信登录等功能，请确认操作");
        zlDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                unBindWeiXin();
            }
        });
        zlDialog.show();
    }

    /**
     * 微信解绑
     */
    private void unBindWeiXin() {
        String url = SolneVexConfig.getGatewayUrl("/gatewayAction/wxUnBound");
        Map<String, Object> params = new HashMap<>();
        NetHelper2.reqPostJson(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("微信解绑成功！");
                ToastUtils.toast("微信解绑成功!");
                // Label, in-memory user and stored user are updated together, so a later initData
                // or onActivityResult reads the unbound state.
                mTvWeChat.setText("未绑定");
                mUser.setWx_bound(false);
                SharedPreferencesHelper.saveUserToSP(getActivity(), mUser);
            }
        }, true);
    }

    /**
     * Turn-on dialog for fingerprint login, opened from the code 1114 branch when no record exists
     * or its flag is off.
     */
    private void openFingerAuth() {
        final ZLDialog zlDialog = new ZLDialog(getActivity()).builderSelectTipDialog();
        zlDialog.setTitle("是否开启指纹登录？");
        zlDialog.setContent("方便下一次登录");
        zlDialog.show();
        zlDialog.setConfirm("开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                // Without a saved password the dialog closes and nothing is stored, the same rule
                // that hides the row in initData.
                if (!StringUtils.isEmpty(mUser.getUser_pwd())) {
                    mUser.setOpenFingerAuth(true);
                    // The flag is written to both the finger-auth list and SP's finger user so the
                    // two stores agree.
                    SharedPreferencesHelper.addAndUpdateFingerAuth(getActivity(), mUser);
                    SP.putFingerUser(getActivity(), mUser);
                    ToastUtils.toast("已开启指纹登录！");
                    mTvFingerAuth.setText("已开启");
                }
            }
        });
    }


    /**
     * Turn-off keeps the user in the finger-auth list with the flag false, so later lookups find a
     * record and show "去开启".
     */
    private void showCloseFingerAuth() {
        final ZLDialog baseDialog = new ZLDialog(getActivity()).builderSelectTipDialog();
        baseDialog.setTitle("温馨提示");
        baseDialog.setContent("确定关闭指纹登录？");
        baseDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                ToastUtils.toast("指纹登录关闭成功！");
                mTvFingerAuth.setText("去开启");
                mUser.setOpenFingerAuth(false);
                SharedPreferencesHelper.addAndUpdateFingerAuth(getActivity(), mUser);
                SP.putFingerUser(getActivity(), mUser);
            }
        });
        baseDialog.show();
    }

    /**
     * Lives as long as the fragment, so taps on the debug row accumulate across clicks; see
     * limitClick.
     */
    private int debug = 0;

    /**
     * Delivered on the main thread, so codes 1112, 1113 and 1115 touch the label directly; 1114
     * and 1115 also post their dialogs through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final MessageEvent messageEvent) {
        if (messageEvent.getCode() == 1112) {
            ZLLogger.debug("INIT_手机指纹功能初始化已开启");
            // Same label rule as initData, applied with the current mUser.
            User mFingerAuthUser = SharedPreferencesHelper.getFingerAuthUser(getActivity(), mUser);
            if (mFingerAuthUser == null) {
                mTvFingerAuth.setText("去开启");
            } else {
                if (mFingerAuthUser.isOpenFingerAuth()) {
                    mTvFingerAuth.setText("已开启");
                } else {
                    mTvFingerAuth.setText("去开启");
                }
            }
        } else if (messageEvent.getCode() == 1113) {
            ZLLogger.debug("INIT_手机指纹功能初始化未开启");
            // Codes 1113 and 1115 both remove the "finger_user" preference key before resetting
            // the label.
            SharedPreferencesHelper.remove(getActivity(), "finger_user");
            mTvFingerAuth.setText("去开启");
        } else if (messageEvent.getCode() == 1114) {
            ZLLogger.debug("手机指纹功能已开启");
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Toggle: no record or a false flag opens the turn-on dialog, a true flag
                    // opens the turn-off dialog.
                    User mFingerAuthUser = SharedPreferencesHelper.getFingerAuthUser(getActivity(), mUser);
                    if (mFingerAuthUser == null) {
                        openFingerAuth();
                    } else {
                        if (mFingerAuthUser.isOpenFingerAuth()) {
                            showCloseFingerAuth();
                        } else {
                            openFingerAuth();
                        }
                    }
                }
            });
        } else if (messageEvent.getCode() == 1115) {
            ZLLogger.debug("手机指纹功能未开启");
            SharedPreferencesHelper.remove(getActivity(), "finger_user");
            mTvFingerAuth.setText("去开启");
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final ZLBaseDialog baseDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                    baseDialog.setTitle("手机指纹功能未开启，请先录入指纹？");
                    baseDialog.setConfirm("设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseDialog.dismiss();
                            // Opens the general system settings screen, not a page for fingerprint
                            // enrolment.
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    baseDialog.show();
                }
            });
        }
    }

    /**
     * 从个人信息页返回后刷新昵称和头像
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles request code 1 from the avatar click, whatever the resultCode. It redraws from
        // the user the info page saved.
        if (requestCode == 1) {
            mUser = SharedPreferencesHelper.getUserFromPreferences(getActivity());
            if (mUser != null) {
                // Concatenating with "" turns a null name into the text "null".
                name.setText("" + mUser.getUser_name());
                GlideUtils.loadImageRoundIcon(mContext, mUser.getUser_img(), head);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets onDestroy run even if initData never registered the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
