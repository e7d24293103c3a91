/*
 * Shows a park company's basic details. initData reads the company_id extra and posts it to the
 * company-details endpoint. A successful reply is parsed into mItem and spread over the header
 * item rows and text views by initCompanyView. The scroll view holding the details is hidden on
 * any failure, or when the reply parses to nothing. limitClick closes the screen on back and
 * starts a phone call to the company through PermissionUtils.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.ParkCompanyDetailResp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.CompanyCustomItem;
import com.solnevex.library.widget.FolderTextView;
import com.solnevex.park.function.R;
import com.solnevex.park.function.R2;

import java.util.HashMap;
import java.util.Map;

public class CompanyBasicInfoActivity extends BaseActivity {

    /**
     * Taken from the launching intent's company_id extra and sent unchanged as the request id;
     * getStringExtra yields null if the extra is missing.
     */
    private String mCompanyId;
    /**
     * Filled by the success callback and read by initCompanyView and the phone tap in limitClick;
     * null until a reply has been parsed.
     */
    private ParkCompanyDetailResp mItem;

    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R2.id.company_custom_item)
    CompanyCustomItem mCompanyCustomItem;
    @BindView(R2.id.tv_desc)
    TextView mTvDesc;
    @BindView(R2.id.tv_desc_more)
    TextView mTvDescMore;
    @BindView(R2.id.tv_website)
    TextView mTvWebsite;
    @BindView(R2.id.tv_tel)
    TextView mTvTel;
    @BindView(R2.id.tv_fax)
    TextView mTvFax;
    @BindView(R2.id.tv_work_address)
    TextView mTvWorkAddress;
    @BindView(R2.id.tv_email)
    TextView mTvEmail;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.tv_business_scope)
    TextView mTvBusinessScope;
    @BindView(R2.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R2.id.tv_turnover)
    FolderTextView mTvTurnover;
    @BindView(R2.id.view_water_mark)
    View viewWaterMark;


    @Override
    public void setRootView() {
        setContentView(R.layout.function_company_basic_info);
    }

    @Override
    protected void initData() {
        // The watermark bitmap is drawn on the overlay view before any data loads.
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        // Keeps the title blank until initCompanyView puts the company name there.
        mTitle.setText("");
        mCompanyId = getIntent().getStringExtra("company_id");
        // Passes true as the show flag for this first load.
        getParkCompanysID(true);
    }


    /**
     * 获取企业信息-企业ID
     */
    private void getParkCompanysID(boolean show) {
        // Resolves the endpoint path against the park gateway base from SolneVexConfig.
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/company/getParkCompanyDetails");

        Map<String, Object> reqParams = new HashMap<>();
        // The body carries the single key id; a null mCompanyId is still put into the map.
        reqParams.put("id", mCompanyId);

        // Each callback sets mScrollView's visibility, so the details area reflects the outcome of
        // the latest request.
        NetHelper2.reqPostJson(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The view is made visible before initCompanyView runs, and initCompanyView hides
                // it again if the parsed result is null.
                mItem = ZLJson.bean(result.getRepData(), ParkCompanyDetailResp.class);
                mScrollView.setVisibility(View.VISIBLE);
                initCompanyView();
            }

            @Override
            public void onError(NetBean error) {
                mScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onNetConned(NetBean error) {
                // A network-connection failure is handled the same way as a server error.
                mScrollView.setVisibility(View.GONE);
            }
        }, show);

    }


    private void initCompanyView() {
        // Hides the details when the request succeeded but its body gave no usable item.
        if (mItem == null) {
            mScrollView.setVisibility(View.GONE);
        } else {
            //title企业名称
            mTitle.setText(mItem.getCompanyName());
            //企业信息-企业简称，法定代表人
            mCompanyCustomItem.addCustomItem("企业简称", mItem.getCompanyShortName(), "法定代表人", mItem.getUserName());
            // Each addCustomItem call takes two label and value pairs, so every call here pairs
            // two fields of the response.
            mCompanyCustomItem.addCustomItem("注册资本", mItem.getRegisteredCapital(), "企业类型", mItem.getCompanyType());
            // The left label comes from the response's certificate type rather than fixed text;
            // the establish time is reformatted from a full date-time to the day.
            mCompanyCustomItem.addCustomItem(
                    mItem.getCertificatesType(),
                    mItem.getCompanyOrgid(),
                    "成立时间",
                    DateUtil.formatString(
                            mItem.getEstablishTime(),
                            DateUtil.PATTERN_YMD_HMS,
                            DateUtil.PATTERN_Y)
            );
            mCompanyCustomItem.addCustomItem("年营业额", mItem.getAnnualTurnover(), "员工人数", mItem.getNumberOfEmployees());
            mTvIndustry.setText(mItem.getIndustryLabel());
            mTvTurnover.setText(mItem.getProductions());
            mTvTurnover.setCanFoldAgain(false);

            mTvDesc.setText(StringUtils.doEmptyHtml(mItem.getCompanyDesc()));
            mTvWebsite.setText(mItem.getCompanyUrl());
            mTvTel.setText(StringUtils.fomatTel(mItem.getCompanyTel()));
            mTvEmail.setText(mItem.getCompanyEmail());
            mTvAddress.setText(mItem.getCompanyAddress());

            mTvBusinessScope.setText(StringUtils.doEmptyHtml(mItem.getScopeOfBusiness()));
            mTvFax.setText(mItem.getFax());
            mTvWorkAddress.setText(mItem.getOfficeAddress());

        }
    }


    @Override
    @OnClick({R2.id.back, R2.id.tv_desc_more, R2.id.tv_website, R2.id.tv_tel, R2.id.tv_email, R2.id.tv_address, R2.id.tv_business_scope})
    public void limitClick(View view) {
        // The base-class handler runs first for every bound id, before this method's own branches.
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            // Back simply closes the activity.
            finish();

        } else if (id == R.id.tv_desc_more) {
        } else if (id == R.id.tv_website) {

        } else if (id == R.id.tv_tel) {
            // Dials getCompanyTel as returned, not the formatted text shown in mTvTel, wrapped
            // with the company id and a screen label for PermissionUtils.
            PermissionUtils.reqTel(this, new PrivateInfo(mItem.getCompanyTel(), mCompanyId, "企业基本信息").buildTel());
        } else if (id == R.id.tv_email) {

        } else if (id == R.id.tv_address) {

        } else if (id == R.id.tv_business_scope) {

        }
    }


}
