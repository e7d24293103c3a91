/*
 * Shows a completion screen with a single confirm button that navigates through ARouter to the
 * "/main/main_home" route. The click does not finish this activity.
 */
package com.solnevex.login.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.park.login.R;
import com.solnevex.library.base.BaseActivity;

public class BindSuccessActivity extends BaseActivity {
    @BindView(R.id.comfirm)
    TextView mComfirm;

    @Override
    public void setRootView() {
        setContentView(R.layout.bind_complete);
    }

    @OnClick(R.id.comfirm)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.comfirm) {
            ARouter.getInstance().build("/main/main_home").navigation();
        }
    }
}
