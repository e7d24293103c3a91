/*
 * Shows the detail of one policy record. initData reads a PolicyItem passed in the intent under
 * its simple class name, keeps only its main id, and requests the detail with that id. The success
 * callback parses the response into mItem. initView then fills the header texts and rebuilds the
 * content list, adding one titled section per field through addView. The watermark overlay starts
 * invisible, is shown once a response arrives, and is removed when the parsed item is null.
 */
package com.solnevex.funciton.view.policy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.policy.PolicyCCWItem;
import com.solnevex.funciton.bean.policy.PolicyItem;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

public class PolicyCCWDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_pe_name)
    TextView mTvPeName;
    @BindView(R.id.tv_dept_name)
    TextView mTvDeptName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    @BindView(R.id.ll_content)
    public LinearLayout mLLContent;

    /**
     * Filled only by the detail response and null until then; initView treats null as no data.
     */
    private PolicyCCWItem mItem;
    /**
     * Main id copied from the intent's PolicyItem; it is the only request parameter.
     */
    private String mainId;

    @Override
    public void setRootView() {
        setContentView(R.layout.policy_ccw_detail);
    }

    @Override
    protected void initData() {
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        //只用传入mainId
        PolicyItem mPolicyItem = (PolicyItem) getIntent().getSerializableExtra(PolicyItem.class.getSimpleName());
        // Hidden until a response arrives, so the watermark does not sit over an empty page; with
        // no intent item no request is made and the page stays blank.
        viewWaterMark.setVisibility(View.INVISIBLE);
        if (mPolicyItem != null) {
            mainId = mPolicyItem.getMainID();
            getAll(true);
        }
    }

    private void initView() {
        // A null item, for example from an empty response, hides the overlay entirely instead of
        // showing empty sections.
        if (mItem == null) {
            viewWaterMark.setVisibility(View.GONE);
        } else {
            mTvPeName.setText(mItem.getPEName());
            mTvDeptName.setText("部门：" + mItem.getDeptFullName());
            mTvCreateTime.setText("申报时间：" + mItem.getSETime());

            // Cleared first so that a repeated response replaces the six sections instead of
            // appending another six.
            mLLContent.removeAllViews();

            addView("01  产业类别", mItem.getPartition());
            addView("02  申报条件", mItem.getOverView());
            addView("03  支持力度", mItem.getSupportFrom());
            addView("04  申报材料", mItem.getDeclareFiles());
            addView("05  项目来源", mItem.getProjectSource());
            addView("06  项目分析", mItem.getProjectAnalysis());
        }

    }

    public void addView(String title, String content) {
        String mContent = StringUtils.doEmpty(content);
        // Inflated without a parent, so each section joins the list only through the addView call
        // below, in call order.
        View mView = View.inflate(this, R.layout.policy_ccw_detail_item, null);
        TextView mTvTitle = mView.findViewById(R.id.tv_title);
        TextView mTvContent = mView.findViewById(R.id.tv_content);
        mTvTitle.setText(title);
        mTvContent.setText(mContent);
        mLLContent.addView(mView);
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    // **************************************接口处理**************************************
    /**
     * 根据mainId 请求详情
     */
    private void getAll(boolean load) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/ccwdata/GetCcModel");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("mainID", mainId);
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Set before parsing, so a null item still reaches initView, which then switches
                // the overlay to GONE.
                viewWaterMark.setVisibility(View.VISIBLE);

                mItem = JSONObject.parseObject(result.getRepData(), PolicyCCWItem.class);
                initView();
            }
        }, load);
    }

}
