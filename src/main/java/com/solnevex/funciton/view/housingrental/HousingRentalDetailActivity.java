/*
 * Shows one rental appointment request and the actions its status allows. initData reads the
 * HousingRentalItem passed in the intent, shows the requester's name and phone as the title,
 * prepares a hidden watermark and calls getDataAll, which fetches the full record by its apply id.
 * On success the watermark becomes visible and bindItems rebuilds the rows and buttons from the
 * fetched item. The follow-up, assign and lease buttons open other screens with request code
 * 10000, and any return from them reloads the record and sets result code 10000 for this screen's
 * caller.
 */
package com.solnevex.funciton.view.housingrental;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jd.operation.park.R;
import com.solnevex.funciton.bean.housingrental.HousingRentalItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.LinItemView;

import java.util.HashMap;
import java.util.Map;

/**
 * @Describe 预约租房申请详情界面
 */
public class HousingRentalDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.item_view)
    LinItemView mItemView;
    @BindView(R.id.tv_follow_up)
    TextView mTvFollowUp;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.ll_content)
    LinearLayout mLLContent;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    /**
     * Starts as the item from the intent, whose apply id drives the first request, and is replaced
     * by the parsed server copy on each successful load.
     */
    private HousingRentalItem mItem;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.housing_rental_detail);
    }

    @Override
    protected void initData() {
        // The caller must put a HousingRentalItem under the class's simple name; if it is absent,
        // mItem is null and the next line throws.
        mItem = (HousingRentalItem) getIntent().getSerializableExtra(HousingRentalItem.class.getSimpleName());
        mTitle.setText(mItem.getSubscribe_user_name() + "  " + mItem.getSubscribe_user_tel());

        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        // The watermark stays invisible, with its layout space kept, until the first successful
        // load, so it only appears together with fetched data.
        viewWaterMark.setVisibility(View.INVISIBLE);

        getDataAll(true);
    }

    /**
     * Rebuilds the whole detail area on each call, so a reload after a child screen replaces the
     * rows and buttons rather than adding to them. The click handlers capture the item passed in
     * here.
     */
    private void bindItems(final HousingRentalItem mItem) {
        // 数据加载
        mItemView.removeAllViews();
        // Every status-dependent view is hidden first, and each case then shows only its own
        // views. An unknown status leaves no buttons, no remark and an empty status label.
        mTvFollowUp.setVisibility(View.GONE);
        mTvConfirm.setVisibility(View.GONE);
        mLLContent.setVisibility(View.GONE);
        mItemView.setTitleSize(15.0F);
        mItemView.setContentSize(13.0F);
        mItemView.setTitleColorRes(com.solnevex.park.function.R.color.violet_fm_2);
        mItemView.setContentColorRes(com.solnevex.park.function.R.color.violet_fm_2);
        String mTypeName = "";
        // Status 0 offers follow-up and assigning a salesperson, status 1 offers viewing the
        // lease, and status 2 offers follow-up and shows the stored remark.
        switch (mItem.getRent_status()) {
            case 0:
                mTypeName = "待跟进";
                mTvFollowUp.setVisibility(View.VISIBLE);
                mTvConfirm.setVisibility(View.VISIBLE);
                mTvFollowUp.setText("跟进");
                mTvConfirm.setText("分配业务员");
                mTvFollowUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(HousingRentalDetailActivity.this, HousingFollowUpActivity.class);
                        mIntent.putExtra(HousingRentalItem.class.getSimpleName(), mItem);
                        startActivityForResult(mIntent, 10000);
                    }
                });
                mTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(HousingRentalDetailActivity.this, HousingDistributionActivity.class);
                        mIntent.putExtra(HousingRentalItem.class.getSimpleName(), mItem);
                        startActivityForResult(mIntent, 10000);
                    }
                });
                break;
            case 1:
                mTypeName = "已签约";
                mTvFollowUp.setVisibility(View.GONE);
                // The lease button appears only when a lease id exists: an id of "0" or an empty
                // id hides it, while "57" shows it. A button set to GONE cannot be tapped, so the
                // listener below only matters when the button is shown.
                if (StringUtils.isEmpty(mItem.getLease_id()) || "0".equals(mItem.getLease_id())) {
                    mTvConfirm.setVisibility(View.GONE);
                } else {
                    mTvConfirm.setVisibility(View.VISIBLE);
                }
                mTvConfirm.setText("查看租约");
                mTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(HousingRentalDetailActivity.this, HousingInfoDetailActivity.class);
                        mIntent.putExtra(HousingRentalItem.class.getSimpleName(), mItem);
                        startActivityForResult(mIntent, 10000);
                    }
                });
                break;
            case 2:
                mTvFollowUp.setVisibility(View.VISIBLE);
                mTvConfirm.setVisibility(View.GONE);
                mLLContent.setVisibility(View.VISIBLE);
                mTvFollowUp.setText("跟进");
                mTypeName = "拒绝签约";
                mContent.setText(mItem.getRent_remark());
                mTvFollowUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(HousingRentalDetailActivity.this, HousingFollowUpActivity.class);
                        mIntent.putExtra(HousingRentalItem.class.getSimpleName(), mItem);
                        startActivityForResult(mIntent, 10000);
                    }
                });
                break;
        }

        // The first row repeats the name and phone and carries the status label chosen above,
        // coloured travel_blue.
        mItemView.addItemView(mItem.getSubscribe_user_name() + "  " + mItem.getSubscribe_user_tel(),
                " ", mTypeName, ContextCompat.getColor(this, com.solnevex.park.function.R.color.travel_blue), false, false,
                false, false, null);
        mItemView.addItemView("房源名称", mItem.getRent_house_name());
        // Both times arrive in PATTERN_YMD_HMS form and are converted to DateUtil.PATTERN for
        // display.
        String mCreateTime = DateUtil.formatString(mItem.getCreate_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN);
        String mLookHouseTime = DateUtil.formatString(mItem.getLook_house_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN);
        mItemView.addItemView("创建时间", mCreateTime);
        mItemView.addItemView("看房时间", mLookHouseTime);
        // The square-metre sign is appended straight after the area value.
        mItemView.addItemView("房屋面积", mItem.getRent_house_area() + "m\u00B2");
        // Order types 0, 1 and 2 each map to a fixed channel label; any other value leaves out the
        // channel row.
        if (mItem.getOrder_type() == 0) {
            mItemView.addItemView("下单渠道", "线下");
        } else if (mItem.getOrder_type() == 1) {
            mItemView.addItemView("下单渠道", "微信");
        } else if (mItem.getOrder_type() == 2) {
            mItemView.addItemView("下单渠道", "App");
        }

        mItemView.addItemView("用户来源", mItem.getUser_source_type_name());
        mItemView.addItemView("业务人员", mItem.getBusiness_user_name() + "  " + mItem.getBusiness_user_tel());
    }

    @OnClick({com.solnevex.park.function.R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.park.function.R.id.back) {
            finish();
        }
    }

    /**
     * showPro is passed straight through to NetHelper.reqGet: the first load passes true, and
     * reloads after a child screen pass false.
     */
    private void getDataAll(final boolean showPro) {
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/rent_subscribe/GetRentSubscribeApplyModel");
        // The id is read from the current mItem, so later reloads use the id of the last parsed
        // copy.
        params.put("rent_subscribe_apply_id", mItem.getRent_subscribe_apply_id());

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                viewWaterMark.setVisibility(View.VISIBLE);

                // repData is parsed with fastjson into a new item, which replaces the previous one
                // before the view is rebuilt.
                mItem = JSONObject.parseObject(result.getRepData(), HousingRentalItem.class);
                bindItems(mItem);
            }
        }, showPro);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return under request code 10000 reloads without a progress indicator, whatever
        // result code the child sent. Result code 10000 is then set for this screen's caller.
        if (requestCode == 10000) {
            getDataAll(false);
            setResult(10000);
        }
    }
}
