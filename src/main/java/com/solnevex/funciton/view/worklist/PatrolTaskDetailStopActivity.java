/*
 * Lets the user abort a patrol record by typing a reason and posting it to the server. initData
 * reads the record id from the launching intent. The text watcher set up in initWidget turns the
 * "more" view on or off to match the reason field. A tap on that view reaches limitClick through
 * the binding class and calls patrolAbort. Only a successful response sets RESULT_OK and closes
 * the screen, so the caller can tell whether the abort went through.
 */
package com.solnevex.funciton.view.worklist;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.operation.park.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：终止巡查任务
 */
public class PatrolTaskDetailStopActivity extends BaseActivity {

    /**
     * Its background is replaced in initData with a transparent watermark bitmap drawn for this
     * activity.
     */
    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;
    /**
     * Acts as the submit control; its enabled state and text colour are switched by the watcher in
     * initWidget.
     */
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.et_reason)
    EditText mEditText;
    /**
     * Read from the "record_id" intent extra and sent unchanged as the request's record_id; it is
     * null if the caller did not supply that extra.
     */
    private String mRecordId;

    @Override
    public void setRootView() {
        setContentView(R.layout.function_patrol_task_detail_stop);
    }

    @Override
    protected void initData() {
        mWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mRecordId = getIntent().getStringExtra("record_id");
    }

    @Override
    protected void initWidget() {
        // The submit button is only enabled once a reason has been entered
        mEditText.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" gives length 1, so the view is enabled with the selector
                // colour; deleting it again gives length 0, so it is disabled and turns hint gray.
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    // A colour state list lets the text follow the view's pressed and enabled
                    // states, while the disabled branch uses one fixed colour.
                    mMore.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.light_black_text_selector));
                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(ContextCompat.getColor(mActivity, R.color.text_hint_gray));
                }
            }
        });
    }

    private void patrolAbort() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/PatrolAbort");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("record_id", mRecordId);
        // The reason is sent as typed, without trimming, so a reason of only spaces passes the
        // length check and is posted.
        reqParams.put("abort_reason", mEditText.getText().toString());
        // Only onSuccess is overridden, so when the request fails this screen neither sets a
        // result nor closes.
        NetHelper.reqPost(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("任务已终止！");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.more, R.id.back})
    public void limitClick(View view) {
        // Runs the base class handling before the id is checked for this screen's two targets.
        super.limitClick(view);
        int vId = view.getId();
        if (vId == R.id.back) {
            finish();

        } else if (vId == R.id.more) {
            // Each tap that gets past the binding's debouncing sends a new abort request.
            patrolAbort();
        }
    }
}
