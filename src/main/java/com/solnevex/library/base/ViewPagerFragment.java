package com.solnevex.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solnevex.library.utils.WaterMarkUtil;

/**
 * Base of the fragments that load their data lazily, as pages of a ViewPager or as fragments shown
 * by a plain transaction (add, replace, show). inflaterView makes the view, the views are bound,
 * then initBundle(getArguments()), initData and initWidget(view) run. Each time the page becomes
 * visible to the user (resumed, its ViewPager page selected, not hidden), onLoadData runs; the first
 * time for a view, onFragmentFirstVisible runs before it. Every bound click goes to limitClick.
 * The bound views stay bound after the page's view is destroyed, so a late reply that reaches a
 * closed page finds them in place.
 */
public abstract class ViewPagerFragment extends Fragment {

    protected Context mContext;

    /** Whether the page was last reported visible. */
    private boolean mVisible;
    /** Whether the present view has not been visible yet. */
    private boolean mFirstVisible = true;

    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initBundle(Bundle bundle) {
    }

    protected void initData() {
    }

    protected void initWidget(View parentView) {
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onLoadData() {
    }

    public void limitClick(View v) {
    }

    /** Takes the watermark (drawn by WaterMarkUtil) off the views of this page. */
    protected void closeWatermarkView() {
        if (getView() != null) {
            WaterMarkUtil.clearWaterMark(getView());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflaterView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initBundle(getArguments());
        initData();
        initWidget(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (mFirstVisible) {
                mFirstVisible = false;
                onFragmentFirstVisible();
            }
            onLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mVisible = false;
        mFirstVisible = true;
    }
}
