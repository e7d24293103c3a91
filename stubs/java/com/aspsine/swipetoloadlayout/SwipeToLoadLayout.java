/*
 * Stand-in for aspsine SwipeToLoadLayout (com.aspsine:swipetoloadlayout is not served by Maven
 * Central): a layout that hosts a refresh header, a target list and a load-more footer, found by
 * the ids swipe_refresh_header, swipe_target and swipe_load_more_footer (or, without those ids, by
 * what they are: the SwipeRefreshTrigger, the SwipeLoadMoreTrigger and the other child). Pulling
 * the target down at its top past the header's height refreshes, pulling it up at its end past the
 * footer's height (or a RecyclerView target scrolled to rest at its end) loads more; setRefreshing /
 * setLoadingMore(true) do the same from code and (false) end it. The listeners are called when the
 * work starts; the header and footer follow through their SwipeTrigger methods.
 */
package com.aspsine.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 3;
    private static final int STATUS_LOADING_MORE = 4;

    private static final int DURATION = 200;
    private static final float DRAG_RATIO = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private int mHeaderHeight;
    private int mFooterHeight;
    /** How far the target is moved: down (> 0) to show the header, up (< 0) to show the footer. */
    private int mOffset;
    private int mStatus = STATUS_DEFAULT;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs argument is only passed to the ViewGroup constructor and is not read here. The
     * library reads its own settings from layout XML, such as swipe_style and whether refresh and
     * load-more are enabled, so those XML attributes have no effect on this stub.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    public void setRefreshing(boolean refreshing) {
        findChildren();
        if (refreshing) {
            if (mStatus == STATUS_DEFAULT && canRefresh()) {
                trigger(mHeaderView).onPrepare();
                startRefreshing();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_DEFAULT;
            trigger(mHeaderView).onComplete();
            scrollTo(0, true, mHeaderView);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        findChildren();
        if (loadingMore) {
            if (mStatus == STATUS_DEFAULT && canLoadMore()) {
                trigger(mFooterView).onPrepare();
                startLoadingMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            mStatus = STATUS_DEFAULT;
            trigger(mFooterView).onComplete();
            scrollTo(0, true, mFooterView);
        }
    }

    /**
     * Refreshing is possible whenever a header and a listener exist. This stub has no enabled
     * switch, unlike the library, where setRefreshEnabled(false) turns refreshing off.
     */
    private boolean canRefresh() {
        return mHeaderView != null && mRefreshListener != null;
    }

    /**
     * Loading more is possible whenever a footer and a listener exist. This stub has no enabled
     * switch, unlike the library, where setLoadMoreEnabled(false) turns loading more off.
     */
    private boolean canLoadMore() {
        return mFooterView != null && mLoadMoreListener != null;
    }

    private void startRefreshing() {
        mStatus = STATUS_REFRESHING;
        scrollTo(mHeaderHeight, false, mHeaderView);
        if (mHeaderView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        }
        mRefreshListener.onRefresh();
    }

    private void startLoadingMore() {
        mStatus = STATUS_LOADING_MORE;
        scrollTo(-mFooterHeight, false, mFooterView);
        if (mFooterView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        }
        mLoadMoreListener.onLoadMore();
    }

    // ---- children -------------------------------------------------------------------------

    private View childById(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Finds the three children once: by their ids, else by what they are. */
    private void findChildren() {
        if (mTargetView != null) {
            return;
        }
        mHeaderView = childById("swipe_refresh_header");
        mTargetView = childById("swipe_target");
        mFooterView = childById("swipe_load_more_footer");
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mTargetView || child == mFooterView) {
                continue;
            }
            if (mHeaderView == null && child instanceof SwipeRefreshTrigger) {
                mHeaderView = child;
            } else if (mFooterView == null && child instanceof SwipeLoadMoreTrigger) {
                mFooterView = child;
            } else if (mTargetView == null) {
                mTargetView = child;
            }
        }
        if (mTargetView instanceof RecyclerView) {
            ((RecyclerView) mTargetView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                            && recyclerView.canScrollVertically(-1)) {
                        setLoadingMore(true);
                    }
                }
            });
        }
    }

    private static final SwipeTrigger NO_TRIGGER = new SwipeTrigger() {
        public void onPrepare() {
        }

        public void onMove(int y, boolean isComplete, boolean automatic) {
        }

        public void onRelease() {
        }

        public void onComplete() {
        }

        public void onReset() {
        }
    };

    private static SwipeTrigger trigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : NO_TRIGGER;
    }

    // ---- measure and layout ------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        findChildren();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
            mFooterHeight = mFooterView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + mOffset;
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterHeight);
        }
    }

    /** Moves the children to the new offset without a layout pass. */
    private void setOffset(int offset) {
        int delta = offset - mOffset;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    /** Animates to the offset; the trigger follows, and is reset when it is hidden again. */
    private void scrollTo(final int offset, final boolean isComplete, final View triggerView) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                trigger(triggerView).onMove(mOffset, isComplete, true);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && offset == 0) {
                    trigger(triggerView).onReset();
                }
            }
        });
        mAnimator.start();
    }

    // ---- touch ---------------------------------------------------------------------------------

    /** Starts a swipe when the finger has moved past the slop where the target can't scroll. */
    private boolean startSwipe(float y) {
        if (mStatus != STATUS_DEFAULT || mTargetView == null) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && canRefresh() && !mTargetView.canScrollVertically(-1)) {
            mStatus = STATUS_SWIPING_TO_REFRESH;
            trigger(mHeaderView).onPrepare();
        } else if (dy < -mTouchSlop && canLoadMore() && !mTargetView.canScrollVertically(1)) {
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            trigger(mFooterView).onPrepare();
        } else {
            return false;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragging = true;
        mDragStartY = y - mOffset / DRAG_RATIO;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        findChildren();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startSwipe(ev.getY());
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startSwipe(ev.getY())) {
                    return true;
                }
                int offset = (int) ((ev.getY() - mDragStartY) * DRAG_RATIO);
                if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                    setOffset(Math.max(0, offset));
                    trigger(mHeaderView).onMove(mOffset, false, false);
                } else {
                    setOffset(Math.min(0, offset));
                    trigger(mFooterView).onMove(mOffset, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** The finger let go: past the header or footer the work starts, short of it they go back. */
    private void release() {
        if (mStatus == STATUS_SWIPING_TO_REFRESH) {
            if (mHeaderHeight > 0 && mOffset >= mHeaderHeight) {
                trigger(mHeaderView).onRelease();
                startRefreshing();
            } else {
                mStatus = STATUS_DEFAULT;
                scrollTo(0, false, mHeaderView);
            }
        } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            if (mFooterHeight > 0 && -mOffset >= mFooterHeight) {
                trigger(mFooterView).onRelease();
                startLoadingMore();
            } else {
                mStatus = STATUS_DEFAULT;
                scrollTo(0, false, mFooterView);
            }
        }
    }
}
