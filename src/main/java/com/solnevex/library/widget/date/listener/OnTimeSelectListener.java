package com.solnevex.library.widget.date.listener;

import android.view.View;

import java.util.Date;

/** The time picked in a TimePickerView (delivered by its returnData). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
