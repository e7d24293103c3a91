/*
 * Lets the user publish the midnight-snack content. The 发布 button in the title bar checks the
 * content field, posts the content and remark as JSON to the gateway, and closes the screen once
 * the request succeeds.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 夜宵内容: publishes the midnight-snack offer (what is served and its note).
 */
public class MidnightSnackAddActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_add);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("夜宵内容");
        mMore.setText("发布");
        // The watermark layer gets a translucent bitmap drawn for this activity as its background.
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            // Content is trimmed first, so input made only of spaces counts as empty and is
            // refused with a toast before any request.
            String content = mEtName.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                ToastUtils.toast("内容不能为空");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("content", content);
            // The remark is optional and is sent trimmed, possibly as an empty string.
            params.put("remark", mEtRemark.getText().toString().trim());
            // Only onSuccess is overridden, so a failed request falls back to HttpCallback's
            // default handling and the screen stays open with its input.
            NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/MidnightSnack/addSnackContent"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("发布成功");
                    finish();
                }
            }, true);
        }
    }
}
