package com.solnevex.library.widget.date.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker for a text view: it opens on the date the view shows (today when it shows none) and
 * writes the picked date into the view in the TimeEnum's pattern.
 */
public class TimeDialog {

    private final Context mContext;
    private final SimpleDateFormat mFormat;
    private TextView mTextView;

    public TimeDialog(Context context, TimeEnum timeEnum) {
        mContext = context;
        mFormat = new SimpleDateFormat(timeEnum.getValue(), Locale.CHINA);
    }

    public TimeDialog init(TextView textView) {
        mTextView = textView;
        return this;
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(mFormat.parse(mTextView.getText().toString()));
        } catch (ParseException e) {
            // nothing picked yet: today
        }
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                mTextView.setText(mFormat.format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
