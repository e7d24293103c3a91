package com.solnevex.library.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the dialog fragments: setDialogView makes the Dialog with its content, the views are
 * bound on that content, then initData and initWidget run. initBundle(getArguments()) runs when the
 * fragment is created. showDialog commits its transaction asynchronously, so arguments set right
 * after it are read. Every bound click goes to limitClick. The bound views stay bound after the
 * dialog closes, so a late reply that reaches a closed dialog finds them in place.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity mActivity;
    protected Context mContext;

    /** Returns the dialog to show, or null when there is no activity. */
    protected abstract Dialog setDialogView(Bundle savedInstanceState);

    protected void initBundle(Bundle bundle) {
    }

    protected void initData() {
    }

    protected void initWidget() {
    }

    public void limitClick(View v) {
    }

    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = setDialogView(savedInstanceState);
        if (dialog != null) {
            ButterKnife.bind(this, dialog.getWindow().getDecorView());
            initData();
            initWidget();
        }
        return dialog;
    }
}
