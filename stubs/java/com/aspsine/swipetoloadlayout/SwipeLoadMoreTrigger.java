/*
 * Stand-in for aspsine SwipeToLoadLayout's SwipeLoadMoreTrigger (the library is not served by Maven Central):
 * implemented by a load-more footer: told when loading starts.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
