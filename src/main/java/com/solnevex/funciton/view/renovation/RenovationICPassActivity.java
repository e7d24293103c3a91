/*
 * Confirms the issue of an access pass ("确认发放出入证") for a renovation record passed in by the
 * caller. initData sets up the title and a visible confirm action in the "more" slot, and it reads
 * the record. Tapping that action posts the owner card number, the IC card, the remark, the
 * record's construction id and a fixed audit status as JSON. On success it shows a toast, sets the
 * result to 10000 and finishes. Back finishes without setting any result.
 */
package com.solnevex.funciton.view.renovation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.operation.park.R;
import com.solnevex.funciton.bean.RenovationCardRecord;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RenovationICPassActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.user_car_id)//业主卡号
            EditText userCarId;
    @BindView(R.id.car_id)//IC卡
            EditText carId;
    @BindView(R.id.audit_remark)//通知业主
            EditText auditRemark;

    /**
     * Stays -1 until a send succeeds, then becomes 10000; it is only read when passed to
     * setResult.
     */
    private int resultValue = -1;
    private RenovationCardRecord item;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.activity_icpass);
    }

    @Override
    protected void initData() {
        mTitle.setText("确认发放出入证");
        mMore.setText(getString(com.solnevex.park.function.R.string.comfirm));
        mMore.setVisibility(View.VISIBLE);
        mMore.setTextColor(getResources().getColor(com.solnevex.park.function.R.color.blue));
        // The extra key is the simple class name "RenovationCardRecord", so the caller must use
        // that same key; the record is only used later for its construction id.
        item = (RenovationCardRecord) getIntent().getSerializableExtra(RenovationCardRecord.class.getSimpleName());
    }

    @OnClick({2131755375, 2131755377})
    @Override
    public void limitClick(View view) {
        // The ids compared here come from the function module's R, not the imported one.
        if (view.getId() == com.solnevex.park.function.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.park.function.R.id.more) {
            reqVisitorConstructionApplyAuditSend();
        }
    }

    private void reqVisitorConstructionApplyAuditSend() {
        String mUserCarId = userCarId.getText().toString();
        String mCarId = carId.getText().toString();
        String mAuditRemark = auditRemark.getText().toString();

        String url = SolneVexConfig.getZLParkHttpUrl("/api/VisitorConstructionApply/VisitorConstructionApplySend");
        Map<String, Object> param = new HashMap<>();
        // A blank owner card field is sent as "0": an empty field gives owner_id "0", and "A12"
        // gives "A12".
        if ("".equals(mUserCarId)) {
            param.put("owner_id", "0");
        } else {
            param.put("owner_id", mUserCarId);
        }
        // Prefixing "" turns each value into a String, so the construction id is sent as text,
        // such as "57" rather than 57.
        param.put("ic_card", "" + mCarId);
        param.put("ic_remark", "" + mAuditRemark);
        param.put("construction_id", "" + item.getConstruction_id());
        // Audit status is always "3" for this request, whatever the user typed.
        param.put("audit_status", "3");

        NetHelper.reqPostJson(this, url, param, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("已发放");
                resultValue = 10000;
                setResult(resultValue);
                finish();
            }
        }, true, 0);
    }
}
