/*
 * Holds one car's monthly parking card application. audit_status, card_code_expire_time_status and
 * card_code_type are integer codes kept exactly as received, and @Data generates the accessors.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A parking monthly card of a car.
 */
@Data
public class UserCardItem implements Serializable {

    private String car_num;
    private String car_name;
    private String car_tel;
    private String apply_time;
    private String card_code_expire_time;
    private String car_info;
    private int audit_status;
    private int card_code_expire_time_status;
    private int card_code_type;
}
