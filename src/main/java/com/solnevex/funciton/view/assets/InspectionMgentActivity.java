/*
 * Shows the asset inspection home screen with three summary counts and entries to the plan, user
 * task and missed-patrol screens. initData sets the title and watermark, and shows the plan entry
 * only for certain admin levels. onResume then requests the three counts, each as its own POST
 * with an empty body, and each callback writes its count into its own text views. Because the
 * requests run on every resume, the counts refresh whenever the user returns from one of the
 * linked screens.
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.park.function.R;
import com.solnevex.funciton.utils.AuthAssetsUtil;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/inspection_mgent/main")
public class InspectionMgentActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_inspection_plan)
    TextView tvInspectionPlan;
    @BindView(R.id.tv_inspection_user_num)
    TextView tvInspectionUserNum;
    @BindView(R.id.tv_inspection_user)
    TextView tvInspectionUser;
    @BindView(R.id.tv_inspection_list_num)
    TextView tvInspectionListNum;
    @BindView(R.id.tv_inspection_list)
    TextView tvInspectionList;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.inspection_mgent);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("资产巡检");
        viewWaterMark.setBackground(WaterMarkUtil.drawBackgroundBitmap(this));
        // Only admin levels 101 and 1 see the inspection plan entry; any other value hides it.
        int admin = AuthAssetsUtil.getAssetsAdmin(this);
        if(admin == 101 || admin == 1){
            findViewById(com.solnevex.park.function.R.id.ll_inspection_plan).setVisibility(View.VISIBLE);
        }else{
            findViewById(com.solnevex.park.function.R.id.ll_inspection_plan).setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The three requests are independent and each callback touches only its own views, so the
        // order in which they finish does not matter.
        getInspectionPlanCount();
        getInspectionPlanTaskCount();
        getInspectionPlanMissedPatrolCount();
    }

    // back, ll_inspection_plan, ll_inspection_user, ll_inspection_list
    @OnClick({2131755375, 2131755878, 2131755881, 2131755884})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Stays null for back, so only the three entry rows start a new screen.
        Intent intent = null;
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        } else if (id == com.solnevex.park.function.R.id.ll_inspection_plan) {
            intent = new Intent(this, InspectionPlanActivity.class);
        } else if (id == com.solnevex.park.function.R.id.ll_inspection_user) {
            intent = new Intent(this, InspectionUserMgentActivity.class);
        } else if (id == com.solnevex.park.function.R.id.ll_inspection_list) {
            intent = new Intent(this, InspectionMissedPatrolActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * 获取已创建巡检计划数量
     */
    public void getInspectionPlanCount() {
        String url = SolneVexConfig.getGatewayParkUrl(this,"/solnevex-assets/api/statistics/getInspectionPlanCount");

        Map<String, Object> map = new HashMap<>();
        NetHelper2.reqPostJson(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Unlike the other two counts, this one has no badge; the number appears only
                // inside the sentence.
                tvInspectionPlan.setText("已创建" + result.getRepData() + "个巡检计划");
            }
        }, false);
    }

    /**
     * 获取待巡检任务数量
     */
    public void getInspectionPlanTaskCount() {
        String url = SolneVexConfig.getGatewayParkUrl(this,"/solnevex-assets/api/statistics/getInspectionPlanTaskCount");
        Map<String, Object> map = new HashMap<>();
        NetHelper2.reqPostJson(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // An empty or "0" value hides the badge with INVISIBLE rather than GONE, so the
                // row keeps its layout. For example, "3" shows the badge as 3 and the sentence
                // reports 3 tasks waiting.
                if (StringUtils.isEmpty(result.getRepData()) || "0".equals(result.getRepData())) {
                    tvInspectionUserNum.setVisibility(View.INVISIBLE);
                } else {
                    tvInspectionUserNum.setVisibility(View.VISIBLE);
                }
                // The badge text is set even when it is hidden, so it stays in step with the
                // sentence.
                tvInspectionUserNum.setText(result.getRepData());
                tvInspectionUser.setText("您有" + result.getRepData() + "个任务待巡检");
            }
        }, false);
    }

    /**
     * 获取未巡检资产数量
     */
    public void getInspectionPlanMissedPatrolCount() {
        String url = SolneVexConfig.getGatewayParkUrl(this,"/solnevex-assets/api/statistics/getInspectionPlanMissedPatrolCount");
        Map<String, Object> map = new HashMap<>();
        NetHelper2.reqPostJson(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Same rule as the task count: the badge shows only for a value that is neither
                // empty nor "0".
                if (StringUtils.isEmpty(result.getRepData()) || "0".equals(result.getRepData())) {
                    tvInspectionListNum.setVisibility(View.INVISIBLE);
                } else {
                    tvInspectionListNum.setVisibility(View.VISIBLE);
                }
                tvInspectionListNum.setText(result.getRepData());
                tvInspectionList.setText("有" + result.getRepData() + "个资产未巡检");
            }
        }, false);
    }
}
