/*
 * Acts as the entry menu for this feature. After setting the title and watermark, each tap on a
 * menu row opens the matching activity, and back closes the screen.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;
import com.solnevex.park.function.R2;

/**
 * Registered with ARouter under this path, so the feature can be opened by path.
 */
@Route(path = "/midnight_snack/home")
public class MidnightSnackHomeActivity extends BaseFragmentActivity {

    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.view_water_mark)
    public LinearLayout viewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_main);
    }

    @Override
    protected void initData() {
        // Calls the base class's initData first and only then sets this screen's own title and
        // watermark.
        super.initData();
        mTitle.setText("园区夜宵");

        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
    }

    @Override
    @OnClick({R2.id.back, R2.id.rl_data, R2.id.rl_data_list, R2.id.ll_content_ed, R2.id.ll_ticket, R2.id.ll_black_list})
    public void limitClick(View v) {
        super.limitClick(v);
        // Stays null for back and for any other id, so no activity is started in those cases.
        Intent mIntent = null;
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_data) {
            mIntent = new Intent(this, MidnightSnackDataOutActivity.class);
        } else if (id == R.id.rl_data_list) {
            mIntent = new Intent(this, MidnightSnackDataListActivity.class);
        } else if (id == R.id.ll_content_ed) {
            mIntent = new Intent(this, MidnightSnackAddActivity.class);
        } else if (id == R.id.ll_ticket) {
            mIntent = new Intent(this, MidnightSnackTicketActivity.class);
        } else if (id == R.id.ll_black_list) {
            mIntent = new Intent(this, MidnightSnackBlackListActivity.class);
        }
        // Back has already called finish and left mIntent null, so this check keeps it from also
        // starting an activity.
        if (mIntent != null) {
            startActivity(mIntent);
        }
    }
}
