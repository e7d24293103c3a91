package com.solnevex.library.bean;

import com.solnevex.library.base.ViewPagerFragment;

/**
 * One page of a tabbed pager: the tab's title and the page's fragment.
 */
public class ViewFragmentBase {

    private String title;
    private ViewPagerFragment baseFragment;

    public ViewFragmentBase(String title, ViewPagerFragment baseFragment) {
        this.title = title;
        this.baseFragment = baseFragment;
    }

    public String getTitle() {
        return title;
    }

    public ViewPagerFragment getBaseFragment() {
        return baseFragment;
    }
}
