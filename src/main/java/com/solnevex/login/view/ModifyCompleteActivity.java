/*
 * Shows the screen reached after changing a phone number or binding an email, chosen by the intent
 * extra "type". With "email", the page shows the address from the "email" extra, hides the later
 * button and relabels the primary one. Any other value, or no intent, keeps the phone number
 * texts. limitClick reads the same mType to choose where the primary button leads.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.park.login.R;
import com.solnevex.park.login.R2;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.SharedPreferencesHelper;

public class ModifyCompleteActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    LinearLayout mBack;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.login_now)
    TextView mLoginNow;
    @BindView(R2.id.loopView2)
    TextView mModifyComplete;
    @BindView(R2.id.selected_label_count)
    TextView mModifyCompleteTip;
    @BindView(R2.id.login_later)
    TextView mLoginLater;

    /**
     * Null when there is no intent or no "type" extra. The null-safe equals checks then choose the
     * phone number path.
     */
    private String mType;
    @Override
    public void setRootView() {
        setContentView(R.layout.modify_complete);
    }

    @Override
    protected void initData() {
        super.initData();

        // Default title for the phone number case. Only the "email" branch replaces it.
        String title = getResources().getString(R.string.modify_phone_num_3);
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getStringExtra("type");

            // The email text is shown as it arrives; a missing extra leaves the tip view with null
            // text.
            if ("email".equals(mType)) {
                title = getResources().getString(R.string.bind_email);
                final String email = intent.getStringExtra("email");

                mLoginLater.setVisibility(View.GONE);
                mModifyComplete.setText(getResources().getString(R.string.email_already_binding));
                mModifyCompleteTip.setText(email);
                mLoginNow.setText(getResources().getString(R.string.comfirm));
            }
        }

        // The view bound as mBack is hidden in both cases, so the page has no back control in its
        // header.
        mBack.setVisibility(View.GONE);
        mTitle.setText(title);
    }

    @OnClick({R2.id.login_now, R2.id.login_later})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);

        if (view.getId() == R.id.login_now) {
            if ("email".equals(mType)) {

                // The email page leads to the "/account/safe" route without finishing this
                // activity.
                ARouter.getInstance().build("/account/safe").navigation();
            } else {

                // On the phone number path this activity is finished through AppManager, not
                // finish().
                AppManager.finishActivity(ModifyCompleteActivity.class);
            }
        } else if (view.getId() == R.id.login_later) {
            // Leaving for the home route also removes the "user" entry from shared preferences
            // before this activity finishes.
            ARouter.getInstance().build("/main/main_home").navigation();
            SharedPreferencesHelper.remove(this, "user");
            AppManager.finishActivity(ModifyCompleteActivity.class);
        }
    }
}
