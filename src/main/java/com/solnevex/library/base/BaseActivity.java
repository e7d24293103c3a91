package com.solnevex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solnevex.library.utils.AppManager;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: setRootView sets the layout, then the views are bound, then initData and
 * initWidget run. Every bound click goes to limitClick. The bound views stay bound after the screen
 * closes, so a countdown tick or a late reply that reaches a closed screen finds them in place.
 */
public abstract class BaseActivity extends AppCompatActivity {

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
        AppManager.addActivity(this);
        setRootView();
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
    }
}
