/*
 * Home menu for property patrol, opened through its ARouter route. initData sets the title and the
 * watermark background. limitClick closes the screen for back, and for each of the three menu
 * entries it starts the matching patrol screen without expecting a result.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.WaterMarkUtil;

/**
 * ARouter opens this screen by this path string, so callers need no direct reference to the class.
 */
@Route(path = "/property_Patrol/home")
public class PropertyPatrolActivity extends BaseActivity{

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;


    @Override
    public void setRootView() {
        setContentView(R.layout.function_property_patrol_home);
    }

    @Override
    protected void initData() {
        mTitle.setText("物业巡更");
        mWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
    }

    @Override
    @OnClick({R.id.back, R.id.ll_task ,R.id.ll_listing,R.id.ll_manager})
    public void limitClick(View view) {
        // Runs the base class handling first, then dispatches on the id of the tapped view.
        super.limitClick(view);
        int id = view.getId();
        if(id==R.id.back){
            finish();
        } else if(id==R.id.ll_task){
            startActivity(new Intent(this,PatrolTaskActivity.class));
        }else if(id==R.id.ll_listing){
            startActivity(new Intent(this,PatrolMyActivity.class));
        }else if(id==R.id.ll_manager){
            // The "ll_manager" entry leads to the patrol device list.
            startActivity(new Intent(this, PatrolDeviceListActivity.class));
        }

    }
}
