package com.solnevex.funciton.bean.midnightsnack;

import java.io.Serializable;

import lombok.Data;

/**
 * A midnight-snack order (gateway API): who ordered what, the amount in fen and when.
 */
@Data
public class SnackOrder implements Serializable {

    private String id;
    private String orderNo;
    private String userName;
    private String orderContent;
    private double totalAmount;
    private String createTime;
}
