/*
 * Shows one dishonest-debtor (loss of trust) record passed in the launching intent. initData draws
 * the watermark, sets the title and reads the record stored under its class's simple name.
 * initView copies the record's fields into the bound text views, or finishes the screen when the
 * intent carried no record. A back click also finishes the screen.
 */
package com.solnevex.funciton.view.customerquery;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.businessinfo.BusiniessInfoBreakfaith;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;

public class LossOfTrustDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_water_mark)
    View viewWaterMark;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_court)
    TextView mTvCourt;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_happening)
    TextView mTvHappening;
    @BindView(R.id.tv_basis_number)
    TextView mTvBasisNumber;
    @BindView(R.id.tv_case_number)
    TextView mTvCaseNumber;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_obligation)
    TextView mTvObligation;
    @BindView(R.id.tv_filing_time)
    TextView mTvFilingTime;
    @BindView(R.id.tv_release_time)
    TextView mTvReleaseTime;

    private BusiniessInfoBreakfaith mItem;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_loss_of_trust);
    }

    @Override
    protected void initData() {
        // The watermark is a transparent bitmap set as the background of the dedicated view.
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mTitle.setText("失信详情");
        // The lookup key is BusiniessInfoBreakfaith's simple name, which the launching screen has
        // to match.
        mItem = (BusiniessInfoBreakfaith) getIntent().getSerializableExtra(BusiniessInfoBreakfaith.class.getSimpleName());
        initView();
    }

    public void initView() {
        // With no record the screen closes at once, before any field is touched.
        if (mItem == null) {
            finish();
        } else {
            mTvName.setText(mItem.getName());
            mTvNum.setText(mItem.getOrgno());
            mTvCourt.setText(mItem.getExecutegov());
            mTvHappening.setText(mItem.getExecutestatus());
            mTvBasisNumber.setText(mItem.getExecuteno());
            mTvCaseNumber.setText(mItem.getAnno());
            // The filing and publication dates go through DateUtil.formatSubStringDate. Every
            // other value is shown as the getter returns it.
            mTvFilingTime.setText(DateUtil.formatSubStringDate(mItem.getLiandate()));
            mTvReleaseTime.setText(DateUtil.formatSubStringDate(mItem.getPublicdate()));
            mTvObligation.setText(mItem.getActionremark());
        }
    }

    @OnClick({com.solnevex.park.function.R.id.back
    })
    @Override
    public void limitClick(View view) {
        // The base class limitClick runs first, then only the back id closes the screen.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        }

    }
}
