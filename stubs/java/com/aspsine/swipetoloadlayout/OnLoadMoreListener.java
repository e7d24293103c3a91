/*
 * Stand-in for aspsine SwipeToLoadLayout's OnLoadMoreListener (the library is not served by Maven Central):
 * called when the layout starts loading more (pulled up past the footer, the list scrolled to its end, or setLoadingMore(true)).
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
