package com.solnevex.library.widget.timessquare;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The times-square month picker with days that can't be picked (setCheckDate: those days show
 * disabled and a tap on them selects nothing).
 */
public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {

    private final List<Calendar> checkDates = new ArrayList<>();

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDateSelectableFilter(new DateSelectableFilter() {
            @Override
            public boolean isDateSelectable(Date date) {
                Calendar day = Calendar.getInstance();
                day.setTime(date);
                for (Calendar c : checkDates) {
                    if (c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** The days that can't be picked; set before init. */
    public void setCheckDate(List<Calendar> dates) {
        checkDates.clear();
        if (dates != null) {
            checkDates.addAll(dates);
        }
    }
}
