package com.solnevex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the screens that host fragments (getSupportFragmentManager): setRootView sets the layout,
 * then the views are bound, then initData and initWidget run. Every bound click goes to limitClick.
 * The bound views stay bound after the screen closes, so a late reply that reaches a closed screen
 * finds them in place.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected Activity mActivity;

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
        ButterKnife.bind(this);
        initData();
        initWidget();
    }
}
