/*
 * Shows the details of one patent. initData reads a property type and a data id from the launching
 * intent and requests the patent model with them. The reply is parsed into mPatent, which then
 * fills the text views. mPatent is shared by the display code and the click handler; until a reply
 * arrives it is null and the literature button does nothing. Tapping literature, when the patent's
 * other-references value ends in ".pdf", asks for storage permission and then opens a local copy
 * of that PDF or downloads it first.
 */
package com.solnevex.funciton.view.customerquery;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.solnevex.park.function.R;
import com.solnevex.funciton.bean.IntelPatent;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CompanyPatentDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;

    @BindView(R.id.tv_classification)
    TextView mTvClassification;

    @BindView(R.id.tv_classification_num)
    TextView mTvClassificationNum;

    @BindView(R.id.tv_detail)
    TextView mTvDetail;

    @BindView(R.id.tv_type)
    TextView mTvType;
    private String mPropertyType;
    private String mDataId;
    private IntelPatent mPatent;

    @BindView(R.id.tv_public_time)
    TextView mTvPublicTime;
    @BindView(R.id.tv_public_account)
    TextView mTvPublicAccount;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_agency)
    TextView mTvAgency;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_inventor)
    TextView mTvInventor;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.view_water_mark)
    View viewWaterMark;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.function_company_patent);
    }

    @Override
    protected void initData() {
        // The watermark overlay gets its background before the request starts.
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mTitle.setText("专利详情");
        // Both extras go unchanged into the request parameters; a missing extra leaves its field
        // null.
        mPropertyType = getIntent().getStringExtra("property_type");
        mDataId = getIntent().getStringExtra("data_id");
        getPatentDetail();
    }

    private void getPatentDetail() {
        // The patent model is fetched by GET with data_id and property_type; the trailing true is
        // passed on to NetHelper as is.
        String url = SolneVexConfig.getZLParkHttpUrl("/api/company_intellectual_property/GetIntellectualPropertyModel");
        Map<String, String> params = new HashMap<>();
        params.put("data_id", mDataId);
        params.put("property_type", mPropertyType);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Each reply replaces mPatent; if parsing yields null, setPatentDetail leaves the
                // views as they were.
                mPatent =
                        JSONObject.parseObject(result.getRepData(), IntelPatent.class);
                setPatentDetail();
            }
        }, true);
    }


    private void setPatentDetail() {
        if (mPatent != null) {
            mTvTitle.setText(mPatent.getTitle());
            mTvNum.setText(mPatent.getApplicationNumber());
            mTvApplyTime.setText(DateUtil.formatString(mPatent.getApplicationDate(), DateUtil.PATTERN_Y, DateUtil.PATTERN_Y));
            mTvPublicAccount.setText(mPatent.getPublicationNumber());
            mTvPublicTime.setText(DateUtil.formatString(mPatent.getPublicationDate(), DateUtil.PATTERN_Y, DateUtil.PATTERN_Y));

            // List-valued fields (inventors, assignees, agency, IPC descriptions and IPC codes)
            // are each joined into one string by StringUtils.arrayToString.
            mTvInventor.setText(StringUtils.arrayToString(mPatent.getInventorStringList()));
            mTvName.setText(StringUtils.arrayToString(mPatent.getAssigneestringList()));
            // The address view is always cleared rather than filled from the patent.
            mTvAddress.setText("");
            mTvAgency.setText(StringUtils.arrayToString(mPatent.getAgency()));

            mTvState.setText(mPatent.getLegalStatusDesc());
            mTvType.setText(mPatent.getKindCodeDesc());
            mTvClassification.setText(StringUtils.arrayToString(mPatent.getIPCDesc()));
            mTvClassificationNum.setText(StringUtils.arrayToString(mPatent.getIPCList()));

            mTvDetail.setText(mPatent.getAbstract());
        }
    }

    @OnClick({com.solnevex.park.function.R.id.back, com.solnevex.park.function.R.id.tv_literature})
    @Override
    public void limitClick(View v) {
        // super.limitClick runs before the switch, so it applies to both buttons.
        super.limitClick(v);
        switch (v.getId()) {
            case com.solnevex.park.function.R.id.back:
                finish();
                break;
            case com.solnevex.park.function.R.id.tv_literature:
                // The checks run in order: a loaded patent, a non-empty reference, then a ".pdf"
                // suffix. Testing mPatent first means its getters are never called on null, and
                // any other reference makes the tap do nothing.
                if (mPatent != null && StringUtils.isNotEmpty(mPatent.getOtherReferences()) && mPatent.getOtherReferences().endsWith(".pdf")) {
                    // openPdf runs only from the permission success callback, because it reads and
                    // writes the SDCardUtils.PROPERTY_FILE folder.
                    PermissionUtils.requestSDCard(this, new PermissionsResultImpl() {
                        @Override
                        public void onSuccess() {
                            openPdf();
                        }
                    });
                }
                break;
        }
    }


    private void openPdf() {
        SDCardUtils.isExistsToCreate(SDCardUtils.PROPERTY_FILE);
        // The reference is the download address; its last path segment is the local file name
        // under PROPERTY_FILE, so a finished download is found again under the same name.
        String fileName = mPatent.getOtherReferences().substring(mPatent.getOtherReferences().lastIndexOf('/') + 1);
        File file = new File(SDCardUtils.PROPERTY_FILE, fileName);
        // A true result opens the copy already on disk without any network call; otherwise the
        // reference is downloaded.
        if (SDCardUtils.isExistsToCreate(file)) {
            ZLLogger.debug("打开本地pdf--------");
            SystemTool.getPdfFileIntent(this, file);
        } else {
            // FileCallback saves the download in PROPERTY_FILE under fileName, the same path
            // checked above, so a later tap finds it; the saved file from response.body() is then
            // opened.
            NetHelper.fileDownload(this, mPatent.getOtherReferences(), new FileCallback(SDCardUtils.PROPERTY_FILE.getAbsolutePath(), fileName) {
                @Override
                public void onSuccess(Response<File> response) {
                    File file = response.body();
                    ZLLogger.debug("下载pdf文件路径：" + file.getAbsolutePath());
                    SystemTool.getPdfFileIntent(mActivity, file);
                }
            });
        }

    }
}
