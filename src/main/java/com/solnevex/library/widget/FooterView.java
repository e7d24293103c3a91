/*
 * Footer for a swipe-to-load list that shows the load-more state: an arrow while dragging, a
 * spinner while loading and a check mark when done. The SwipeToLoadLayout library calls the
 * trigger callbacks, and each one sets the visibility of the arrow, spinner and check mark and the
 * text. A rotated flag shared by the callbacks stops the arrow from restarting its flip animation
 * on each move. After setLoadMoreEnd(true), every callback except onPrepare and onRelease only
 * shows the all-loaded text.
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

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.solnevex.library.R;

public class FooterView extends LinearLayout implements SwipeLoadMoreTrigger, SwipeTrigger {

    private ImageView ivArrow;
    private ImageView ivSuccess;
    private ProgressBar progressBar;
    private TextView tvLoadMore;

    private Animation rotateUp;
    private Animation rotateDown;
    /**
     * True while the arrow is turned up past the threshold, so each flip animation starts once per
     * crossing rather than on every move event.
     */
    private boolean rotated = false;
    private Context context;
    /**
     * Pixel height of the footer row, which is also the drag distance that switches the text from
     * loadingMsg to loading.
     */
    private int mFooterHeight;
    private boolean mIsEnd;

    private String loadingMsg;
    private String loading;
    private String loadingMore;
    private String dataAlreadyLoading;
    private String dataAllLoading;

    public FooterView(Context context) {
        this(context, null, 0);
    }

    public FooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        mFooterHeight = context.getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_twitter);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight);
        View view = View.inflate(getContext(), R.layout.layout_classic_footer, null);
        // The inflated layout is added at the footer height before the findViewById calls below,
        // which search this view's children.
        addView(view, lp);
        tvLoadMore = findViewById(R.id.tvLoadMore);
        ivSuccess = findViewById(R.id.ivSuccess);
        progressBar = findViewById(R.id.progressbar);
        ivArrow = findViewById(R.id.ivArrow);

        rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);

        loadingMsg = context.getResources().getString(R.string.loading_msg);
        loadingMore = context.getResources().getString(R.string.loading_more);
        loading = context.getResources().getString(R.string.loading);
        dataAlreadyLoading = context.getResources().getString(R.string.data_already_loading);
        dataAllLoading = context.getResources().getString(R.string.data_already_all_loading);
    }

    @Override
    public void onPrepare() {
        ivArrow.startAnimation(rotateDown);
        ivArrow.setVisibility(VISIBLE);
        tvLoadMore.setVisibility(VISIBLE);
        tvLoadMore.setText("");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (isEnd()) {
            return;
        }
        if (!isComplete) {
            ivArrow.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            ivSuccess.setVisibility(GONE);
            // The sign of y is dropped before comparing. For example, with a 60px footer, a y of
            // -75 gives 75 > 60, so the text becomes loading and the arrow flips up once.
            int distance = Math.abs(y);
            if (distance > mFooterHeight) {
                tvLoadMore.setText(loading);
                if (!rotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(rotateUp);
                    rotated = true;
                }
            } else if (distance < mFooterHeight) {
                if (rotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(rotateDown);
                    rotated = false;
                }
                tvLoadMore.setText(loadingMsg);
            }
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        if (isEnd()) {
            return;
        }
        // Clearing rotated means the next drag starts from the arrow-down state, matching the
        // cleared animation.
        rotated = false;
        ivSuccess.setVisibility(VISIBLE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        tvLoadMore.setText(dataAlreadyLoading);
    }

    @Override
    public void onReset() {
        if (isEnd()) {
            return;
        }
        rotated = false;
        ivSuccess.setVisibility(VISIBLE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    /**
     * Not a pure check: at the end it also rewrites the text and hides all three icons, so each
     * caller redraws the all-loaded state before returning.
     */
    private boolean isEnd() {
        if (mIsEnd) {
            tvLoadMore.setText(dataAllLoading);
            ivSuccess.setVisibility(GONE);
            ivArrow.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            ivArrow.clearAnimation();
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore() {
        if (isEnd()) {
            return;
        }
        ivSuccess.setVisibility(GONE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tvLoadMore.setText(loadingMore);
    }

    public TextView getTvLoadMore() {
        return tvLoadMore;
    }

    public void setTvLoadMore(TextView tvLoadMore) {
        this.tvLoadMore = tvLoadMore;
    }

    public ImageView getIvSuccess() {
        return ivSuccess;
    }

    public void setIvSuccess(ImageView ivSuccess) {
        this.ivSuccess = ivSuccess;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Only stores the flag; the view changes on the next callback that calls isEnd.
     */
    public void setLoadMoreEnd(boolean isEnd) {
        mIsEnd = isEnd;
    }

}
