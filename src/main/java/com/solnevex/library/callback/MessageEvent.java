package com.solnevex.library.callback;

/**
 * EventBus event between screens; code tells what happened, msgNum carries the unread count (code 80).
 */
public class MessageEvent {

    private int code;
    private int msgNum;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, int msgNum) {
        this.code = code;
        this.msgNum = msgNum;
    }

    public int getCode() {
        return code;
    }

    public int getMsgNum() {
        return msgNum;
    }
}
