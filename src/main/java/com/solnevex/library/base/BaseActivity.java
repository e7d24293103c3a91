package com.solnevex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solnevex.library.utils.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: setRootView sets the layout, then the views are bound, then initData and
 * initWidget run. Every bound click goes to limitClick.
 */
public abstract class BaseActivity extends AppCompatActivity {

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
        AppManager.addActivity(this);
        setRootView();
        unbinder = ButterKnife.bind(this);
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
