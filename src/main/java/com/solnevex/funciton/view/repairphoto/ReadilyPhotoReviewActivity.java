/*
 * Lets the user type a reply to one casual photo and post it with that photo's id. The title-bar
 * "more" view acts as the submit button. initData reads the id once the views are bound.
 * limitClick rejects a blank reply before any request, and only a successful response sets the
 * result and closes the screen.
 */
package com.solnevex.funciton.view.repairphoto;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 审阅: the park's reply to a pending casual photo ("id" extra). Sending it marks the photo reviewed
 * and answers the detail with 10000.
 */
@Route(path = RoutePath.ROUTE_READILY_PHOTO_REVIEW)
public class ReadilyPhotoReviewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.et_remark)
    EditText mEtReply;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * Comes from the "id" extra and is null when the extra is missing. It is put into the request
     * parameters unchanged either way.
     */
    private String mId;

    @Override
    public void setRootView() {
        setContentView(R.layout.rp_review);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("审阅");
        mMore.setText("提交");
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        mId = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            // Trimmed, so a reply of only whitespace counts as empty. It is then rejected with a
            // toast and no request is sent.
            String reply = mEtReply.getText().toString().trim();
            if (StringUtils.isEmpty(reply)) {
                ToastUtils.toast("请输入回复内容");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("id", mId);
            params.put("reply", reply);
            // Only onSuccess is overridden, and it is the only place this class calls finish. If
            // the request does not succeed, the screen stays open with the typed reply still in
            // the field.
            NetHelper.reqPost(this, SolneVexConfig.getZLParkHttpUrl("/api/CasualPicture/ReviewCasualPicture"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("已审阅");
                    setResult(10000);
                    finish();
                }
            }, true);
        }
    }
}
