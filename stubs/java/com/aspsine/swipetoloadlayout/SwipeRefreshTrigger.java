/*
 * Stand-in for aspsine SwipeToLoadLayout's SwipeRefreshTrigger (the library is not served by Maven Central):
 * implemented by a refresh header: told when refreshing starts.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
