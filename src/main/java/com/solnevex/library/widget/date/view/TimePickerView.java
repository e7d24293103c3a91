/*
 * Inflates the builder's layout, sets the six NumberPicker wheels from the builder's year range
 * and the current time, and puts the layout in a Dialog shown at the bottom unless isDialog is
 * set. Changing the year or month wheel re-limits the day wheel. returnData reads all six wheels
 * into one Date, including the hidden ones, which keep the values set at construction.
 */
package com.solnevex.library.widget.date.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.solnevex.library.R;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker: the builder's layout (wheels year, month, day, hour, min, second inside it)
 * in a dialog, starting on now. The columns the builder's type leaves out are hidden; the days follow
 * the picked month. returnData hands the picked time to the builder's OnTimeSelectListener.
 */
public class TimePickerView {

    private static final int[] WHEELS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[WHEELS.length];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        Calendar start = builder.startDate != null ? builder.startDate : calendar(1900, 0, 1);
        Calendar end = builder.endDate != null ? builder.endDate : calendar(2100, 11, 31);
        Calendar now = Calendar.getInstance();
        // Only the year wheel follows the builder's range; the month, day and time wheels span
        // their full ranges. Month runs 1 to 12, so it is shifted back by one for Calendar.
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < WHEELS.length; i++) {
            NumberPicker wheel = view.findViewById(WHEELS[i]);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            // The current time is clamped into the range, so a range of 2000 to 2010 shows 2010
            // when today is later.
            wheel.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], values[i])));
            // A type shorter than six hides the missing columns.
            wheel.setVisibility(builder.type.length > i && builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        wheels[0].setOnValueChangedListener(days);
        wheels[1].setOnValueChangedListener(days);
        // This runs once so the day wheel fits the starting month before anything changes.
        fitDays();
        if (builder.customListener != null) {
            builder.customListener.customLayout(view);
        }
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (!builder.isDialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return c;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        // Clearing leaves only the fields set next, so the month's length is read for day 1. For
        // example, year 2024 with month wheel 2 gives 29, and NumberPicker lowers any day beyond
        // that.
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Sends the picked time to the listener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes the milliseconds left over from getInstance.
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        Date date = c.getTime();
        if (builder.timeSelectListener != null) {
            // The view argument is always null.
            builder.timeSelectListener.onTimeSelect(date, null);
        }
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
