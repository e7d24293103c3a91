/*
 * Holds a TimePickerView's options in public fields that the view reads once, when build
 * constructs it. Each setter returns the builder for chaining, and each build makes a new view.
 */
package com.solnevex.library.widget.date.builder;

import android.content.Context;

import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the options of a TimePickerView: the selectable range (null ends: 1900 to 2100), the
 * columns shown (year, month, day, hour, minute, second), the layout holding the wheels and its
 * buttons, and whether it shows as a dialog.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isDialog;
    /**
     * Sets which wheels show, in the order year, month, day, hour, minute, second; the default
     * shows the date only.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean isCenterLabel;
    public int dividerColor;
    public int layoutRes;
    public CustomListener customListener;

    /**
     * The listener gets the time on returnData; if it is null, nothing is told.
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /**
     * TimePickerView reads only the years of these, and a null end falls back to 1900 or 2100.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * layoutRes must contain the six wheels by id, and customListener is called with the inflated
     * layout before the dialog is made.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
