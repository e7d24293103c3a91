package com.solnevex.funciton.bean.housingrental;

import lombok.Data;

/**
 * A salesperson a reservation can be given to.
 */
@Data
public class BusinessUser {

    private String user_id;
    private String user_name;
    private String user_tel;
}
