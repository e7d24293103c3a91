/*
 * First step of binding or changing an email. The user types an address, which is checked locally
 * with SystemTool.isEmail and then posted to the update endpoint along with the stored user's id.
 * The title reads modify or bind, depending on whether the stored user already has an email. When
 * code 30 comes back through mHandler, the address captured at send time goes to
 * BindingEmailActivity, where the verification code is entered.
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
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

import java.util.HashMap;
import java.util.Map;

public class EditEmailActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_text)
    TextView mBackText;
    @BindView(R.id.edit_email)
    CleanEditText mEditEmail;
    @BindView(R.id.edit_email_complete)
    TextView mTvComplete;
    /**
     * This is set only in updateEmail and stays null until the first valid submit.
     */
    private String mEmail;

    @Override
    public void setRootView() {
        setContentView(R.layout.edit_email);
    }

    @Override
    protected void initData() {
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        User user = SharedPreferencesHelper.getUserFromPreferences(this);
        // A stored user with a non-empty email means this screen changes an address. Otherwise,
        // including when no user is stored, it binds a new one.
        if (user != null && StringUtils.isNotEmpty(user.getUser_email())) {
            mTitle.setText(getResources().getString(R.string.modify_email));
        } else {
            mTitle.setText(getResources().getString(R.string.bind_email));
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEditEmail.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button, and the format check waits for the tap.
                // So an input like "a" can be submitted and is then rejected with a toast.
                if (s.length() > 0) {
                    mTvComplete.setBackgroundResource(R.drawable.blue_shape_selector);
                    mTvComplete.setEnabled(true);
                } else {
                    mTvComplete.setBackgroundResource(R.drawable.blue_unable_shape);
                    mTvComplete.setEnabled(false);
                }

            }
        });
    }

    @OnClick({R.id.back, R.id.edit_email_complete})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            this.finish();
        } else if (v.getId() == R.id.edit_email_complete) {
            // Invalid input sends nothing and only shows a toast, and the field keeps its text for
            // correction.
            boolean isEmail = SystemTool.isEmail(mEditEmail.getText().toString());
            if (isEmail) {
                updateEmail();// 修改或者绑定邮箱
            } else {
                ToastUtils.toast(getString(R.string.un_right_email));
            }
        }
    }

    /**
     * 修改或者绑定邮箱
     */
    private void updateEmail() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/UpdateEmail");
        Map<String, String> params = new HashMap<>();
        mEmail = mEditEmail.getText().toString();
        params.put("user_email", mEmail);
        User user = SharedPreferencesHelper.getUserFromPreferences(this);
        if (user != null) {
            // Without a stored user, the request goes out with the email only.
            params.put("user_id", user.getUser_id());
        }
        NetHelper.reqPost(this, url, params, mHandler, 30, false);
    }

    /**
     * The Handler is built on the main looper when the activity is created, so the startActivity
     * call in it runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 30:
                    Intent intent = new Intent(EditEmailActivity.this, BindingEmailActivity.class);
                    // The address the code was sent to, whatever the field holds now.
                    intent.putExtra("email", mEmail);
                    startActivity(intent);
                    // This screen stays open beneath BindingEmailActivity, so backing out of that
                    // step returns here with the typed address still in the field.
                    break;
                default:
                    break;
            }
        }
    };
}
