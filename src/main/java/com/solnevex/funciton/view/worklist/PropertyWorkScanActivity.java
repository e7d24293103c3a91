/*
 * Collects a repair report on one form and posts it to the park server. initData turns the title
 * bar's more view into a visible 提交 button and lays the watermark behind the form. limitClick
 * checks location and then content, each trimmed, before appendRepair builds the request from the
 * form, the radio group and the logged-in park's id. Nothing is sent until both checks pass.
 */
package com.solnevex.funciton.view.worklist;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：新增物业报修 — a repair order (location, content, priority) sent to AppendProcessInstance; on
 * success the screen closes with result code 10000, which PropertyWorkActivity refreshes on.
 */
@Route(path = "/property_work_scan/home")
public class PropertyWorkScanActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.et_location)
    EditText mEtLocation;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rg_priority)
    RadioGroup mRgPriority;
    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.property_work_scan);
    }

    @Override
    protected void initData() {
        mTitle.setText("新增报修");
        mMore.setText("提交");
        // Made visible because it doubles as the submit button handled by limitClick.
        mMore.setVisibility(View.VISIBLE);
        mWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            // Text of only spaces counts as empty because it is trimmed first; only the first
            // missing field is reported per tap.
            if (StringUtils.isEmpty(mEtLocation.getText().toString().trim())) {
                ToastUtils.toast("请输入报修位置");
            } else if (StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
                ToastUtils.toast("请输入报修内容");
            } else {
                appendRepair();
            }
        }
    }

    private void appendRepair() {
        int checked = mRgPriority.getCheckedRadioButtonId();
        Map<String, String> params = new HashMap<>();
        params.put("location", mEtLocation.getText().toString().trim());
        params.put("content", mEtContent.getText().toString().trim());
        // Maps the checked button to a priority code: rb_priority2 gives "2" and rb_priority1
        // gives "1". Any other button, or none at all (getCheckedRadioButtonId returns -1), gives
        // "0".
        params.put("priority", checked == R.id.rb_priority2 ? "2" : checked == R.id.rb_priority1 ? "1" : "0");
        params.put("park_id", LoginUtils.getParkID(this));
        // Only onSuccess is overridden, so if the request fails the form stays open and filled for
        // another try.
        NetHelper.reqPost(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_repairs/AppendProcessInstance"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("报修成功！");
                // setResult has to come before finish, or the caller gets no result code.
                setResult(10000);
                finish();
            }
        }, true);
    }
}
