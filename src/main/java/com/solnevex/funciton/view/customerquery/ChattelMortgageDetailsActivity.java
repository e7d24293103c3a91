/*
 * Fills a chattel mortgage detail screen from the passed record, or closes at once if none
 * arrives. Registration, mortgagor and credit pairs go into three CompanyCustomItem rows, and the
 * remaining fields go into plain text views. Back is the only tap handled.
 */
package com.solnevex.funciton.view.customerquery;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.operation.park.R;
import com.solnevex.funciton.bean.businessinfo.BusiniessInfoMortgage;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.CompanyCustomItem;

/**
 * Shows a chattel mortgage record (extra "BusiniessInfoMortgage") under a transparent watermark.
 */
public class ChattelMortgageDetailsActivity extends BaseActivity {

    @BindView(R.id.view_water_mark)
    View viewWaterMark;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.credit_info)
    CompanyCustomItem mCreditInfo;
    @BindView(R.id.mortgage_info)
    CompanyCustomItem mMortgageInfo;
    @BindView(R.id.person_info)
    CompanyCustomItem mPersonInfo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_registration_authority)
    TextView mTvRegistrationAuthority;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_the_term)
    TextView mTvTheTerm;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_chattel_mortgage_details);
    }

    @Override
    protected void initData() {

        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mTitle.setText("动产抵押详情");
        // The record arrives as a Serializable extra keyed by the class's simple name.
        BusiniessInfoMortgage mortgage = (BusiniessInfoMortgage) getIntent().getSerializableExtra(BusiniessInfoMortgage.class.getSimpleName());
        // Without a record the screen closes before any field is filled, so no getter is called on
        // null.
        if (mortgage == null) {
            finish();
            return;
        }
        // Each addCustomItem call takes two label and value pairs. Only the registration date is
        // reformatted, through DateUtil.formatSubStringDate.
        mMortgageInfo.addCustomItem("登记编号",mortgage.getRegistNo(),"登记日期",DateUtil.formatSubStringDate(mortgage.getRegDate()));
        mPersonInfo.addCustomItem("抵押人证件类型",mortgage.getPersonType(),"证件号码",mortgage.getPersonNo());
        mCreditInfo.addCustomItem("种类",mortgage.getCreditKind(),"数额",mortgage.getCreditAmount());
        mTvName.setText(mortgage.getName());
        mTvRegistrationAuthority.setText(mortgage.getRegistOrg());
        mTvTheTerm.setText(mortgage.getTerm());
        mTvRange.setText(mortgage.getScope());
        mTvRemark.setText(mortgage.getRemark());
        mTvAddress.setText(mortgage.getAddress());
    }

    /**
     * The annotation takes the id from R2 while the switch compares against R, so both must refer
     * to the same back view.
     */
    @OnClick({com.solnevex.park.function.R2.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Ids other than back get no action beyond the base class handling.
        switch (view.getId()){
            case com.solnevex.park.function.R.id.back:{
                finish();
                break;
            }
        }
    }


}
