/*
 * Asks for the current password before the phone number or email is changed. The "type" extra
 * chooses the title and the next screen. The header's "more" text serves as a Next button that is
 * enabled only while the field has text. Tapping it posts the password to CheckUserPwd with this
 * activity's Handler and the code 7. The Handler's case 7 then opens the phone-change or
 * email-edit screen according to mType.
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

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证密码页面
 */
public class ModifyVerifyPasswordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_text)
    TextView mBackText;
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.modify_phone_et)
    CleanEditText mModifyPhoneEt;
    @BindView(R.id.forget_password)
    LinearLayout mForgetPassword;
    /**
     * Set in initData from the "type" extra. It is read again when message 7 arrives; a value
     * other than "phone" or "email" leaves the layout's title unchanged and opens nothing.
     */
    private String mType;

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_verify_password);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getStringExtra("type");
            if ("phone".equals(mType)) {
                mTitle.setText(getResources().getString(R.string.modify_phone_num_1));
            } else if ("email".equals(mType)) {
                mTitle.setText(getResources().getString(R.string.modify_email));
            }
        }
        // The header is reshaped into a cancel/next pair: the arrow is hidden, the back text reads
        // cancel, and "more" becomes a next step that starts out disabled and grey.
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        mMore.setText(getResources().getString(R.string.next_step));
        mMore.setEnabled(false);
        mMore.setTextColor(getResources().getColor(R.color.unable_blue));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mModifyPhoneEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: one typed character gives length 1, so Next is enabled with the
                // selector colours; deleting it gives 0, and Next returns to disabled and grey.
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(getResources().getColor(R.color.unable_blue));
                }
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.forget_password})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {//返回
            finish();
        } else if (view.getId() == R.id.more) {//下一步
            checkUserPwd();
        } else if (view.getId() == R.id.forget_password) {
            // Opens the password reset screen directly; this screen stays open underneath it.
            startActivity(new Intent(this, ResetPasswordActivity.class));
        }
    }

    /**
     * 检查密码正确
     */
    private void checkUserPwd() {
        // Sends the password exactly as typed. The 7 passed to reqPost matches the case that the
        // Handler below acts on.
        String url = SolneVexConfig.getZLUserHttpUrl("/api/RegisterUser/CheckUserPwd");
        Map<String, String> params = new HashMap<>();
        params.put("user_pwd", mModifyPhoneEt.getText().toString());
        NetHelper.reqPost(this, url, params, handler, 7, false);
    }

    /**
     * Only case 7 is handled; any other message code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 7:// 校验当前用户
                    // The next screen is started without calling finish, so going back from it
                    // returns to this screen.
                    if ("phone".equals(mType)) {
                        startActivity(new Intent(ModifyVerifyPasswordActivity.this, ModifyPhoneStepTwoActivity.class));
                    } else if ("email".equals(mType)) {
                        startActivity(new Intent(ModifyVerifyPasswordActivity.this, EditEmailActivity.class));
                    }
                    break;
            }
        }
    };

}
