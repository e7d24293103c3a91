/*
 * The three filter values are kept in SharedPreferences. initData loads the saved values into the
 * fields, and each date row opens a picker that writes the date as text in yyyy-MM-dd form. 重置
 * only clears the fields; nothing is stored until 确定 saves the three values, posts the event and
 * closes. Back closes without saving, so the stored filter stays as it was.
 */
package com.solnevex.funciton.view.assets;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.park.function.R;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 筛选 of 我的巡检: a plan name and a task date range. 确定 keeps them for the task lists and
 * has the lists reload (MessageEvent 10000); empty fields filter nothing.
 */
public class InspectionUserScanActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * These are the keys of the saved filter values; they are public, so code outside this class
     * can read the same entries.
     */
    public static final String FILTER_PLAN_NAME = "inspection_filter_plan_name";
    public static final String FILTER_START = "inspection_filter_start";
    public static final String FILTER_END = "inspection_filter_end";

    private EditText mEdPlanName;
    private TextView mTvStart;
    private TextView mTvEnd;

    @Override
    public void setRootView() {
        setContentView(R.layout.inspection_user_scan);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("筛选");
        mEdPlanName = findViewById(R.id.ed_plan_name);
        mTvStart = findViewById(R.id.tv_start_date);
        mTvEnd = findViewById(R.id.tv_end_date);
        // Each stored value is read as a String, with "" as the default when nothing has been
        // saved yet.
        mEdPlanName.setText((String) SharedPreferencesHelper.get(this, FILTER_PLAN_NAME, ""));
        mTvStart.setText((String) SharedPreferencesHelper.get(this, FILTER_START, ""));
        mTvEnd.setText((String) SharedPreferencesHelper.get(this, FILTER_END, ""));
        // One listener serves all five views, and onClick chooses the action by view id.
        for (int id : new int[]{R.id.back, R.id.rl_start_date, R.id.rl_end_date, R.id.tv_reset, R.id.tv_confirm}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_start_date) {
            pickDate(mTvStart);
        } else if (id == R.id.rl_end_date) {
            pickDate(mTvEnd);
        } else if (id == R.id.tv_reset) {
            mEdPlanName.setText("");
            mTvStart.setText("");
            mTvEnd.setText("");
        } else if (id == R.id.tv_confirm) {
            // The plan name is saved trimmed, and the dates are saved exactly as shown, which is
            // "" if none was picked.
            SharedPreferencesHelper.put(this, FILTER_PLAN_NAME, mEdPlanName.getText().toString().trim());
            SharedPreferencesHelper.put(this, FILTER_START, mTvStart.getText().toString());
            SharedPreferencesHelper.put(this, FILTER_END, mTvEnd.getText().toString());
            // The event is posted before finish, so a list that receives it reloads with the
            // values just saved.
            EventBus.getDefault().post(new MessageEvent(10000));
            finish();
        }
    }

    private void pickDate(final TextView target) {
        // The picker always opens on today's date, not on the date already in the field.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1: month 2 and day 7 are written as
                // 03 and 07. The fixed locale keeps the text the same on any device language.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
