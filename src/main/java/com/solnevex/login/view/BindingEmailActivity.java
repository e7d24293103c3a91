/*
 * Second step of binding or changing an email. It shows the address passed in the "email" extra
 * and enables the complete button only once six characters of code are typed. That button sends
 * the code to the confirm endpoint. Both requests pass mHandler to NetHelper.reqPost with a code,
 * 30 for resend and 31 for confirm. The handler acts only on 31: it saves the new email into the
 * stored user and opens ModifyCompleteActivity. Each request adds user_id only when a user is
 * stored.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.login.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.widget.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

public class BindingEmailActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_text)
    TextView mBackText;
    @BindView(R.id.email)
    TextView mTvEmail;
    @BindView(R.id.binding_email_complete)
    TextView mComplete;
    @BindView(R.id.binding_email_resend)
    TextView mTvResend;
    @BindView(R.id.verification_code)
    VerificationCodeView mVerificationCode;
    /**
     * This comes only from the launching intent. It is displayed, sent again on resend, and saved
     * into the stored user after confirmation.
     */
    private String mEmail;

    @Override
    public void setRootView() {
        setContentView(R.layout.binding_email);
    }

    @Override
    protected void initData() {
        // The back area shows a cancel label instead of the arrow, and tapping it just finishes
        // this screen.
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        mTitle.setText(getResources().getString(R.string.bind_email));
        Intent intent = getIntent();
        if (intent != null) {
            mEmail = intent.getStringExtra("email");
            mTvEmail.setText(mEmail);
        }
    }

    @Override
    protected void initWidget() {
        mVerificationCode.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Exactly six characters turn the button on, and five or seven turn it off again.
                // A disabled button takes no clicks, so only a six-character code can be
                // submitted.
                if (s.length() == 6) {
                    mComplete.setEnabled(true);
                    mComplete.setBackgroundResource(R.drawable.blue_shape_selector);
                } else {// 按钮不可点击
                    mComplete.setEnabled(false);
                    mComplete.setBackgroundResource(R.drawable.blue_unable_shape);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.binding_email_complete, R.id.binding_email_resend})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {//cancel
            this.finish();
        } else if (v.getId() == R.id.binding_email_complete) {
            updateEmailAppConfirm();
        } else if (v.getId() == R.id.binding_email_resend) {
            updateEmail();
        }
    }

    /**
     * 修改或者绑定邮箱
     */
    private void updateEmail() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/UpdateEmail");
        Map<String, String> params = new HashMap<>();
        // Resending reuses the address received from EditEmailActivity, since this screen offers
        // no way to edit it.
        params.put("user_email", mEmail);
        User user = SharedPreferencesHelper.getUserFromPreferences(this);
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }
        // Code 30 has no case in mHandler, so a reply to a resend changes nothing on screen.
        NetHelper.reqPost(this, url, params, mHandler, 30, false);
    }

    /**
     * 修改或绑定邮箱确认
     */
    private void updateEmailAppConfirm() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/UpdateEmailAppConfirm");
        Map<String, String> params = new HashMap<>();
        // The text is read at click time, and the enabled-state rule in initWidget means it holds
        // six characters.
        params.put("VerificationCode", mVerificationCode.getText().toString());
        User user = SharedPreferencesHelper.getUserFromPreferences(this);
        if (user != null) {
            params.put("user_id", user.getUser_id());
        }
        NetHelper.reqPost(this, url, params, mHandler, 31, false);
    }

    /**
     * The Handler is created as a field during construction on the main thread, so it binds to the
     * main looper and its messages run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 31: {
                    // The stored user, if any, gets the new email before navigating, so later
                    // screens that read preferences see it.
                    User user = SharedPreferencesHelper.getUserFromPreferences(BindingEmailActivity.this);
                    if (user != null) {
                        user.setUser_email(mEmail);
                        SharedPreferencesHelper.saveUserToSP(BindingEmailActivity.this, user);
                    }
                    // This activity is not finished here, so it stays on the back stack beneath
                    // ModifyCompleteActivity.
                    Intent intent = new Intent(BindingEmailActivity.this, ModifyCompleteActivity.class);
                    intent.putExtra("type", "email");
                    intent.putExtra("email", mEmail);
                    startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    };
}
