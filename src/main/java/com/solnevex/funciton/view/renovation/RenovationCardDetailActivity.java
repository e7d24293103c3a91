/*
 * Shows one pass and drives its review. initData takes the record from the intent and hides the
 * action bar. Each onResume fetches the record by construction_id, replaces mItem and redraws
 * through initView, which also picks the buttons from audit_status. audit posts a status change,
 * marks the result with 10000 and fetches again, so the screen shows the server's state after an
 * action. Returning from the issue screen needs no extra refresh, because onResume runs then.
 */
package com.solnevex.funciton.view.renovation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.RenovationCardRecord;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 出入证详情: one renovation/construction pass (RenovationCardRecord extra), fetched again on every
 * resume: the application, the worker with the ID photos, and what its state allows: pending ->
 * pass or refuse; approved -> issue (RenovationICPassActivity); issued -> take back. A change
 * answers the list with 10000.
 */
public class RenovationCardDetailActivity extends BaseActivity {

    /**
     * Labels indexed by audit_status 0-4; initView shows an empty label for any other value.
     */
    private static final String[] STATES = {"待审核", "已审核", "未通过", "已发放", "已回收"};

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.item_group_lin)
    LinearLayout itemGroupLin;
    @BindView(R.id.refuse)
    TextView mRefuse;
    @BindView(R.id.comfirm)
    TextView mComfirm;
    @BindView(R.id.sex_txt)
    TextView sexTxt;
    @BindView(R.id.native_txt)
    TextView nativeTxt;
    @BindView(R.id.name)
    TextView mTvUserName;
    @BindView(R.id.work_nature)
    TextView mTvWorkNature;
    @BindView(R.id.id_card)
    TextView idCard;
    @BindView(R.id.positive_photo)
    ImageView mPositivePhoto;
    @BindView(R.id.other_photo)
    ImageView mOtherPhoto;
    @BindView(R.id.photo)
    ImageView mPhoto;
    @BindView(R.id.item_view)
    LinItemView mItemView;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * Starts as the record passed in and is replaced by each successful fetch; every action reads
     * its id and status from here.
     */
    private RenovationCardRecord mItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_renovation_card_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        mItem = (RenovationCardRecord) getIntent().getSerializableExtra(RenovationCardRecord.class.getSimpleName());
        mTitle.setText(mItem.getConstruction_type() == 1 ? "施工出入证详情" : "装修出入证详情");
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        // Hidden until the first fetch, so no action is offered for a status that has not been
        // loaded.
        bottomLin.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @OnClick({R.id.back, R.id.refuse, R.id.comfirm, R.id.positive_photo, R.id.other_photo, R.id.photo})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.refuse) {
            showRefuseDialog();
        } else if (id == R.id.comfirm) {
            // Status 0 approves, 1 opens the issue screen and 3 takes the pass back. Other
            // statuses do nothing, and initView hides the button for them.
            switch (mItem.getAudit_status()) {
                case 0:
                    audit("1", null, "已通过");
                    break;
                case 1:
                    Intent intent = new Intent(this, RenovationICPassActivity.class);
                    intent.putExtra(RenovationCardRecord.class.getSimpleName(), mItem);
                    // Request code 10000 lets onActivityResult pass the issue screen's answer on
                    // to the list.
                    startActivityForResult(intent, 10000);
                    break;
                case 3:
                    audit("4", null, "已回收");
                    break;
            }
        } else if (id == R.id.positive_photo) {
            showPhoto(v, mItem.getPositive_photo());
        } else if (id == R.id.other_photo) {
            showPhoto(v, mItem.getOther_photo());
        } else if (id == R.id.photo) {
            showPhoto(v, mItem.getPhoto());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an answer of 10000 from the issue screen is passed on; the record itself is
        // refreshed by onResume.
        if (requestCode == 10000 && resultCode == 10000) {
            setResult(10000);
        }
    }

    private void getData() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/VisitorConstructionApply/GetVisitorConstructionApplyEntityModel");
        Map<String, String> params = new HashMap<>();
        // The id is sent as a string built by concatenation.
        params.put("construction_id", "" + mItem.getConstruction_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                RenovationCardRecord item = JSONObject.parseObject(result.getRepData(), RenovationCardRecord.class);
                // A reply that parses to null keeps the previous record and view unchanged.
                if (item != null) {
                    mItem = item;
                    initView();
                }
            }
        }, true);
    }

    private void initView() {
        // Every fetch redraws, so rows are cleared first to avoid piling up duplicates.
        mItemView.removeAllViews();
        mItemView.addItemView("申请单位", mItem.getCompany_name());
        mItemView.addItemView("联系人", mItem.getApply_user_name());
        mItemView.addItemView("联系电话", mItem.getApply_user_tel());
        mItemView.addItemView(mItem.getConstruction_type() == 1 ? "施工地址" : "装修地址", mItem.getAddress());
        mItemView.addItemView("施工时间", StringUtils.doEmpty(mItem.getStart_time()) + " 至 " + StringUtils.doEmpty(mItem.getEnd_time()));
        StringBuilder licences = new StringBuilder();
        if (mItem.getLicence_codes() != null) {
            for (String code : mItem.getLicence_codes()) {
                // Codes are joined by line breaks: [A, B] shows as A, a newline, then B. A null
                // list shows an empty row.
                licences.append(licences.length() > 0 ? "\n" : "").append(code);
            }
        }
        mItemView.addItemView("许可证编号", licences.toString());
        int state = mItem.getAudit_status();
        mItemView.addItemView("状态", state >= 0 && state < STATES.length ? STATES[state] : "");
        // Reformats the server's create_time from PATTERN_YMD_HMS into PATTERN.
        mItemView.addItemView("申请时间", DateUtil.formatString(mItem.getCreate_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));

        mTvUserName.setText(mItem.getName());
        sexTxt.setText(mItem.getSex() == 2 ? "女" : "男");
        nativeTxt.setText(mItem.getNative_place());
        mTvWorkNature.setText(mItem.getWork_nature());
        idCard.setText(mItem.getId_number());
        GlideUtils.loadImageViewIcon(this, url(mItem.getPositive_photo()), mPositivePhoto);
        GlideUtils.loadImageViewIcon(this, url(mItem.getOther_photo()), mOtherPhoto);
        GlideUtils.loadImageViewIcon(this, url(mItem.getPhoto()), mPhoto);

        // what was decided or issued: the refusal reason, the IC card and its note
        itemGroupLin.removeAllViews();
        LinItemView result = new LinItemView(this);
        // Rows appear only when their value is non-empty. A refusal adds only the remark row; the
        // three card rows appear only once an IC card number exists.
        if (StringUtils.isNotEmpty(mItem.getAudit_remark())) {
            result.addItemView("审核意见", mItem.getAudit_remark());
        }
        if (StringUtils.isNotEmpty(mItem.getIc_card())) {
            result.addItemView("业主卡号", mItem.getOwner_id());
            result.addItemView("IC卡号", mItem.getIc_card());
            result.addItemView("通知业主", mItem.getIc_remark());
        }
        itemGroupLin.addView(result);
        // The group is shown only when at least one row was added to it.
        itemGroupLin.setVisibility(result.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // Statuses 0, 1 and 3 have an action, and for 2 and 4 the whole bar hides. Refuse shows
        // only for 0, and the confirm label matches the branch limitClick takes.
        bottomLin.setVisibility(state == 0 || state == 1 || state == 3 ? View.VISIBLE : View.GONE);
        mRefuse.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        mComfirm.setText(state == 0 ? "审核通过" : state == 1 ? "发放出入证" : "回收出入证");
    }

    /** An uploaded photo's path made a full address (a full address stays as it is). */
    private String url(String path) {
        // Empty paths pass through unchanged, as do paths starting with http. A relative path such
        // as /upload/a.jpg gets the base address in front.
        return StringUtils.isEmpty(path) || path.startsWith("http") ? path : SolneVexConfig.getZLParkHttpUrl(path);
    }

    private void showPhoto(View v, String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        // The viewer is given the tapped view and one address, and opens at position 0.
        PicController controller = new PicController(this);
        controller.addView(v);
        controller.addImageUrls(url(path));
        controller.setPosition(0);
        controller.start();
    }

    private void showRefuseDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderEditTipDialog("请输入原因");
        dialog.setTitle("不通过原因");
        dialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = dialog.getEditText().getText().toString().trim();
                // An empty reason only shows a toast and keeps the dialog open. A non-empty reason
                // closes the dialog and audits with status 2.
                if (StringUtils.isEmpty(reason)) {
                    ToastUtils.toast("内容不能为空");
                } else {
                    dialog.dismiss();
                    audit("2", reason, "已拒绝");
                }
            }
        });
        dialog.show();
    }

    /**
     * status is the target audit_status as a string (1 pass, 2 refuse, 4 take back); remark is
     * null except for refusals.
     */
    private void audit(String status, String remark, final String done) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/VisitorConstructionApply/VisitorConstructionApplyAudit");
        Map<String, Object> params = new HashMap<>();
        params.put("construction_id", "" + mItem.getConstruction_id());
        params.put("audit_status", status);
        params.put("audit_remark", remark);
        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast(done);
                // Set before refetching, so the calling list receives 10000 whenever any audit
                // here succeeded.
                setResult(10000);
                getData();
            }
        }, true, 0);
    }
}
