/*
 * Lays out one child per adapter item from left to right and wraps to a new row when the next
 * child would cross the right padding. onMeasure and onLayout walk the children with the same
 * rule, so the rows laid out match the rows measured. A tap on a tag is passed to whatever
 * listener is held at tap time, so setItemClickListener may be called before or after setAdapter.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Tags laid out in rows that wrap (like words in a line), one per adapter item; a tap on a tag is
 * reported with its position.
 */
public class TagLayout extends ViewGroup {

    public interface TagItemClickListener {
        void itemClick(int position);
    }

    private TagItemClickListener listener;
    /**
     * The space between tags in a row and between rows is 8dp, truncated to whole pixels.
     */
    private final int gap;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /** Shows one tag per item; clickable: whether taps are reported. */
    public void setAdapter(BaseAdapter adapter, boolean clickable) {
        // The old tags are dropped, and each item's view is made anew because no view is passed in
        // for reuse.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(i, null, this);
            if (clickable) {
                final int position = i;
                tag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.itemClick(position);
                        }
                    }
                });
            }
            addView(tag);
        }
    }

    public void setItemClickListener(TagItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row breaks only after its first tag, so a tag wider than the row sits alone on its
            // own row. For example, with width 300, gap 8 and tags of 120, 120 and 100, x runs 128
            // then 256, and 256 + 100 > 300 sends the third tag to a second row. With an unbounded
            // width nothing wraps.
            if (bounded && x > getPaddingLeft() && x + child.getMeasuredWidth() > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // x keeps the gap after each tag, so widest includes one trailing gap.
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(bounded ? width : widest + getPaddingRight(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This wraps against the laid-out width without the bounded check, repeating the
            // measuring rule.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
