package com.solnevex.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A LinItemView whose rows are "title  content" with the content left-aligned after the title, and a
 * divider under every row but the last.
 */
public class LinItemContentLeftView extends LinItemView {

    public LinItemContentLeftView(Context context) {
        super(context);
    }

    public LinItemContentLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** last: the final row, drawn without a divider. */
    public void addItemView(String title, String content, boolean last) {
        addItemView(title, content, null, 0, false, false, false, !last, null);
    }
}
