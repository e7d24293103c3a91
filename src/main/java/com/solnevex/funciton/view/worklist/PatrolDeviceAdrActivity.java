/*
 * Lets the user add a patrol location under a parent node. On start it reads the parent id from
 * the launching intent and fetches the location tree to show that parent's name. The next row
 * opens PatrolAddressActivity to pick a different parent, whose id and name come back through
 * onActivityResult. The add button checks the name and remark lengths, then posts the new location
 * with the current parent id and park id; on success it returns result code 10000 and closes. A
 * text watcher keeps a remaining-character counter beside the remark field.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jd.operation.park.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.CleanEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolDeviceAdrActivity extends BaseFragmentActivity {

    Intent intent;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_node_content)
    TextView mTvParent;
    @BindView(R.id.ed_addr_content)
    EditText mEtName;
    @BindView(R.id.ed_remarks)
    CleanEditText mEtRemark;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;


    /**
     * Parent node id. It starts from the "parent_id" extra and is replaced whenever
     * PatrolAddressActivity returns a selection, so the posted parent_id is the last one chosen.
     */
    private String mParentId;
    private int mTabIndex;


    /**
     * Remark character budget used by the counter: the tip shows num minus the current length, so
     * 37 typed characters show 63.
     */
    private int num = 100;
    /**
     * Cap on remark length, applied both by the LengthFilter on the field and by the check before
     * posting.
     */
    private   int MAX_NUM = 100;


    /**
     * Holds the last location tree fetched by getLocationTree; each successful response replaces
     * its contents rather than appending to them.
     */
    private volatile List<CompanyMode> mShowList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.patrol_device_adr);
    }

    @Override
    protected void initData() {
        mTitle.setText("新增地点");
        viewWaterMark.setBackground(WaterMarkUtil.drawBackgroundBitmap(this));
        // The LengthFilter stops typed or pasted input beyond MAX_NUM characters at the field
        // itself.
        mEtRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NUM)});
        // The counter starts at the full budget because the remark starts empty.
        mTvTip.setText(""+num);
        mEtRemark.setNeedBomLine(false);
        mParentId = getIntent().getStringExtra("parent_id");
        getLocationTree();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEtRemark.addTextChangedListener(new TextWatcherListener() {
            // The text is captured in onTextChanged so afterTextChanged can compare its length
            // with the budget.
            private CharSequence changedText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changedText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit, deletions included, so the counter rises again as text
                // is removed.
                mTvTip.setText("" + (num - s.length()));
                selectionStart = mEtRemark.getSelectionStart();
                selectionEnd = mEtRemark.getSelectionEnd();
                // Drop the character just typed when the remark exceeds the limit
                if (changedText.length() > num) {
                    // Deletes from the character before the cursor through the selection end, then
                    // puts the text back and moves the cursor to the saved selection end.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mEtRemark.setText(s);
                    mEtRemark.setSelection(tempSelection);
                }
            }
        });
    }

    @OnClick({R.id.back,  R.id.more,R.id.ll_next, R.id.add_adr})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // The ids are compared against com.solnevex.park.function.R, the same ids the binding class
        // attaches listeners to.
        if (view.getId() == com.solnevex.park.function.R.id.back) {
            finish();
        }  else if (view.getId() == com.solnevex.park.function.R.id.ll_next) {
            // Opens the address picker with the current parent id; request code 10000 is matched
            // in onActivityResult.
            Intent intent = new Intent(this, PatrolAddressActivity.class);
            intent.putExtra("id", mParentId);
            startActivityForResult(intent, 10000);
        }else if (view.getId() == com.solnevex.park.function.R.id.add_adr) {
            // The checks run in order and stop at the first failure: empty name, then a name over
            // 50 characters (a 51-character name fails here), then a remark over MAX_NUM. The
            // location is posted only when all three pass.
            if (mEtName.length() <= 0){
                ToastUtils.toast("您还没输入地点名称哦！");
            }else {
                if (mEtName.getText().toString().length()>50){
                    ToastUtils.toast("地点名称输入不能超过50字！");
                }else{
                    if (mEtRemark.getText().toString().length()>MAX_NUM){
                        ToastUtils.toast("备注内容输入不能超过"+MAX_NUM+"字！");
                    }else {
                        appendLocation();
                    }
                }
            }
        }
    }

    private void getLocationTree() {
        Map<String, String> params = new HashMap<>();
        // Requests the tree with with_device=false, so only locations come back and no devices.
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetLocationTree");
        params.put("with_device", "false");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON array of CompanyMode. When parsing yields null, both
                // the list and the parent label stay as they were.
                List<CompanyMode> companyModes = JSONObject.parseArray(result.getRepData(), CompanyMode.class);
                if (companyModes != null) {
                    mShowList.clear();
                    mShowList.addAll(companyModes);
                    // Finds the parent among the returned entries by id and shows its text. The
                    // first match wins, and the label stays unchanged if nothing matches.
                    if (StringUtils.isNotEmpty(mParentId)) {
                        for (CompanyMode companyMode : companyModes) {
                            if (companyMode != null && mParentId.equals(companyMode.getId())) {
                                mTvParent.setText(companyMode.getText());
                                break;
                            }
                        }
                    }

                }
            }
        });
    }

    private void appendLocation() {
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/AppendLocation");
        params.put("parent_id", mParentId);
        params.put("location_name", mEtName.getText().toString());
        params.put("remark", mEtRemark.getText().toString());
        // park_id is read from the logged-in user's saved park.
        params.put("park_id", LoginUtils.getParkID(this));
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Closes the soft keyboard before finishing so it doesn't stay open over the
                // previous screen.
                KeyBoardUtils.closeKeybord(mEtRemark,PatrolDeviceAdrActivity.this);
                ToastUtils.toast("新增地点成功！");
                // The caller receives result code 10000, not RESULT_OK.
                setResult(10000);
                finish();
            }
        }, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the picker request changes the parent; a cancelled pick keeps
        // the previous id and label.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            mParentId = data.getStringExtra("id");
            mTvParent.setText(data.getStringExtra("name"));
        }
    }
}
