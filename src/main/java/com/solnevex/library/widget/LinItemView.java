package com.solnevex.library.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.operation.park.R;

/**
 * A column of label-value rows. Each row (layout lin_item_view) has the label, the value in the
 * TextView R.id.content, an optional text at the right end and an optional "next" arrow. The text
 * sizes and colours set here apply to the rows added after.
 */
public class LinItemView extends LinearLayout {

    private float titleSize = 14;
    private float contentSize = 14;
    private int titleColorRes;
    private int contentColorRes;

    public LinItemView(Context context) {
        this(context, null);
    }

    public LinItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTitleSize(float sp) {
        titleSize = sp;
    }

    public void setContentSize(float sp) {
        contentSize = sp;
    }

    public void setTitleColorRes(int colorRes) {
        titleColorRes = colorRes;
    }

    public void setContentColorRes(int colorRes) {
        contentColorRes = colorRes;
    }

    public void addItemView(String title, String content) {
        addItemView(title, content, false, false, null);
    }

    /** contentBold: the value in bold; arrow: a "next" arrow; listener: a tap on the row. */
    public void addItemView(String title, String content, boolean contentBold, boolean arrow, OnClickListener listener) {
        addItemView(title, content, null, 0, contentBold, arrow, false, false, listener);
    }

    /**
     * right (in rightColor, a colour value) at the row's end; titleBold: the label in bold; line: a
     * divider under the row.
     */
    public void addItemView(String title, String content, String right, int rightColor, boolean contentBold,
                            boolean arrow, boolean titleBold, boolean line, OnClickListener listener) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.lin_item_view, this, false);
        TextView tvTitle = row.findViewById(R.id.lin_item_title);
        TextView tvContent = row.findViewById(R.id.content);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        if (titleColorRes != 0) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), titleColorRes));
        }
        if (contentColorRes != 0) {
            tvContent.setTextColor(ContextCompat.getColor(getContext(), contentColorRes));
        }
        tvTitle.setTypeface(titleBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvContent.setTypeface(contentBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (right != null) {
            TextView tvRight = row.findViewById(R.id.lin_item_right);
            tvRight.setText(right);
            tvRight.setTextColor(rightColor);
            tvRight.setVisibility(VISIBLE);
        }
        row.findViewById(R.id.lin_item_arrow).setVisibility(arrow ? VISIBLE : GONE);
        row.findViewById(R.id.lin_item_line).setVisibility(line ? VISIBLE : GONE);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        addView(row);
    }
}
