/*
 * Holds a search form for visit work orders and hands the filter on to the results screen. Tapping
 * any of the four date views opens a year-month-day TimeDialog bound to that view. 查询 reads each
 * field through putFilled, and a value is put in the Intent under its own key only when trimming
 * leaves something.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.date.dialog.TimeDialog;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.solnevex.park.function.R;

/**
 * 走访工单 查询 — visit and deadline date ranges, company and handler; 查询 opens the results with the
 * filled fields as extras (an empty field is left out). 新增 opens a new visit work order.
 */
@Route(path = "/visit_work/home")
public class VisitWorkScanActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.deadline_start_time)
    TextView mDeadlineStartTime;
    @BindView(R.id.deadline_end_time)
    TextView mDeadlineEndTime;
    @BindView(R.id.company_name)
    EditText mEdCompanyName;
    @BindView(R.id.user_name)
    EditText mUserName;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.visit_work_scan);
    }

    @Override
    protected void initData() {
        mTitle.setText("走访工单");
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
    }

    @Override
    protected void initWidget() {
        // the binding knows no add button: it is wired here
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with startActivity, not for a result, so this screen is not told when an
                // order is added.
                startActivity(new Intent(VisitWorkScanActivity.this, VisitWorkAddActivity.class));
            }
        });
    }

    /**
     * The last branch catches the four date views, which are TextViews. back and select are
     * matched by id first, so they never reach it.
     */
    @Override
    @OnClick({R.id.back, R.id.select, R.id.start_time, R.id.end_time, R.id.deadline_start_time, R.id.deadline_end_time})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.select) {
            Intent intent = new Intent(this, VisitWorkScanDetailActivity.class);
            // The extra keys are the field names. A field holding only spaces adds no extra, while
            // "  ab " is sent as "ab".
            putFilled(intent, "mStartTime", mStartTime);
            putFilled(intent, "mEndTime", mEndTime);
            putFilled(intent, "mDeadlineStartTime", mDeadlineStartTime);
            putFilled(intent, "mDeadlineEndTime", mDeadlineEndTime);
            putFilled(intent, "mCompanyName", mEdCompanyName);
            putFilled(intent, "mUserName", mUserName);
            startActivity(intent);
        } else if (v instanceof TextView) {
            // The dialog is bound to the tapped view; putFilled later reads whatever text that
            // view holds when 查询 is tapped.
            new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init((TextView) v).show();
        }
    }

    /**
     * Takes TextView so that both the date views and the EditTexts fit. The text is trimmed before
     * the check, and the trimmed form is what is stored.
     */
    private static void putFilled(Intent intent, String key, TextView field) {
        String text = field.getText().toString().trim();
        if (StringUtils.isNotEmpty(text)) {
            intent.putExtra(key, text);
        }
    }
}
