package com.solnevex.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the plain fragments: inflaterView makes the view, the views are bound, then
 * initBundle(getArguments()), initData and initWidget(view) run. The bound views stay bound after the
 * fragment's view is destroyed, so a late reply that reaches a closed fragment finds them in place.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initBundle(Bundle bundle) {
    }

    protected void initData() {
    }

    protected void initWidget(View parentView) {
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
}
