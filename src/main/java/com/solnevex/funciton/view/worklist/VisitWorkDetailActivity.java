/*
 * Shows one visit work order, fetched from the server by the id of the order passed in the
 * starting intent. initData sends that request, and on success the parsed response replaces mItem
 * and fills the labels. Tapping edit passes this fresh mItem to VisitWorkAddActivity with request
 * 10000. When that screen saves, it answers with result 10000 and the order is fetched again.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.enterprise.CompanyVisitWorkOrderResp;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.solnevex.park.function.R;
import com.solnevex.park.function.R2;

import java.util.HashMap;
import java.util.Map;

/**
 * 走访工单 详情
 */
public class VisitWorkDetailActivity extends BaseFragmentActivity {
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.more)
    TextView mMore;
    @BindView(R2.id.ed_company_name)
    TextView mEdCompanyName;
    @BindView(R2.id.tv_visiting_time)
    TextView mTvVisitingTime;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R2.id.tv_deadline_start_time)
    TextView mTvDeadlineStartTime;
    @BindView(R2.id.tv_follow_up)
    TextView mTvFollowUp;
    @BindView(R2.id.iv_deadline_start_time)
    ImageView mIvDeadlineStartTime;
    @BindView(R2.id.tv_follow_up_num)
    TextView mTvFollowUpNum;
    @BindView(R2.id.view_water_mark)
    LinearLayout viewWaterMark;

    private int len = 0;
    private int MAX = 600;
    private CompanyVisitWorkOrderResp mItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.visit_work_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("走访工单详情");
        mMore.setText("编辑");
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        // The intent must carry the order, because getAll reads its id right away.
        mItem = (CompanyVisitWorkOrderResp) getIntent().getSerializableExtra(CompanyVisitWorkOrderResp.class.getSimpleName());
        getAll(true);
    }

    /**
     * isShow is passed through to reqPostJson: true for the first load and false for the reload
     * after an edit.
     */
    private void getAll(boolean isShow) {
        String url = SolneVexConfig.getGatewayUrl("/solnevex-system/api/visitWorkOrder/getOrderModel");
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("id", mItem.getId());
        NetHelper2.reqPostJson(VisitWorkDetailActivity.this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // The server's copy replaces the intent's, so an edit starts from current
                    // data; a parse failure is printed and leaves the labels as they were.
                    mItem = ZLJson.bean(result.getRepData(), CompanyVisitWorkOrderResp.class);
                    initView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, isShow);
    }


    /**
     * Shows the handler as name, two spaces, contact, the same layout the edit screen uses.
     */
    private void initView() {
        mTvFollowUpNum.setText("跟进事项");
        mEdCompanyName.setText(mItem.getCompanyName());
        mTvVisitingTime.setText(DateUtil.format(mItem.getVisitTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
        mTvUserName.setText(mItem.getHandleUserName() + "  " + mItem.getHandleUserTel());
        mTvDeadlineStartTime.setText(DateUtil.format(mItem.getDeadlineTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
        mTvFollowUp.setText(mItem.getFollowUpMatter());
    }

    @Override
    @OnClick({R2.id.back, R2.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {//返回
            finish();
        } else if (id == R.id.more) {
            Intent mIntent = new Intent(this, VisitWorkAddActivity.class);
            mIntent.putExtra(CompanyVisitWorkOrderResp.class.getSimpleName(), mItem);
            // Request code 10000 pairs with the check in onActivityResult.
            startActivityForResult(mIntent, 10000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving the edit screen without saving returns no result 10000, so no reload happens.
        if (requestCode == 10000 && resultCode == 10000) {
            getAll(false);
        }
    }
}
