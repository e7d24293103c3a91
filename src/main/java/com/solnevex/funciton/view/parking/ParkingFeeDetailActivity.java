/*
 * Shows the charge details of one parking order and starts a QR scan to collect its payment. The
 * order arrives as a Serializable intent extra in initData and is kept in mBean, and initStateView
 * copies its fields into the bound text views. getData can fetch the same order again by its trade
 * number and redraw the views from the reply. Pressing the pay button asks for camera permission
 * and, once granted, opens CaptureActivity with the order and a "parking_fee" model name. The
 * activity is registered on EventBus in initData, unregistered in onDestroy, and closes itself
 * when a MessageEvent with code 1116 arrives.
 */
package com.solnevex.funciton.view.parking;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jd.operation.park.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkCarOrderResp;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.status.PermissionsRequest;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParkingFeeDetailActivity extends BaseActivity {

    @BindView(R.id.car_num)
    TextView mCarNum;//车牌
    @BindView(R.id.tv_order_num)
    TextView mOrderNum;//订单号
    @BindView(R.id.tv_total)
    TextView mTvTotal;//总计
    @BindView(R.id.collect_fees)
    TextView mCollectFees;//应收费用
    @BindView(R.id.ll_pay_top)
    RelativeLayout mLlPayTop;
    @BindView(R.id.ll_pay_mid)
    LinearLayout mLlPayMid;
    @BindView(R.id.parking_info)
    TextView mParkingInfo;
    @BindView(R.id.parking_length)
    TextView mParkingLength;//停车时长
    @BindView(R.id.pay_now)
    TextView mPayNow;//立即缴费
    @BindView(R.id.parking_pay_tip)
    TextView mPayTip;

    /**
     * 停车费用
     */
    @BindView(R.id.parking_serviceFee)
    TextView mParkingServiceFee;


    /**
     * 抵扣金额
     */
    @BindView(R.id.parking_deductFee)
    TextView mParkingDeductFee;



    /**
     * 停车场名称
     */
    @BindView(R.id.parking_lot)
    TextView mParkingLot;

    /**
     * 驶入时间
     */
    @BindView(R.id.tv_einlass)
    TextView mTvEinlass;

    /**
     * 驶离时间
     */
    @BindView(R.id.ordering_time)
    TextView mOrderingTime;

    @BindView(R.id.ll_ordering_time)
    LinearLayout mLlOrderingTime;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    @BindView(R.id.ll_parking_deductfee)
    LinearLayout mLLParkingDeductfee;
    /**
     * Current order shown on screen; null until initData reads the extra, and replaced by whatever
     * getData parses, so the pay button does nothing while it is null.
     */
    private ParkCarOrderResp mBean;

    @Override
    public void setRootView() {
        // The layout comes from com.solnevex.park.function.R, the same R the view binding looks
        // ids up in, so every bound id must exist in this layout.
        setContentView(com.solnevex.park.function.R.layout.parking_fee_detail);
    }

    @Override
    public void initData() {
        mTitle.setText("停车收费");
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewWaterMark.setBackground(WaterMarkUtil.drawBackgroundBitmap(this));

        // The extra key is the class's simple name, "ParkCarOrderResp"; the same key is used when
        // the order is handed on to the scanner.
        mBean = (ParkCarOrderResp) getIntent().getSerializableExtra(ParkCarOrderResp.class.getSimpleName());
        // Without the extra the views keep their layout defaults.
        if (mBean != null)
            initStateView(mBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads mBean's trade number, so it must run after initData has set mBean. If the reply parses
     * to null, mBean becomes null and the views keep their old text.
     */
    public void getData() {

        String url = SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/parkCarOrder/getParkCarOrderByOrder");
        Map<String, Object> map = new HashMap<>();
        map.put("outTradeNo", mBean.getOutTradeNo());
        NetHelper2.reqPostJson(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply's repData string is parsed straight into a new order object, replacing
                // the one from the intent.
                mBean = JSONObject.parseObject(result.getRepData(), ParkCarOrderResp.class);
                if (mBean != null)
                    initStateView(mBean);
            }
        }, false);
    }

    @Override
    @OnClick({com.solnevex.park.function.R.id.back, com.solnevex.park.function.R.id.pay_now})
    public void limitClick(View view) {
        // The base handler runs first for both buttons before this class picks the action by view
        // id.
        super.limitClick(view);
        if (view.getId() == com.solnevex.park.function.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.park.function.R.id.pay_now) {
            if (mBean != null) {
                String[] perms = {Manifest.permission.CAMERA};
                PermissionsRequest reqPermission = new PermissionsRequest(this);
                reqPermission.setValue(perms, "拍照需要摄像头权限");
                reqPermission.setResult(new PermissionsResultImpl() {
                    @Override
                    public void onSuccess() {
                        Intent mIntent = new Intent(ParkingFeeDetailActivity.this, CaptureActivity.class);
                        mIntent.putExtra("model_name", "parking_fee");
                        // The scanner receives the order under the same simple-name key this
                        // activity reads it with.
                        mIntent.putExtra(ParkCarOrderResp.class.getSimpleName(), mBean);
                        startActivity(mIntent);
                    }
                });
                // The request is only started here; the scanner opens from onSuccess, after the
                // camera permission is granted.
                reqPermission.reqActivity();

            }
        }
    }

    //通知用户缴费完成
    private void reqJsstPayNotice() {
        // Sends a GET with the park id of the user stored in shared preferences and the order's
        // trade number; on success it opens the result screen and closes this one.
        String url = SolneVexConfig.getZLUserHttpUrl("/api/Jsst/JsstPayNotice");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("park_id", SharedPreferencesHelper.getUserFromSP(this).getOwner_park().getPark_id());
        reqParams.put("order", mBean.getOutTradeNo());
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                startActivity(new Intent(ParkingFeeDetailActivity.this, ParkingFeeDetaiResultActivity.class));
                finish();
            }
        }, true);
    }

    /**
     * 加载订单信息
     */
    private void initStateView(ParkCarOrderResp mBean) {
        // The parameter shadows the field, so every view is filled from the order passed in.
        // Example: parkName "A" shows as "A停车场". mCollectFees, mOrderingTime and mLlOrderingTime
        // are not touched here.
        if (mBean != null) {
            mCarNum.setText(mBean.getCarNo());
            mParkingLot.setText(mBean.getParkName() + "停车场");
            // Fees are yuan with decimals, formatted by hold3Decimal. A null fee throws here.
            mTvTotal.setText(StringUtils.hold3Decimal(mBean.getTotalFee().doubleValue()));
            // The park time shown is derived from serviceFeeTime by DateUtil, not from the entry
            // time.
            mParkingLength.setText(DateUtil.formatParkTime(mBean.getServiceFeeTime()));
            mTvEinlass.setText(mBean.getServicesTime());
            mOrderNum.setText(mBean.getOutTradeNo());
            // The service fee gets a 元 suffix and the deduction below gets a leading minus as
            // well; the total above gets neither.
            mParkingServiceFee.setText(StringUtils.hold3Decimal(mBean.getServiceFee().doubleValue())+"元");
            mParkingDeductFee.setText("-"+StringUtils.hold3Decimal(mBean.getDeductFee().doubleValue())+"元");
            mPayNow.setText("扫码收款");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Any other code is ignored; the handler runs on the main thread because of the MAIN
        // thread mode.
        if (messageEvent.getCode() == 1116) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration is checked first so that destroying an activity that never reached initData
        // does not fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
