package com.solnevex.funciton.view.customerquery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhihu.matisse.R;
import com.solnevex.funciton.bean.businessinfo.BusiniessInfoBreakfaith;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;

/**
 * Detail screen for one 失信 record passed in through the intent.
 */
public class LossOfTrustDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.jd.operation.park.R.id.shop_info_pics)
    View viewWaterMark;
    @BindView(com.jd.operation.park.R.id.keyboard)
    TextView mTvName;
    @BindView(com.jd.operation.park.R.id.rl_repair_date)
    TextView mTvNum;
    @BindView(com.solnevex.park.msg.R.id.four_lin)
    TextView mTvCourt;
    @BindView(com.solnevex.library.R.id.ll_next)
    TextView mTvUnit;
    @BindView(com.solnevex.park.msg.R.id.stats_new_client_today_num)
    TextView mTvHappening;
    @BindView(com.solnevex.park.msg.R.id.stats_unit_price_num)
    TextView mTvBasisNumber;
    @BindView(com.solnevex.park.msg.R.id.order_singular_view)
    TextView mTvCaseNumber;
    @BindView(com.jd.operation.park.R.id.ll_privacy)
    TextView mTvDetail;
    @BindView(com.solnevex.park.msg.R.id.stats_new_client_today_view)
    TextView mTvObligation;
    @BindView(com.solnevex.park.msg.R.id.order_singular_num)
    TextView mTvFilingTime;
    @BindView(com.solnevex.park.msg.R.id.stats_unit_price_view)
    TextView mTvReleaseTime;

    private BusiniessInfoBreakfaith mItem;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_loss_of_trust);
    }

    @Override
    protected void initData() {
        // The watermark is laid behind the record's fields as the view's background.
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);
        mTitle.setText("失信详情");
        // The record arrives as a Serializable extra keyed by the class's simple name. Senders
        // must use the same key.
        mItem = (BusiniessInfoBreakfaith) getIntent().getSerializableExtra(BusiniessInfoBreakfaith.class.getSimpleName());
        initView();
    }

    public void initView() {
        // Without a record the screen closes instead of showing empty fields.
        if (mItem == null) {
            finish();
        } else {
            mTvName.setText(mItem.getName());
            mTvNum.setText(mItem.getOrgno());
            mTvCourt.setText(mItem.getExecutegov());
            mTvHappening.setText(mItem.getExecutestatus());
            mTvBasisNumber.setText(mItem.getExecuteno());
            mTvCaseNumber.setText(mItem.getAnno());
            // Both the filing and release dates go through DateUtil.formatSubStringDate before
            // display.
            mTvFilingTime.setText(DateUtil.formatSubStringDate(mItem.getLiandate()));
            mTvReleaseTime.setText(DateUtil.formatSubStringDate(mItem.getPublicdate()));
            mTvObligation.setText(mItem.getActionremark());
        }
    }

    @OnClick({com.solnevex.park.function.R.id.back
    })
    @Override
    public void limitClick(View view) {
        // The base handling runs for every bound click. Only back finishes the screen.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        }

    }
}
