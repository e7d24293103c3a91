/*
 * Shows one company's development profile, using the company id passed in the intent extra
 * "company_id". initData hides both the content and the empty panel and then calls getData. On
 * success the response payload is parsed into mItem. A record with a non-empty development id is
 * shown in the scroll view and filled by initCompanyView; anything else shows the empty panel.
 * initCompanyView reads mItem without a null check, so it runs only after that successful parse
 * and test.
 */
package com.solnevex.funciton.view.customerquery;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.companyquery.CompanyDevelopment;
import com.solnevex.funciton.bean.companyquery.CompanyDevelopmentSuppliers;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.CompanyCustomItem;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

public class CompanyDevelopmentInfoActivity extends BaseActivity {

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.ll_no_content)
    LinearLayout mLLNoContent;

    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    @BindView(R.id.scroll_view)
    NestedScrollView mRlScrollView;

    @BindView(R.id.company_custom_item)
    CompanyCustomItem mCompanyCustomItem;

    @BindView(R.id.company_custom_end)
    CompanyCustomItem mCustomItemEnd;

    @BindView(R.id.tv_projects_services)
    TextView mTvProjectsServices;

    @BindView(R.id.business_channels)
    TextView mTvBusinessChannels;

    @BindView(R.id.profitmodel)
    TextView mTvProfitmodel;

    @BindView(R.id.cost_structure)
    TextView mTvCostStructure;

    @BindView(R.id.view_water_mark)
    View viewWaterMark;

    /**
     * Null until onSuccess assigns the parsed response; initCompanyView reads it.
     */
    private CompanyDevelopment mItem;

    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(R.layout.company_development_info);
    }

    @Override
    protected void initData() {
        // Sent unchanged as the "company_id" query parameter; if the extra is missing it is null.
        mCompanyId = getIntent().getStringExtra("company_id");
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        // Both views stay INVISIBLE while the request runs, so neither the empty message nor blank
        // content shows before the response decides which one appears.
        mLLNoContent.setVisibility(View.INVISIBLE);
        mRlScrollView.setVisibility(View.INVISIBLE);
        mTitle.setText("发展信息");

        getData(true);


    }

    private void getData(boolean showLoad) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/company_development/GetDevelopmentModel");
        Map<String, String> params = new HashMap<>();
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A record counts as present only if the parsed object is non-null and its
                // development id is non-empty. Only onSuccess is overridden in this callback, so
                // no error path here changes visibility.
                mItem = JSONObject.parseObject(result.getRepData(), CompanyDevelopment.class);
                if (mItem != null && !StringUtils.isEmpty(mItem.getDevelopment_id())) {
                    mRlScrollView.setVisibility(View.VISIBLE);
                    initCompanyView();
                } else {
                    mLLNoContent.setVisibility(View.VISIBLE);
                    mRlScrollView.setVisibility(View.GONE);
                    mEmptyTv.setText("暂无发展信息");
                }
            }
        }, showLoad);
    }

    private void initCompanyView() {
        // Both flags default to "否" and become "是" only when the value is exactly 1, so 0, 2 or
        // any other value still shows "否".
        String mNationalHighTecString = "否";
        String mShenzhenHignTecString = "否";
        if (mItem.getIsNationalHighTec() == 1) {
            mNationalHighTecString = "是";
        }

        if (mItem.getIsShenzhenHignTec() == 1) {
            mShenzhenHignTecString = "是";
        }

        // Each addCustomItem call passes two label/value pairs, filling one row with two columns.
        mCompanyCustomItem.addCustomItem("国家高新", mNationalHighTecString, "深圳市高新", mShenzhenHignTecString);

        // String concatenation turns the area into text with the ㎡ unit appended, so 300 becomes
        // "300㎡".
        mCompanyCustomItem.addCustomItem("研发场所面积", mItem.getResearch_acreage() + "㎡", "博士以上及国家高工", mItem.getDoctor_up_members());

        mCompanyCustomItem.addCustomItem("企业人数", mItem.getCompany_members_range(), "本科以上研发人员数", mItem.getUndergraduate_members_range());

        // add line
        mCompanyCustomItem.addLineItem();
        mTvProjectsServices.setText(mItem.getProjects_services());
        mTvBusinessChannels.setText(mItem.getBusinessChannels());
        mTvProfitmodel.setText(mItem.getProfitModel());
        mTvCostStructure.setText(mItem.getCostStructure());
        // A supplier_type of 1 gets the upstream supplier labels, and every other value, such as 2
        // or 0, gets the downstream purchaser labels.
        for (CompanyDevelopmentSuppliers mBean : mItem.getSuppliers()) {
            if (mBean.getSupplier_type() == 1) {
                mCustomItemEnd.addCustomItem("上游供货商", mBean.getSupplier_name(), "供货商产品类型", mBean.getProjecttype());
            } else {
                mCustomItemEnd.addCustomItem("下游采购商", mBean.getSupplier_name(), "采购商产品类型", mBean.getProjecttype());
            }
        }

        mCustomItemEnd.addCustomItem("上年度营业收入", mItem.getLastyear_business_income(), "上年度资产总计", mItem.getLastyear_total_assets());
        // A single pair is padded with " " as the second label and value so the row's second
        // column stays blank.
        mCustomItemEnd.addCustomItem("税金及附加", mItem.getTaxes_additional(), " ", " ");
    }


}
