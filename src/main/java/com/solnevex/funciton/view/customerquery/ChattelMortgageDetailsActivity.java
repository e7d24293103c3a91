package com.solnevex.funciton.view.customerquery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.operation.park.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.CompanyCustomItem;

/**
 * Shows a chattel mortgage record under a transparent watermark.
 */
public class ChattelMortgageDetailsActivity extends BaseActivity {

    @BindView(R.id.shop_info_pics)
    View viewWaterMark;
    @BindView(com.zhihu.matisse.R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_owner)
    CompanyCustomItem mCreditInfo;
    @BindView(R.id.iv_order)
    CompanyCustomItem mMortgageInfo;
    @BindView(R.id.ll_early_warning)
    CompanyCustomItem mPersonInfo;
    @BindView(R.id.keyboard)
    TextView mTvName;
    @BindView(R.id.ll_order)
    TextView mTvRegistrationAuthority;
    @BindView(R.id.tv_tenant)
    TextView mTvRemark;
    @BindView(R.id.ll_owner)
    TextView mTvTheTerm;
    @BindView(R.id.ll_tenant)
    TextView mTvRange;
    @BindView(R.id.tv_property)
    TextView mTvAddress;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_chattel_mortgage_details);
    }

    @Override
    protected void initData() {

        // This screen uses the transparent watermark bitmap, while the card detail screen uses the
        // white one.
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        viewWaterMark.setBackground(drawable);
        mTitle.setText("动产抵押详情");
        mMortgageInfo.addCustomItem("登记编号","12131231231231231232_1","登记日期","2016-08-02");
        mPersonInfo.addCustomItem("抵押人证件类型","营业执照","证件号码","231313131313313");
        mCreditInfo.addCustomItem("种类","财务债权","数额","3000万人民币");
    }

    @OnClick({com.solnevex.park.function.R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Only back is handled. Taps from any other id do nothing after super.limitClick.
        switch (view.getId()){
            case com.solnevex.park.function.R.id.back:{
                finish();
                break;
            }
        }
    }


}
