package com.solnevex.library.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.solnevex.library.utils.status.ZLStatusBarUtil;

/**
 * Base of the main screen, which hosts its tabs as fragments: setRootView sets the layout, then the
 * views are bound and initData runs. getLightMode is the status bar mode type that
 * ZLStatusBarUtil.StatusBarDarkMode undoes (the tabs switch between the two modes). The bound views
 * stay bound after the screen closes, so a late reply that reaches a closed screen finds them in place.
 */
public abstract class MainFragmentActivity extends FragmentActivity {

    public abstract void setRootView();

    protected void initData() {
    }

    public void limitClick(View v) {
    }

    /** The mode type ZLStatusBarUtil.StatusBarLightMode applies on this system (0: none). */
    protected int getLightMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ZLStatusBarUtil.TYPE_ANDROID_M : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView();
        ButterKnife.bind(this);
        initData();
    }
}
