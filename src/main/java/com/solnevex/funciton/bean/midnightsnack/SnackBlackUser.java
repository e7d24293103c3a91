package com.solnevex.funciton.bean.midnightsnack;

import java.io.Serializable;

import lombok.Data;

/**
 * A user barred from ordering midnight snacks, and why.
 */
@Data
public class SnackBlackUser implements Serializable {

    private String id;
    private String userName;
    private String userPhone;
    private String reason;
    private String createTime;
}
