/*
 * Shows one equity pledge record passed in the launching intent. initData draws the watermark,
 * sets the title and reads the record stored under its class's simple name. initView then fills
 * each text field from it, or closes the screen when no record was passed.
 */
package com.solnevex.funciton.view.customerquery;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.businessinfo.BusiniessInfoPledge;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;

/**
 * 描   述 :股权出质详情
 */

public class EquityPledgeDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_water_mark)
    View viewWaterMark;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_card_num)
    TextView mTvCardNum;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_pledgee)
    TextView mTvPledgee;
    @BindView(R.id.tv_pledgee_num)
    TextView mTvPledgeeNum;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private BusiniessInfoPledge mItem;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_equity_pledge);
    }

    @Override
    protected void initData() {
        // A transparent watermark bitmap is drawn behind the content of this screen.
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mTitle.setText("股权出质详情");
        // The extra's key is the bean class's simple name, so the sender must store the record
        // under that same key.
        mItem = (BusiniessInfoPledge) getIntent().getSerializableExtra(BusiniessInfoPledge.class.getSimpleName());
        initView();
    }

    public void initView() {
        // Without a record there is nothing to show, so the screen closes instead of showing empty
        // fields.
        if (mItem == null) {
            finish();
        } else {
            mTvNum.setText(mItem.getRegistNo());
            mTvState.setText(mItem.getStatus());
            mTvName.setText(mItem.getPledgor());
            mTvCardNum.setText(mItem.getPledgorNo());
            mTvCount.setText(mItem.getPledgedAmount());
            mTvPledgee.setText(mItem.getPledgee());
            mTvPledgeeNum.setText(mItem.getPledgeeNo());
            // Only the registration date goes through DateUtil.formatSubStringDate; the other
            // values are shown as received.
            mTvTime.setText(DateUtil.formatSubStringDate(mItem.getRegDate()));
        }
    }

    @OnClick({com.solnevex.park.function.R.id.back
    })
    @Override
    public void limitClick(View view) {
        // The base class click handling runs before the back check.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        }

    }
}
