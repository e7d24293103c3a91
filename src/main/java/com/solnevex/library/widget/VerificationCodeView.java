/*
 * Sets up an EditText for a numeric code, with a number keyboard, input capped at LENGTH
 * characters by a length filter, and the text centred on one line.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * The field of a six-digit verification code: digits only, at most six, centred.
 */
public class VerificationCodeView extends EditText {

    public static final int LENGTH = 6;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces every filter, so a maxLength from XML gives way to LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setGravity(Gravity.CENTER);
        setSingleLine();
    }
}
