package com.solnevex.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar (0..100) that can glide to a new value.
 */
public class HorizontalProgressBar extends ProgressBar {

    private ValueAnimator animator;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Moves from the current value to progress over 300 ms. */
    public void setProgressWithAnimation(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getProgress(), progress);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Sets the value at once, stopping a running animation. */
    @Override
    public synchronized void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        apply(progress);
    }

    private void apply(int progress) {
        super.setProgress(progress);
    }
}
