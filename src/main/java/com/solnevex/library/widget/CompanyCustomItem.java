/*
 * Builds a vertical list in code. addCustomItem appends one horizontal row of two equal-width
 * cells, each a gray 13sp label over a black 14sp value, and addLineItem appends a one-pixel
 * divider. Rows and dividers appear in call order.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.operation.park.R;

/**
 * A grid of label-value cells, two to a row: each addCustomItem adds one row, addLineItem a divider.
 */
public class CompanyCustomItem extends LinearLayout {

    public CompanyCustomItem(Context context) {
        this(context, null);
    }

    public CompanyCustomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addCustomItem(String label1, String value1, String label2, String value2) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        int pad = dp(8);
        row.setPadding(dp(16), pad, dp(16), pad);
        // Width 0 with weight 1 in both cells splits the row into halves whatever the text
        // lengths.
        row.addView(cell(label1, value1), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(cell(label2, value2), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row);
    }

    public void addLineItem() {
        View line = new View(getContext());
        line.setBackgroundResource(R.color.lightgray);
        // Height 1 is in raw pixels, not dp, so the divider stays one pixel thick on every
        // density.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.setMargins(dp(16), dp(4), dp(16), dp(4));
        addView(line, params);
    }

    private View cell(String label, String value) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.addView(text(label, R.color.text_gray, 13));
        cell.addView(text(value, R.color.text_black, 14));
        return cell;
    }

    private TextView text(String s, int colorRes, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return tv;
    }

    private int dp(int dp) {
        // Adding 0.5 rounds to the nearest pixel: dp(4) at density 2.625 is 10.5, which becomes 11
        // rather than truncating to 10.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
