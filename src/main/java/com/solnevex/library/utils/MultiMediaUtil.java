package com.solnevex.library.utils;

import com.solnevex.library.bean.MultiMedia;

import org.greenrobot.eventbus.EventBus;

/**
 * Handing taken media to the screen that asked for it.
 */
public class MultiMediaUtil {

    /** Sends the photo or recording to the screen waiting for it (an EventBus MultiMedia event). */
    public static void sendData(MultiMedia multiMedia) {
        if (multiMedia != null) {
            EventBus.getDefault().post(multiMedia);
        }
    }

    /** Deletes a file taken but not sent: 1 when deleted. */
    public static int deleteSoundFileUnSend(String path) {
        return SDCardUtils.deleteSoundFileUnSend(path);
    }
}
