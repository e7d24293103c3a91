package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The WeChat account a WeChat login came from.
 */
@Data
public class LoginWxUser implements Serializable {

    private String openid;
    private String nickname;
    private String avatarUrl;
}
