package com.solnevex.library.callback;

/**
 * What the shutter button reports (CameraTouchView): a tap, a long press starting and ending, and
 * the time recorded so far.
 */
public interface CameraTouchCallback {

    void onClick();

    /** Progress of a recording, 0..100 of the longest one. */
    void reTime(int time);

    void onStartLongClick();

    void onEndLongClick();
}
