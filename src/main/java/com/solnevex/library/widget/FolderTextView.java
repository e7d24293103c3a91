/*
 * Shows at most FOLD_LINES lines ending in an ellipsis, and on its own clicks switches between
 * that and an unlimited line count. The folded flag records which state is current.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text folded to its first lines; a tap unfolds it, and a second tap folds it again unless
 * setCanFoldAgain(false).
 */
public class FolderTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int FOLD_LINES = 3;

    private boolean canFoldAgain = true;
    private boolean folded = true;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLD_LINES);
        setOnClickListener(this);
    }

    public void setCanFoldAgain(boolean canFoldAgain) {
        this.canFoldAgain = canFoldAgain;
    }

    @Override
    public void onClick(View v) {
        if (folded) {
            folded = false;
            // Integer.MAX_VALUE lifts the line cap. If the text already fits in three lines, a tap
            // changes nothing visible, only the flag.
            setMaxLines(Integer.MAX_VALUE);
        } else if (canFoldAgain) {
            folded = true;
            setMaxLines(FOLD_LINES);
        }
    }
}
