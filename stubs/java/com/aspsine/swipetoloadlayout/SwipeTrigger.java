/*
 * Stand-in for aspsine SwipeToLoadLayout's SwipeTrigger (the library is not served by Maven
 * Central): implemented by a header or footer to follow a swipe. onPrepare when it starts to show,
 * onMove with its offset (positive for the header, negative for the footer; isComplete while it
 * goes back after the work ended; automatic when the layout moves it by itself), onRelease when the
 * finger lets go past it, onComplete when the work ends, onReset when it is hidden again.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
