package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The token a login returns; wx_user is the WeChat account of a WeChat login.
 */
@Data
public class LoginToken implements Serializable {

    private String access_token;
    private String token_type;
    private long expires_in;
    private LoginWxUser wx_user;
}
