/*
 * Adds or edits a linked licence number, then returns it to the caller. A non-empty "id" extra
 * opens the screen in edit mode with the text prefilled; otherwise it opens empty in add mode. The
 * save action in the "more" slot is enabled only while the field has text. Save sends a GET with
 * the licence_code and, on success, returns the typed number and the caller's index with
 * RESULT_OK. The soft keyboard opens on start and is closed on back, save and destroy.
 */
package com.solnevex.funciton.view.renovation;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.solnevex.library.utils.KeyBoardUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 装修管理——添加关联装修扫码编号
 */

public class RenovationScanCardActivity extends BaseActivity {
    @BindView(R.id.back_text)
    TextView mTvBack;
    @BindView(R.id.back_iv)
    ImageView mIvBack;
    @BindView(R.id.back)
    LinearLayout mLlBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.more)
    TextView mMore;

    /**
     * getStringExtra can replace this initial "" with null, which the check in initData handles.
     */
    private String licenceNumber = "";
    /**
     * Defaults to -1 when the caller passes no index, and is sent back unchanged.
     */
    private int index = -1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.activity_renovation_scan_card);
    }

    @Override
    protected void initData() {
        super.initData();

        licenceNumber = getIntent().getStringExtra("id");
        index = getIntent().getIntExtra("index", -1);
        // For an "id" of "X1", the field is prefilled, the title reads edit and save is enabled;
        // for null or "", the title reads add and save starts disabled.
        if (licenceNumber != null && !"".equals(licenceNumber)) {
            mEditName.setText(licenceNumber);
            mTitle.setText("修改关联许可证编号");
            mMore.setEnabled(true);
            // Enabled state uses a colour state list, and disabled uses the single unable_blue
            // colour; the watcher below sets the same pair.
            mMore.setTextColor(getResources().getColorStateList(com.solnevex.park.function.R.color.blue_text_selector));
        } else {
            mTitle.setText("添加关联许可证编号");
            mMore.setEnabled(false);
            mMore.setTextColor(getResources().getColor(com.solnevex.park.function.R.color.unable_blue));
        }

        mMore.setText(getResources().getString(com.solnevex.park.function.R.string.save));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(com.solnevex.park.function.R.string.cancel));
        setShowBom();//软键盘
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Re-checks on every edit, so clearing the field disables save again and typing one
        // character enables it.
        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().getColorStateList(com.solnevex.park.function.R.color.blue_text_selector));
                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(getResources().getColor(com.solnevex.park.function.R.color.unable_blue));
                }
            }
        });
    }

    @OnClick({2131755375, 2131755377})
    @Override
    public void limitClick(View view) {
        // The base class handler runs first, before this screen's own handling.
        super.limitClick(view);
        if (view.getId() == com.solnevex.park.function.R.id.back) {
            // The keyboard is closed before finish so it does not stay up over the previous
            // screen.
            KeyBoardUtils.closeKeybord(mEditName, this);
            finish();
        } else if (view.getId() == com.solnevex.park.function.R.id.more) {
            KeyBoardUtils.closeKeybord(mEditName, this);
            getLicenceDetails();
        }
    }

    //搜索装修编号
    private void getLicenceDetails() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/VisitorConstructionApply/GetLicenceDetailsAsync");
        Map<String, String> params = new HashMap<>();
        params.put("licence_code", mEditName.getText().toString());
        // No result is set unless onSuccess runs, so a failed lookup leaves this screen open.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The text is read again when the response arrives, so the returned number is
                // whatever the field holds at that moment.
                String num = mEditName.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("number", num);
                // The index is echoed as received, -1 if the caller gave none.
                intent.putExtra("index", index);
                setResult(RESULT_OK, intent);
                finish();

            }
        }, true);
    }

    private void setShowBom() {
        // The keyboard is opened only when the input is visible; otherwise it is closed.
        if (mEditName.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEditName, RenovationScanCardActivity.this);
        } else {
            KeyBoardUtils.closeKeybord(mEditName, RenovationScanCardActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the keyboard again on destroy, covering exits that skip limitClick.
        KeyBoardUtils.closeKeybord(mEditName, RenovationScanCardActivity.this);
    }
}
