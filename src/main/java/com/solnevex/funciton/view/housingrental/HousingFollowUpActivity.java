/*
 * Records a follow-up on a rental reservation. initData shows the requester's name and phone and
 * the house name from the intent's HousingRentalItem, and wires up the back and submit buttons.
 * submit checks the text, turns the checked radio button into a status code, and posts both with
 * the reservation id.
 */
package com.solnevex.funciton.view.housingrental;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solnevex.funciton.bean.housingrental.HousingRentalItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Follow-up of a rental reservation (extra "HousingRentalItem"): what was done and the outcome
 * (still following, signed, refused). Saved, it ends with the result 10000.
 */
public class HousingFollowUpActivity extends BaseActivity {

    /**
     * Set in initData from the intent; submit needs its reservation id.
     */
    private HousingRentalItem mItem;
    private EditText mEdContent;
    private RadioGroup mRgStatus;

    @Override
    public void setRootView() {
        setContentView(R.layout.housing_follow_up);
    }

    @Override
    protected void initData() {
        mItem = (HousingRentalItem) getIntent().getSerializableExtra(HousingRentalItem.class.getSimpleName());
        ((TextView) findViewById(R.id.title)).setText("跟进");
        ((TextView) findViewById(R.id.tv_user)).setText(mItem.getSubscribe_user_name() + "  " + mItem.getSubscribe_user_tel());
        ((TextView) findViewById(R.id.tv_house)).setText(mItem.getRent_house_name());
        mEdContent = findViewById(R.id.ed_content);
        mRgStatus = findViewById(R.id.rg_status);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String content = mEdContent.getText().toString().trim();
        // The trimmed text is tested, so input made only of spaces is rejected and no request is
        // sent.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.toast("请输入跟进内容");
            return;
        }
        // Stays 0 when no button is checked (getCheckedRadioButtonId then returns -1) or when any
        // button other than signed or refused is checked.
        int status = 0;
        if (mRgStatus.getCheckedRadioButtonId() == R.id.rb_signed) {
            status = 1;
        } else if (mRgStatus.getCheckedRadioButtonId() == R.id.rb_refused) {
            status = 2;
        }
        Map<String, String> params = new HashMap<>();
        params.put("rent_subscribe_apply_id", mItem.getRent_subscribe_apply_id());
        // Sent as a string: signed gives "1", refused gives "2" and anything else "0".
        params.put("rent_status", "" + status);
        params.put("follow_content", content);
        NetHelper.reqPost(this, SolneVexConfig.getZLParkHttpUrl("/api/rent_subscribe/FollowUpRentSubscribeApply"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("提交成功");
                // Runs only on success; when the request fails the screen stays open with the
                // typed text still in place.
                setResult(10000);
                finish();
            }
        }, true);
    }
}
