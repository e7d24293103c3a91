/*
 * Header view for a SwipeToLoadLayout pull-to-refresh, driven by its trigger callbacks. The
 * constructor inflates the header layout at refresh_header_height and finds the arrow, check mark,
 * spinner and label. onPrepare resets to the pull state, and onMove flips the arrow and label when
 * the pull crosses that height. onRefresh swaps the arrow for the spinner, and onComplete shows
 * the check mark. The rotated flag carries the arrow's direction between these calls.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.solnevex.library.R;

/**
 * Refresh header of a SwipeToLoadLayout, the counterpart of FooterView: an arrow and "下拉刷新"
 * while pulling, "释放立即刷新" past its height, a spinner while refreshing and a check mark when
 * done.
 */
public class HeaderView extends LinearLayout implements SwipeRefreshTrigger, SwipeTrigger {

    private ImageView ivArrow;
    private ImageView ivSuccess;
    private ProgressBar progressBar;
    private TextView tvRefresh;

    private Animation rotateUp;
    private Animation rotateDown;
    /** Whether the arrow points up (past the header's height). */
    private boolean rotated = false;
    private int mHeaderHeight;

    public HeaderView(Context context) {
        this(context, null, 0);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = context.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height);
        View view = View.inflate(context, R.layout.layout_classic_header, null);
        // The inflated layout gets exactly the header height, the same value onMove compares the
        // pull distance with.
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        tvRefresh = findViewById(R.id.tvRefresh);
        ivSuccess = findViewById(R.id.ivSuccess);
        progressBar = findViewById(R.id.progressbar);
        ivArrow = findViewById(R.id.ivArrow);
        rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    public void onPrepare() {
        rotated = false;
        ivArrow.clearAnimation();
        ivArrow.setVisibility(VISIBLE);
        ivSuccess.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        tvRefresh.setText(R.string.refresh_header_pull);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Automatic scrolls and the scroll back after completion skip the arrow logic, so the
        // arrow animates only during a manual pull.
        if (isComplete || automatic) {
            return;
        }
        // rotated makes each crossing animate once. With an 80 px header, pulling from 60 to 90
        // rotates the arrow up, 90 to 120 does nothing, and going back to 70 rotates it down.
        if (y > mHeaderHeight && !rotated) {
            ivArrow.clearAnimation();
            ivArrow.startAnimation(rotateUp);
            rotated = true;
            tvRefresh.setText(R.string.refresh_header_release);
        } else if (y <= mHeaderHeight && rotated) {
            ivArrow.clearAnimation();
            ivArrow.startAnimation(rotateDown);
            rotated = false;
            tvRefresh.setText(R.string.refresh_header_pull);
        }
    }

    /**
     * Nothing changes on release; the label set in onMove stays until onRefresh.
     */
    @Override
    public void onRelease() {
    }

    @Override
    public void onRefresh() {
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        ivSuccess.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tvRefresh.setText(R.string.refresh_header_refreshing);
    }

    @Override
    public void onComplete() {
        rotated = false;
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        ivSuccess.setVisibility(VISIBLE);
        tvRefresh.setText(R.string.refresh_header_complete);
    }

    @Override
    public void onReset() {
        // onReset leaves the arrow hidden and the label unchanged; onPrepare is what makes the
        // arrow visible again and restores the pull text.
        rotated = false;
        ivArrow.clearAnimation();
        ivSuccess.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }
}
