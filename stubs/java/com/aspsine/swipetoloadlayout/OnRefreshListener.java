/*
 * Stand-in for aspsine SwipeToLoadLayout's OnRefreshListener (the library is not served by Maven Central):
 * called when the layout starts refreshing (pulled down past the header, or setRefreshing(true)).
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
