/*
 * Shows a single-date calendar and returns the tapped date to the caller. initData allows dates
 * from now to 90 days ahead, gives the picker its list of disabled days, and shows or hides the
 * date-state row from the "date_state_lin" extra, which defaults to true. The listener set in
 * initWidget turns the first selection into a RESULT_OK result and finishes straight away. Close
 * finishes without setting a result, and complete does nothing.
 */
package com.solnevex.library.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择日历
 */
public class CalendarDayActivity extends BaseActivity  {
    /**
     * Holds the intent extra: true shows the row, and false makes it INVISIBLE, so it still keeps
     * its space in the layout.
     */
    private boolean dateState;

    @Override
    @OnClick({R.id.close, R.id.complete})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.close) {
            finish();
        } else if (view.getId() == R.id.complete) {

        }
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.calendar_day);
    }

    @BindView(R.id.date_state_lin)
    LinearLayout dateStateLin;

    @BindView(R.id.close)
    ImageView mClose;

    @BindView(R.id.calendar_view)
    CalendarPickerView mCalendarView;

    /**
     * Calendars handed to the picker through setCheckDate as dates that cannot be picked.
     */
    private List<Calendar> unChekcCals = new ArrayList<>();

    @Override
    protected void initData() {

        //初始化
        Calendar mEndCalendar = Calendar.getInstance();
        // The end bound is 90 days after the current moment; for example, opening on 1 January in
        // a non-leap year ends the range on 1 April (31 + 28 + 31 days).
        mEndCalendar.add(Calendar.DAY_OF_YEAR, 90);
        Date mNowDate = new Date();
        //设置禁用日期
        mCalendarView.setCheckDate(unChekcCals);
        mCalendarView.init(
                mNowDate,
                mEndCalendar.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE);
        dateState = getIntent().getBooleanExtra("date_state_lin", true);
        if (dateState) {
            dateStateLin.setVisibility(View.VISIBLE);
        }else{
            dateStateLin.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void initWidget() {
        mCalendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The selected list is only logged, and the result is built from the date passed
                // in.
                List<Date> list = mCalendarView.getSelectedDates();

                ZLLogger.debug("集合" + list.toString());
                Intent intent = new Intent();
                // The date is stored as milliseconds since the epoch, so the caller can rebuild it
                // with new Date(long).
                intent.putExtra("date", date.getTime());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

    /**
     * 初始化禁用日期
     */
    private void initCheckDate() {
        Calendar c1 = Calendar.getInstance();
        // Each entry keeps today's time and month and replaces only the day, so all the dates are
        // relative to the current month.
        c1.set(Calendar.DAY_OF_MONTH, 19);
        unChekcCals.add(c1);
        // Days 26 to 31 are added even in shorter months; a lenient Calendar rolls a missing day
        // forward, so in June day 31 becomes 1 July.
        for (int i = 26; i < 32; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, i);
            unChekcCals.add(calendar);
        }
        for (int i = 1; i < 3; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, i);
            // The day is set first and the month moved afterwards, which gives the 1st and 2nd,
            // and later the 18th, of the following month.
            calendar.add(Calendar.MONTH, 1);
            unChekcCals.add(calendar);
        }
        Calendar c2 = Calendar.getInstance();
        c2.set(Calendar.DAY_OF_MONTH, 18);
        c2.add(Calendar.MONTH, 1);
        unChekcCals.add(c2);
    }
}
