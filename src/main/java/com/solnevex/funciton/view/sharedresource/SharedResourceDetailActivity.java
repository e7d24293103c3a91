/*
 * Loads one shared-resource order by the orderId extra and lays it out as label-value rows, with
 * cancel and approve buttons while the order awaits review. initData starts a GET request. Its
 * success callback parses the reply into mSharedResourceBean, and only then does
 * initSharedResource build the rows, so the bean stays null until that reply arrives. Cancel and
 * approve each open a dialog whose confirm button posts a new status through setStatus. On success
 * setStatus hides the buttons and sets RESULT_OK.
 */
package com.solnevex.funciton.view.sharedresource;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.sharedresource.SharedResourceDetail;
import com.solnevex.park.function.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under /shared_detail/home. Callers must put the order id in the orderId
 * extra.
 */
@Route(path = "/shared_detail/home")
public class SharedResourceDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * 存放布局
     */
    @BindView(R.id.ll_contain)
    LinearLayout mLlContain;
    /**
     * 底部按钮
     */
    @BindView(R.id.ll_bom)
    LinearLayout mLlBom;

    //订单ID
    private String mOrderId = "";
    //请求的订单详情数据
    private SharedResourceDetail mSharedResourceBean;

    @Override
    public void setRootView() {
        setContentView(R.layout.function_share_resource_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("资源预订详细信息");
        // When this is empty, getOrderDetails sends nothing and the page stays blank.
        mOrderId = getIntent().getStringExtra("orderId");
        getOrderDetails();
    }

    /**
     * 展示订单详情
     */
    private void initSharedResource() {
        // Rows are appended to mLlContain and never removed, so this must run once per load; a
        // second call would duplicate every row.
        if (mSharedResourceBean != null) {
            // Status 13 is the awaiting-review state, and it is the only one that shows the
            // cancel/approve bar.
            if (mSharedResourceBean.getStatus() == 13) {
                mLlBom.setVisibility(View.VISIBLE);
            } else {
                mLlBom.setVisibility(View.GONE);
            }

            addChild("订单编号", mSharedResourceBean.getOrder_id());
            // Any status other than 13 or 15 shows as 已取消 (cancelled). An example is 9, which
            // setStatus sends for a cancel.
            addChild("状态", mSharedResourceBean.getStatus() == 13 ? "待审核" : mSharedResourceBean.getStatus() == 15 ? "已审核" : "已取消");
            addChild("使用人", mSharedResourceBean.getCreated_user_name());
            addChild("使用公司", mSharedResourceBean.getCompany_name());
            addChild("资源名称", mSharedResourceBean.getResource_name());
            addChild("资源类型", mSharedResourceBean.getType_name());
            addChild("订单内容", mSharedResourceBean.getOrder_content());
            // The 元 suffix is joined on as text, so an amount of 120 reads 120元.
            addChild("应付金额", mSharedResourceBean.getOrder_amount() + "元");
            addChild("申请事由", mSharedResourceBean.getApply_remark());
            // Payment method 0 is 公对公 (company to company); every other value is 私对公 (individual
            // to company).
            addChild("付款方式", mSharedResourceBean.getPayment_method() == 0 ? "公对公" : "私对公");
            // Invoice type 0 means no invoice, 1 means an individual, and any other value means a
            // company.
            addChild("开票发票", mSharedResourceBean.getInvoice_type() == 0 ? "无需发票" : mSharedResourceBean.getInvoice_type() == 1 ? "个人" : "企业");
            addChild("开票公司名称", mSharedResourceBean.getInvoice_name());
            addChild("纳税人识别号", mSharedResourceBean.getInvoice_code());
            addChild("开户银行", mSharedResourceBean.getInvoice_bank_name());
            addChild("银行账号", mSharedResourceBean.getInvoice_bank_code());
        }
    }

    /**
     * Builds one horizontal row spaced 10dp below the previous one. The label keeps its natural
     * width on the left. The value gets width 0 with weight 1, so it fills what is left,
     * right-aligned after a 10dp gap, and long values wrap inside the row. Both texts use - as a
     * hint, so a null or empty value shows as -.
     */
    private void addChild(String title, String content) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(this, 10);
        linearLayout.setLayoutParams(layoutParams);
        TextView tv_title = new TextView(this);
        tv_title.setText(title);
        tv_title.setTextSize(14);
        tv_title.setHint("-");
        tv_title.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.gray));
        tv_title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(tv_title);
        TextView tv_content = new TextView(this);
        tv_content.setText(content);
        tv_content.setTextSize(14);
        tv_content.setHint("-");
        tv_content.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.gray));
        tv_content.setGravity(Gravity.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.END;
        params.leftMargin = DensityUtils.dp2px(this, 10);
        tv_content.setLayoutParams(params);
        linearLayout.addView(tv_content);

        mLlContain.addView(linearLayout);

    }

    @OnClick({R.id.back, R.id.tv_cancel, R.id.tv_confirm})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);

        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.tv_cancel) {
            showCancelDialog();
        } else if (view.getId() == R.id.tv_confirm) {
            showConfirmDialog();
        }

    }

    /**
     * The dialog closes before the reason is checked. An empty reason only shows a toast, and the
     * user must tap cancel again. A non-empty reason is posted with status 9.
     */
    private void showCancelDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderEditTipDialog("请输入取消订单原因");
        dialog.setTitle("请输入取消订单原因");
        dialog.setConfirm("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String reason = dialog.getEditText().getText().toString();
                if (StringUtils.isEmpty(reason)) {
                    ToastUtils.toast("取消原因不能为空");
                } else {
                    setStatus(9, reason);
                }
            }
        });
        dialog.show();
    }

    /**
     * Approval needs no input: confirming posts status 15 with an empty reason.
     */
    private void showConfirmDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setSubTitle("提示");
        dialog.setTitle("是否审核订单？");
        dialog.setConfirm("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setStatus(15, "");
            }
        });
        dialog.show();
    }


    /**
     * 设置订单状态（9 取消，15 审核通过）
     *
     * @param status 目标状态
     * @param reason 取消原因
     */
    private void setStatus(final int status, String reason) {
        // Nothing is sent before the details load, because order_id and resource_id come from the
        // loaded bean.
        if (mSharedResourceBean != null) {
            String url = SolneVexConfig.getZLParkHttpUrl("/api/shared_resource_orders/SetStatus");
            Map<String, String> params = new HashMap<>();
            params.put("park_id", LoginUtils.getParkID(this));
            params.put("order_id", mSharedResourceBean.getOrder_id());
            params.put("reason", reason);
            // The params map holds only strings, so numbers are concatenated onto "". For example,
            // status 15 becomes "15".
            params.put("resource_id", "" + mSharedResourceBean.getResource_id());
            params.put("status", "" + status);

            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // Both outcomes hide the button bar and set RESULT_OK for the caller. The rows
                    // already shown are left as they were.
                    if (status == 9) {
                        ToastUtils.toast("取消成功！");
                        mLlBom.setVisibility(View.GONE);
                        setResult(RESULT_OK);
                    } else if (status == 15) {
                        ToastUtils.toast("审核成功！");
                        mLlBom.setVisibility(View.GONE);
                        setResult(RESULT_OK);
                    }
                }
            }, true);
        }
    }

    /**
     * 获取订单详细信息
     */
    private void getOrderDetails() {
        if (!StringUtils.isEmpty(mOrderId)) {
            String url = SolneVexConfig.getZLParkHttpUrl("/api/shared_resource_orders/GetOrderDetails");
            Map<String, String> params = new HashMap<>();
            params.put("park_id", LoginUtils.getParkID(this));
            params.put("order_id", mOrderId);
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The reply's data is parsed with fastjson into the detail bean. Rows are
                    // built only after this point.
                    mSharedResourceBean = JSONObject.parseObject(result.getRepData(), SharedResourceDetail.class);
                    initSharedResource();
                }
            }, true);
        }

    }
}
