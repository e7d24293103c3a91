/*
 * Displays one policy application and lets the user call its contact or accept it. initData takes
 * the PolicyItem from the intent, hides the watermark and the bottom bar, and requests the full
 * record by its policy_apply_id. A non-null response replaces mItem, and initView fills the texts
 * and chooses which buttons to show. Accepting posts the id with the stored user's park id, sets
 * result code 10000, and reloads the record, so the buttons switch to the accepted state. The
 * policy-information row opens PolicyCCWDetailActivity with the current item.
 */
package com.solnevex.funciton.view.policy;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.policy.PolicyItem;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情／受理页
 * status == 0 时显示受理按钮
 * 受理页点击查看考证材料进入到另外一个页面
 */
@Route(path = "/policy_detail/home")
public class PolicyDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_tel)
    TextView mTvTel;

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;

    @BindView(R.id.bottom_lin)
    LinearLayout mLLBottomLin;

    @BindView(R.id.refuse)
    TextView mRefuse;

    @BindView(R.id.comfirm)
    TextView mComfirm;

    /**
     * Starts as the intent's item and is replaced by each successful detail response; every
     * request and button reads from it.
     */
    private PolicyItem mItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.policy_detail);
    }

    @Override
    protected void initData() {
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        //只用到传入的policy_apply_id
        mItem = (PolicyItem) getIntent().getSerializableExtra(PolicyItem.class.getSimpleName());
        viewWaterMark.setVisibility(View.INVISIBLE);
        // The bottom bar stays hidden until the record loads, so its buttons take no clicks before
        // mItem holds the full data.
        mLLBottomLin.setVisibility(View.INVISIBLE);

        getAll(true);
    }

    private void initView() {
        mTvTitle.setText(mItem.getPEName());
        mTvName.setText(mItem.getLinkman());
        mTvTel.setText(mItem.getTelephone());
        mTvCompanyName.setText(mItem.getCompany_name());
        mTvCreateTime.setText(mItem.getCreated_time());
        mTvOrderNum.setText(mItem.getOrderNo());

        //status 是0 未完成 要显示受理按钮
        if (mItem.getStatus() == 0) {
            mRefuse.setVisibility(View.VISIBLE);
            mComfirm.setVisibility(View.VISIBLE);
        } else {
            // Any status other than 0 keeps only the call button; for example, status 1 hides the
            // accept button.
            mRefuse.setVisibility(View.VISIBLE);
            mComfirm.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.back, R.id.refuse, R.id.comfirm,R.id.ll_policy_next})
    public void limitClick(View view) {
        super.limitClick(view);
        // All four click targets share this method, which tells them apart by view id.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.refuse) {
            //拨打电话
            PermissionUtils.reqTel(this, new PrivateInfo(mItem.getTelephone()));
        } else if (view.getId() == R.id.comfirm) {
            //受理
            reqUpStatus();
        } else if (view.getId() == R.id.ll_policy_next) {
            //查看政策信息
            Intent intent = new Intent(this, PolicyCCWDetailActivity.class);
            // The whole item is passed, but the detail screen reads only its main id from it.
            intent.putExtra(PolicyItem.class.getSimpleName(), mItem);
            startActivityForResult(intent, 10000);
        }
    }

    // **************************************接口处理**************************************

    /**
     * 订单详情接口
     */
    private void getAll(boolean load) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/ccwdata/GetRecordModel");
        Map<String, String> reqParams = new HashMap<>();
        // Reads the id from mItem, which at this point is either the intent's item or an earlier
        // response.
        reqParams.put("policy_apply_id", mItem.getPolicy_apply_id());
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // An empty payload yields no item: the screen and the item are left as they were.
                PolicyItem item = JSONObject.parseObject(result.getRepData(), PolicyItem.class);
                if (item == null) {
                    return;
                }
                viewWaterMark.setVisibility(View.VISIBLE);
                mLLBottomLin.setVisibility(View.VISIBLE);

                mItem = item;
                initView();
            }
        }, load);
    }

    /**
     * 受理政策
     */
    private void reqUpStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("policy_apply_id", mItem.getPolicy_apply_id());
        // The park id is read through the user saved in shared preferences.
        params.put("park_id", SharedPreferencesHelper.getUserFromSP(this).getOwner_park().getPark_id());
        String url = SolneVexConfig.getZLParkHttpUrl("/api/ccwdata/UpdateRecord");
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("已受理");
                // Result code 10000 is set before the reload, so the caller sees it even if the
                // reload fails.
                PolicyDetailActivity.this.setResult(10000);
                // Passes false for the load flag that initData passes as true; the reload
                // refreshes the status and buttons through initView.
                getAll(false);
            }
        }, true);
    }
}
