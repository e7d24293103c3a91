/*
 * Lets the user pick a start date, an end date and an email address, then asks the server to mail
 * the records for that range to that address. After the views are bound, initData sets the title
 * and watermark, and initView fills both date labels with today's date and builds the two dialog
 * date pickers. Each picker writes its chosen date back into its own label. The export request
 * later reads those label texts directly, so the dates sent are exactly the ones on screen.
 * limitClick routes taps: back closes the screen, the two date rows open their pickers, and the
 * add row opens a confirm dialog whose confirm button validates the address and then calls
 * exportRecords.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solnevex.funciton.bean.InvoiceBillingDetail;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLDialog;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.park.function.R;
import com.solnevex.park.function.R2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 导出
 */
public class MidnightSnackDataOutActivity extends BaseActivity {

    /**
     * Set by the generated binding class from these ids. Null before binding and again after
     * unbind.
     */
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R2.id.edit_email)
    EditText mEditEmail;
    @BindView(R2.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * Built once in initStartLunarPicker. The submit and cancel buttons in its custom layout reach
     * the picker through this field, not a local variable.
     */
    private TimePickerView pvStartCustomLunar;

    private InvoiceBillingDetail mDetail;
    private String mId; // 发票id

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_data_out);
    }

    @Override
    protected void initData() {
        title.setText("记录导出");
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mId = getIntent().getStringExtra("id");
        // Must run before any date row can be tapped, because limitClick calls show() on the two
        // pickers that this builds.
        initView();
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
                mDetail = JSON.parseObject(result.getRepData(), InvoiceBillingDetail.class);
            }
        }, isProgress);
    }

    private void initView() {
        // Both labels start as the same formatted current date. exportRecords sends these strings
        // as they are, so an export with no picker changes uses today for both ends.
        mTvStartTime.setText(DateUtil.format(new Date(), DateUtil.PATTERN_Y));
        mTvEndTime.setText(DateUtil.format(new Date(), DateUtil.PATTERN_Y));
        initStartLunarPicker(mTvStartTime);
        initEndLunarPicker(mTvEndTime);
    }

    /**
     * Builds the start-date picker as a dialog. setType enables only the first three of its six
     * columns, and the chosen date is written into showTime.
     */
    private void initStartLunarPicker(TextView showTime) {
        pvStartCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same pattern as the default in initView, so every label value reaching
                // exportRecords has one format.
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_Y));
            }
        })
                .setRangDate(null, null)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.btn_submit);
                        final TextView btnCancel = v.findViewById(R.id.btn_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                pvStartCustomLunar.returnData();
                                pvStartCustomLunar.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartCustomLunar.dismiss();
                            }
                        });

                    }
                })
                .build();
    }

    /**
     * Mirrors initStartLunarPicker. It differs only in that it stores to and dismisses
     * pvEndCustomLunar and writes into the end-date label it is given.
     */
    private void initEndLunarPicker(final TextView showTime) {
        pvEndCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_Y));
            }
        })
                .setRangDate(null, null)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.btn_submit);
                        TextView btnCancel = v.findViewById(R.id.btn_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                pvEndCustomLunar.returnData();
                                pvEndCustomLunar.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndCustomLunar.dismiss();
                            }
                        });

                    }
                })
                .build();
    }

    /**
     * Declared after the method that assigns it. Field order has no effect in Java, and this field
     * is set in initEndLunarPicker during initData.
     */
    private TimePickerView pvEndCustomLunar;


    /**
     * Dispatches on the tapped view's id. The two picker branches assume initView has already
     * built both pickers.
     */
    @Override
    @OnClick({R2.id.back, R2.id.rl_start_time, R2.id.rl_end_time, R2.id.ll_add})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_start_time) { // 开始时间
            pvStartCustomLunar.show();
        } else if (v.getId() == R.id.rl_end_time) { // 结束时间
            pvEndCustomLunar.show();
        } else if (v.getId() == R.id.ll_add) { // 添加邮箱
            // The address is checked only when the dialog is confirmed, using the field's text at
            // that moment. A valid one has the server mail the records of the picked dates.
            ZLDialog dialog = new ZLDialog(this);
            dialog.builderSelectTipDialog();
            // The address shown here is the untrimmed field text at the moment the dialog opens.
            // exportRecords sends the trimmed text.
            dialog.setContent("进出记录将发送至" + mEditEmail.getText().toString() + ",请确认邮箱地址正确无误");
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the address fails the check, only a toast appears and the dialog stays
                    // open, because dismiss is called only from exportRecords' success path.
                    if(StringUtils.isEmail(mEditEmail.getText().toString())){
                        exportRecords(dialog);
                    }else{
                        ToastUtils.toast("格式不正确");
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Asks the server to mail the order records from the start to the end date to the address.
     */
    private void exportRecords(final ZLDialog dialog) {
        // Sends three strings: the trimmed address and the two label texts exactly as formatted,
        // for example two identical dates when neither picker was used.
        Map<String, Object> params = new HashMap<>();
        params.put("email", mEditEmail.getText().toString().trim());
        params.put("startTime", mTvStartTime.getText().toString());
        params.put("endTime", mTvEndTime.getText().toString());
        // The true argument shows progress while the request runs. Only onSuccess is overridden,
        // so the dialog is dismissed and the success toast shown only after a successful reply.
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/UserOrder/exportUserOrder"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("成功");
                dialog.dismiss();
            }
        }, true);
    }
}
