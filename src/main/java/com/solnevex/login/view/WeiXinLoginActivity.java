/*
 * Links a WeChat account to an existing account by phone number and password. It reads the WeChat
 * open id and a phone number from the starting intent, fills in the phone and puts focus on the
 * password field. Two text watchers keep the bind button enabled, with the active background, only
 * while the phone has exactly 11 characters and the password is not empty. Clicks on close and
 * bind are passed on to the base class.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.widget.CleanEditText;

public class WeiXinLoginActivity extends BaseActivity {
    @BindView(com.solnevex.park.login.R.id.phone)
    CleanEditText mPhone;
    @BindView(com.solnevex.park.login.R.id.password)
    CleanEditText mPassword;
    @BindView(com.solnevex.park.login.R.id.bind)
    TextView mTvBind;
    @BindView(com.solnevex.park.login.R.id.close)
    ImageView mClose;

    /**
     * Taken from the "WxOpenId" intent extra and exposed through getmWxOpenId. It is null when the
     * extra is absent or there was no intent.
     */
    private String mWxOpenId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.login.R.layout.weixin_login);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mWxOpenId = intent.getStringExtra("WxOpenId");
            String phone = intent.getStringExtra("phone");
            // The phone is filled in before the watchers below are attached, so this fill does not
            // run them. The bind button keeps its layout state until the next edit in either
            // field.
            mPhone.setText(phone);
            mPassword.requestFocus();
            mPassword.requestFocusFromTouch();
            mPassword.setFocusable(true);
        }
        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Here charSequence is the phone's new text. For example, 11 characters with a
                // password of "a" enables bind. Deleting one phone character leaves 10 and
                // disables it again.
                if (charSequence.length() == 11 && mPassword.length() > 0) {
                    mTvBind.setBackground(getResources().getDrawable(com.solnevex.park.login.R.drawable.blue_shape_selector));
                    mTvBind.setEnabled(true);
                } else {
                    mTvBind.setBackground(getResources().getDrawable(com.solnevex.park.login.R.drawable.blue_unable_shape));
                    mTvBind.setEnabled(false);
                }
            }
        });
        mPassword.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This is the same rule checked from the password side, so whichever field was
                // edited last decides the button state.
                if (charSequence.length() > 0 && mPhone.length() == 11) {
                    mTvBind.setBackground(getResources().getDrawable(com.solnevex.park.login.R.drawable.blue_shape_selector));
                    mTvBind.setEnabled(true);
                } else {
                    mTvBind.setBackground(getResources().getDrawable(com.solnevex.park.login.R.drawable.blue_unable_shape));
                    mTvBind.setEnabled(false);
                }
            }
        });
    }

    @Override
    @OnClick({com.solnevex.park.login.R.id.close, com.solnevex.park.login.R.id.bind})
    public void limitClick(View v) {
        // Handling of both close and bind clicks is left entirely to the base class's limitClick.
        super.limitClick(v);
    }


    public String getmWxOpenId() {
        return mWxOpenId;
    }

}
