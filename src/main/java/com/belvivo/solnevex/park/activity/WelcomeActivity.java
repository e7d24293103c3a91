/*
 * Stores first_boot as false when its data initialises, so later launches skip this screen, and on
 * the read button opens the home route and finishes. It goes to home without checking login,
 * unlike SplashActivity.
 */
package com.belvivo.solnevex.park.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvivo.solnevex.park.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.SharedPreferencesHelper;

public class WelcomeActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initData() {
        SharedPreferencesHelper.put(this, "first_boot", false);
    }

    @OnClick({R.id.read})
    @Override
    public void limitClick(View view) {
        switch (view.getId()) {
            case R.id.read:
                // Finishing removes the welcome screen from the back stack.
                ARouter.getInstance().build("/main/main_home").navigation();
                finish();
                break;
        }
    }
}
