/*
 * Extends EditText with a clear icon in the right compound-drawable slot and an optional bottom
 * rule. showClear runs from the constructor, on every text change and on focus change. It puts the
 * icon in place only while the field is focused and non-empty, and keeps the other three
 * drawables. onTouchEvent treats a release over that slot as clearing the text, and onDraw paints
 * the rule after the normal text drawing.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An input field with a clear button at its right end, shown while it has focus and text; a tap on
 * it empties the field. A thin line is drawn under the text unless setNeedBomLine(false).
 */
public class CleanEditText extends EditText {

    private final Drawable clear;
    private final Paint linePaint = new Paint();
    private boolean needBomLine = true;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // 18 dp in pixels, so at density 2.0 the icon is 36 px square. Bounds must be set here
        // because setCompoundDrawables uses them as given, unlike the intrinsic-bounds variant.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clear.setBounds(0, 0, size, size);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        showClear();
    }

    public void setNeedBomLine(boolean needBomLine) {
        this.needBomLine = needBomLine;
        invalidate();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear();
    }

    private void showClear() {
        if (clear == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This applies only when the icon is shown (the slot holds this exact drawable) and x
        // falls in its strip left of the right padding. With width 600, padding 20 and a 36 px
        // icon, that means x >= 544; any other touch goes to EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clear
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needBomLine) {
            // Offsetting by the scroll position keeps the line at the visible bottom edge even
            // when the text has scrolled.
            float y = getHeight() - 1 + getScrollY();
            canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, linePaint);
        }
    }
}
