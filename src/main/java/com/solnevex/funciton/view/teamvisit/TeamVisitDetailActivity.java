/*
 * Shows one team-visit application and lets the user confirm or refuse it. The item first arrives
 * as a serializable intent extra keyed by TeamVisitorItem's simple class name. initData hides
 * every state-dependent panel. Each onResume calls getData, which fetches the latest record by its
 * apply id, replaces mItem when the parse is non-null, and calls initView to show the panels for
 * its audit status. Confirming posts audit_status 1, and refusing posts audit_status 2 with a
 * reason from a dialog; both refetch through getData on success, and the action of tv_confirm
 * depends on the mState that initView stored.
 */
package com.solnevex.funciton.view.teamvisit;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLBaseDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter can open this screen by the path given here, as well as by an explicit intent.
 */
@Route(path = "/team_visit_detail/home")
public class TeamVisitDetailActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;// 确认按钮
    @BindView(R.id.view_water_mark)
    LinearLayout mViewWaterMark;
    @BindView(R.id.ll_steta_return)
    LinearLayout mLLStetaReturn;
    @BindView(R.id.ll_steta_confirm)
    LinearLayout mLLStetaConfirmn;
    @BindView(R.id.tab_left_radius_lin)
    LinearLayout tabLeftRadiusLin;
    @BindView(R.id.tab_right_radius_lin)
    LinearLayout tabRightRadiusLin;
    @BindView(R.id.ll_audit_name)
    LinearLayout mLLAuditName;//确认人
    @BindView(R.id.ll_audit_fail)//被拒绝
    LinearLayout mLLAuditFail;
    @BindView(R.id.shop_mgmt_status)
    TextView shopMgmtStatus;
    @BindView(R.id.shop_mgmt_class)
    TextView shopMgmtClass;
    @BindView(R.id.tv_confirm_reception)
    TextView mTvConfirmReception;//确认接待
    @BindView(R.id.tv_refuse_reception)
    TextView mTvRefuseReception;//拒绝接待
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;//申请时间
    @BindView(R.id.tv_time)
    TextView mTvTime;//到访时间
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;//访问公司
    @BindView(R.id.tv_visiting_team)
    TextView mTvVisitingTeam;//访客团队
    @BindView(R.id.tv_name_count)
    TextView mTvNameCount;//访客人数
    @BindView(R.id.tv_car)
    TextView mTvCar;//访问车辆
    @BindView(R.id.tv_company_user)
    TextView mTvCompanyUser;//被访人员
    @BindView(R.id.tv_company_user_tel)
    TextView mTvCompanyUserTel;//联系电话
    @BindView(R.id.tv_reception_name)
    TextView mTvReceptionName;//接待人员
    @BindView(R.id.tv_investigation)
    TextView mTvInvestigation;//考察内容
    @BindView(R.id.tv_other)
    TextView mTvOther;//其他信息
    @BindView(R.id.tv_audit_name)
    TextView mTvAuditName;//确认人
    @BindView(R.id.tv_audit_fail_content)
    TextView mTvAuditFailContent;//拒绝原因
    /**
     * Starts as the intent extra and is replaced by each successful fetch; its
     * visitor_team_apply_id keys every request this screen sends.
     */
    private TeamVisitorItem mItem;

    /**
     * Copied from audit_status in initView, so it stays at the default 0 until the first fetch
     * succeeds; limitClick reads it to decide what tv_confirm opens.
     */
    private int mState; //0-待处理
    /**
     * Passed as the last argument of reqGet, and true only on the first getData call; getData
     * clears it right after issuing the request.
     */
    private boolean mShow = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_team_visit_detail);
    }

    @OnClick({R.id.back, R.id.tv_confirm, R.id.tv_confirm_reception, R.id.tv_refuse_reception, R.id.tab_left_radius_lin, R.id.tab_right_radius_lin})
    @Override
    public void limitClick(View v) {
        if (v.getId() == R.id.back) {
            super.limitClick(v);
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            super.limitClick(v);
            // Only states 1 and 3 have an action; initView shows tv_confirm only for those two
            // states.
            switch (mState) {
                case 1:
                    Intent mTeamVisitNoticeIntent = new Intent(TeamVisitDetailActivity.this, TeamVisitNoticeListActivity.class);
                    // The same key this activity reads in initData, so the next screen can read
                    // the item the same way.
                    mTeamVisitNoticeIntent.putExtra(TeamVisitorItem.class.getSimpleName(), mItem);
                    startActivity(mTeamVisitNoticeIntent);
                    break;
                case 3:
                    Intent mUpFileIntent = new Intent(TeamVisitDetailActivity.this, TeamVisitUpFileActivity.class);
                    mUpFileIntent.putExtra(TeamVisitorItem.class.getSimpleName(), mItem);
                    startActivity(mUpFileIntent);
                    break;
            }
        } else if (v.getId() == R.id.tv_confirm_reception) {//确认接待
            super.limitClick(v);
            // On success the toast is followed by getData, so initView redraws the screen for the
            // new audit status.
            String url = SolneVexConfig.getZLParkHttpUrl("/api/visitor/VisitorTeamApplyAuditUpdate");
            Map<String, String> reqParams = new HashMap<>();
            reqParams.put("audit_status", "1");
            reqParams.put("visitor_team_apply_id", mItem.getVisitor_team_apply_id());
            NetHelper.reqPost(this, url, reqParams, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("已确认");
                    getData();
                }
            }, true);
        } else if (v.getId() == R.id.tv_refuse_reception) {
            super.limitClick(v);
            showDialog();
        }
    }


    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("团队来访");
        // Callers must put the item under this exact key; getData and the click handlers read its
        // apply id.
        mItem = (TeamVisitorItem) getIntent().getSerializableExtra(TeamVisitorItem.class.getSimpleName());
        mViewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        // Every state panel starts hidden and initView shows only those for the loaded state; the
        // watermark stays hidden until a fetch succeeds.
        mTvConfirm.setVisibility(View.GONE);
        mLLStetaReturn.setVisibility(View.GONE);
        mLLStetaConfirmn.setVisibility(View.GONE);
        mLLAuditFail.setVisibility(View.GONE);
        mViewWaterMark.setVisibility(View.GONE);
    }

    public void getData() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/visitor/GetVisitorTeamApplyEntityModel");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("visitor_team_apply_id", "" + mItem.getVisitor_team_apply_id());
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Replaces the item from the intent. When parsing yields null, the item and the
                // views are left as they were.
                TeamVisitorItem item = JSONObject.parseObject(result.getRepData(), TeamVisitorItem.class);
                if (item != null) {
                    mItem = item;
                    mViewWaterMark.setVisibility(View.VISIBLE);
                    initView();
                }
            }
        }, mShow);
        // Cleared after the first request is issued, so refreshes from onResume or after an audit
        // pass false.
        mShow = false;
    }

    public void initView() {
        // Visibility by state: 0 shows the confirm/refuse row; 1 shows the auditor, the return row
        // and the button labelled to notify staff; 2 shows the auditor and the refusal reason; 3
        // shows the auditor and the button labelled to upload visit materials. Any other value
        // shows none of these.
        mState = mItem.getAudit_status();
        // An is_talk of 1 highlights the left tab; any other value highlights the right tab.
        selectIndex(mItem.getIs_talk());
        switch (mState) {
            case 0://待处理
                mLLStetaConfirmn.setVisibility(View.VISIBLE);
                break;
            case 1://同意
                mLLAuditName.setVisibility(View.VISIBLE);
                mLLStetaReturn.setVisibility(View.VISIBLE);
                mTvConfirm.setVisibility(View.VISIBLE);
                mTvConfirm.setText("通知工作人员");
                mLLStetaConfirmn.setVisibility(View.GONE);
                break;
            case 2://拒绝原因
                mLLAuditName.setVisibility(View.VISIBLE);
                mLLAuditFail.setVisibility(View.VISIBLE);
                mLLStetaReturn.setVisibility(View.VISIBLE);
                mLLStetaConfirmn.setVisibility(View.GONE);
                break;
            case 3://填写文件
                mLLAuditName.setVisibility(View.VISIBLE);
                mLLStetaReturn.setVisibility(View.VISIBLE);
                mTvConfirm.setVisibility(View.VISIBLE);
                mTvConfirm.setText("上传访问资料");
                mLLStetaConfirmn.setVisibility(View.GONE);
                break;
        }
        // Both timestamps are parsed with PATTERN_YMD_HMS and shown in DateUtil.PATTERN.
        mTvCreateTime.setText(DateUtil.formatString(mItem.getCreate_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
        mTvTime.setText(DateUtil.formatString(mItem.getVisitor_start_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
        mTvCompanyName.setText(mItem.getVisitor_company());
        // Each element returned by splitByComma goes on its own line, with a newline after every
        // element, the last included; the elements "A" and "B" become "A\nB\n".
        List<String> mUsers = StringUtils.splitByComma(mItem.getMeeting_users());
        StringBuffer mUsersBuffer = new StringBuffer();
        for (String s : mUsers) {
            mUsersBuffer.append(s).append("\n");
        }
        mTvVisitingTeam.setText(mUsersBuffer.toString());
        // Shows the count followed by the character for people, e.g. 5 becomes "5人".
        mTvNameCount.setText(mItem.getMeeting_num() + "人");

        // Cars are joined the same way as the visitors above: one per line, with a trailing
        // newline.
        List<String> mCars = StringUtils.splitByComma(mItem.getMeeting_cars());
        StringBuffer mCarsBuffer = new StringBuffer();
        for (String s : mCars) {
            mCarsBuffer.append(s).append("\n");
        }
        mTvCar.setText(mCarsBuffer.toString());
        mTvCompanyUser.setText(mItem.getMeeting_name());
        mTvCompanyUserTel.setText(mItem.getMeeting_tel());
        mTvReceptionName.setText(mItem.getReception_name());

        mTvInvestigation.setText(mItem.getMeeting_emphasis());
        mTvOther.setText(mItem.getMeet_remark());
        mTvAuditName.setText(mItem.getAudit_user_name());
        mTvAuditFailContent.setText(mItem.getAudit_remark());
    }

    /**
     * clearStyle resets both tabs first. Then index 1 gives the left tab a filled blue background
     * with white text and the right tab blue text; any other index reverses the two.
     */
    private void selectIndex(int index) {
        clearStyle();
        if (index == 1) {
            shopMgmtStatus.setTextColor(getResources().getColor(R.color.white));
            shopMgmtClass.setTextColor(getResources().getColor(R.color.travel_blue));
            tabLeftRadiusLin.setBackgroundResource(R.drawable.bg_left_radius_blue_tab_1);
            tabRightRadiusLin.setBackgroundResource(R.drawable.bg_right_radius_un_blue_tab_1);
        } else {
            shopMgmtStatus.setTextColor(getResources().getColor(R.color.travel_blue));
            shopMgmtClass.setTextColor(getResources().getColor(R.color.white));
            tabLeftRadiusLin.setBackgroundResource(R.drawable.bg_left_radius_un_blue_tab1);
            tabRightRadiusLin.setBackgroundResource(R.drawable.bg_right_radius_blue_tab1);
        }
    }

    /**
     * Sets white text on both tabs and the same background drawable on both before selectIndex
     * applies the selected look.
     */
    private void clearStyle() {
        shopMgmtStatus.setTextColor(getResources().getColor(R.color.white));
        shopMgmtClass.setTextColor(getResources().getColor(R.color.white));
        tabLeftRadiusLin.setBackgroundResource(R.drawable.bg_right_radius_un_blue_tab_1);
        tabRightRadiusLin.setBackgroundResource(R.drawable.bg_right_radius_un_blue_tab_1);
    }

    /**
     * The dialog stays open while input is rejected, because dismiss is called only after
     * validation passes.
     */
    public void showDialog() {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderEditTipDialog("请输入原因");
        zlDialog.setTitle("无法接待原因");
        zlDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = zlDialog.getEditText().getText().toString();
                if (reason == null || "".equals(reason)) {
                    ToastUtils.toast("内容不能为空");
                } else if (reason.length() > 50) {
                    ToastUtils.toast("原因不能超过 50 个字");
                } else {
                    zlDialog.dismiss();
                    String url = SolneVexConfig.getZLParkHttpUrl("/api/visitor/VisitorTeamApplyAuditUpdate");
                    Map<String, String> reqParams = new HashMap<>();
                    // Status 2 carries the typed reason as audit_remark; initView then shows it in
                    // the refusal panel after getData reloads.
                    reqParams.put("audit_status", "2");
                    reqParams.put("visitor_team_apply_id", mItem.getVisitor_team_apply_id());
                    reqParams.put("audit_remark", reason);
                    NetHelper.reqPost(TeamVisitDetailActivity.this, url, reqParams, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("已拒绝");
                            getData();
                        }
                    }, true);
                }
            }
        });
        zlDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

}
