/*
 * Holds one rental reservation: the visitor's name and phone, the house and its area, the viewing
 * and creation times, the source name, the salesperson's name and phone, and a remark. Times and
 * area are strings, and the two status codes are raw ints. @Data adds the accessors.
 */
package com.solnevex.funciton.bean.housingrental;

import java.io.Serializable;

import lombok.Data;

/**
 * A rental reservation (rent_status 0 to follow up, 1 signed, 2 refused; order_type 0 offline, 1
 * WeChat, 2 app).
 */
@Data
public class HousingRentalItem implements Serializable {

    private String rent_subscribe_apply_id;
    private String subscribe_user_name;
    private String subscribe_user_tel;
    private String lease_id;
    private String rent_remark;
    private String rent_house_name;
    private String create_time;
    private String look_house_time;
    private String rent_house_area;
    private String user_source_type_name;
    private String business_user_name;
    private String business_user_tel;
    private int rent_status;
    private int order_type;
}
