/*
 * A result screen with a fixed title, where both of its click targets just close it.
 */
package com.solnevex.funciton.view.parking;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.park.function.R;

/**
 * 收款结果: shown once a parking fee has been collected; back and 完成 close it.
 */
@Route(path = "/praking_fee_result/home")
public class ParkingFeeDetaiResultActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public void setRootView() {
        setContentView(R.layout.parking_fee_result);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("停车收费");
    }

    @Override
    @OnClick({R.id.back, R.id.tv_finish})
    public void limitClick(View v) {
        super.limitClick(v);
        // No id check is needed, because limitClick is bound only to back and tv_finish, and both
        // finish the screen.
        finish();
    }
}
