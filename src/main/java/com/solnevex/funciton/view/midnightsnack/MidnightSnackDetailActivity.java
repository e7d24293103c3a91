/*
 * Shows the details of one invoice record and can open its PDF. initData hides the content and
 * requests the record using the intent's "id" extra. On success the content is shown, the reply is
 * parsed into mDetail, and initView fills the row list from it. The rl_next tap reads mDetail's
 * PDF address, and only a non-empty address ending in ".pdf" goes ahead. After storage permission
 * is granted, the file is downloaded to local storage and handed to SystemTool.getPdfFileIntent.
 * mDetail is set only by a successful detail reply, and both initView and the rl_next branch read
 * it.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.solnevex.funciton.bean.InvoiceBillingDetail;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.LinItemContentLeftView;
import com.solnevex.park.function.R;
import com.solnevex.park.function.R2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/midnight_snack_detail/home")
public class MidnightSnackDetailActivity extends BaseActivity {

    @BindView(R2.id.item_management_view)
    LinItemContentLeftView mItemManagementView;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.view_water_mark)
    public LinearLayout viewWaterMark;

    /**
     * Null until the first successful detail reply. Both initView and the rl_next branch
     * dereference it.
     */
    private InvoiceBillingDetail mDetail;
    private String mId; // 发票id

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_detail);
    }

    @Override
    protected void initData() {
        title.setText("夜宵详情");
        viewWaterMark.setBackground(WaterMarkUtil.drawBackgroundBitmap(this));
        mId = getIntent().getStringExtra("id");
        // INVISIBLE hides the unfilled rows while keeping their layout space until the request
        // succeeds and the success callback reveals them.
        findViewById(R.id.scroll_view).setVisibility(View.INVISIBLE);
        getUserInvoiceRecordModel(true);
    }

    /**
     * 获取某一条发票详情
     */
    private void getUserInvoiceRecordModel(boolean isProgress) {
        String url = SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceRecordModel");
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
                // Must be assigned before initView, which reads every displayed value from
                // mDetail.
                mDetail = JSON.parseObject(result.getRepData(), InvoiceBillingDetail.class);
                initView();
            }
        }, isProgress);
    }

    private void initView() {
        // Clears earlier rows, so calling initView again rebuilds the list rather than appending
        // to it.
        mItemManagementView.removeAllViews();
        mItemManagementView.setTitleSize(15);
        mItemManagementView.setTitleColorRes(R.color.light_black);
        mItemManagementView.setContentSize(15);
        mItemManagementView.setContentColorRes(R.color.light_black);
        mItemManagementView.addItemView("发票抬头", mDetail.getInvoiceTitle(), false);

        //抬头类型，1－企业，其余为个人
        if (mDetail.getInvoiceType() == 1) {
            mItemManagementView.addItemView("抬头类型", "企业", false);
        } else {
            mItemManagementView.addItemView("抬头类型", "个人", false);
        }
        mItemManagementView.addItemView("发票金额", "¥" + StringUtils.formatDecimalDivide(mDetail.getTotalAmount()), false);
        mItemManagementView.addItemView("开票日期", DateUtil.format(mDetail.getCreateTime(), DateUtil.PATTERN_YMD_HMS), false);
        mItemManagementView.addItemView("收款方", mDetail.getCompanyName(), false);
        mItemManagementView.addItemView("发票代码", mDetail.getInvoiceCode(), false);
        mItemManagementView.addItemView("发票号码", mDetail.getInvoiceNumber(), false);
        mItemManagementView.addItemView("开票内容", mDetail.getInvoiceContent(), true);
    }

    @Override
    @OnClick({R2.id.back, R2.id.rl_next})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_next) {
            // A null or empty address does nothing and shows no message. A non-PDF address shows a
            // toast. endsWith is case-sensitive, so "a.PDF" is rejected.
            String filePath = mDetail.getPdfUrl();
            if (!StringUtils.isEmpty(filePath)) {
                if (filePath.endsWith(".pdf")) {
                    // Permission is requested on every tap. The callback reads mDetail.getPdfUrl()
                    // again rather than filePath, which gives the same value unless mDetail is
                    // replaced in between.
                    PermissionUtils.requestSDCard(this, new PermissionsResultImpl() {
                        @Override
                        public void onSuccess() {
                            openPdf(mDetail.getPdfUrl());
                        }
                    });
                } else {
                    ToastUtils.toast("仅支持pdf");
                }
            }
        }
    }

    /**
     * 根据路径下载并打开pdf
     *
     * @param pdfUrl 发票下载路径
     */
    private void openPdf(final String pdfUrl) {
        // The file name is "solnevex" plus the current thread's CPU time in milliseconds, e.g.
        // "solnevex1234". No extension is added.
        NetHelper.fileDownload(this, pdfUrl, new FileCallback(SDCardUtils.PROPERTY_FILE.getAbsolutePath(), "solnevex" + SystemClock.currentThreadTimeMillis()) {
            @Override
            public void onSuccess(Response<File> response) {
                // The downloaded file's path is logged, and the file is then passed as-is to
                // SystemTool.getPdfFileIntent to be opened.
                File body = response.body();
                ZLLogger.debug("下载pdf文件路径：" + body.getAbsolutePath());
                SystemTool.getPdfFileIntent(MidnightSnackDetailActivity.this, body);
            }
        });
    }
}
