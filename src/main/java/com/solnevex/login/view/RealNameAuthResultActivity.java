/*
 * Shows that a real-name submission was sent, using the name and ID number passed as the real_name
 * and id_num extras, which ModifyRealNameActivity supplies when it routes here. The back and
 * re-authenticate buttons both just close the screen.
 */
package com.solnevex.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.park.login.R;

/**
 * 实名认证结果界面
 */
@Route(path = "/real_name/result")
public class RealNameAuthResultActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.re_authentication)
    TextView mReAuthentication;
    @BindView(R.id.real_name)
    TextView mRealName;
    @BindView(R.id.id_num)
    TextView mIdNum;
    @BindView(R.id.auth_state)
    TextView mAuthState;
    @BindView(R.id.auth_state_tip)
    TextView mAuthStateTip;
    @BindView(R.id.auth_result_ll)
    LinearLayout mAuthResultLl;

    @Override
    public void setRootView() {
        setContentView(R.layout.real_name_auth_result);
    }

    /**
     * Shows the title, the state of the submission and the name and ID number that were submitted
     * (the extras real_name and id_num).
     */
    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.real_name_auth));
        // The state text is always the submitted message; this screen itself makes no request to
        // check the result.
        mAuthState.setText(R.string.login_real_name_submitted);
        mAuthStateTip.setText(R.string.login_real_name_submitted_tip);
        // The extra's value is passed as a format argument and is not checked for a missing extra.
        mRealName.setText(getString(R.string.login_real_name_value, getIntent().getStringExtra("real_name")));
        mIdNum.setText(getString(R.string.login_id_num_value, getIntent().getStringExtra("id_num")));
    }


    @Override
    @OnClick({R.id.back, R.id.re_authentication})
    public void limitClick(View view) {
        super.limitClick(view);
        // Re-authenticate also only finishes. The form already finished itself after submitting,
        // so this returns to whatever screen was below it.
        if (view.getId() == R.id.back || view.getId() == R.id.re_authentication) {
            finish();
        }
    }
}
