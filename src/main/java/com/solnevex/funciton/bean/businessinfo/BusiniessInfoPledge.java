/*
 * Holds an equity pledge: the pledgor and pledgee with their numbers, the pledged amount, the
 * status and the registration. Every field is a string, and @Data adds the accessors.
 */
package com.solnevex.funciton.bean.businessinfo;

import java.io.Serializable;

import lombok.Data;

/**
 * An equity pledge of a company.
 */
@Data
public class BusiniessInfoPledge implements Serializable {

    private String registNo;
    private String status;
    private String pledgor;
    private String pledgorNo;
    private String pledgedAmount;
    private String pledgee;
    private String pledgeeNo;
    private String regDate;
}
