/*
 * Turns touches on the shutter into camera callbacks on the main thread. A press shorter than the
 * system long-press timeout reports onClick. A longer press starts recording through
 * onStartLongClick, and then a tick reports reTime from 1 to 100, one step every TICK_MS.
 * Releasing, cancelling or reaching 100 ends the recording through endLong. The pending startLong
 * and tick runnables share one handler with longPress and progress.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solnevex.library.callback.CameraTouchCallback;

/**
 * The shutter button's touch handling: a tap takes a photo, holding it records (reTime counts the
 * recording up to 100 over MAX_RECORD_MS, which ends it), letting go ends the recording.
 */
public class CameraTouchView implements View.OnTouchListener {

    public static final int MAX_RECORD_MS = 10000;
    /**
     * 100 steps of 100 ms each, so the count reaches 100 after MAX_RECORD_MS.
     */
    private static final int TICK_MS = MAX_RECORD_MS / 100;

    private final CameraTouchCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean longPress;
    private int progress;

    private final Runnable startLong = new Runnable() {
        @Override
        public void run() {
            longPress = true;
            progress = 0;
            callback.onStartLongClick();
            handler.postDelayed(tick, TICK_MS);
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress++;
            callback.reTime(progress);
            if (progress >= 100) {
                endLong();
            } else {
                handler.postDelayed(tick, TICK_MS);
            }
        }
    };

    public CameraTouchView(Context context, CameraTouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPress = false;
                handler.postDelayed(startLong, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping a startLong that has not run yet is what makes a short press count as a
                // tap rather than a recording.
                handler.removeCallbacks(startLong);
                if (longPress) {
                    endLong();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    callback.onClick();
                }
                return true;
        }
        return false;
    }

    private void endLong() {
        // The guard keeps onEndLongClick to one call when both the cap at 100 and a release end
        // the same recording.
        if (longPress) {
            longPress = false;
            handler.removeCallbacks(tick);
            callback.onEndLongClick();
        }
    }
}
