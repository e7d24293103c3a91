/*
 * Shows the email entry step of binding an email: a cancel-style back link, the bind email title,
 * an input field and a send button. The input watcher changes the button's background with the
 * text length. limitClick either closes the screen or opens BindingEmailActivity.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.widget.CleanEditText;

public class ModifyEmailActivity extends BaseActivity {

    @BindView(R2.id.back)
    LinearLayout mBack;
    @BindView(R2.id.back_iv)
    ImageView mBackIv;
    @BindView(R2.id.back_text)
    TextView mBackText;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.modify_email_et)
    CleanEditText mModifyEmailEt;
    @BindView(R2.id.send_code)
    TextView mSendCode;

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_email);
    }

    /**
     * Does not call super.initData. The back arrow is hidden and its text reads as cancel.
     */
    @Override
    protected void initData() {
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        mTitle.setText(getResources().getString(R.string.bind_email));
    }

    @Override
    protected void initWidget() {
        // The watcher is added in initWidget, separately from the text set in initData.
        mModifyEmailEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character switches to the active drawable, and empty text switches back.
                // Only the background changes; the button's enabled state is never touched.
                if (s.length() > 0) {

                    mSendCode.setBackground(getResources().getDrawable(R.drawable.blue_shape_selector));
                } else {
                    mSendCode.setBackground(getResources().getDrawable(R.drawable.blue_unable_shape));
                }
            }
        });
    }

    @OnClick({R2.id.back, R2.id.send_code})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);

        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.send_code) {
            // Starts BindingEmailActivity with a plain intent that carries no extras. This
            // activity stays on the back stack.
            startActivity(new Intent(this, BindingEmailActivity.class));
        }
    }
}
