/*
 * Shows the screen reached after a successful registration and offers three choices, each of which
 * navigates through ARouter by route path: joining a company, going to the main home, or creating
 * a company. It does not finish itself after navigating.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.park.login.R;

public class RegisterSuccessActivity extends BaseActivity {


    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    @OnClick({ R.id.join_in, R.id.look_at_look,R.id.create_company})
    public void limitClick(View view) {
        // Runs the base click handling before routing.
        super.limitClick(view);

        if(view.getId() == R.id.join_in){
            ARouter.getInstance().build("/join/company").navigation();
        }else if(view.getId() == R.id.look_at_look){
            ARouter.getInstance().build("/main/main_home").navigation();
        }else if(view.getId() == R.id.create_company){
            ARouter.getInstance().build("/create/company").navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void setRootView() {
        // The layout must supply the join_in, look_at_look and create_company views that the
        // binding looks up.
        setContentView(R.layout.register_complete);
    }
}
