/*
 * Collects a pass application on one screen and posts it as JSON. Licence numbers and workers are
 * kept in two in-memory lists that child screens fill. onActivityResult adds or replaces an entry,
 * then showLists redraws both lists from their contents. submit checks the company, the telephone
 * and that there is at least one worker before sending. Subclasses change only the type code and
 * the title, through constructionType and title.
 */
package com.solnevex.funciton.view.renovation;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.RenovationCardRecord;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.LinItemView;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增装修出入证: a renovation pass application: the applicant, the address and dates, the linked
 * licence numbers (added or edited in RenovationScanCardActivity, which checks them) and the workers
 * (AddRenovationItemActivity). Submitting makes one pending pass per worker. AddConstructionActivity
 * is the same for construction passes.
 */
public class AddRenovationActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult whether a result came from the licence screen or
     * the worker screen.
     */
    private static final int REQ_LICENCE = 1, REQ_WORKER = 2;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_licence)
    LinItemView mLlLicence;
    @BindView(R.id.ll_worker)
    LinItemView mLlWorker;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * Licence numbers in display order; a position in this list is the index sent to and returned
     * by RenovationScanCardActivity.
     */
    private final List<String> mLicences = new ArrayList<>();
    /**
     * Workers appended in the order their screens return them; the whole list is sent as the
     * workers parameter.
     */
    private final List<RenovationCardRecord> mWorkers = new ArrayList<>();

    /** 0 renovation, 1 construction. */
    protected int constructionType() {
        // Sent as construction_type in submit; AddConstructionActivity overrides it to return 1.
        return 0;
    }

    protected String title() {
        return "新增装修出入证";
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_renovation);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(title());
        mMore.setText("提交");
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        // Both dates start as today, so a submit without picking sends the same day as start and
        // end.
        mTvStartTime.setText(DateUtil.format(new Date(), DateUtil.PATTERN_Y));
        mTvEndTime.setText(DateUtil.format(new Date(), DateUtil.PATTERN_Y));
    }

    @OnClick({R.id.back, R.id.more, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_add_licence, R.id.tv_add_worker})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {
            submit();
        } else if (id == R.id.tv_start_time || id == R.id.tv_end_time) {
            pickDate((TextView) v);
        } else if (id == R.id.tv_add_licence) {
            // Passing -1 opens the scan screen with no number, and its result is appended.
            editLicence(-1);
        } else if (id == R.id.tv_add_worker) {
            startActivityForResult(new Intent(this, AddRenovationItemActivity.class), REQ_WORKER);
        }
    }

    /** index -1 adds a number, otherwise the number at index is edited. */
    private void editLicence(int index) {
        Intent intent = new Intent(this, RenovationScanCardActivity.class);
        // Only an edit passes the current number as "id"; the index is sent either way so the
        // result can be matched back.
        if (index >= 0) {
            intent.putExtra("id", mLicences.get(index));
        }
        intent.putExtra("index", index);
        startActivityForResult(intent, REQ_LICENCE);
    }

    private void pickDate(final TextView showTime) {
        // A one-slot array gives the button listeners below a final handle to the picker, which
        // exists only after build() returns.
        final TimePickerView[] picker = new TimePickerView[1];
        picker[0] = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes into whichever of the two date views was tapped, in the same pattern
                // initData used.
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_Y));
            }
        }).isDialog(true).setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                picker[0].returnData();
                                picker[0].dismiss();
                            }
                        });
                        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only dismisses, so the tapped view keeps its earlier
                                // date.
                                picker[0].dismiss();
                            }
                        });
                    }
                }).build();
        picker[0].show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, or one that returns no intent, leaves both lists and their
        // views untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_LICENCE) {
            int index = data.getIntExtra("index", -1);
            String number = data.getStringExtra("number");
            // An index inside the list replaces that number and anything else appends. With two
            // numbers, index 1 overwrites the second, while -1 or 5 adds a third.
            if (index >= 0 && index < mLicences.size()) {
                mLicences.set(index, number);
            } else {
                mLicences.add(number);
            }
        } else if (requestCode == REQ_WORKER) {
            mWorkers.add((RenovationCardRecord) data.getSerializableExtra(RenovationCardRecord.class.getSimpleName()));
        }
        // Runs after either kind of result, so both views always match their lists.
        showLists();
    }

    private void showLists() {
        // Clearing first stops a redraw from duplicating rows already shown.
        mLlLicence.removeAllViews();
        for (int i = 0; i < mLicences.size(); i++) {
            // Copied into a final local so each row's listener edits its own position, not the
            // loop's last value.
            final int index = i;
            mLlLicence.addItemView("许可证" + (i + 1), mLicences.get(i), false, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editLicence(index);
                }
            });
        }
        mLlWorker.removeAllViews();
        for (RenovationCardRecord worker : mWorkers) {
            // Sex 2 shows 女 and any other value shows 男. The trade goes through
            // StringUtils.doEmpty before joining; the name and ID number do not.
            mLlWorker.addItemView(worker.getName(), (worker.getSex() == 2 ? "女" : "男") + "  " + StringUtils.doEmpty(worker.getWork_nature()) + "  " + worker.getId_number());
        }
    }

    private void submit() {
        String company = mEtCompany.getText().toString().trim();
        String tel = mEtTel.getText().toString().trim();
        // Checks run in order and stop at the first failure. The name, the address and the licence
        // list may all be empty.
        if (StringUtils.isEmpty(company)) {
            ToastUtils.toast("请输入申请单位");
            return;
        } else if (StringUtils.isEmpty(tel)) {
            ToastUtils.toast("请输入联系电话");
            return;
        } else if (mWorkers.isEmpty()) {
            ToastUtils.toast("请添加施工人员");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("construction_type", constructionType());
        params.put("company_name", company);
        params.put("apply_user_name", mEtName.getText().toString().trim());
        params.put("apply_user_tel", tel);
        params.put("address", mEtAddress.getText().toString().trim());
        // The dates are sent as the displayed text in DateUtil.PATTERN_Y, not as Date values.
        params.put("start_time", mTvStartTime.getText().toString());
        params.put("end_time", mTvEndTime.getText().toString());
        params.put("licence_codes", mLicences);
        params.put("workers", mWorkers);
        String url = SolneVexConfig.getZLParkHttpUrl("/api/VisitorConstructionApply/VisitorConstructionApplyAdd");
        // The screen closes only from onSuccess, so the entered data stays until the server
        // accepts it.
        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("提交成功");
                finish();
            }
        }, true, 0);
    }
}
