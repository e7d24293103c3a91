package com.solnevex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens that host fragments (getSupportFragmentManager): setRootView sets the layout,
 * then the views are bound, then initData and initWidget run. Every bound click goes to limitClick.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected Activity mActivity;

    private Unbinder unbinder;

    public abstract void setRootView();

    protected void initData() {
    }

    protected void initWidget() {
    }

    public void limitClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setRootView();
        unbinder = ButterKnife.bind(this);
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
