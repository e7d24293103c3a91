package com.solnevex.library.callback;

import java.io.Serializable;

/**
 * EventBus event of a WeChat login reply: repCode 0 and the auth code.
 */
public class LoginEvent implements Serializable {

    private int repCode;
    private String code;

    public LoginEvent(int repCode, String code) {
        this.repCode = repCode;
        this.code = code;
    }

    public int getRepCode() {
        return repCode;
    }

    public String getCode() {
        return code;
    }
}
